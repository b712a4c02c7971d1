/*
 * Lists the files in the app cache's SuperHerosWP folder in a three-column grid, or shows a
 * no-data text when there are none. A background task collects the absolute paths of visible
 * files, creating the folder first if needed. The UI-thread step then swaps the progress bar for
 * the grid or the empty message. A tap stores the path and requests an interstitial through
 * GoogleAds, and the interstitial callback opens ShowDownloadWPActivity with that path.
 */
package com.rennorel.ioswallpaper.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorel.ioswallpaper.activity.ShowDownloadWPActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.cr7.ronaldo.wallpaper.R;

import java.io.File;
import java.util.ArrayList;

import adapter.DownloadAdapter;

public class DownloadFragment extends Fragment implements DownloadAdapter.ItemClickListener,
        GoogleAds.OnInterstitialListener {
    @BindView(R.id.mPBar)
    public ProgressBar mPBar;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mTxtNoData)
    public TextView mTxtNoData;

    /**
     * Last tapped path, read by OnInterstitialLoaded after the ad callback.
     */
    public String selectedPath;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public File cacheFolder;

    @Override
    public final void OnInterstitialLoaded() {
        Intent intent = new Intent(getActivity(), ShowDownloadWPActivity.class);
        intent.putExtra("PATH", selectedPath);
        startActivity(intent);
    }

    @Override
    public final void onItemClick(String selectedPath) {
        this.selectedPath = selectedPath;
        GoogleAds.showInterstitialAdsWithCounter(getActivity(), this);
    }

    final public class DownloadLoadTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected final  Boolean doInBackground(Void... params) {
            // Cleared first, then replaced by the new list once scanning ends.
            imagePaths.clear();
            ArrayList<String> imgPaths = new ArrayList<>();
            try {
                // Creating the folder means a first run lists nothing instead of failing.
                if (!cacheFolder.exists())
                    cacheFolder.mkdirs();
                if (cacheFolder.isDirectory()) {
                    // listFiles returns null if the folder cannot be read; the loop then throws,
                    // and the catch turns that into an empty list.
                    File[] files = cacheFolder.listFiles();
                    for (File f : files) {
                        // Hidden entries are skipped; there is no check on file type, so any other
                        // visible entry in the folder is listed.
                        if (f.exists() && !f.isHidden()) {
                            imgPaths.add(f.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception e) {
                imgPaths.clear();
            }
            imagePaths = imgPaths;
            // onPostExecute ignores this value and decides the view from imagePaths.
            return false;
        }

        @Override
        protected final  void onPreExecute() {
            super.onPreExecute();
            mPBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected final void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mPBar.setVisibility(View.GONE);
            // Any non-empty result shows the grid; an empty or failed scan shows the no-data text.
            if (imagePaths.size() > 0) {
                mTxtNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mRecyclerView.setAdapter(new DownloadAdapter(getActivity(), imagePaths,
                        DownloadFragment.this));
            } else {
                mTxtNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        ButterKnife.bind(this, view);
        try {
            // Set before the task starts because doInBackground reads it.
            cacheFolder = new File(getActivity().getCacheDir(), "SuperHerosWP");
            new DownloadLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }
}
