// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package com.google.android.gms.ads.internal.client;

public final class zzba {
    public static zzba zzc() {
        return new zzba();
    }

    public Object getValue(Object flag) {
        return false;
    }
}
