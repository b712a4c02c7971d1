// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package com.google.android.gms.ads.internal.overlay;

public interface zzp {
    void zzdk();
}
