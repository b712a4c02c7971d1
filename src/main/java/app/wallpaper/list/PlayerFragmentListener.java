/*
 * Implements PlayerAdapter.FragmentHolder while holding the PlayerFragment passed at construction;
 * it declares no methods of its own.
 */
package app.wallpaper.list;

import com.rennorel.ioswallpaper.adpater.PlayerAdapter;
import com.rennorel.ioswallpaper.fragment.PlayerFragment;

public final class PlayerFragmentListener implements PlayerAdapter.FragmentHolder {
    public final PlayerFragment fragment;

    public PlayerFragmentListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }
}
