/*
 * Downloads a JSON wallpaper catalogue, parses it into Category, and shows the first category's
 * sub-items in a three-column grid. onCreateView starts PopularLoadTask: onPreExecute shows
 * progress, doInBackground fetches, parses and fills the static categories and the instance's
 * subCategories, and onPostExecute hides progress and attaches a SubCategoryAdapter when there are
 * items. A tapped item stores its thumb and category id and asks GoogleAds for an interstitial.
 * OnInterstitialLoaded then opens ShowWallpaperActivity with those two values.
 */
package com.rennorel.ioswallpaper.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorel.ioswallpaper.activity.ShowWallpaperActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.rennorel.ioswallpaper.model.jsonModel.CategoriesData;
import com.rennorel.ioswallpaper.model.jsonModel.Category;
import com.rennorel.ioswallpaper.model.jsonModel.SubCatData;
import com.cr7.ronaldo.wallpaper.R;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import adapter.SubCategoryAdapter;
import helper.ProgressHelper;

import java.util.ArrayList;

public class PopularFragment extends Fragment implements GoogleAds.OnInterstitialListener, SubCategoryAdapter.ItemClickCallback {
    /**
     * Static, so every PopularFragment instance shares it, and each load replaces it.
     */
    public static ArrayList<CategoriesData> categories = new ArrayList<>();
    /**
     * Set in onItemClick and read in OnInterstitialLoaded.
     */
    public String catId;
    public String imagePath;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public ArrayList<SubCatData> subCategories = new ArrayList<>();

    @Override
    public void OnInterstitialLoaded() {
        Intent intent = new Intent(getActivity(), ShowWallpaperActivity.class);
        intent.putExtra("PATH", this.imagePath);
        intent.putExtra("ID", this.catId);
        // The folder name sent is always "All" from this screen.
        intent.putExtra("FOLDERNAME", "All");
        startActivity(intent);
    }

    @Override
    public void onItemClick(SubCatData subCatData) {
        this.imagePath = subCatData.getThumb();
        this.catId = subCatData.getCatid();
        // The activity opens only from OnInterstitialLoaded, which reads the two fields stored
        // just above.
        GoogleAds.showInterstitialAdsWithCounter(getActivity(), this);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_all_category, viewGroup, false);
        ButterKnife.bind(this, inflate);
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new PopularLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return inflate;
    }

    public final class PopularLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // The old list is emptied for any holder of that reference before a fresh list is
            // assigned.
            PopularFragment.categories.clear();
            PopularFragment.categories = new ArrayList<>();
            // Swapping the host turns a Dropbox share link into a direct-content link, so the raw
            // JSON is returned.
            String readText = ProgressHelper.readUrl(ProgressHelper.wallpaperUrl.replace("www.dropbox", "dl.dropboxusercontent"));
            // An empty download returns before subCategories is cleared, so onPostExecute sees
            // whatever that list already held.
            if (readText.isEmpty()) {
                return null;
            }
            // Malformed JSON (an error page) reads as no category, as a null result does.
            Category category = null;
            try {
                category = new Gson().fromJson(readText, new PopularCategoryTypeToken().getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (category != null) {
                // A null result from Gson, or a parse failure caught above, adds nothing, leaving
                // categories empty.
                PopularFragment.categories.addAll(category.getData());
            }
            PopularFragment.this.subCategories.clear();
            // Only the first category's sub-items are shown. With no categories, subCategories
            // stays empty and no adapter is set.
            if (!PopularFragment.categories.isEmpty()) {
                PopularFragment.this.subCategories.addAll(PopularFragment.categories.get(0).getCatdata());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ProgressHelper.hideProgress();
            ArrayList<SubCatData> arrayList = PopularFragment.this.subCategories;
            // When there is nothing to show, the recycler view keeps its previous state, but the
            // progress has already been hidden.
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(PopularFragment.this.getActivity(), 3);
            PopularFragment.this.mRecyclerView.setLayoutManager(gridLayoutManager);
            SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(PopularFragment.this.getActivity(), PopularFragment.this.subCategories, PopularFragment.this);
            PopularFragment.this.mRecyclerView.setAdapter(subCategoryAdapter);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Progress appears on the UI thread before the download starts and is hidden in
            // onPostExecute on every path.
            ProgressHelper.showProgress(PopularFragment.this.getActivity());
        }
    }
}
