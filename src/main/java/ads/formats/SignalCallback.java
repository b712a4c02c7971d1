/*
 * Callback with a single completion method that takes no arguments.
 */
package ads.formats;

public interface SignalCallback {
    void onComplete();
}
