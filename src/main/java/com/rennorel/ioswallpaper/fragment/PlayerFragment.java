/*
 * Shows a two-column grid of entries through PlayerAdapter and pages through the items list using
 * the shared fields offset, pageSize, pageNumber, isLoading and allLoaded. onCreateView wires the
 * adapter, listener, callback and scroll listener, each holding this fragment. It starts a server
 * request with a PlayerResponseHandler only while items is empty. PlayerLoadTask posts
 * PlayerLoadRunnable to the UI thread, where each load appends the next slice of items to the
 * adapter. When an interstitial finishes loading, SubCategoryActivity opens with the stored
 * mFolderImageUrlList.
 */
package com.rennorel.ioswallpaper.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.wallpaper.list.PlayerFragmentCallback;
import app.wallpaper.list.PlayerFragmentListener;
import app.wallpaper.list.PlayerResponseHandler;
import app.wallpaper.list.PlayerScrollListener;

import com.rennorel.ioswallpaper.activity.SubCategoryActivity;
import com.rennorel.ioswallpaper.adpater.PlayerAdapter;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.rennorel.ioswallpaper.apiModel.ApiClient;
import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;
import com.cr7.ronaldo.wallpaper.R;

import java.util.ArrayList;

import helper.ProgressHelper;

public class PlayerFragment extends Fragment implements GoogleAds.OnInterstitialListener {
    /**
     * Static, so it is shared by every instance. PlayerLoadRunnable marks allLoaded once
     * pageNumber equals it.
     */
    public static int PAGE_COUNT = 1;
    public PlayerAdapter adapter;
    public boolean allLoaded = false;
    public Context context;
    public boolean isLoading = false;
    public ArrayList<MainCatData> items = new ArrayList<>();
    public GridLayoutManager layoutManager;
    /**
     * Read only when the interstitial loads, so whatever value was stored last is the one sent as
     * ImageUrlList.
     */
    public String mFolderImageUrlList;
    @BindView(R.id.mRecyclerView)
    public RecyclerView recyclerView;
    /**
     * Collects every entry PlayerLoadRunnable passes to the adapter, in the same order.
     */
    public ArrayList<MainCatData> selectedItems = new ArrayList<>();
    /**
     * Index of the next entry of items to scan. PlayerLoadRunnable advances it by one for each
     * entry it checks.
     */
    public int offset = 0;
    /**
     * Upper bound on the entries scanned per load; the added count can be lower after filtering.
     */
    public int pageSize = 20;
    public int pageNumber = 1;

    @Override
    public void OnInterstitialLoaded() {
        Intent intent = new Intent(getActivity(), SubCategoryActivity.class);
        intent.putExtra("ImageUrlList", this.mFolderImageUrlList);
        startActivity(intent);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_all_category, viewGroup, false);
        ButterKnife.bind(this, inflate);
        this.context = getContext();
        // The listener and callback wrappers each get this fragment, so adapter events can reach
        // its fields.
        this.adapter = new PlayerAdapter(getContext(), new PlayerFragmentListener(this), new PlayerFragmentCallback(this));
        this.layoutManager = new GridLayoutManager(getContext(), 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new PlayerScrollListener(this, this.layoutManager));
        // The fetch runs only while items is empty, and pageNumber restarts at 1 for it.
        if (this.items.size() == 0) {
            // The cast requires the host context to be an Activity.
            ProgressHelper.showProgress((Activity) this.context);
            this.pageNumber = 1;
            ApiClient.getCategoryListServer(R.string.internet_connection_error_text, getContext(), new PlayerResponseHandler(this));
        }
        return inflate;
    }

    /**
     * Does nothing off the main thread except post PlayerLoadRunnable, so all reads and writes of
     * the paging fields happen on the UI thread.
     */
    public final class PlayerLoadTask extends AsyncTask<Void, Void, Void> {
        // Owning fragment, read by PlayerLoadRunnable
        public final PlayerFragment fragment = PlayerFragment.this;

        @Override
        public Void doInBackground(Void... voids) {
            PlayerFragment.this.getActivity().runOnUiThread(new PlayerLoadRunnable(this));
            return null;
        }
    }
}
