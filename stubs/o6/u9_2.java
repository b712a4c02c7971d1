// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package o6;

import java.util.function.Supplier;

public final class u9_2 {
    public static final Supplier<x9_2> r = x9_2::new;
}
