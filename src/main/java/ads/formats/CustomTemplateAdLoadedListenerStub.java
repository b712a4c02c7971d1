/*
 * Receives binder transactions for a custom template ad loaded listener. Transaction code 1 is
 * decoded into an ad object and passed to onCustomTemplateAdLoaded.
 */
package ads.formats;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomTemplateAdLoadedListenerStub extends BinderStub implements CustomTemplateAdLoadedListener {
    public CustomTemplateAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any other code returns false, so the transaction is reported as not handled by this
        // stub.
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        NativeCustomTemplateAd ad;
        if (binder == null) {
            ad = null;
        } else {
            // An ad object in the same process is used directly. A remote binder is wrapped in a
            // proxy, and a null binder is passed on as null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (localInterface instanceof NativeCustomTemplateAd) {
                ad = (NativeCustomTemplateAd) localInterface;
            } else {
                ad = new NativeCustomTemplateAdProxy(binder);
            }
        }
        // Runs after the argument has been read and before the listener is called.
        ParcelUtils.checkFullyRead(data);
        onCustomTemplateAdLoaded(ad);
        // Marks the reply as successful once the listener has returned without throwing.
        reply.writeNoException();
        return true;
    }
}
