// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package o6;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import s6.s2_2;

public class v1 {
    public String a = "";
    public final List<Object> e = new ArrayList<>();
    public Service i;

    public void g(p2_2 task) {}

    public interface Service {
        void registerOnMeasurementEventListener(b_2 listener) throws RemoteException;
    }

    public static class b_2 {
        public b_2(s2_2 listener) {}
    }
}
