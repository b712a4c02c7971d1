// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package checks;

public final class NullChecks {
    public static void requireNonNull(Object value) {}
}
