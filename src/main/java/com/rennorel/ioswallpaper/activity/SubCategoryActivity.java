/*
 * Shows one category's wallpapers. It builds a JSON address from the name passed in the intent and
 * asks ApiClient to load it, with SubCategoryCallback handling the result. Tapping an item runs
 * the interstitial-ad counter before ShowWallpaperActivity opens for that item. A second path lets
 * the user pick a gallery image, crop it with UCrop to the stored screen size, and pass the
 * re-saved result to ShowDownloadWPActivity. selectedItem carries the tapped item to
 * OnInterstitialLoaded, and savedPath carries the crop target to CropSaveTask.
 */
package com.rennorel.ioswallpaper.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WallpaperAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.SubCategoryCallback;

import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.rennorel.ioswallpaper.apiModel.ApiClient;
import com.rennorel.ioswallpaper.model.jsonModel.MainSubData;
import com.cr7.ronaldo.wallpaper.R;
import com.yalantis.ucrop.UCrop;

import helper.ProgressHelper;

import java.io.File;
import java.util.ArrayList;

public class SubCategoryActivity extends AppCompatActivity implements WallpaperAdapter.ItemClickListener, GoogleAds.OnInterstitialListener {
    @BindView(R.id.mTxtName)
    public TextView mTxtName;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * folderName is the raw intent value and is passed on as FOLDERNAME; jsonUrl is its
     * space-escaped form plus .json.
     */
    public String jsonUrl, folderName ;
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public ArrayList<MainSubData> items = new ArrayList<>();

    /**
     * Set in onItemClick and read when the interstitial step finishes; it stays null until the
     * first tap.
     */
    public MainSubData selectedItem;
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Holds the crop destination first, then, after CropSaveTask, the path of the re-saved copy.
     */
    public String savedPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        folderName = intent.getStringExtra("ImageUrlList");
        // Only spaces are escaped, so "01. Sports" gives "01.%20Sports" and jsonUrl becomes
        // "01.%20Sports.json".
        String name = folderName.replace(" ", "%20");
        // The title drops the first four characters, so "01. Sports" shows as "Sports". A name
        // shorter than four characters throws here.
        String title = folderName.substring(4);

        jsonUrl = name + ".json";
        mTxtName.setText("" + title);
        ProgressHelper.showProgress(this);

        // Replaced before the request, so the callback starts from an empty list.
        items = new ArrayList<>();
        ApiClient.getSubCatListServer(R.string.internet_connection_error_text, jsonUrl, SubCategoryActivity.this, new SubCategoryCallback(SubCategoryActivity.this));

    }

    public void OnBackClick(View v) {
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result paths need RESULT_OK and a non-null intent; a cancelled pick or crop does
        // nothing.
        if (resultCode == RESULT_OK && data != null) {
            // 22 is the request code OnGalleryClick uses for the gallery pick.
            if (requestCode == 22) {
                Uri uri = data.getData();
                StringBuilder destinationPath = new StringBuilder();
                String filePath;
                // From Android 10 the app-specific external directory is used. If that is
                // unavailable, a fixed path under /storage/emulated/0 is built from the package
                // name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File externalFilesDir = getExternalFilesDir(null);
                    if (externalFilesDir != null) {
                        filePath = externalFilesDir.getAbsolutePath();
                    } else {
                        filePath = "/storage/emulated/0/Android/data/" + getPackageName();
                    }
                } else {
                    filePath = Environment.getExternalStorageDirectory()
                            + "/Android/data/"
                            + getPackageName();
                }
                // The crop output goes to a wallpaper subfolder, created if needed, under a name
                // made from the current time in milliseconds plus .jpg.
                destinationPath.append(filePath).append("/").append("wallpaper");
                File folder = new File(destinationPath.toString());
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                destinationPath.append("/").append(System.currentTimeMillis()).append(".jpg");
                savedPath = destinationPath.toString();
                // The screen size comes from the width_s and height_s keys of the
                // sharedpreferences file, with 0 when a key is absent.
                int[] newScreenSize = {getSharedPreferences("sharedpreferences", MODE_PRIVATE).getInt("width_s", 0), getSharedPreferences("sharedpreferences", MODE_PRIVATE).getInt("height_s", 0)
                        , getSharedPreferences("sharedpreferences", MODE_PRIVATE).getInt("noti_s", 0)};
                int screenWidth = newScreenSize[0], screenHeight = newScreenSize[1];
                // Fall back to a 1080x1920 crop when no screen size was stored
                if (screenWidth == 0)
                    screenWidth = 1080;
                if (screenHeight == 0)
                    screenHeight = 1920;

                // UCrop scales the result down to at most that size and returns it to
                // onActivityResult with UCrop.REQUEST_CROP.
                UCrop.of(uri, Uri.fromFile(new File(savedPath)))
                        .withMaxResultSize(screenWidth, screenHeight)
                        .start(SubCategoryActivity.this);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Decoding and re-saving the crop run off the UI thread.
                Thread thread = new Thread(new CropSaveTask());
                thread.start();
            }
        }
    }

    /**
     * Runs on a worker thread. It re-encodes the cropped temp file under a new timestamped name,
     * deletes the temp file, and points savedPath at the saved copy; a failure toasts on the UI
     * thread.
     */
    public final class CropSaveTask implements Runnable {
        @Override
        public final void run() {
            try{
                Bitmap bmp = BitmapFactory.decodeFile(savedPath);
                String path = ProgressHelper.saveBitmap(SubCategoryActivity.this, bmp, Bitmap.CompressFormat.JPEG, "iOS_wallpaper_" + System.currentTimeMillis());
                File delFile = new File(savedPath);
                if (delFile.exists()) {
                    delFile.delete();
                }
                savedPath = path;

                // After the ad step the saved crop opens in the saved-wallpaper viewer.
                GoogleAds.showInterstitialAdsWithCounter(SubCategoryActivity.this, () -> startActivity(new Intent(SubCategoryActivity.this, ShowDownloadWPActivity.class).putExtra("PATH", savedPath)));
            }catch (Exception e){
                runOnUiThread(() -> Toast.makeText(SubCategoryActivity.this, R.string.error, Toast.LENGTH_SHORT).show());
            }
        }
    }

    /**
     * Limits the picker to JPEG and PNG; the result comes back as request 22.
     */
    public void OnGalleryClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        startActivityForResult(Intent.createChooser(intent, getString(R.string.app_name)), 22);
    }

    @Override
    public final void onItemClick(MainSubData item) {
        selectedItem = item;
        // The activity itself is the listener, so OnInterstitialLoaded opens the wallpaper once
        // the ad step ends.
        GoogleAds.showInterstitialAdsWithCounter(this, this);
    }

    @Override
    public final void OnInterstitialLoaded() {
        // PATH, FOLDERNAME and ID are the extras ShowWallpaperActivity reads in onCreate. PATH
        // must be non-empty or that screen closes at once.
        Intent intent = new Intent(this, ShowWallpaperActivity.class);
        intent.putExtra("PATH", selectedItem.getmUrl());
        intent.putExtra("FOLDERNAME", folderName);
        intent.putExtra("ID", selectedItem.getmKey());
        startActivity(intent);
    }
}
