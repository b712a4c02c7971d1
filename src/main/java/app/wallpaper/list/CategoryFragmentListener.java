/*
 * Implements CategoryAdapter.FragmentHolder while holding the CategoryFragment passed at
 * construction; it declares no methods of its own.
 */
package app.wallpaper.list;

import com.rennorel.ioswallpaper.adpater.CategoryAdapter;
import com.rennorel.ioswallpaper.fragment.CategoryFragment;

public final class CategoryFragmentListener implements CategoryAdapter.FragmentHolder {
    public final CategoryFragment fragment;

    public CategoryFragmentListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }
}
