// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package e4;

public interface d_2 {}
