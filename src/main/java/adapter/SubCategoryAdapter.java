package adapter;

import android.content.Context;

import com.rennorel.ioswallpaper.model.jsonModel.SubCatData;

import java.util.ArrayList;

/**
 * Grid of wallpaper thumbs from a list file. A tap passes the item to the listener.
 */
public final class SubCategoryAdapter extends PhotoAdapter<SubCatData> {
    public interface ItemClickCallback {
        void onItemClick(SubCatData item);
    }

    public ItemClickCallback listener;

    public SubCategoryAdapter(Context context, ArrayList<SubCatData> items, ItemClickCallback listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public String imageOf(SubCatData item) {
        return item.getThumb();
    }

    @Override
    public void onItemClick(SubCatData item) {
        listener.onItemClick(item);
    }
}
