// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package o6;

public class x9_2 {
    public long zza() {
        return 0;
    }
}
