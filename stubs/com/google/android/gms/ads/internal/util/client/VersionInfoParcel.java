// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public static VersionInfoParcel forPackage() {
        return new VersionInfoParcel();
    }
}
