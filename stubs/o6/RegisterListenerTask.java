// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package o6;

public final class RegisterListenerTask {
    public RegisterListenerTask(AppMeasurement owner, AppMeasurement.ListenerWrapper listener) {}
}
