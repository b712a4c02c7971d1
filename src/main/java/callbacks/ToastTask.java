package callbacks;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short toast; posted to the UI thread by worker threads.
 */
public final class ToastTask implements Runnable {
    public final Activity activity;
    public final String message;

    public ToastTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
