/*
 * Registers an event listener with an AppMeasurement instance. The listener is recorded once in
 * the instance's shared list under that list's lock, then registered with the service directly,
 * falling back to the worker thread when the service is absent or the direct call throws.
 */
package analytics.events;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import o6.AppMeasurement;
import o6.RegisterListenerTask;

import s6.OnEventListener;

public final class EventListenerRegistry {
    public final AppMeasurement appMeasurement;

    public EventListenerRegistry(AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public final void addEventListener(EventListener eventListener) {
        AppMeasurement measurement = this.appMeasurement;
        AppMeasurement.ListenerWrapper wrapper;
        synchronized (measurement.listeners) {
            // Duplicates are found by equals against the first element of each stored pair; a
            // repeat only logs a warning.
            for (int i = 0; i < measurement.listeners.size(); i++) {
                if (eventListener.equals(((Pair) measurement.listeners.get(i)).first)) {
                    Log.w(measurement.logTag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new AppMeasurement.ListenerWrapper(eventListener);
            // The pair is stored before any service call, so it stays listed even if that
            // registration later fails.
            measurement.listeners.add(new Pair(eventListener, wrapper));
        }
        // The service call runs outside the lock.
        if (measurement.service != null) {
            try {
                measurement.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // fall back to registering on the worker thread
        measurement.runOnWorkerThread(new RegisterListenerTask(measurement, wrapper));
    }

    public interface EventListener
            extends OnEventListener {
    }
}
