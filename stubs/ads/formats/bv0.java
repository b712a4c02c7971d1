// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package ads.formats;

public interface bv0 {
    void zza_4(Object value);
}
