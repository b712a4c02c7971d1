/*
 * Full-screen viewer for one saved wallpaper file whose path arrives in the "PATH" extra. onCreate
 * hides the download and share buttons, sizes the native ad slot and the bottom bar, and loads the
 * file with Glide while a progress bar spins. The share and set-wallpaper handlers both pass the
 * path to shareOrSetWallpaper. shareMode, set only by OnShareWP, picks which intent is sent.
 */
package com.rennorel.ioswallpaper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cr7.ronaldo.wallpaper.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;

import imageload.ImageLoadListener;

public class ShowDownloadWPActivity extends AppCompatActivity {

    /**
     * Set in onCreate; shareOrSetWallpaper uses it as the context for FileProvider.
     */
    public static ShowDownloadWPActivity instance;
    @BindView(R.id.mMBDownload)
    public MaterialButton mMBDownload;
    @BindView(R.id.mMBShare)
    public MaterialButton mMBShare;
    @BindView(R.id.mIvWallpaper)
    public ImageView mIvWallpaper;
    @BindView(R.id.mProgress)
    public ProgressBar mProgress;
    @BindView(R.id.mLLBottomView)
    public LinearLayout mLLBottomView;
    @BindView(R.id.lv_nativeads)
    public LinearLayout lv_nativeads;

    /**
     * One-shot switch: cleared before the share intent is sent, so a later set-wallpaper call
     * takes the other branch.
     */
    public boolean shareMode = false;
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper);
        ButterKnife.bind(this);
        instance = ShowDownloadWPActivity.this;
        imagePath = getIntent().getStringExtra("PATH");
        // With no path there is nothing to show, so the screen closes at once.
        if (imagePath == null || imagePath.isEmpty()) {
            finish();
        } else {
            int margin12 = (int) getResources().getDimension(R.dimen._12dp);
            int margin6 = (int) getResources().getDimension(R.dimen._6dp);
            mMBDownload.setVisibility(View.GONE);
            mMBShare.setVisibility(View.GONE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The ad slot takes 40% of the screen height: on a 2400-pixel display, 2400 / 2.5
            // gives 960 pixels.
            int height = (int) (displayMetrics.heightPixels /2.5f);

            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
            );
            layoutParams.setMargins(0, margin6, 0, 0);
            lv_nativeads.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams2.setMargins(margin12, margin6, margin12, 0);
            mLLBottomView.setLayoutParams(layoutParams2);


            // The progress bar hides whether the image loads or fails, so it does not stay visible
            // after a result.
            Glide.with(this).load(imagePath).centerCrop().listener(new ImageLoadListener<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource) {
                    mProgress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed() {
                    mProgress.setVisibility(View.GONE);
                }
            }).into(mIvWallpaper);
        }
    }

    public void OnBackClick(View view) {
        finish();
    }

    public void OnShareWP(View view) {
        shareMode = true;
        shareOrSetWallpaper(Uri.parse(imagePath));
    }

    public void OnSetWallpaper(View view) {
        shareOrSetWallpaper(Uri.parse(imagePath));
    }

    public void OnDownloadWP(View view) {

    }

    public void OnCancelWallpaper(View view) {
        finish();
    }

    /**
     * fileUri only carries the path: toString returns the string given to Uri.parse, which becomes
     * a File again below.
     */
    public void shareOrSetWallpaper(Uri fileUri) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authorities = getPackageName() + ".provider";
            uri = FileProvider.getUriForFile(ShowDownloadWPActivity.instance,authorities, new File(fileUri.toString()));
        } else {
            uri = Uri.fromFile(new File(fileUri.toString()));
        }

        if (shareMode) {
            shareMode = false;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        } else {
            // ACTION_ATTACH_DATA with an image type offers the picture to apps that can use it.
            // The read grant lets the chosen app open the content URI, and the "Set as:" chooser
            // lists the candidates.
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("mimeType", "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, "Set as:"));
        }
    }
}
