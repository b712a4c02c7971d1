// Replacement for the Play services task: a result that completes once and tells its listeners.
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PendingResult<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private T result;

    void complete(boolean successful, T result) {
        List<Runnable> listeners;
        synchronized (this) {
            complete = true;
            this.successful = successful;
            this.result = result;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /** Runs the listener on the activity's UI thread once complete (at once if already so). */
    public PendingResult<T> addListener(Activity activity, ResultListener<T> listener) {
        Runnable notify = () -> activity.runOnUiThread(() -> listener.onResult(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(notify);
                return this;
            }
        }
        notify.run();
        return this;
    }

    public synchronized boolean isSuccessful() {
        return successful;
    }

    public synchronized T getResult() {
        return result;
    }
}
