// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package o6;

public final class p2_2 {
    public p2_2(v1 owner, v1.b_2 listener) {}
}
