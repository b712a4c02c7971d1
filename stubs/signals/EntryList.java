// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package signals;

import java.util.ArrayList;
import java.util.List;

public final class EntryList {
    public final List<ListEntry> entries = new ArrayList<>();
}
