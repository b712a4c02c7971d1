/*
 * Stores the layout's mRecyclerView in PopularFragment.mRecyclerView; the required lookup throws
 * when that id is missing or is not a RecyclerView.
 */
package com.rennorel.ioswallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;

public class PopularFragment_ViewBinding implements Unbinder {
    public PopularFragment_ViewBinding(PopularFragment popularFragment, View view) {
        popularFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
