package callbacks;

import android.view.View;
import android.widget.Toast;

import com.rennorel.ioswallpaper.activity.ShowWallpaperActivity;

/**
 * UI step after a save: hides the spinner and tells the user when the save failed.
 */
public final class DownloadCompleteTask implements Runnable {
    public final ShowWallpaperActivity activity;

    public DownloadCompleteTask(ShowWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ivProgress.setVisibility(View.GONE);
        if (!activity.wallpaperSaved) {
            Toast.makeText(activity, "Turn On Internet Or Try Again...!", Toast.LENGTH_SHORT).show();
        }
    }
}
