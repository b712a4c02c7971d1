/*
 * Tests MainActivity's start-up against a served config, and its navigation drawer. The normal
 * start fetches the config, stores the categories URL and opens the All Wallpapers tab. A config
 * with an empty base_url makes the activity retry once and then give up with a toast. The drawer
 * test walks each drawer entry and checks the title and bottom-bar selection, then the rate, share
 * and privacy entries and the back-button order. setUp clears the ProgressHelper and GoogleAds
 * statics, because the assertions read them directly.
 */
package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cr7.ronaldo.wallpaper.R;
import com.rennorel.ioswallpaper.activity.MainActivity;
import com.rennorel.ioswallpaper.activity.PrivacyActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import datahost.DataHost;
import helper.ProgressHelper;

/** MainActivity's start-up with its config branches, and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Lets the drawer's slide end: Robolectric draws no frames, so it is stepped here. */
    private static void settle(MainActivity main) {
        // 600 ms of looper time covers the slide. computeScroll is called by hand because no frame
        // calls it, and the idle that follows runs what it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.mDrawerlayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        ProgressHelper.baseUrl = "";
        ProgressHelper.subUrl = "";
        ProgressHelper.wallpaperUrl = "";
        ProgressHelper.totalCategories = 0;
        GoogleAds.GoogleFLAG = false;
        GoogleAds.RewordAds_FLAG = false;
        GoogleAds.ads_counter = 0;
        // Read access granted, so Dexter starts no activity of its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void startUpFetchesConfigThenShowsAllTab() throws Exception {
        DataHost host = AppHost.serve(new File("stubs/data"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.mRecyclerView);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        // baseUrl comes from the config, pointed at the host that AppHost.serve returned.
        assertEquals(host.base() + "categories.json", ProgressHelper.baseUrl);
        assertEquals("All Wallpapers", main.mTxtTitle.getText().toString());
        assertEquals(R.id.nav_home, main.btmNavBar.getSelectedItemId());
        // The stub data gives the home grid four items.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void emptyBaseUrlRetriesOnceThenTryLater() throws Exception {
        // Every URL key is empty, so no tab can load. The remaining keys show which values are
        // still read before the give-up.
        Files.write(folder.newFile("config.json").toPath(), ("{\"base_url\": \"\", \"sub_url\": \"\","
                + " \"wp_url\": \"\", \"mTotalCat\": 12.9, \"ads_counter\": 5, \"srewarded_flag\": true,"
                + " \"sapp_open_ad\": \"a\", \"sinterstitial_ad\": \"i\", \"srewarded_ad\": \"r\"}").getBytes());
        // Serving only the temporary folder means this config is the one fetched.
        AppHost.serve(folder.getRoot());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Try Later..!", ShadowToast.getTextOfLatestToast());
        assertTrue(main.retried);
        // No tab was opened, so the title is still empty.
        assertEquals("", main.mTxtTitle.getText().toString());
        // The keys read on the way: mTotalCat truncated, the ad flags taken, ads switched on.
        assertEquals(12, ProgressHelper.totalCategories);
        assertEquals(5, GoogleAds.ads_counter);
        assertTrue(GoogleAds.RewordAds_FLAG);
        assertTrue(GoogleAds.GoogleFLAG);
    }

    @Test
    public void drawerSelectsTabsAndStartsItsScreens() throws Exception {
        DataHost host = AppHost.serve(new File("stubs/data"));
        // The URLs are preset to the served stub folder so the tabs opened from the drawer have
        // somewhere to load from.
        ProgressHelper.baseUrl = host.base() + "categories.json";
        ProgressHelper.subUrl = host.base() + "sub/";
        ProgressHelper.wallpaperUrl = host.base() + "wallpapers.json";
        ProgressHelper.totalCategories = 6;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pair is a drawer entry and the bottom-bar item it must select; titles follows the
        // same order. Home comes last, so the loop ends on the home tab.
        int[][] items = {{R.id.mTxtPopular, R.id.nav_popular}, {R.id.mTxtPlayers, R.id.nav_player},
                {R.id.mTxtTeam, R.id.nav_team}, {R.id.mTxtDownload, R.id.nav_download},
                {R.id.mTxtHome, R.id.nav_home}};
        String[] titles = {"Super Category", "Players Category", "Teams Category",
                "Download Wallpaper", "All Wallpapers"};
        for (int i = 0; i < items.length; i++) {
            ((ViewGroup) main.mTxtTitle.getParent()).getChildAt(0).performClick();
            settle(main);
            assertTrue(main.mDrawerlayout.isDrawerOpen(GravityCompat.START));
            main.findViewById(items[i][0]).performClick();
            settle(main);
            assertEquals(titles[i], main.mTxtTitle.getText().toString());
            assertEquals(items[i][1], main.btmNavBar.getSelectedItemId());
            assertFalse(main.mDrawerlayout.isDrawerOpen(GravityCompat.START));
        }

        main.findViewById(R.id.mTxtRateUS).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate entry opens the store page for this package's id.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), rate.getData());
        main.findViewById(R.id.mTxtShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="));
        main.findViewById(R.id.mTxtPrivacy).performClick();
        AppHost.started(main, PrivacyActivity.class);

        // Moving to the Team tab without settling sets up the back-button check. The first back
        // returns to home instead of closing, and only a back on home finishes the activity.
        main.findViewById(R.id.mTxtTeam).performClick();
        main.onBackPressed();
        assertEquals(R.id.nav_home, main.btmNavBar.getSelectedItemId());
        assertEquals("All Wallpapers", main.mTxtTitle.getText().toString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
