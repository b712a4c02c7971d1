package analytics.events;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import o6.p2_2;
import o6.v1;

import s6.s2_2;

public final class EventListenerRegistry {
    public final v1 appMeasurement;

    public EventListenerRegistry(v1 appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    /**
     * Registers each listener once, matched by equals; a repeat only logs a warning.
     */
    public final void addEventListener(EventListener eventListener) {
        v1 measurement = this.appMeasurement;
        v1.b_2 wrapper;
        // Check and insert hold the same lock, so two threads cannot add one listener twice.
        synchronized (measurement.e) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (eventListener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new v1.b_2(eventListener);
            measurement.e.add(new Pair(eventListener, wrapper));
        }
        // The listener stays in the list even when direct registration fails; no service, or any
        // caught exception, falls through to the worker thread.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // fall back to registering on the worker thread
        measurement.g(new p2_2(measurement, wrapper));
    }

    public interface EventListener
            extends s2_2 {
    }
}
