/*
 * Splash screen that, when the network is up, configures Firebase Remote Config and starts a
 * fetch-and-activate, handing completion to SplashCompleteListener. openHome is the step that
 * leaves for the home screen: it preloads full-screen ads, starts HomeActivity and finishes the
 * splash. Without a network it only shows a toast.
 */
package com.rennorel.ioswallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.SplashCompleteListener;

import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.cr7.ronaldo.wallpaper.R;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsTask;

import core.CoreApp;

import helper.ProgressHelper;

public class SplashActivity extends AppCompatActivity {
    public FirebaseRemoteConfig configClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slplash);

        if(ProgressHelper.isNetworkAvailable(this)) {
            configClient = CoreApp.getInstance().get(RemoteConfigComponent.class).getDefault();
            fetchWelcome();
        }else{
            Toast.makeText(SplashActivity.this, "Turn ON Internet..!", Toast.LENGTH_LONG).show();
        }
    }

    private void fetchWelcome() {
        // A minimum fetch interval of 1 makes cached values stale almost at once, so
        // fetchAndActivate goes to the server on nearly every launch.
        long cacheExpiration = 1;
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.minimumFetchInterval = cacheExpiration;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(configSettings);
        // The settings are applied on the config client's own executor, before the defaults are
        // loaded and the fetch is started.
        Tasks.call(configClient.executor, new SetConfigSettingsTask(configClient, settings));
        configClient.loadDefaults();
        // Binding the listener to this activity removes it if the activity stops before the fetch
        // completes.
        configClient.fetchAndActivate().addOnCompleteListener(this, new SplashCompleteListener(this));
    }

    public static void openHome(SplashActivity activity){
        GoogleAds.loadpreloadFullAds(activity);
        Intent mainIntent = new Intent(activity, HomeActivity.class);
        activity.startActivity(mainIntent);
        // Finishing the splash keeps Back on the home screen from returning here.
        activity.finish();
    }
}
