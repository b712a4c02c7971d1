/*
 * Runs on the UI thread for a PlayerFragment.PlayerLoadTask, scanning up to pageSize entries of
 * items from offset onward. Entries that pass the key filter are appended to both the adapter and
 * selectedItems. The adapter's hasMore is then set according to whether pageNumber has reached
 * PAGE_COUNT.
 */
package com.rennorel.ioswallpaper.fragment;

import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;

import java.util.ArrayList;

public final class PlayerLoadRunnable implements Runnable {
    public final PlayerFragment.PlayerLoadTask task;

    public PlayerLoadRunnable(PlayerFragment.PlayerLoadTask playerLoadTask) {
        this.task = playerLoadTask;
    }

    // Appends the next page of entries whose key does not mention "Team"
    @Override
    public void run() {
        // Cleared before the end check, so a further load can start even when nothing was added.
        this.task.fragment.isLoading = false;
        ArrayList<MainCatData> arrayList = new ArrayList<>();
        if (this.task.fragment.offset != this.task.fragment.items.size()) {
            int count = this.task.fragment.pageSize;
            // A short tail is capped: with 45 items, offset 40 and pageSize 20, five entries are
            // scanned and offset ends at 45.
            if (this.task.fragment.items.size() - this.task.fragment.offset < this.task.fragment.pageSize) {
                count = this.task.fragment.items.size() - this.task.fragment.offset;
            }
            for (int i = 0; i < count; i++) {
                // This is the inverse of the category filter. After skipping four characters, keys
                // containing "Team" (case-sensitive) are left out, but offset still moves past
                // them.
                if (!this.task.fragment.items.get(this.task.fragment.offset).getmKey().substring(4).contains("Team")) {
                    arrayList.add(this.task.fragment.items.get(this.task.fragment.offset));
                    this.task.fragment.selectedItems.add(this.task.fragment.items.get(this.task.fragment.offset));
                }
                this.task.fragment.offset++;
            }
            this.task.fragment.adapter.addItems(arrayList);
            if (this.task.fragment.pageNumber == PlayerFragment.PAGE_COUNT) {
                this.task.fragment.allLoaded = true;
                // The last page is in: the load-more footer goes.
                this.task.fragment.adapter.hasMore = false;
                // The removal is reported at index items.size(), one past the last data row.
                this.task.fragment.adapter.notifyItemRemoved(this.task.fragment.adapter.items.size());
            } else {
                // Any other page number keeps hasMore true, so more pages can be requested.
                this.task.fragment.adapter.hasMore = true;
            }
        }
    }
}
