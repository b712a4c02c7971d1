package com.rennorel.ioswallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.SplashCompleteListener;

import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.cr7.ronaldo.wallpaper.R;

import helpers.ProgressHelper;

import java.util.concurrent.Executor;

import v9.g_2;
import v9.l_2;
import v9.q;

/**
 * Fetches remote config before opening home. When offline it only shows a toast and stays on this
 * screen.
 */
public class SplashActivity extends AppCompatActivity {
    public g_2 configClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slplash);

        // The config client is created only when online, so fetchWelcome must not run otherwise.
        if(ProgressHelper.isOnline(this)) {
            configClient = h8.e_2.c().b(q.class).b();
            fetchWelcome();
        }else{
            Toast.makeText(SplashActivity.this, "Turn ON Internet..!", Toast.LENGTH_LONG).show();
        }
    }

    private void fetchWelcome() {
        long cacheExpiration = 1;
        l_2.a_2 configSettings = new l_2.a_2();
        configSettings.a = cacheExpiration;
        l_2 settings = new l_2(configSettings);
        g_2 client = configClient;
        Executor executor = client.c;
        w6.l_2.c(new v9.d_2(client, settings), executor);
        configClient.d();
        configClient.a().b(this, new SplashCompleteListener(this));
    }

    /**
     * Preloads full-screen ads, then opens HomeActivity and finishes the splash so Back does not
     * return to it.
     */
    public static void openHome(SplashActivity activity){
        GoogleAds.loadpreloadFullAds(activity);
        Intent mainIntent = new Intent(activity, HomeActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
