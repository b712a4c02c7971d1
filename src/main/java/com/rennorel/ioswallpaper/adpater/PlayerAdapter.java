/*
 * Feeds a RecyclerView of player rows built from MainCatData, with an optional load-more footer
 * after the last item. addItems appends rows, hasMore adds one footer position past the items, and
 * hasError chooses whether that footer shows a spinner or an error with a retry. Each item row
 * shows a label cut from the item's key and a Glide thumbnail whose spinner ThumbnailLoadListener
 * hides once the load ends. A tap on a thumbnail while online stores the key in the fragment's
 * mFolderImageUrlList and, unless ads are disabled, hands the fragment to GoogleAds. A retry from
 * the footer clears hasError and starts a new PlayerLoadTask.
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
import com.rennorel.ioswallpaper.fragment.PlayerFragment;
import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;
import com.cr7.ronaldo.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.wallpaper.list.PlayerFragmentCallback;
import app.wallpaper.list.PlayerFragmentListener;
import imageload.ImageLoadListener;
import helper.ProgressHelper;

public final class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public FragmentHolder fragmentHolder;
    /**
     * Picks the footer's error state when it is bound; the retry handler resets it to false.
     */
    public boolean hasError = false;
    /**
     * While true, getItemCount counts one extra position and getItemViewType marks that last
     * position as the footer.
     */
    public boolean hasMore = false;
    public ItemClickCallback clickCallback;
    public ArrayList<MainCatData> items;

    public interface FragmentHolder {
    }

    public interface ItemClickCallback {
    }

    public PlayerAdapter(Context context, PlayerFragmentListener fragmentHolder, PlayerFragmentCallback itemClickCallback) {
        this.context = context;
        this.fragmentHolder = fragmentHolder;
        this.items = new ArrayList<>();
        this.clickCallback = itemClickCallback;
    }

    /**
     * Appends in order and passes each new item's index to notifyItemInserted. For example, 2
     * items added to a list of 10 pass 10 and 11. A null list throws NullPointerException.
     */
    public void addItems(ArrayList<MainCatData> arrayList) {
        Iterator<MainCatData> it = arrayList.iterator();
        while (it.hasNext()) {
            this.items.add(it.next());
            notifyItemInserted(this.items.size() - 1);
        }
    }

    // 1 marks the load-more footer row
    @Override
    public int getItemViewType(int position) {
        // With 10 items and hasMore true, positions 0 to 9 give 0 and position 10 gives 1; with
        // hasMore false, every position gives 0.
        return (position == this.items.size() && this.hasMore) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The position's type decides the cast below, matching what onCreateViewHolder built: a
        // LoadMoreViewHolder for 1 and a MovieVH for 0.
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // On error, the footer shows the error layout with the generic unknown-error text
                // and hides the spinner. Otherwise it hides the error layout and shows the spinner.
                if (this.hasError) {
                    loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                    loadMoreViewHolder.errorText.setText(this.context.getString(R.string.error_msg_unknown));
                } else {
                    loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        // The footer has no item; it stands one past the last.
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
        // The row's spinner is hidden only when ThumbnailLoadListener reports that this load
        // succeeded or failed.
        Glide.with(this.context).load(mainCatData.getmUrl()).centerCrop().listener(new ThumbnailLoadListener(vh)).into(vh.mIvBanner);
    }

    /**
     * Binds one Glide load to the holder it fills, so the right row's spinner is hidden on success
     * and on failure alike.
     */
    public final class ThumbnailLoadListener implements ImageLoadListener<Drawable> {
        public final PlayerAdapter.MovieVH vh;

        public ThumbnailLoadListener(MovieVH movieVH) {
            this.vh = movieVH;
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


    /**
     * The items, plus the load-more footer while hasMore is true.
     */
    @Override
    public int getItemCount() {
        ArrayList<MainCatData> arrayList = this.items;
        // For example, 10 items with hasMore true count 11, and with hasMore false they count 10.
        return arrayList == null ? 0 : arrayList.size() + (this.hasMore ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type 0 gets an item_player row in a MovieVH, type 1 gets an item_progress footer, and
        // any other type gets null.
        if (i == 0) {
            return new MovieVH(from.inflate(R.layout.item_player, viewGroup, false));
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
            // The generated binding fills the @BindView fields here, and the listener below uses
            // mIvBanner, so this call must come first.
            ButterKnife.bind(this, view);
            mIvBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerAdapter adapter = getOuterAdapter();
                    if (adapter.clickCallback != null) {
                        // Read at click time, so a recycled holder looks up the item it shows now,
                        // not the one it was created for.
                        int pos = getBindingAdapterPosition();
                        final String key = adapter.items.get(pos).getmKey();

                        // Holds for a callback set through the constructor, which accepts only a
                        // PlayerFragmentCallback.
                        PlayerFragmentCallback callback = (PlayerFragmentCallback) PlayerAdapter.this.clickCallback;

                        // Offline, the tap only raises a toast and mFolderImageUrlList keeps its
                        // old value.
                        if (ProgressHelper.isNetworkAvailable(callback.fragment.getContext())) {
                            // The key is stored before the ad call, so the fragment already holds
                            // it when GoogleAds receives the fragment; with ads disabled, this
                            // store is all the tap does.
                            callback.fragment.mFolderImageUrlList = key;
                            if (!ProgressHelper.isAdsDisabled()) {
                                PlayerFragment playerFragment = callback.fragment;
                                GoogleAds.showInterstitialAdsWithCounter(playerFragment.getActivity(), playerFragment);
                            }
                        } else {
                            Toast.makeText(callback.fragment.context, "Turn ON Internet..!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }

        final PlayerAdapter getOuterAdapter() {
            return PlayerAdapter.this;
        }
    }

    /**
     * Holds the footer's views, found by id; onBindViewHolder switches progressBar, errorText and
     * errorLayout according to hasError.
     */
    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ProgressBar progressBar;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;


        public LoadMoreViewHolder(View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.loadmore_progress);
            this.retryButton = view.findViewById(R.id.loadmore_retry);
            this.errorText = view.findViewById(R.id.loadmore_errortxt);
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
                // Cleared first, so any rebind of the footer after this click shows the spinner
                // instead of the error.
                PlayerAdapter.this.hasError = false;
                PlayerAdapter playerAdapter = PlayerAdapter.this;
                // The last item's index goes to notifyItemChanged before a new PlayerLoadTask
                // starts on the fragment behind fragmentHolder.
                playerAdapter.notifyItemChanged(playerAdapter.items.size() - 1);
                // Holds for a listener set through the constructor, which accepts only a
                // PlayerFragmentListener.
                PlayerFragment playerFragment = ((PlayerFragmentListener) PlayerAdapter.this.fragmentHolder).fragment;
                // A fresh PlayerLoadTask is built for each retry click.
                playerFragment.new PlayerLoadTask().execute();
            }
        }
    }
}
