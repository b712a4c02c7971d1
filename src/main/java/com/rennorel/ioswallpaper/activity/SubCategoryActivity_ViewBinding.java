/*
 * Binds SubCategoryActivity's title text and wallpaper list by id, throwing if either view is
 * missing or of another type; unbind releases nothing.
 */
package com.rennorel.ioswallpaper.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;

public class SubCategoryActivity_ViewBinding implements Unbinder {
    public SubCategoryActivity_ViewBinding(SubCategoryActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.mTxtName, "field 'mTxtName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
