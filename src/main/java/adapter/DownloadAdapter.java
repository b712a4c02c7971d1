package adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of saved wallpaper files. A tap passes the file's path to the listener.
 */
public final class DownloadAdapter extends PhotoAdapter<String> {
    public interface ItemClickListener {
        void onItemClick(String path);
    }

    public ItemClickListener listener;

    public DownloadAdapter(Context context, ArrayList<String> items, ItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public String imageOf(String item) {
        return item;
    }

    @Override
    public void onItemClick(String item) {
        listener.onItemClick(item);
    }
}
