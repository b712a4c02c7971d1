/*
 * Implements PlayerAdapter.ItemClickCallback while holding the PlayerFragment passed at
 * construction; it declares no methods of its own.
 */
package app.wallpaper.list;

import com.rennorel.ioswallpaper.adpater.PlayerAdapter;
import com.rennorel.ioswallpaper.fragment.PlayerFragment;

public final class PlayerFragmentCallback implements PlayerAdapter.ItemClickCallback {
    public final PlayerFragment fragment;

    public PlayerFragmentCallback(PlayerFragment fragment) {
        this.fragment = fragment;
    }
}
