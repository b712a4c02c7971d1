/*
 * Tests SubCategoryActivity against the served stub data, with ProgressHelper.subUrl pointed at
 * the "sub/" path of the local host. One test checks that the grid title and three rows load and
 * that a tap on a row opens ShowWallpaperActivity with its path, id and folder extras. The other
 * follows the camera icon through an image chooser (request 22) and a real UCropActivity run. The
 * crop has to land in the cache folder "SuperHerosWP" as "iOS_wallpaper_" plus digits, with the
 * temp file gone and ShowDownloadWPActivity opened on it. A recreated screen then gets a crop
 * result it has no temp path for, and must show the error toast.
 */
package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.cr7.ronaldo.wallpaper.R;
import com.rennorel.ioswallpaper.activity.ShowDownloadWPActivity;
import com.rennorel.ioswallpaper.activity.ShowWallpaperActivity;
import com.rennorel.ioswallpaper.activity.SubCategoryActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import helper.ProgressHelper;

/** The sub-category grid, and a gallery image through the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private String base;

    @Before
    public void setUp() throws Exception {
        // These GoogleAds fields are static, so without this reset values left by an earlier test
        // in the same JVM would carry over.
        GoogleAds.clickCount = 0;
        GoogleAds.ads_counter = 0;
        GoogleAds.interstitialAd = null;
        // Each test serves stub data again and keeps its base URL, so expected image paths can be
        // built from it.
        base = AppHost.serve(new File("stubs/data")).base();
        ProgressHelper.subUrl = base + "sub/";
    }

    /** Starts the screen as the Teams tab does and waits for its grid. */
    private SubCategoryActivity open() {
        // The screen title drops the number prefix: "001_Team Alpha" shows as "Team Alpha", as the
        // first test asserts.
        Intent intent = new Intent().putExtra("ImageUrlList", "001_Team Alpha");
        SubCategoryActivity sub = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        // The served sub list holds three entries, so three laid-out children means the whole grid
        // is shown.
        AppHost.idleUntil(() -> sub.mRecyclerView.getChildCount() == 3);
        return sub;
    }

    @Test
    public void gridFromSubUrlOpensViewer() {
        SubCategoryActivity sub = open();
        assertEquals("Team Alpha", sub.mTxtName.getText().toString());
        assertEquals(3, sub.mRecyclerView.getAdapter().getItemCount());
        // Child 1 is the second entry, whose extras are blue.png and "102_Alpha Away"; the folder
        // extra is the one the screen was started with.
        sub.mRecyclerView.getChildAt(1).performClick();
        Intent viewer = AppHost.started(sub, ShowWallpaperActivity.class);
        assertEquals(base + "img/blue.png", viewer.getStringExtra("PATH"));
        assertEquals("102_Alpha Away", viewer.getStringExtra("ID"));
        assertEquals("001_Team Alpha", viewer.getStringExtra("FOLDERNAME"));
    }

    @Test
    public void galleryImageIsCroppedIntoDownloads() throws Exception {
        SubCategoryActivity sub = open();
        sub.findViewById(R.id.mIVCamera).performClick();
        ShadowActivity shadow = shadowOf(sub);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(22, chooser.requestCode);
        // The chooser carries the real pick intent under EXTRA_INTENT, so the action and type are
        // checked there.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File png = temp.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Width 30 and height 40 differ, so the width check on the saved file shows the image
            // was not turned or scaled.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes back under the chooser's intent, which is what starts the crop request.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop intent's EXTRA_OUTPUT is the temp file the screen later reads and deletes.
        File tempFile = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Setting up UCropActivity is enough here to set RESULT_OK and write the temp file, as the
        // next asserts require.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        assertTrue(tempFile.exists());

        // Drains the plain-start queue, so the wait below sees only the activity started after the
        // crop result.
        while (shadow.getNextStartedActivity() != null) {
            // the chooser and the crop screen, also listed as plain starts
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        AppHost.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        // Exactly one file is expected, so an extra save or a leftover from the chooser step would
        // fail the length check.
        File[] saved = new File(sub.getCacheDir(), "SuperHerosWP").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("iOS_wallpaper_\\d+"));
        assertEquals(saved[0].getAbsolutePath(), sub.savedPath);
        assertEquals(30, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // The temp file has to be deleted once the crop is copied into the cache folder.
        assertFalse(tempFile.exists());
        // The crop, not a wallpaper of the grid, is what the viewer then shows.
        assertEquals(sub.savedPath, AppHost.started(sub, ShowDownloadWPActivity.class).getStringExtra("PATH"));

        // A screen recreated while the crop screen was open has no temp path: the save fails.
        SubCategoryActivity recreated = open();
        // An empty result Intent on a new screen whose temp path was never set.
        recreated.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        // The toast text is read from the same string resource the screen uses.
        AppHost.idleUntil(() -> sub.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
