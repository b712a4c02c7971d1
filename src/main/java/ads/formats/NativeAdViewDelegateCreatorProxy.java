/*
 * Client-side binder proxy that asks a remote creator for a native ad view delegate. It sends
 * three wrapped objects and returns the binder from the reply.
 */
package ads.formats;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.WrappedObject;

public final class NativeAdViewDelegateCreatorProxy extends BaseProxy implements NativeAdViewDelegateCreator {
    public NativeAdViewDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public final IBinder createNativeAdViewDelegate(WrappedObject first, WrappedObject second, WrappedObject third) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, first);
        ParcelUtils.writeStrongInterface(data, second);
        ParcelUtils.writeStrongInterface(data, third);
        // The constant int is written after the three interfaces; parcel arguments are read back
        // in the order they were written.
        data.writeInt(242402000);
        Parcel reply = transactAndRead(data, 1);
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return binder;
    }
}
