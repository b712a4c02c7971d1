// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package ads.formats;

public final class md2 {
    public static final md2 d = new md2();
}
