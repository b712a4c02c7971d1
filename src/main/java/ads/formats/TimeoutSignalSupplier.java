/*
 * Wraps another signal source and reports the same version. On getSignal it can bound the
 * delegate's result with a timeout on the given scheduler. It then handles any failure with a
 * TimeoutFallback on the secondary executor.
 */
package ads.formats;

import com.google.android.gms.ads.internal.client.zzba;

import futures.AsyncResult;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutSignalSupplier implements SignalSource {
    public final SignalSource delegate;
    public final ScheduledExecutorService executor;
    public final long timeoutMillis;

    public TimeoutSignalSupplier(SignalSource delegate, long timeoutMillis, ScheduledExecutorService executor) {
        this.delegate = delegate;
        this.timeoutMillis = timeoutMillis;
        this.executor = executor;
    }

    @Override
    public final int getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final AsyncResult getSignal() {
        AsyncResult result = this.delegate.getSignal();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // When this flag is set, the stored number is read as microseconds, so a value of 500
        // means 0.5 ms rather than 500 ms.
        if (((Boolean) zzba.zzc().getValue(AdFlags.TIMEOUT_IN_MICROSECONDS)).booleanValue()) {
            unit = TimeUnit.MICROSECONDS;
        }
        // A timeout of zero or below means no timeout is applied.
        if (this.timeoutMillis > 0) {
            result = FutureUtils.withTimeout(result, this.timeoutMillis, unit, this.executor);
        }
        // Passing Throwable.class covers every failure type, so delegate errors reach the fallback
        // as well as timeouts.
        return FutureUtils.catchingFailure(result, Throwable.class, new TimeoutFallback(this), SharedExecutors.SECONDARY);
    }
}
