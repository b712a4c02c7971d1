// Stand-in for a Google Mobile Ads / measurement SDK internal (not served): only what this app calls.
package s6;

import java.util.ArrayList;
import java.util.List;

public final class a0_2 {
    public static final List<Object> a = new ArrayList<>();
}
