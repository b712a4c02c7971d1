/*
 * Sets the fragment's mRecyclerView field to the view with id mRecyclerView, and fails with a
 * message naming the field if that view is missing or of another type. unbind leaves the field as
 * it is.
 */
package com.rennorel.ioswallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;

public class AllWallpaperFragment_ViewBinding implements Unbinder {
    public AllWallpaperFragment_ViewBinding(AllWallpaperFragment fragment, View view) {
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
