// Stand-in for Google Mobile Ads SDK internals (not served): only what this app calls.
package ads.formats;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.WrappedObject;

abstract class BinderStub {
    BinderStub(String descriptor) {}

    abstract boolean onTransact(int code, Parcel data, Parcel reply);
}

class BaseProxy {
    BaseProxy(IBinder binder, String descriptor) {}

    Parcel obtainParcel() {
        return Parcel.obtain();
    }

    Parcel transactAndRead(Parcel data, int code) {
        return Parcel.obtain();
    }
}

final class ParcelUtils {
    static void checkFullyRead(Parcel data) {}

    static void writeStrongInterface(Parcel data, Object value) {}
}

interface CustomTemplateAdLoadedListener {
    void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
}

interface NativeCustomTemplateAd {}

final class NativeCustomTemplateAdProxy implements NativeCustomTemplateAd {
    NativeCustomTemplateAdProxy(IBinder binder) {}
}

interface NativeAdViewDelegateCreator {
    IBinder createNativeAdViewDelegate(WrappedObject first, WrappedObject second, WrappedObject third);
}
