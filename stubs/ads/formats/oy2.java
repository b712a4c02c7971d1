// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package ads.formats;

public interface oy2 {}
