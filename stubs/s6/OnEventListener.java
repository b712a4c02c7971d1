// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package s6;

public interface OnEventListener {}
