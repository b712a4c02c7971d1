/*
 * Robolectric tests for the saved-wallpaper flow. Images copied into the cache's SuperHerosWP
 * folder must be listed by both MainActivity's Downloads tab and DownloadActivity, and tapping an
 * item must start ShowDownloadWPActivity with that file's path as PATH. The viewer test checks the
 * content URI that its share and set-as intents carry. The ad test installs a HeldAd to watch how
 * GoogleAds.ads_counter splits taps between opening the viewer and showing the interstitial.
 * reset() runs before each test because the ProgressHelper and GoogleAds statics outlive any one
 * activity.
 */
package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr7.ronaldo.wallpaper.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.rennorel.ioswallpaper.activity.DownloadActivity;
import com.rennorel.ioswallpaper.activity.MainActivity;
import com.rennorel.ioswallpaper.activity.ShowDownloadWPActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import helper.ProgressHelper;

/** The Downloads tab and DownloadActivity, the saved viewer, and the interstitial counter. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private Application app;

    @Before
    public void reset() throws Exception {
        // Static state is put back first, so values written by an earlier test or by a served
        // config do not leak into this one.
        AppHost.clearFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // Granting read access up front lets the screens list the folder without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ProgressHelper.baseUrl = "";
        GoogleAds.ads_counter = 0;
        GoogleAds.clickCount = 0;
        GoogleAds.interstitialAd = null;
    }

    @Test
    public void downloadsTabAndScreenListSavedFilesAndOpenTheViewer() throws Exception {
        AppHost.serve(new File("stubs/data"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home grid is given time to fill, so the tab switch below happens after start-up has
        // finished.
        AppHost.idleUntil(() -> grid(main).getChildCount() > 0);
        main.findViewById(R.id.nav_download).performClick();
        // Nothing has been saved yet, so the tab shows the no-data text and hides the grid.
        AppHost.idleUntil(() -> main.findViewById(R.id.mTxtNoData).isShown());
        assertEquals(View.GONE, grid(main).getVisibility());

        Set<String> saved = new HashSet<>();
        saved.add(save("red.png").getPath());
        saved.add(save("blue.png").getPath());
        // Deliberately left out of the expected set: a dot-prefixed file must not be listed. save
        // copies amber.png for it, because ".hidden.png" with ".hidden" replaced by "amber" gives
        // "amber.png".
        save(".hidden.png");
        ArrayList<View> buttons = new ArrayList<>();
        // The Downloads button is found by its visible text rather than by an id, and the first
        // match is clicked.
        main.findViewById(android.R.id.content).findViewsWithText(buttons, "Downloads",
                View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        DownloadActivity screen = AppHost.follow(main, DownloadActivity.class);
        // ads_counter is 2 in the config and no ad is held: every tap opens the viewer at once.
        assertEquals(saved, tapAll(screen));

        // Leaving and re-entering the tab after the files exist must list them too.
        main.findViewById(R.id.nav_home).performClick();
        main.findViewById(R.id.nav_download).performClick();
        assertEquals(saved, tapAll(main));
    }

    @Test
    public void savedViewerSharesAndSetsTheFileUriAndClosesWithoutPath() throws Exception {
        File file = save("red.png");
        // The expected URI is built from the package name plus ".provider", then the "wallpapers"
        // segment and the file name.
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".provider/wallpapers/red.png");
        ShowDownloadWPActivity viewer = Robolectric.buildActivity(ShowDownloadWPActivity.class,
                new Intent(app, ShowDownloadWPActivity.class).putExtra("PATH", file.getPath()))
                .setup().get();
        viewer.OnShareWP(viewer.mMBShare);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        ArrayList<View> set = new ArrayList<>();
        // Set is found by its text inside the bottom bar; the resulting chooser wraps the
        // ATTACH_DATA intent.
        viewer.findViewById(R.id.mLLBottomView).findViewsWithText(set, "Set",
                View.FIND_VIEWS_WITH_TEXT);
        set.get(0).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(uri, attach.getData());
        // The read-grant flag is what lets the chosen app open the content URI.
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(viewer.isFinishing());

        // Started without a PATH extra, the viewer must finish itself straight away.
        assertTrue(Robolectric.buildActivity(ShowDownloadWPActivity.class).setup().get()
                .isFinishing());
    }

    @Test
    public void interstitialShowsOnEveryCounterthTapWhenHeldAndTheCountWraps() throws Exception {
        String path = save("green.png").getPath();
        // With a counter of 2, the first tap opens the viewer and the second shows the held ad.
        GoogleAds.ads_counter = 2;
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        AppHost.idleUntil(() -> screen.mRecyclerView.getChildCount() > 0);
        View item = screen.mRecyclerView.getChildAt(0);
        // A second round checks that the count wraps: it again starts with a viewer tap and then
        // an ad tap.
        for (int round = 0; round < 2; round++) {
            // A new ad per round keeps shown and callback from carrying over from the previous
            // round.
            HeldAd ad = new HeldAd();
            GoogleAds.interstitialAd = ad;
            item.performClick();
            assertFalse(ad.shown);
            assertEquals(path, viewerPath(screen));
            item.performClick();
            assertTrue(ad.shown);
            // While the ad is up, nothing else has been started.
            assertNull(shadowOf(screen).getNextStartedActivity());
            // Dismissing the ad must start the viewer that the second tap held back.
            ad.callback.onAdDismissedFullScreenContent();
            assertEquals(path, viewerPath(screen));
        }
    }

    /**
     * Records the callback and whether show was called, without displaying anything, so the test
     * can dismiss the ad by hand.
     */
    private static class HeldAd extends InterstitialAd {
        FullScreenContentCallback callback;
        boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown = true;
        }
    }

    /**
     * Copies a stub image into the folder the screens list. Files.copy throws if the target
     * already exists, so each name can be saved only once per test.
     */
    private File save(String name) throws Exception {
        File folder = new File(app.getCacheDir(), "SuperHerosWP");
        folder.mkdirs();
        File file = new File(folder, name);
        Files.copy(new File("stubs/data/img", name.replace(".hidden", "amber")).toPath(),
                file.toPath());
        return file;
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.mRecyclerView);
    }

    private static String viewerPath(Activity from) {
        // Takes the PATH extra from the ShowDownloadWPActivity intent that AppHost.started returns
        // for this activity.
        return AppHost.started(from, ShowDownloadWPActivity.class).getStringExtra("PATH");
    }

    /** The PATHs of the viewers opened by tapping each item of the three-column grid. */
    private static Set<String> tapAll(Activity activity) {
        // Waits until every adapter item has a laid-out child, so clicking the children covers
        // every listed file: two here, since the hidden one is excluded.
        AppHost.idleUntil(() -> grid(activity).getAdapter() != null
                && grid(activity).getChildCount() == grid(activity).getAdapter().getItemCount());
        RecyclerView list = grid(activity);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            paths.add(viewerPath(activity));
        }
        return paths;
    }
}
