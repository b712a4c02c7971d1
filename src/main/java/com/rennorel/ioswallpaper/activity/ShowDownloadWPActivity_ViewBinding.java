/*
 * Binds the saved-wallpaper screen's views into ShowDownloadWPActivity. Each id is looked up in
 * the source view and cast to the widget type the field expects.
 */
package com.rennorel.ioswallpaper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;
import com.google.android.material.button.MaterialButton;

public class ShowDownloadWPActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is missing from the inflated layout or is another widget type,
     * so the layout must hold all seven ids.
     */
    public ShowDownloadWPActivity_ViewBinding(ShowDownloadWPActivity target, View source) {
        target.mMBDownload = Utils.findRequiredViewAsType(source, R.id.mMBDownload, "field 'mMBDownload'", MaterialButton.class);
        target.mMBShare = Utils.findRequiredViewAsType(source, R.id.mMBShare, "field 'mMBShare'", MaterialButton.class);
        target.mIvWallpaper = Utils.findRequiredViewAsType(source, R.id.mIvWallpaper, "field 'mIvWallpaper'", ImageView.class);
        target.mLLBottomView = Utils.findRequiredViewAsType(source, R.id.mLLBottomView, "field 'mLLBottomView'", LinearLayout.class);
        target.lv_nativeads = Utils.findRequiredViewAsType(source, R.id.lv_nativeads, "field 'lv_nativeads'", LinearLayout.class);
        // The progress view is only checked for presence, it is not kept
        Utils.findRequiredViewAsType(source, R.id.ivProgress, "field 'ivProgress'", ProgressBar.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    }

    /**
     * Releases nothing, so the activity's fields keep pointing at their views after this returns.
     */
    @Override
    public void unbind() {
    }
}
