/*
 * Passes ad-loaded notifications to the listeners of its set through forEachListener, using an
 * IndexedCallback built with 1.
 */
package ads.formats;

import java.util.Set;

public final class ListenerSetNotifier extends ListenerSet implements AdLoadedListener {
    public ListenerSetNotifier(Set set) {
        super(set);
    }

    @Override
    public final void notifyAdLoaded() {
        forEachListener(new IndexedCallback(1));
    }
}
