/*
 * Copies five values fixed at construction into an Android Bundle: three strings go through
 * BundleUtils.putString, apmIdOrigin is stored under apm_id_origin, and the optional long timeout
 * is stored under sai_timeout.
 */
package ads.formats;

import android.os.Bundle;

public final class BundleSignalWriter implements BundleWriter {
    public final String apmIdOrigin;
    public final String clientId;
    public final String requestId;
    public final Long saiTimeout;
    public final String sessionId;

    public BundleSignalWriter(String requestId, String sessionId, String clientId, String apmIdOrigin, Long saiTimeout) {
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.clientId = clientId;
        this.apmIdOrigin = apmIdOrigin;
        this.saiTimeout = saiTimeout;
    }

    @Override
    public final void writeToBundle(Object obj) {
        // The argument must be a Bundle; any other type fails this cast with a ClassCastException.
        Bundle bundle = (Bundle) obj;
        BundleUtils.putString("", bundle, requestId);
        BundleUtils.putString("", bundle, sessionId);
        BundleUtils.putString("", bundle, clientId);
        BundleUtils.putString("apm_id_origin", bundle, apmIdOrigin);
        Long timeout = saiTimeout;
        // A null timeout leaves the sai_timeout key out of the bundle instead of writing a
        // placeholder.
        if (timeout != null) {
            bundle.putLong("sai_timeout", timeout);
        }
    }
}
