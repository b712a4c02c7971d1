/*
 * Runs on the UI thread for a CategoryFragment.CategoryLoadTask and moves the fragment's page
 * cursor forward through mainCategories by up to pageSize entries. Entries that match go to both
 * categoryAdapter and pendingCategories.
 */
package com.rennorel.ioswallpaper.fragment;

import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;

import java.util.ArrayList;

public final class CategoryLoadRunnable implements Runnable {
    public final CategoryFragment.CategoryLoadTask task;

    // Appends the next page of team entries to the adapter
    @Override
    public final void run() {
        CategoryFragment categoryFragment = this.task.fragment;
        // isLoading is cleared first, even when nothing is left to add.
        categoryFragment.isLoading = false;
        ArrayList<MainCatData> arrayList = new ArrayList<>();
        // Once the cursor has reached the end of mainCategories, nothing changes.
        if (categoryFragment.page != categoryFragment.mainCategories.size()) {
            int count = categoryFragment.pageSize;
            // The last page may be short: with 45 entries, page 40 and pageSize 20, count is 5,
            // and the cursor ends at 45.
            if (categoryFragment.mainCategories.size() - categoryFragment.page < categoryFragment.pageSize) {
                count = categoryFragment.mainCategories.size() - categoryFragment.page;
            }
            for (int i = 0; i < count; i++) {
                // The first four characters of the key are skipped, and the match is
                // case-sensitive. The cursor moves past every scanned entry, matched or not, so
                // one call may add fewer than pageSize items, or none.
                if (categoryFragment.mainCategories.get(categoryFragment.page).getmKey().substring(4).contains("Team")) {
                    arrayList.add(categoryFragment.mainCategories.get(categoryFragment.page));
                    categoryFragment.pendingCategories.add(categoryFragment.mainCategories.get(categoryFragment.page));
                }
                categoryFragment.page++;
            }
            categoryFragment.categoryAdapter.addItems(arrayList);
            // This runnable changes neither currentPage nor pageCount, so isLastPage depends on
            // values set elsewhere.
            if (categoryFragment.currentPage == CategoryFragment.pageCount) {
                categoryFragment.isLastPage = true;
            }
        }
    }

    public CategoryLoadRunnable(CategoryFragment.CategoryLoadTask categoryLoadTask) {
        this.task = categoryLoadTask;
    }
}
