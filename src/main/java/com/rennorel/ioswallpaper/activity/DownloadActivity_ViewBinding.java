/*
 * Binds DownloadActivity's five view fields by id; ButterKnife.bind finds this class by its name
 * and calls the constructor with the activity's window view.
 */
package com.rennorel.ioswallpaper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;

public class DownloadActivity_ViewBinding implements Unbinder {

    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        // Each lookup throws if the id is absent from the layout or the view has another type, so
        // a layout change that drops one fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.mTxtName, "field 'mTxtName'", TextView.class);
        target.mIVCamera = Utils.findRequiredViewAsType(source, R.id.mIVCamera, "field 'mIVCamera'", ImageView.class);
        target.mPBar = Utils.findRequiredViewAsType(source, R.id.mPBar, "field 'mPBar'", ProgressBar.class);
        target.mTxtNoData = Utils.findRequiredViewAsType(source, R.id.mTxtNoData, "field 'mTxtNoData'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
