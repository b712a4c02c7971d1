/*
 * Loads a full-screen app-open ad and shows it, then calls back through OnLoadCompleteListener
 * once the ad is dismissed, fails to show or fails to load. The constructor registers the instance
 * for activity callbacks and process lifecycle events. That keeps currentActivity set to the most
 * recently started or resumed activity, and the ad is shown there rather than on the activity a
 * caller passes in. fetchAd and showAdIfAvailable call each other: a successful load stores the ad
 * with its load time and at once tries to show it, and a show that finds no usable ad starts a
 * fetch. A held ad stays usable for four hours after loading, and dismissal clears it.
 */
package com.rennorel.ioswallpaper.adsHelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.rennorel.ioswallpaper.MyApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{

  private static final String LOG_TAG = "AppOpenManager";
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private Activity currentActivity;
  public OnLoadCompleteListener onLoadCompleteListener;
  private final MyApp myApplication;
  /**
   * Static, so it is shared by every instance; it is set once the ad reports it is on screen and
   * is cleared only on dismissal.
   */
  private static boolean isShowingAd = false;
  /**
   * Milliseconds since the epoch at the last successful load; it stays 0 until then.
   */
  private long loadTime = 0;


  /**
   * Registration happens here, so activities started before this instance exists are not tracked
   * until they start or resume again.
   */
  public AppOpenManager(MyApp myApplication) {
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * With numHours 4 the limit is 3600000 * 4 = 14400000 ms; an ad loaded 3 hours ago gives a
   * difference of 10800000 ms and counts as fresh.
   */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /**
   * Loads nothing while a fresh ad is held (it may be on screen), and reports completion at once.
   * Otherwise it starts a load and tries to show the ad as soon as it arrives.
   */
  public void fetchAd(Activity activity,OnLoadCompleteListener onLoadCompleteListener) {

    if (isAdAvailable()) {
      onLoadCompleteListener.onLoadComplete();
      return;
    }

    // The field is replaced on every fetch that gets past the availability check.
    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            appOpenAd = ad;
            loadTime = (new Date()).getTime();
            // The activity is only passed along; the show itself uses the tracked currentActivity.
            showAdIfAvailable(activity,onLoadCompleteListener);
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load is reported through onLoadComplete, so the caller continues as if the
            // flow had finished.
            onLoadCompleteListener.onLoadComplete();
          }
        };
    AdRequest request = getAdRequest();
    // Loads with the application context in portrait orientation, using the ad unit id held by
    // GoogleAds.
    AppOpenAd.load(
        myApplication, GoogleAds.sapp_open_ad, request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
        loadCallback);
  }

  public boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    Log.d("AppOpenManager", "onStart");
  }

  public void showAdIfAvailable(@NonNull final Activity activity,
                                @NonNull final OnLoadCompleteListener onLoadCompleteListener_) {
    // If an ad is already on screen and the held ad is still fresh, fetchAd reports completion at
    // once instead of loading.
    if (isShowingAd || !isAdAvailable()) {
      Log.d(LOG_TAG, "Can not show ad.");
      fetchAd(activity,onLoadCompleteListener_);
      return;
    }

    Log.d(LOG_TAG, "Will show ad.");
    // Stored in a field because the full-screen callback reads it later; a later show replaces it.
    onLoadCompleteListener = onLoadCompleteListener_;

    FullScreenContentCallback fullScreenContentCallback =
        new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            // Clearing the ad makes isAdAvailable false, so the next show request loads a new one.
            appOpenAd = null;
            isShowingAd = false;
           onLoadCompleteListener.onLoadComplete();
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failed show leaves appOpenAd set, so it remains available until it is four hours
            // old.
            onLoadCompleteListener.onLoadComplete();
          }

          @Override
          public void onAdShowedFullScreenContent() {
            isShowingAd = true;
          }
        };

    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
    // Shown on the tracked activity, not on the activity argument.
    appOpenAd.show(currentActivity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }
  @Override
  public void onActivityDestroyed(Activity activity) {
    // Only the tracked activity is dropped; an older one destroyed later leaves the newer in place.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  /**
   * Callers pass this to be told when the ad flow ends, whichever way it ends.
   */
  public interface OnLoadCompleteListener {
      void onLoadComplete();
      void onLoadFailed();
  }

}
