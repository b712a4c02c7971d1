/*
 * Signal source with version 46 that builds an info JSON from the context once, at construction.
 * Each getSignal returns an already completed result: a CodedSignal(2) when the fixed-signal flag
 * is on, and otherwise a JsonSignal wrapping this provider.
 */
package ads.formats;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import futures.AsyncResult;

import org.json.JSONObject;

public final class SignalsProvider implements SignalSource {
    public final JSONObject signalJson;

    public SignalsProvider(Context context) {
        // Built once per provider and kept for all later signals.
        this.signalJson = AdJsonUtils.createInfoJson(context, VersionInfoParcel.forPackage());
    }

    @Override
    public final int getVersion() {
        return 46;
    }

    @Override
    public final AsyncResult getSignal() {
        FlagKey flag = AdFlags.USE_FIXED_SIGNAL;
        if (((Boolean) zzba.zzc().getValue(flag)).booleanValue()) {
            return FutureUtils.immediateResult(new CodedSignal(2));
        }
        return FutureUtils.immediateResult(new JsonSignal(this));
    }
}
