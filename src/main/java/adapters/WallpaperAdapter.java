/*
 * Puts a folder's MainSubData wallpapers into the shared photo grid: each row loads the item's
 * URL, and a tap goes straight to the listener given at construction.
 */
package adapters;

import android.content.Context;

import com.rennorel.ioswallpaper.model.jsonModel.MainSubData;

import java.util.ArrayList;

import adapter.PhotoAdapter;

/**
 * Grid of a folder's wallpapers. A tap passes the item to the listener.
 */
public final class WallpaperAdapter extends PhotoAdapter<MainSubData> {
    public interface ItemClickListener {
        void onItemClick(MainSubData item);
    }

    public ItemClickListener listener;

    public WallpaperAdapter(Context context, ArrayList<MainSubData> items, ItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public String imageOf(MainSubData item) {
        // Glide loads the same URL that the MainSubData was built with.
        return item.getmUrl();
    }

    @Override
    public void onItemClick(MainSubData item) {
        listener.onItemClick(item);
    }
}
