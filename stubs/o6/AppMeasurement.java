// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package o6;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import s6.OnEventListener;

public class AppMeasurement {
    public String logTag = "";
    public final List<Object> listeners = new ArrayList<>();
    public Service service;

    public void runOnWorkerThread(RegisterListenerTask task) {}

    public interface Service {
        void registerOnMeasurementEventListener(ListenerWrapper listener) throws RemoteException;
    }

    public static class ListenerWrapper {
        public ListenerWrapper(OnEventListener listener) {}
    }
}
