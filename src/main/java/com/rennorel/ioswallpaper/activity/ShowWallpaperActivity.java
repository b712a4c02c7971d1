package com.rennorel.ioswallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.DownloadCompleteTask;
import callbacks.ToastTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.cr7.ronaldo.wallpaper.R;

import dialogs.RewardDialog;

import helper.ProgressHelper;

import imageload.ImageLoadListener;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class ShowWallpaperActivity extends AppCompatActivity {
    @BindView(R.id.mIvWallpaper)
    public ImageView mIvWallpaper;
    @BindView(R.id.mProgress)
    public ProgressBar mProgress;
    @BindView(R.id.mLLBottomView)
    public LinearLayout mLLBottomView;
    @BindView(R.id.ivProgress)
    public ProgressBar ivProgress;
    @BindView(R.id.lv_nativeads)
    public LinearLayout lv_nativeads;
    public String fileName;
    public String savedPath;
    public String wallpaperId;
    public String folderName;
    public String imagePath;
    /**
     * Latest created instance. downloadWallpaper and WallpaperDownloadTask pass it to
     * ProgressHelper.saveBitmap as the context.
     */
    public static ShowWallpaperActivity current;
    /**
     * shareRequested and downloadRequested record which action a pending reward or download is
     * for. Share is checked before download, and neither being set means set-as.
     */
    public boolean shareRequested = false;
    public boolean setRequested = false;
    public boolean downloadRequested = false;
    /**
     * Set true after a save on a worker thread; WallpaperDownloadTask sets it false when its
     * download fails.
     */
    public boolean wallpaperSaved;
    /**
     * Cache-directory target checked before each action, so an existing file is used without
     * downloading again.
     */
    public File wallpaperFile;
    /**
     * Only matters while GoogleAds.RewordAds_FLAG is on: it decides whether the action buttons
     * open the reward dialog first.
     */
    public boolean showAdOnAction = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper);
        ButterKnife.bind(this);
        // Published before anything else, since worker code passes current to saveBitmap and
        // FileProvider.
        current = this;
        imagePath = getIntent().getStringExtra("PATH");
        wallpaperId = getIntent().getStringExtra("ID");
        folderName = getIntent().getStringExtra("FOLDERNAME");
        // A missing or empty PATH closes the screen. FOLDERNAME must be present whenever PATH is,
        // because it is compared below.
        if (imagePath != null && !imagePath.isEmpty()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin12 = (int) getResources().getDimension(R.dimen._12dp);
            int margin20 = (int) getResources().getDimension(R.dimen._20dp);
            int margin6 = (int) getResources().getDimension(R.dimen._6dp);
            // Without reward ads the native-ad box gets the screen height divided by 2.5 (a 1920
            // px screen gives 768 px), and the bottom bar sits 6dp above it. With reward ads the
            // bar keeps a 20dp bottom margin instead.
            if (!GoogleAds.RewordAds_FLAG) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = (int) (displayMetrics.heightPixels / 2.5f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                layoutParams.setMargins(0, margin6, 0, 0);
                lv_nativeads.setLayoutParams(layoutParams);
                params.setMargins(margin12, 0, margin12, margin6);
            } else {
                params.setMargins(margin12, 0, margin12, margin20);
            }
            mLLBottomView.setLayoutParams(params);
            RequestBuilder<Drawable> glide;
            if (folderName.equalsIgnoreCase("All")) {
                mProgress.setVisibility(View.GONE);
                glide = Glide.with(this)
                        .load(imagePath.replace("www.dropbox", "dl.dropboxusercontent")).centerCrop();
            } else {
                glide = Glide.with(this)
                        .load(imagePath).centerCrop().listener(new ImageLoadListener<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        mProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed() {
                        mProgress.setVisibility(View.GONE);
                    }
                });
            }
            glide.into(mIvWallpaper);

            // For example, folder All and ID 42 give Ronaldowallpaper_All_42.jpg inside the
            // SuperHerosWP folder of the cache directory.
            fileName = "Ronaldowallpaper_" + folderName + "_" + wallpaperId + ".jpg";
            File directory = new File(this.getCacheDir(), "SuperHerosWP");
            wallpaperFile = new File(directory, fileName);

        } else {
            finish();
        }
    }

    /**
     * Posts the toast to the UI thread, so the download threads can call it.
     */
    public static void showToast(ShowWallpaperActivity activity, String str) {
        activity.runOnUiThread(new ToastTask(activity, str));
    }

    public void OnBackClick(View v) {
        finish();
    }

    public void OnCancelWallpaper(View v) {
        finish();
    }

    /**
     * When the file exists only a toast is shown. Otherwise the flag is set before any ad, so the
     * reward callback resumes with startDownload; a share whose reward was turned down is dropped.
     */
    public void OnDownloadWP(View v) {
        shareRequested = false;
        if (wallpaperFile.exists()) {
            downloadRequested = false;
            Toast.makeText(this, "Wallpaper Already Downloaded...!", Toast.LENGTH_SHORT).show();
        } else {
            downloadRequested = true;
            if(GoogleAds.RewordAds_FLAG && showAdOnAction) {
                showRewardAd(this);
            } else {
                startDownload();
            }
        }
    }

    /**
     * Clears the share and download flags that a turned-down reward may have left, so the reward
     * callback reaches startSetWallpaper.
     */
    public void OnSetWallpaper(View v) {
        shareRequested = false;
        downloadRequested = false;
        if (wallpaperFile.exists()) {
            startWallpaperIntent(Uri.parse(wallpaperFile.toString()));
        } else if(GoogleAds.RewordAds_FLAG && showAdOnAction) {
            showRewardAd(this);
        } else {
            startSetWallpaper();
        }
    }

    /**
     * Marks a share before any ad, so both the reward callback and startWallpaperIntent take the
     * share branch. An existing file is shared at once.
     */
    public void OnShareWP(View v) {
        shareRequested = true;
        if (wallpaperFile.exists()) {
            startWallpaperIntent(Uri.parse(wallpaperFile.getAbsolutePath()));
        } else if(GoogleAds.RewordAds_FLAG && showAdOnAction) {
            showRewardAd(this);
        } else {
            startShare();
        }
    }

    /**
     * doInBackground only starts another thread running WallpaperDownloadTask and then returns.
     * onPostExecute therefore hides ivProgress as soon as that thread has started, while the save
     * itself goes on there.
     */
    public final class DownloadTask extends AsyncTask<Void, Void, Void> {
        // Outer activity, read by WallpaperDownloadTask
        final ShowWallpaperActivity outer = ShowWallpaperActivity.this;

        DownloadTask() {
        }

        @Override
        public final Void doInBackground(Void... params) {
            new Thread(new WallpaperDownloadTask(this)).start();
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ivProgress.setVisibility(View.GONE);
        }
    }

    public final void downloadWallpaper() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imagePath = ShowWallpaperActivity.this.imagePath;
                        Bitmap bmp = null;
                        try {
                            URL url = new URL(imagePath);
                            try (InputStream in = url.openStream()) {
                                bmp = BitmapFactory.decodeStream(in);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        savedPath = ProgressHelper.saveBitmap(ShowWallpaperActivity.current, bmp, Bitmap.CompressFormat.JPEG, fileName);
                        // A null path clears the download request and toasts a retry message. A
                        // download-only request toasts success. Otherwise the saved image goes to
                        // startWallpaperIntent, and DownloadCompleteTask runs on the UI thread.
                        if (savedPath == null) {
                            downloadRequested = false;
                            showToast(ShowWallpaperActivity.this, "Turn On Internet Or Try Again...!");
                        } else if (downloadRequested) {
                            wallpaperSaved = true;
                            downloadRequested = false;
                            showToast(ShowWallpaperActivity.this, "Wallpaper Downloaded...!");
                        } else {
                            startWallpaperIntent(Uri.parse(savedPath));
                            wallpaperSaved = true;
                            runOnUiThread(new DownloadCompleteTask(ShowWallpaperActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the file again because the reward callback can reach this well after the button tap.
     */
    public final void startDownload() {
        if (wallpaperFile.exists()) {
            downloadRequested = false;
            Toast.makeText(this, "Wallpaper Already Downloaded...!", Toast.LENGTH_SHORT).show();
        } else {
            ivProgress.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imagePath.contains("www.dropbox")) {
                        new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        downloadWallpaper();
                    }
                }
            }, 200);
        }
    }

    /**
     * Sets shareRequested again so that the save which follows opens the share sheet. An existing
     * file is shared at once.
     */
    public final void startShare() {
        shareRequested = true;
        if (wallpaperFile.exists()) {
            startWallpaperIntent(Uri.parse(wallpaperFile.getAbsolutePath()));
        } else {
            ivProgress.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imagePath.contains("www.dropbox")) {
                        new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        downloadWallpaper();
                    }
                }
            }, 200);
        }
    }

    /**
     * Leaves both flags as they are. The set-as chooser opens only if shareRequested and
     * downloadRequested are both false when the save ends.
     */
    public final void startSetWallpaper() {
        if (wallpaperFile.exists()) {
            startWallpaperIntent(Uri.parse(wallpaperFile.getAbsolutePath()));
        } else {
            ivProgress.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imagePath.contains("www.dropbox")) {
                        new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        downloadWallpaper();
                    }
                }
            }, 200);
        }
    }

    /**
     * The Uri's string form is used as a file path, so callers pass Uri.parse of a plain path.
     * From Android 7 the file is exposed through FileProvider under the package name plus
     * .provider; older releases get a file Uri.
     */
    public final void startWallpaperIntent(Uri filePath) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(current, getPackageName() + ".provider", new File(filePath.toString()));

        } else {
            uri = Uri.fromFile(new File(filePath.toString()));
        }
        // Clearing shareRequested here means the next action defaults to set-as unless a handler
        // sets the flag again.
        if (shareRequested) {
            shareRequested = false;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        } else {
            // The set-as branch grants read access on the Uri and shows a chooser titled "Set
            // as:".
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("mimeType", "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, "Set as:"));
        }
    }

    /**
     * Shows RewardDialog. Only after the user picks watch and GoogleAds reports the reward does it
     * resume, checking shareRequested, then downloadRequested, and otherwise going to set-as.
     */
    public final void showRewardAd(Activity context) {
        new RewardDialog(new RewardDialog.OnWatchListener() {
            @Override
            public void OnWatchClicked() {
                GoogleAds.RewarAdShown(context,new GoogleAds.OnRewardInterface(){
                    @Override
                    public void OnRewardLoaded() {
                        if(shareRequested){
                            startShare();
                        }else if(downloadRequested){
                            startDownload();
                        }else{
                            startSetWallpaper();
                        }
                    }
                });
            }
        }).show(getSupportFragmentManager(), "");
    }
}
