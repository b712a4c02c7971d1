package com.rennorel.ioswallpaper.fragment;

import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;

import java.util.ArrayList;

/**
 * Runs on the UI thread and advances page through mainCategories, copying matches into both the
 * adapter and pendingCategories.
 */
public final class CategoryLoadRunnable implements Runnable {
    public final CategoryFragment.CategoryLoadTask task;

    // Appends the next page of team entries to the adapter
    @Override // java.lang.Runnable
    public final void run() {
        CategoryFragment.CategoryLoadTask categoryLoadTask = this.task;
        // Cleared first, so it is reset even when no entries remain.
        categoryLoadTask.fragment.isLoading = false;
        ArrayList arrayList = new ArrayList();
        CategoryFragment categoryFragment = categoryLoadTask.fragment;
        // page is an index into mainCategories; equal to its size means every entry was examined,
        // so nothing is added.
        if (categoryFragment.page != categoryFragment.mainCategories.size()) {
            CategoryFragment categoryFragment2 = categoryLoadTask.fragment;
            int count = categoryFragment2.pageSize;
            // Clamps to what is left: 45 entries, page 40, pageSize 20 gives count 5.
            if (categoryFragment2.mainCategories.size() - categoryFragment2.page < categoryFragment2.pageSize) {
                count = categoryFragment2.mainCategories.size() - categoryFragment2.page;
            }
            for (int i = 0; i < count; i++) {
                CategoryFragment categoryFragment3 = categoryLoadTask.fragment;
                // The match skips each key's first four characters, so every key needs at least
                // four characters or substring throws.
                if (categoryFragment3.mainCategories.get(categoryFragment3.page).getmKey().substring(4).contains("Team")) {
                    CategoryFragment categoryFragment4 = categoryLoadTask.fragment;
                    arrayList.add((MainCatData) categoryFragment4.mainCategories.get(categoryFragment4.page));
                    CategoryFragment categoryFragment5 = categoryLoadTask.fragment;
                    categoryFragment5.pendingCategories.add(categoryFragment5.mainCategories.get(categoryFragment5.page));
                }
                // Advances for every examined entry, matched or not, so a run may add fewer than
                // count items.
                categoryLoadTask.fragment.page++;
            }
            categoryLoadTask.fragment.categoryAdapter.addItems(arrayList);
            CategoryFragment categoryFragment6 = categoryLoadTask.fragment;
            if (categoryFragment6.currentPage == CategoryFragment.pageCount) {
                categoryFragment6.isLastPage = true;
            } else {
                categoryFragment6.categoryAdapter.getClass();
            }
        }
    }

    public CategoryLoadRunnable(CategoryFragment.CategoryLoadTask categoryLoadTask) {
        this.task = categoryLoadTask;
    }
}
