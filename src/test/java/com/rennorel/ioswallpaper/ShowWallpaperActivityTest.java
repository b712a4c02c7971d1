/*
 * Drives ShowWallpaperActivity's three bottom-bar actions (download, share, set as) against images
 * from the stub host. The first test covers the saved file name, the already-downloaded toast, and
 * the provider URIs in the share and set-as intents. The second turns the reward flag on and
 * checks that a RewardDialog comes first and that only the action tapped last resumes after
 * watching. The third covers Dropbox URL rewriting and cropping, plus the failure toast for
 * undecodable or missing images. The helpers open the viewer, tap by bar position, answer the
 * reward dialog, and wait on looper-driven results.
 */
package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rennorel.ioswallpaper.activity.ShowWallpaperActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import dialogs.RewardDialog;

/** The viewer's download, share and set-as, behind the reward, and its download rules. */
@RunWith(RobolectricTestRunner.class)
public class ShowWallpaperActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ShowWallpaperActivity viewer;

    @Before
    public void setUp() throws Exception {
        // Rewards are off unless a test turns them on.
        GoogleAds.RewordAds_FLAG = false;
        AppHost.clearFileProviderRoots();
    }

    /** Starts the viewer the way the lists do. */
    private ShowWallpaperActivity open(String path, String id) {
        // ID and FOLDERNAME form the saved name: "Heroes" and "7" give
        // Ronaldowallpaper_Heroes_7.jpg.
        Intent intent = new Intent().putExtra("PATH", path).putExtra("ID", id).putExtra("FOLDERNAME", "Heroes");
        return viewer = Robolectric.buildActivity(ShowWallpaperActivity.class, intent).setup().get();
    }

    /** Download, Share, Set (by position in the bottom bar); the start runs 200 ms later. */
    private void tap(int button) {
        viewer.mLLBottomView.getChildAt(button).performClick();
        // 250 ms is past the 200 ms delay, so the action has started when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private void reward(boolean watch) {
        // Idling lets the dialog fragment show before the assertion checks that it is the newest
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = viewer.getSupportFragmentManager().getFragments();
        assertTrue(shown.get(shown.size() - 1) instanceof RewardDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button watches the reward; the negative one declines it.
        dialog.getButton(watch ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static void awaitToast(String text) {
        AppHost.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent awaitStarted() {
        AppHost.idleUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        // Peeking waits without consuming; getNextStartedActivity then takes the intent so the
        // next wait sees only a newer start.
        return shadowOf(viewer).getNextStartedActivity();
    }

    private static void assertProviderUri(Uri uri) {
        assertEquals("content", uri.getScheme());
        assertEquals("com.cr7.ronaldo.wallpaper.provider", uri.getAuthority());
    }

    @Test
    public void downloadsOnceThenSharesAndSets() throws Exception {
        open(AppHost.serve(new File("stubs/data")).base() + "img/red.png", "7");
        tap(0);
        awaitToast("Wallpaper Downloaded...!");
        File file = new File(viewer.getCacheDir(), "SuperHerosWP/Ronaldowallpaper_Heroes_7.jpg");
        assertTrue(BitmapFactory.decodeFile(file.getPath()).getWidth() > 0);
        // The file already exists, so the second tap only toasts, which brings the count to two.
        tap(0);
        assertEquals("Wallpaper Already Downloaded...!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());

        // Share and set reuse the downloaded file and pass provider URIs for it.
        tap(1);
        Intent share = awaitStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertProviderUri(share.getParcelableExtra(Intent.EXTRA_STREAM));
        tap(2);
        Intent chooser = awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent set = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, set.getAction());
        assertProviderUri(set.getData());
    }

    /** After the reward the action tapped last goes on, not one whose reward was turned down. */
    @Test
    public void rewardComesFirstThenTheLastTappedActionGoesOn() throws Exception {
        GoogleAds.RewordAds_FLAG = true;
        open(AppHost.serve(new File("stubs/data")).base() + "img/blue.png", "8");
        tap(1);
        // With the reward on, the share tap starts nothing until the reward is watched.
        assertNull(shadowOf(viewer).peekNextStartedActivity());
        reward(true);
        assertEquals(Intent.ACTION_SEND, awaitStarted().getAction());
        File file = viewer.wallpaperFile;
        byte[] image = Files.readAllBytes(file.toPath());

        // The file is saved meanwhile (e.g. by another viewer) so that the resumed action shows.
        file.delete();
        // Download is declined and set is tapped next; watching that reward must run set, not the
        // declined download.
        tap(0);
        reward(false);
        tap(2);
        Files.write(file.toPath(), image);
        reward(true);
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().getAction());

        file.delete();
        // Share is declined and download is watched. The download finds the restored file, toasts,
        // and starts nothing.
        tap(1);
        reward(false);
        tap(0);
        Files.write(file.toPath(), image);
        reward(true);
        assertEquals("Wallpaper Already Downloaded...!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).peekNextStartedActivity());
    }

    /** Dropbox links are fetched from dl.dropboxusercontent and cut to the screen's aspect. */
    @Test
    public void dropboxImageIsRewrittenAndCropped_undecodableOrUnreachableImageFails() throws Exception {
        // The image is placed under dl.dropboxusercontent, so only the rewritten URL can fetch it.
        File png = new File(temp.newFolder("dl.dropboxusercontent"), "x.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String base = AppHost.serve(temp.getRoot()).base();
        open(base + "www.dropbox/x.png", "5");
        tap(0);
        awaitToast("Wallpaper Downloaded...!");
        DisplayMetrics screen = viewer.getResources().getDisplayMetrics();
        Bitmap saved = BitmapFactory.decodeFile(viewer.wallpaperFile.getPath());
        assertEquals(60, saved.getWidth());
        // A 60x300 image keeps its width and gets the screen's aspect. On a 320x470 screen,
        // 470*60/320 = 88.125, which the cast cuts to 88.
        assertEquals((int) ((float) screen.heightPixels * 60f / screen.widthPixels), saved.getHeight());

        // A body that is no image decodes to null, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(new File(png.getParentFile(), "page.png").toPath(), "<html>gone</html>".getBytes("UTF-8"));
        open(base + "www.dropbox/page.png", "9");
        tap(0);
        awaitToast("Turn On Internet Or Try Again...!");

        // The toast above has the same text: cleared, so the wait is for this download's own.
        ShadowToast.reset();
        // A missing file fails with the same toast and leaves no saved file behind.
        open(base + "img/none.png", "6");
        tap(0);
        awaitToast("Turn On Internet Or Try Again...!");
        assertFalse(viewer.wallpaperFile.exists());
    }
}
