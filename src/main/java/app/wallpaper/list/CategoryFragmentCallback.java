/*
 * Implements CategoryAdapter.ItemClickCallback while holding the CategoryFragment passed at
 * construction; it declares no methods of its own.
 */
package app.wallpaper.list;

import com.rennorel.ioswallpaper.adpater.CategoryAdapter;
import com.rennorel.ioswallpaper.fragment.CategoryFragment;

public final class CategoryFragmentCallback implements CategoryAdapter.ItemClickCallback {
    public final CategoryFragment fragment;

    public CategoryFragmentCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }
}
