/*
 * Shows every wallpaper of the first category in a remote JSON list, in a three-column grid and in
 * random order. When the view is created, a background task downloads and parses the list and
 * fills subCatList, and the UI-thread step attaches the adapter. A tap stores the item's thumbnail
 * and category id and asks GoogleAds for an interstitial. The interstitial callback then opens
 * ShowWallpaperActivity with those values and the folder name "All". The parsed categories are
 * held in a static field, so every instance of this fragment shares them.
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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;

import adapter.SubCategoryAdapter;

import helper.ProgressHelper;

public class AllWallpaperFragment extends Fragment implements GoogleAds.OnInterstitialListener,
        SubCategoryAdapter.ItemClickCallback {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * thumbPath and catId carry the last tap to OnInterstitialLoaded; they are set before the ad
     * is requested.
     */
    public String thumbPath;
    public String catId;
    public ArrayList<SubCatData> subCatList = new ArrayList<>();
    /**
     * Static, so the list is shared across instances and replaced on every load.
     */
    public static ArrayList<CategoriesData> allCategories = new ArrayList<>();

    @Override
    public final void OnInterstitialLoaded() {
        // Uses whatever the most recent tap stored in thumbPath and catId.
        Intent iInterstitial=new Intent(getActivity(), ShowWallpaperActivity.class);
        iInterstitial.putExtra("PATH",thumbPath);
        iInterstitial.putExtra("ID",catId);
        iInterstitial.putExtra("FOLDERNAME","All");
        startActivity(iInterstitial);
    }

    @Override
    public final void onItemClick(SubCatData subCatData) {
        thumbPath = subCatData.getThumb();
        catId = subCatData.getCatid();
        GoogleAds.showInterstitialAdsWithCounter(getActivity(), this);
    }

    public final class WallpaperLoadTask extends AsyncTask<Void, Object, Void> {
        @Override
        @SuppressWarnings("unchecked")
        protected final Void doInBackground(Void... params) {

            // Clearing first empties the old list for anyone still holding it; the field then
            // points at a new list.
            allCategories.clear();
            allCategories = new ArrayList<>();

            //While Calling this url must change www to dl
            String url = ProgressHelper.wallpaperUrl.replace("www.dropbox", "dl.dropboxusercontent");
            String json = ProgressHelper.readUrl(url);
            // On an empty response subCatList keeps its previous contents, and the grid is only
            // filled if those are non-empty.
            if (!json.isEmpty()){
                TypeToken<Category> catTypeToken =
                        new TypeToken<Category>() {};
                // Text that is no JSON list (an error page) reads as no category.
                Category cat = null;
                try {
                    cat = new Gson().fromJson(json,catTypeToken.getType());
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // When parsing fails, cat stays null and allCategories stays empty.
                if (null!=cat)
                allCategories.addAll(cat.getData());
                subCatList.clear();
                // Only the first category's items are shown; with three categories in the JSON,
                // only the first one's catdata is used.
                if (!allCategories.isEmpty())
                    subCatList.addAll(allCategories.get(0).getCatdata());
                // Shuffled on every load, so the order differs each time.
                Collections.shuffle(subCatList);
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress indicator is hidden whatever the outcome.
            ProgressHelper.hideProgress();
            if (null!=subCatList)
            if (subCatList.size()>0){
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mRecyclerView.setAdapter(new SubCategoryAdapter(getActivity(), subCatList,AllWallpaperFragment.this));
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts.
            ProgressHelper.showProgress(getActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_category, container, false);
        ButterKnife.bind(this, view);
        // The thread pool lets this task run alongside other AsyncTasks instead of waiting on the
        // serial executor.
        new WallpaperLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return view;
    }
}
