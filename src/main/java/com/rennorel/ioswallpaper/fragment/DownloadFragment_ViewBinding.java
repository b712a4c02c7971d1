/*
 * Fills DownloadFragment's recycler view, progress bar and no-data text from an inflated layout,
 * looking each one up by its resource id.
 */
package com.rennorel.ioswallpaper.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;

public class DownloadFragment_ViewBinding implements Unbinder {
    public DownloadFragment_ViewBinding(DownloadFragment downloadFragment, View view) {
        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the quoted field in the error.
        downloadFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        downloadFragment.mPBar = Utils.findRequiredViewAsType(view, R.id.mPBar, "field 'mPBar'", ProgressBar.class);
        downloadFragment.mTxtNoData = Utils.findRequiredViewAsType(view, R.id.mTxtNoData, "field 'mTxtNoData'", TextView.class);
    }

    /**
     * unbind leaves the three view fields assigned.
     */
    @Override
    public void unbind() {
    }
}
