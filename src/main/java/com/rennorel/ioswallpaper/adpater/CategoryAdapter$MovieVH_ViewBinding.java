/*
 * Copies five views from an item_photo row into a CategoryAdapter.MovieVH's fields by id, and runs
 * when ButterKnife.bind is called on that holder. Each lookup throws if its view is missing or has
 * another type, and the message names the field.
 */
package com.rennorel.ioswallpaper.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;

public class CategoryAdapter$MovieVH_ViewBinding implements Unbinder {
    public CategoryAdapter$MovieVH_ViewBinding(CategoryAdapter.MovieVH movieVH, View view) {
        movieVH.mTxtName = Utils.findRequiredViewAsType(view, R.id.mTxtName, "field 'mTxtName'", TextView.class);
        movieVH.mProgress = Utils.findRequiredViewAsType(view, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
        movieVH.lv_nativeads = Utils.findRequiredViewAsType(view, R.id.lv_nativeads, "field 'lv_nativeads'", LinearLayout.class);
        movieVH.mLLCat = Utils.findRequiredViewAsType(view, R.id.mLLCat, "field 'mLLCat'", LinearLayout.class);
        movieVH.mIvBanner = Utils.findRequiredViewAsType(view, R.id.mIvBanner, "field 'mIvBanner'", ImageView.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its views after unbind.
     */
    @Override
    public void unbind() {
    }
}
