/*
 * Feeds a RecyclerView of category rows, each a MainCatData shown as a thumbnail with a label
 * taken from its key. Rows arrive through addItems, onCreateViewHolder builds a MovieVH for each,
 * and onBindViewHolder fills it while Glide loads the thumbnail and ThumbnailLoadListener hides
 * the row's spinner once the load ends. A tap on a thumbnail checks the network, stores the item's
 * key on the fragment behind clickCallback and, unless ads are disabled, hands that fragment to
 * GoogleAds. A LoadMoreViewHolder's retry starts a new CategoryLoadTask on the fragment behind
 * fragmentHolder.
 */
package com.rennorel.ioswallpaper.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.rennorel.ioswallpaper.fragment.CategoryFragment;
import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;
import com.cr7.ronaldo.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.wallpaper.list.CategoryFragmentCallback;
import app.wallpaper.list.CategoryFragmentListener;
import imageload.ImageLoadListener;
import helper.ProgressHelper;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty marker types: the constructor stores a CategoryFragmentListener and a
     * CategoryFragmentCallback in fields of these types, and the click handlers cast them back to
     * reach the fragment.
     */
    public interface FragmentHolder {
    }
    public interface ItemClickCallback {
    }
    public Context context;
    public FragmentHolder fragmentHolder;
    public ItemClickCallback clickCallback;
    /**
     * Created empty by the constructor and grown only by addItems; the positions the holders
     * receive index straight into it.
     */
    public ArrayList<MainCatData> items;

    public CategoryAdapter(Context context, CategoryFragmentListener fragmentHolder, CategoryFragmentCallback itemClickCallback) {
        this.context = context;
        this.fragmentHolder = fragmentHolder;
        this.items = new ArrayList<>();
        this.clickCallback = itemClickCallback;
    }

    /**
     * Appends in order and passes each new item's index to notifyItemInserted as it lands. For
     * example, 3 items added to a list of 5 pass 5, 6 and 7. An empty list changes nothing, and a
     * null list throws NullPointerException.
     */
    public void addItems(ArrayList<MainCatData> arrayList) {
        Iterator<MainCatData> it = arrayList.iterator();
        while (it.hasNext()) {
            this.items.add(it.next());
            notifyItemInserted(this.items.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MainCatData mainCatData = this.items.get(i);
        MovieVH vh = (MovieVH) holder;
        // The label row is shown only for a key that ProgressHelper.isEmpty rejects, and such a
        // key needs at least 4 characters, since substring(4) throws on a shorter one.
        if (!ProgressHelper.isEmpty(mainCatData.getmKey())) {
            // the name shown is the key without its first 4 characters
            vh.mTxtName.setText("" + mainCatData.getmKey().substring(4));
            vh.mLLCat.setVisibility(View.VISIBLE);
        } else {
            vh.mLLCat.setVisibility(View.GONE);
        }
        vh.lv_nativeads.setVisibility(View.GONE);
        vh.mLLCat.setVisibility(View.VISIBLE);
        vh.lv_nativeads.setVisibility(View.GONE);
        // The row's spinner stays as it is until ThumbnailLoadListener hears that this load
        // succeeded or failed.
        Glide.with(this.context).load(mainCatData.getmUrl()).centerCrop().listener(new ThumbnailLoadListener(vh)).into(vh.mIvBanner);
    }

    /**
     * Ties one Glide load to the holder it fills, so the right row's spinner is hidden however the
     * load ends.
     */
    public final class ThumbnailLoadListener implements ImageLoadListener<Drawable> {
        public final MovieVH vh;

        public ThumbnailLoadListener(MovieVH vh) {
            this.vh = vh;
        }

        @Override
        public void onResourceReady(Drawable drawable) {
            this.vh.mProgress.setVisibility(View.GONE);
        }

        @Override
        public void onLoadFailed() {
            this.vh.mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<MainCatData> arrayList = this.items;
        // items is a public field, so the null check keeps the count at 0 if it is ever set to
        // null.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type 0 gets an item_photo row in a MovieVH, type 1 gets an item_progress footer, and any
        // other type gets null.
        if (i == 0) {
            return new MovieVH(from.inflate(R.layout.item_photo, viewGroup, false));
        }
        if (i != 1) {
            return null;
        }
        return new LoadMoreViewHolder(from.inflate(R.layout.item_progress, viewGroup, false));
    }

    public class MovieVH extends RecyclerView.ViewHolder {

        @BindView(R.id.lv_nativeads)
        public LinearLayout lv_nativeads;

        @BindView(R.id.mIvBanner)
        public ImageView mIvBanner;

        @BindView(R.id.mLLCat)
        public LinearLayout mLLCat;

        @BindView(R.id.mProgress)
        public ProgressBar mProgress;

        @BindView(R.id.mTxtName)
        public TextView mTxtName;

        public MovieVH(View view) {
            super(view);
            // The generated binding fills the @BindView fields here, and the listener below needs
            // mIvBanner set, so this call must come first.
            ButterKnife.bind(this, view);
            mIvBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CategoryAdapter adapter = getOuterAdapter();
                    if (adapter.clickCallback != null) {
                        // Read at click time, so a recycled holder looks up the item it shows now,
                        // not the one it was created for.
                        int pos = getBindingAdapterPosition();
                        final String key = adapter.items.get(pos).getmKey();

                        // Holds for a callback set through the constructor, which accepts only a
                        // CategoryFragmentCallback.
                        CategoryFragmentCallback callback = (CategoryFragmentCallback) CategoryAdapter.this.clickCallback;

                        // Offline, the tap only raises a toast and the fragment's imageUrlList
                        // keeps its old value.
                        if (ProgressHelper.isNetworkAvailable(callback.fragment.getContext())) {
                            // The key is stored before the ad call, so the fragment already holds
                            // it when GoogleAds receives the fragment; with ads disabled, this
                            // store is all the tap does.
                            callback.fragment.imageUrlList = key;
                            if (!ProgressHelper.isAdsDisabled()) {
                                CategoryFragment categoryFragment = callback.fragment;
                                GoogleAds.showInterstitialAdsWithCounter(categoryFragment.getActivity(), categoryFragment);
                            }
                        } else {
                            Toast.makeText(callback.fragment.context, "Turn ON Internet..!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }

        final CategoryAdapter getOuterAdapter() {
            return CategoryAdapter.this;
        }
    }

    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageButton retryButton;
        public LinearLayout errorLayout;

        public LoadMoreViewHolder(View view) {
            super(view);
            this.retryButton = view.findViewById(R.id.loadmore_retry);
            this.errorLayout = view.findViewById(R.id.loadmore_errorlayout);
            // The retry button and the error layout share one handler, and onClick tells them
            // apart by view id.
            this.retryButton.setOnClickListener(this);
            this.errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
                CategoryAdapter categoryAdapter = CategoryAdapter.this;
                // The last item's index goes to notifyItemChanged before a new CategoryLoadTask
                // starts on the fragment behind fragmentHolder.
                categoryAdapter.notifyItemChanged(categoryAdapter.items.size() - 1);
                // Holds for a listener set through the constructor, which accepts only a
                // CategoryFragmentListener.
                CategoryFragment categoryFragment = ((CategoryFragmentListener) CategoryAdapter.this.fragmentHolder).fragment;
                categoryFragment.new CategoryLoadTask().execute();
            }
        }
    }
}
