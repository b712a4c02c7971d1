/*
 * Lists main categories in a vertical RecyclerView and keeps its paging state in public fields.
 * The adapter's listener and callback, the scroll listener and the response handler are each built
 * with this fragment. On creation, while mainCategories is empty, it shows the progress indicator,
 * resets currentPage to 1 and requests the category list. When an interstitial loads,
 * SubCategoryActivity opens with imageUrlList, which has to be set before the ad is requested.
 * CategoryLoadTask only hands a CategoryLoadRunnable to the UI thread.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorel.ioswallpaper.activity.SubCategoryActivity;
import com.rennorel.ioswallpaper.adpater.CategoryAdapter;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.rennorel.ioswallpaper.apiModel.ApiClient;
import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;
import com.cr7.ronaldo.wallpaper.R;

import app.wallpaper.list.CategoryFragmentCallback;
import app.wallpaper.list.CategoryFragmentListener;
import app.wallpaper.list.CategoryResponseHandler;
import app.wallpaper.list.CategoryScrollListener;

import java.util.ArrayList;

import helper.ProgressHelper;

public class CategoryFragment extends Fragment implements GoogleAds.OnInterstitialListener {
    @BindView(R.id.mRecyclerView)
    public RecyclerView recyclerView;

    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static int pageCount = 1;
    public int page = 0;
    public int pageSize = 20;
    public int currentPage = 1;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    /**
     * Passed to SubCategoryActivity under the "ImageUrlList" extra when the interstitial loads.
     */
    public String imageUrlList;
    public ArrayList<MainCatData> mainCategories = new ArrayList<>();
    public ArrayList<MainCatData> pendingCategories = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public CategoryAdapter categoryAdapter;
    public Context context;

    public final class CategoryLoadTask extends AsyncTask<Void, Object, Void> {
        // Owning fragment, read by CategoryLoadRunnable
        public final CategoryFragment fragment = CategoryFragment.this;

        @Override
        protected final Void doInBackground(Void... params) {
            // The background step does no work itself; the runnable runs on the main thread.
            getActivity().runOnUiThread(new CategoryLoadRunnable(this));
            return null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_category, container, false);
        ButterKnife.bind(this, view);
        // Kept because the progress call below needs it cast to an Activity.
        context = getContext();
        categoryAdapter = new CategoryAdapter(getContext(), new CategoryFragmentListener(this),
                new CategoryFragmentCallback(this));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(categoryAdapter);
        // The scroll listener is given the layout manager along with the fragment.
        recyclerView.addOnScrollListener(new CategoryScrollListener(this, layoutManager));

        // mainCategories outlives the view while the fragment instance lives, so a recreated view
        // skips the request.
        if (mainCategories.isEmpty()){
            ProgressHelper.showProgress(((Activity)context));
            currentPage = 1;
            ApiClient.getCategoryListServer(R.string.internet_connection_error_text,getContext(),
                    new CategoryResponseHandler(CategoryFragment.this));
        }

        return view;
    }


    @Override
    public final void OnInterstitialLoaded() {
        Intent iInterstitial = new Intent(getActivity(), SubCategoryActivity.class);
        iInterstitial.putExtra("ImageUrlList", imageUrlList);
        startActivity(iInterstitial);
    }
}
