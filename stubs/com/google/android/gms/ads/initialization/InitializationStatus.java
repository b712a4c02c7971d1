// Stand-in for the Google Mobile Ads SDK initialization status; no caller reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
