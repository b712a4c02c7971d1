// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package o6;

import java.util.function.Supplier;

public final class o9_2 {
    public static final Supplier<r9_2> r = r9_2::new;
}
