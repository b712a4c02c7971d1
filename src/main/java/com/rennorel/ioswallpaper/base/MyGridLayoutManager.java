/*
 * A grid layout manager that catches any exception thrown while laying out children and prints it
 * rather than letting it crash. It also turns off predictive item animations, so RecyclerView does
 * not run the extra pre-layout pass.
 */
package com.rennorel.ioswallpaper.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
