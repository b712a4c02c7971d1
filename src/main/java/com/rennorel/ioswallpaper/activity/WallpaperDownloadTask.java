package com.rennorel.ioswallpaper.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.Toast;

import callbacks.DownloadCompleteTask;

import helper.ProgressHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class WallpaperDownloadTask implements Runnable {
    /**
     * Reached through its outer field, which gives this task the activity's path, file name and
     * flags.
     */
    public final ShowWallpaperActivity.DownloadTask parentTask;

    public WallpaperDownloadTask(ShowWallpaperActivity.DownloadTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void run() {
        try {
            URL urlConnection = new URL(parentTask.outer.imagePath.replace("www.dropbox", "dl.dropboxusercontent"));
            InputStream inputStream = urlConnection.openConnection().getInputStream();
            Bitmap mIcon1 = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            float phoneScreenX = parentTask.outer.getResources().getDisplayMetrics().widthPixels;
            float phoneScreenY = parentTask.outer.getResources().getDisplayMetrics().heightPixels;
            float imageScaleX = mIcon1.getWidth();
            float imageScaleY = mIcon1.getHeight();
            //It outputs true when the image aspect ratio is smaller than the screen
            if (imageScaleX / imageScaleY < phoneScreenX / phoneScreenY) {
                //Now we calculate the actual height of the original image using the ratio of the screen and the image
                int trueHeight = (int) (phoneScreenY * imageScaleX / phoneScreenX);
                // For a 1080x1920 screen and a 900x2000 image, 0.45 is below 0.5625, so trueHeight
                // is 1920*900/1080 = 1600. The 900x1600 bitmap keeps the top 1600 rows and drops
                // the bottom 400.
                Bitmap background = Bitmap.createBitmap((int) imageScaleX, trueHeight, Bitmap.Config.ARGB_8888);
                Canvas canvasOfBackground = new Canvas(background);
                canvasOfBackground.drawBitmap(mIcon1, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                mIcon1 = background;
            }

            parentTask.outer.savedPath = ProgressHelper.saveBitmap(ShowWallpaperActivity.current, mIcon1, Bitmap.CompressFormat.JPEG, parentTask.outer.fileName);
            // A download-only request is cleared and toasted on the UI thread. Otherwise the saved
            // image is opened for sharing or set-as.
            if (parentTask.outer.downloadRequested) {
                parentTask.outer.wallpaperSaved = true;
                parentTask.outer.downloadRequested = false;
                parentTask.outer.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(parentTask.outer, "Wallpaper Downloaded...!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // startWallpaperIntent reads shareRequested, so this one call serves both sharing
                // and setting.
                parentTask.outer.startWallpaperIntent(Uri.parse(parentTask.outer.savedPath));
                parentTask.outer.wallpaperSaved = true;
                parentTask.outer.runOnUiThread(new DownloadCompleteTask(parentTask.outer));
            }
        } catch (IOException | RuntimeException e) {
            // On I/O failure, or a body that is no image (a null bitmap), the saved flag is
            // cleared, but DownloadCompleteTask still runs on the UI thread.
            parentTask.outer.wallpaperSaved = false;
            parentTask.outer.runOnUiThread(new DownloadCompleteTask(parentTask.outer));
        }
    }
}
