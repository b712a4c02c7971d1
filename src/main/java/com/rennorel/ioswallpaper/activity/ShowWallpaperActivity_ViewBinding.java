/*
 * Binds ShowWallpaperActivity's five annotated views by id, looking each up in the source view and
 * casting it; any id that is missing or of another type throws.
 */
package com.rennorel.ioswallpaper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;

public class ShowWallpaperActivity_ViewBinding implements Unbinder {
    public ShowWallpaperActivity_ViewBinding(ShowWallpaperActivity target, View source) {
        target.mIvWallpaper = Utils.findRequiredViewAsType(source, R.id.mIvWallpaper, "field 'mIvWallpaper'", ImageView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
        target.mLLBottomView = Utils.findRequiredViewAsType(source, R.id.mLLBottomView, "field 'mLLBottomView'", LinearLayout.class);
        // ivProgress is the download spinner, separate from mProgress, which covers the preview
        // image load.
        target.ivProgress = Utils.findRequiredViewAsType(source, R.id.ivProgress, "field 'ivProgress'", ProgressBar.class);
        target.lv_nativeads = Utils.findRequiredViewAsType(source, R.id.lv_nativeads, "field 'lv_nativeads'", LinearLayout.class);
    }

    /**
     * Empty, so the fields stay assigned after unbinding.
     */
    @Override
    public void unbind() {
    }
}
