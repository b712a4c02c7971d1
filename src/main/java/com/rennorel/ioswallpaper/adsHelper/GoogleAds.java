package com.rennorel.ioswallpaper.adsHelper;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;

import helper.ProgressHelper;

/**
 * Interstitial and rewarded ads. Whenever no ad is shown, the waiting listener is called at once,
 * so the action behind the ad always goes on.
 */
public class GoogleAds {
    public static boolean RewordAds_FLAG = false;
    public static boolean GoogleFLAG = false;
    /**
     * Taps per interstitial, from remote config.
     */
    public static int ads_counter = 0;
    public static int clickCount = 0;
    public static String sapp_open_ad = "";
    public static String sinterstitial_ad = "";
    public static String srewarded_ad = "";
    /**
     * The preloaded interstitial; it is cleared when shown, and a new one loads once it closes.
     */
    public static InterstitialAd interstitialAd;

    public interface OnInterstitialListener {
        void OnInterstitialLoaded();
    }

    public interface OnRewardInterface {
        void OnRewardLoaded();
    }

    /**
     * Takes the ad unit ids from the config when useConfig is true, otherwise clears them.
     */
    public static void getRealID(FirebaseRemoteConfig remoteConfig, boolean useConfig) {
        if (useConfig) {
            Map<String, FirebaseRemoteConfigValue> values = remoteConfig.getAll();
            sapp_open_ad = values.get("sapp_open_ad").asString();
            sinterstitial_ad = values.get("sinterstitial_ad").asString();
            srewarded_ad = values.get("srewarded_ad").asString();
        } else {
            sapp_open_ad = "";
            sinterstitial_ad = "";
            srewarded_ad = "";
        }
    }

    public static void loadpreloadFullAds(Activity activity) {
        InterstitialAd.load(activity, sinterstitial_ad, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Counts the tap; on every ads_counter-th tap a held interstitial is shown and the listener
     * runs when it closes. Runs on the UI thread, as it is also called from worker threads.
     */
    public static void showInterstitialAdsWithCounter(Activity activity, OnInterstitialListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clickCount++;
                if (clickCount < ads_counter || interstitialAd == null) {
                    listener.OnInterstitialLoaded();
                    return;
                }
                clickCount = 0;
                InterstitialAd ad = interstitialAd;
                interstitialAd = null;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        adClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        adClosed();
                    }

                    private void adClosed() {
                        loadpreloadFullAds(activity);
                        listener.OnInterstitialLoaded();
                    }
                });
                ad.show(activity);
            }
        });
    }

    /**
     * Loads a rewarded ad and shows it; the listener runs when the reward is earned, or at once
     * when no ad can be loaded or shown.
     */
    public static void RewarAdShown(Activity activity, OnRewardInterface listener) {
        ProgressHelper.showProgress(activity);
        RewardedAd.load(activity, srewarded_ad, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        ProgressHelper.hideProgress();
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                listener.OnRewardLoaded();
                            }
                        });
                        ad.show(activity, rewardItem -> listener.OnRewardLoaded());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ProgressHelper.hideProgress();
                        listener.OnRewardLoaded();
                    }
                });
    }
}
