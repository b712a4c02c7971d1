/*
 * Pins the two ProgressHelper contracts that the download and list code depends on. saveBitmap
 * writes into the cache's SuperHerosWP folder and returns the absolute path, or returns null and
 * writes nothing when there is no bitmap. readUrl returns the body of a served file, or "" for a
 * missing file or an unreachable host.
 */
package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import datahost.DataHost;
import helper.ProgressHelper;

/** The rules the downloads and the lists rest on: saveBitmap's null on failure, readUrl's "". */
@RunWith(RobolectricTestRunner.class)
public class ProgressHelperTest {
    @Test
    public void saveBitmapWritesIntoTheDownloadsFolderOrReturnsNull() {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getCacheDir(), "SuperHerosWP");
        // A null bitmap gives null, and no file named "none" is created.
        assertNull(ProgressHelper.saveBitmap(context, null, Bitmap.CompressFormat.JPEG, "none"));
        assertFalse(new File(folder, "none").exists());

        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // The name is used as given, with no extension added: "one" becomes SuperHerosWP/one, and
        // the JPEG bytes are written there.
        String path = ProgressHelper.saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, "one");
        assertEquals(new File(folder, "one").getAbsolutePath(), path);
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void readUrlGivesTheBodyOrEmptyOnFailure() throws Exception {
        DataHost host = new DataHost(new File("stubs/data"), 0);
        String config = new String(Files.readAllBytes(new File("stubs/data/config.json").toPath()),
                StandardCharsets.UTF_8).replace("http://HOST/", host.base());
        assertEquals(config, ProgressHelper.readUrl(host.base() + "config.json"));
        assertEquals("", ProgressHelper.readUrl(host.base() + "missing.json"));
        host.stop();
        // With the host stopped, the connection fails and readUrl again yields "".
        assertEquals("", ProgressHelper.readUrl(host.base() + "config.json"));
    }
}
