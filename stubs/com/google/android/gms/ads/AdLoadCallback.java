// Stand-in for the Google Mobile Ads SDK load callback; the stand-in's loads all fail with "no fill".
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
