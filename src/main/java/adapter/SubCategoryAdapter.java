package adapter;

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
import com.rennorel.ioswallpaper.model.jsonModel.SubCatData;
import com.cr7.ronaldo.wallpaper.R;

import java.util.ArrayList;

import imageload.ImageLoadListener;

/**
 * Grid of wallpaper thumbs from a list file. A tap passes the item to the listener.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.PhotoVH> {
    public interface ItemClickCallback {
        void onItemClick(SubCatData item);
    }

    public Context context;
    public ArrayList<SubCatData> items;
    public ItemClickCallback listener;

    public SubCategoryAdapter(Context context, ArrayList<SubCatData> items, ItemClickCallback listener) {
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
        SubCatData item = items.get(position);
        // Wallpapers have no name row.
        vh.mLLCat.setVisibility(View.GONE);
        vh.lv_nativeads.setVisibility(View.GONE);
        vh.mProgress.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getThumb()).centerCrop().listener(new ImageLoadListener<Drawable>() {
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
