/*
 * Binds a list of items into a grid of item_photo rows, leaving subclasses two decisions: where
 * each item's image comes from and what a tap does. Binding hides the row's category and ad views,
 * shows a spinner, starts a center-cropped Glide load and sets the tap. The list is stored as
 * passed, so the grid shows whatever the caller holds in it when the RecyclerView next counts or
 * binds.
 */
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
 * Grid of wallpaper images built from item_photo, with no name row. A tap passes the item to
 * onItemClick.
 */
public abstract class PhotoAdapter<T> extends RecyclerView.Adapter<PhotoAdapter.PhotoVH> {
    public Context context;
    public ArrayList<T> items;

    public PhotoAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The image's URL or file path. */
    public abstract String imageOf(T item);

    public abstract void onItemClick(T item);

    @Override
    public PhotoVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhotoVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PhotoVH vh, int position) {
        // Holders are recycled, so every bind resets all three visibilities instead of trusting
        // the state left by the previous row.
        T item = items.get(position);
        vh.mLLCat.setVisibility(View.GONE);
        vh.lv_nativeads.setVisibility(View.GONE);
        vh.mProgress.setVisibility(View.VISIBLE);
        // Success and failure both hide the spinner, so a broken URL does not leave it turning.
        Glide.with(context).load(imageOf(item)).centerCrop().listener(new ImageLoadListener<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
                vh.mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
                vh.mProgress.setVisibility(View.GONE);
            }
        }).into(vh.mIvBanner);
        // Each bind replaces the click listener, so a recycled holder taps through to its current
        // item.
        vh.itemView.setOnClickListener(v -> onItemClick(item));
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
