package com.rennorel.ioswallpaper.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cr7.ronaldo.wallpaper.R;

import viewbinding.ViewFinder;

/**
 * Assigns each MovieVH field from the view with the matching id. Every layout inflated for MovieVH
 * must therefore contain all five ids, with these view types.
 */
public class CategoryAdapter$MovieVH_ViewBinding implements Unbinder {
    public CategoryAdapter$MovieVH_ViewBinding(CategoryAdapter.MovieVH movieVH, View view) {
        movieVH.mTxtName = ViewFinder.findViewAsType(view, R.id.mTxtName, "field 'mTxtName'", TextView.class);
        movieVH.mProgress = ViewFinder.findViewAsType(view, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
        movieVH.lv_nativeads = ViewFinder.findViewAsType(view, R.id.lv_nativeads, "field 'lv_nativeads'", LinearLayout.class);
        movieVH.mLLCat = ViewFinder.findViewAsType(view, R.id.mLLCat, "field 'mLLCat'", LinearLayout.class);
        movieVH.mIvBanner = ViewFinder.findViewAsType(view, R.id.mIvBanner, "field 'mIvBanner'", ImageView.class);
    }
}
