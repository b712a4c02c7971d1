/*
 * Starts the Mobile Ads SDK when the process starts, ignoring its completion callback, then keeps
 * one AppOpenManager in a public static field.
 */
package com.rennorel.ioswallpaper;

import com.rennorel.ioswallpaper.adsHelper.AppOpenManager;
import com.google.android.gms.ads.MobileAds;

import base.BaseApplication;

public class MyApp extends BaseApplication {

    public static AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, initializationStatus -> {
        });
        appOpenManager = new AppOpenManager(this);
    }
}
