/*
 * Launches the app from its splash screen through to the first wallpaper list and prints what each
 * screen shows. Its only checks are that each expected activity gets started. Data comes from the
 * local stub host set up first. Each step waits through AppHost.follow or idleUntil, because
 * screens start the next one and fill their lists asynchronously.
 */
package com.rennorel.ioswallpaper;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SubCategoryAdapter;

import com.cr7.ronaldo.wallpaper.R;
import com.rennorel.ioswallpaper.activity.HomeActivity;
import com.rennorel.ioswallpaper.activity.MainActivity;
import com.rennorel.ioswallpaper.activity.SplashActivity;
import com.rennorel.ioswallpaper.model.jsonModel.SubCatData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's start on this machine (README): Robolectric is the host, stubs/data the data host.
 * Walks splash -> Home -> its button -> MainActivity's first tab and prints what each shows.
 * Not a test (no *Test name): run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Has to come before the splash is built, because the splash's config fetch reads the URL
        // this sets.
        AppHost.serve(new File("stubs/data"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        HomeActivity home = AppHost.follow(splash, HomeActivity.class);
        print(home);
        home.findViewById(R.id.mMTNSwtWp).performClick();
        MainActivity main = AppHost.follow(home, MainActivity.class);
        // The list fills asynchronously, so the wait lasts until an adapter is set and at least
        // one row is laid out.
        AppHost.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.mRecyclerView);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        print(main);
        System.out.println("  tab: " + main.mTxtTitle.getText());
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        System.out.println("  list: " + list.getAdapter().getItemCount() + " wallpapers");
        // The first tab's adapter is expected to be a SubCategoryAdapter, and its items list is
        // the data behind the printed rows.
        for (SubCatData item : ((SubCategoryAdapter) list.getAdapter()).items) {
            System.out.println("    " + item.getCatid() + "  " + item.getThumb());
        }
    }

    private static void print(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        System.out.println("screen: " + activity.getClass().getSimpleName()
                + (content.isShown() ? " (shown)" : ""));
    }
}
