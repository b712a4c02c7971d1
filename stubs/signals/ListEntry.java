// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package signals;

public final class ListEntry {
    public int id;
    public long primaryValue, secondaryValue;
}
