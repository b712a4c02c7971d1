/*
 * Lists the image files saved in a cache subfolder as a three-column grid and opens the tapped one
 * in ShowDownloadWPActivity. onCreate starts a DownloadTask that fills filePaths off the main
 * thread and then shows either the grid or a no-data message. A tap stores the path in
 * selectedPath and goes through the interstitial ad helper. The helper's loaded callback then
 * launches the viewer with that path under the "PATH" extra.
 */
package com.rennorel.ioswallpaper.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.cr7.ronaldo.wallpaper.R;

import java.io.File;
import java.util.ArrayList;

import adapter.DownloadAdapter;

public class DownloadActivity extends AppCompatActivity implements DownloadAdapter.ItemClickListener, GoogleAds.OnInterstitialListener {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mTxtName)
    public TextView mTxtName;
    @BindView(R.id.mIVCamera)
    public ImageView mIVCamera;
    @BindView(R.id.mPBar)
    public ProgressBar mPBar;
    @BindView(R.id.mTxtNoData)
    public TextView mTxtNoData;
    /**
     * Absolute paths of the listed files; the background task replaces the whole list, and the
     * adapter receives it afterwards.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Set by onItemClick and read later in OnInterstitialLoaded, so it always holds the most
     * recent tap.
     */
    public String selectedPath;
    public File cacheDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        ButterKnife.bind(this);

        try {
            mTxtName.setText("Wallpapers");
            mIVCamera.setVisibility(View.GONE);
            cacheDir = new File(getCacheDir(), "SuperHerosWP");
            DownloadTask downloadTask = new DownloadTask();
            // Runs on the shared thread pool rather than the default serial executor.
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void OnBackClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(String wallpaperPath) {
        selectedPath = wallpaperPath;
        // The viewer is not opened here; this class opens it only when the ad helper calls
        // OnInterstitialLoaded back.
        GoogleAds.showInterstitialAdsWithCounter(DownloadActivity.this, this);
    }

    @Override
    public void OnInterstitialLoaded() {
        Intent intent = new Intent(this, ShowDownloadWPActivity.class);
        intent.putExtra("PATH", selectedPath);
        startActivity(intent);
    }

    private class DownloadTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mPBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            filePaths.clear();
            // collect the visible files saved in the cache folder
            ArrayList<String> dirList = new ArrayList<>();
            try {
                // Creating the folder on first run lets the listing below return an empty array
                // instead of nothing.
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                if (cacheDir.isDirectory()) {
                    File[] files = cacheDir.listFiles();
                    for (File file : files) {
                        // Hidden entries, such as names starting with a dot, are skipped.
                        if (file.exists() && !file.isHidden()) {
                            dirList.add(file.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during listing, including a null result from listFiles that breaks
                // the loop, leaves the list empty so the no-data view is shown.
                dirList.clear();
            }
            filePaths = dirList;
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            mPBar.setVisibility(View.GONE);
            // An empty list hides the grid and shows the no-data message instead.
            if (filePaths.size() > 0) {
                mTxtNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new GridLayoutManager(DownloadActivity.this, 3));
                DownloadAdapter superHeroWallpaperAdapter = new DownloadAdapter(DownloadActivity.this,
                        filePaths, DownloadActivity.this);
                mRecyclerView.setAdapter(superHeroWallpaperAdapter);
            } else {
                mTxtNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
