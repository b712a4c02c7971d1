/*
 * Drives paging for PlayerFragment, reporting its allLoaded and isLoading flags and starting a
 * PlayerLoadTask for the next page.
 */
package app.wallpaper.list;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rennorel.ioswallpaper.fragment.PlayerFragment;

import util.EndlessScrollListener;

public final class PlayerScrollListener extends EndlessScrollListener {
    public final PlayerFragment fragment;

    public PlayerScrollListener(PlayerFragment fragment, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLastPage() {
        return fragment.allLoaded;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public void onLoadMore() {
        int i = fragment.items.size();
        // With 20 items and offset 20 nothing loads; when they differ isLoading is set and
        // pageNumber advances before the task executes.
        if (i != fragment.offset) {
            fragment.isLoading = true;
            fragment.pageNumber += 1;
            fragment.new PlayerLoadTask().execute();
        }
    }
}
