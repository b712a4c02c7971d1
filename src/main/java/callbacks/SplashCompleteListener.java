package callbacks;

import com.rennorel.ioswallpaper.MyApp;
import com.rennorel.ioswallpaper.activity.SplashActivity;
import com.rennorel.ioswallpaper.adsHelper.AppOpenManager;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when the splash config fetch completes: takes the ad ids (none when the fetch failed), then
 * shows the app-open ad and opens home once it is done or failed.
 */
public final class SplashCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        GoogleAds.getRealID(activity.configClient, task.isSuccessful());
        MyApp.appOpenManager.showAdIfAvailable(activity, new AppOpenManager.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete() {
                SplashActivity.openHome(activity);
            }

            @Override
            public void onLoadFailed() {
                SplashActivity.openHome(activity);
            }
        });
    }
}
