package helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rennorel.ioswallpaper.adsHelper.GoogleAds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * The shared progress dialog, network and file helpers, and the list URLs taken from remote
 * config. The URLs stay empty until the config arrives.
 */
public class ProgressHelper {
    public static String baseUrl = "";
    public static String subUrl = "";
    public static String wallpaperUrl = "";
    public static int totalCategories;
    public static ProgressDialog progressDialog;

    /**
     * Shows a non-cancelable spinner; one shown before is dismissed first.
     */
    public static void showProgress(Activity activity) {
        hideProgress();
        progressDialog = ProgressDialog.show(activity, null, "Please wait...", true, false);
    }

    public static void hideProgress() {
        if (isBusy()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean isBusy() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Ads stay off until the config callback sets GoogleAds.GoogleFLAG.
     */
    public static boolean isAdsDisabled() {
        return !GoogleAds.GoogleFLAG;
    }

    /**
     * Returns the body of a GET request, or "" when anything fails. Call it off the UI thread.
     */
    public static String readUrl(String url) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                text.append(line).append("\n");
            }
            return text.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes the bitmap at full quality to cacheDir/SuperHerosWP/name, the folder the download
     * screens list, and returns the file's path, or null when nothing could be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String name) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(context.getCacheDir(), "SuperHerosWP");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(format, 100, out)) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        file.delete();
        return null;
    }
}
