package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennorel.ioswallpaper.model.jsonModel.MainSubData;
import com.cr7.ronaldo.wallpaper.R;

import java.util.ArrayList;

import imageload.ImageLoadListener;

/**
 * Grid of a folder's wallpapers. A tap passes the item to the listener.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.PhotoVH> {
    public interface ItemClickListener {
        void onItemClick(MainSubData item);
    }

    public Context context;
    public ArrayList<MainSubData> items;
    public ItemClickListener listener;

    public WallpaperAdapter(Context context, ArrayList<MainSubData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PhotoVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhotoVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PhotoVH vh, int position) {
        MainSubData item = items.get(position);
        // Wallpapers have no name row.
        vh.mLLCat.setVisibility(View.GONE);
        vh.lv_nativeads.setVisibility(View.GONE);
        vh.mProgress.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getmUrl()).centerCrop().listener(new ImageLoadListener<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
                vh.mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
                vh.mProgress.setVisibility(View.GONE);
            }
        }).into(vh.mIvBanner);
        vh.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PhotoVH extends RecyclerView.ViewHolder {
        public ImageView mIvBanner;
        public ProgressBar mProgress;
        public LinearLayout mLLCat;
        public LinearLayout lv_nativeads;

        public PhotoVH(View view) {
            super(view);
            mIvBanner = view.findViewById(R.id.mIvBanner);
            mProgress = view.findViewById(R.id.mProgress);
            mLLCat = view.findViewById(R.id.mLLCat);
            lv_nativeads = view.findViewById(R.id.lv_nativeads);
        }
    }
}
