package com.rennorel.ioswallpaper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cr7.ronaldo.wallpaper.R;

import bind.ViewFinder;

/**
 * Assigns each field from the view with the same id under source. The layout must contain these
 * ids with these view types.
 */
public class DownloadActivity_ViewBinding implements Unbinder {

    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTxtName = ViewFinder.findRequiredViewAsType(source, R.id.mTxtName, "field 'mTxtName'", TextView.class);
        target.mIVCamera = ViewFinder.findRequiredViewAsType(source, R.id.mIVCamera, "field 'mIVCamera'", ImageView.class);
        target.mPBar = ViewFinder.findRequiredViewAsType(source, R.id.mPBar, "field 'mPBar'", ProgressBar.class);
        target.mTxtNoData = ViewFinder.findRequiredViewAsType(source, R.id.mTxtNoData, "field 'mTxtNoData'", TextView.class);
    }
}
