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
import com.cr7.ronaldo.wallpaper.R;

import java.util.ArrayList;

import imageload.ImageLoadListener;

/**
 * Grid of saved wallpaper files. A tap passes the file's path to the listener.
 */
public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.PhotoVH> {
    public interface ItemClickListener {
        void onItemClick(String path);
    }

    public Context context;
    public ArrayList<String> items;
    public ItemClickListener listener;

    public DownloadAdapter(Context context, ArrayList<String> items, ItemClickListener listener) {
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
        String path = items.get(position);
        // Files have no name row.
        vh.mLLCat.setVisibility(View.GONE);
        vh.lv_nativeads.setVisibility(View.GONE);
        vh.mProgress.setVisibility(View.VISIBLE);
        Glide.with(context).load(path).centerCrop().listener(new ImageLoadListener<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
                vh.mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
                vh.mProgress.setVisibility(View.GONE);
            }
        }).into(vh.mIvBanner);
        vh.itemView.setOnClickListener(v -> listener.onItemClick(path));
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
