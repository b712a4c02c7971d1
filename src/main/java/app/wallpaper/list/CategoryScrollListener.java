/*
 * Drives paging for CategoryFragment: isLastPage and isLoading report the fragment's flags, and
 * onLoadMore starts the next page's load.
 */
package app.wallpaper.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennorel.ioswallpaper.fragment.CategoryFragment;

import util.EndlessScrollListener;

public final class CategoryScrollListener extends EndlessScrollListener {
    public final CategoryFragment fragment;

    public CategoryScrollListener(CategoryFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public void onLoadMore() {
        int i = fragment.mainCategories.size();
        // Nothing loads while the item count equals page; otherwise isLoading is set and
        // currentPage advances before the task runs.
        if (i != fragment.page) {
            fragment.isLoading = true;
            fragment.currentPage += 1;
            fragment.new CategoryLoadTask().execute();
        }
    }
}
