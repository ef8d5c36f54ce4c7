/*
 * Shows a two-column grid of image items plus an add tile, and passes taps and failed image loads
 * to a listener. The host sets the list with setItems and a listener with setListener;
 * RecyclerView then asks getItemViewType, onCreateViewHolder and onBindViewHolder for each
 * position. Type 1 items load their image with Picasso, and ImageLoadCallback either fills in the
 * title or hands the image key back to the listener. A type 2 item is the add tile, whose icon tap
 * reaches the listener's onAddImage.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GridItemBinding;
import app.binding.PlusIconBinding;

import app.login.GpsLog;

import com.hybrid.gps.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.renlavel.gps.tracker.model.GridViewItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate item layouts and to find the cache directory checked in bindImageItem.
     */
    private Context context;
    /**
     * May stay null; every call through it is guarded, so taps and load failures are simply
     * dropped until a listener is set.
     */
    private ItemActionListener listener;
    /**
     * Starts empty and non-null, but setItems may store null, in which case the grid shows
     * nothing.
     */
    private List<GridViewItem> items;

    public GridAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.items = new ArrayList<>();
    }

    private static final void onAddButtonClick(GridAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onAddClicked();
    }

    private final void bindImageItem(GridItemViewHolder holder, GridViewItem item) {
        // The key is appended to a fixed base, so a key "u1/p1" loads base + "u1/p1"; a null item
        // turns into the text "null" here.
        String imagePath = "https://vault-images.example/" + (item != null ? item.getImageUrl() : null);

        GpsLog.instance.logError("====imagePath-========" + imagePath);
        // The title is set only after the image has loaded. If loading fails, the title goes to
        // the listener instead.
        // An image the listener has downloaded (showTitle) into the cache is shown from there;
        // reloading the URL would fail again and download it again, without end.
        File cached = new File(this.context.getCacheDir(), String.valueOf(item != null ? item.getImageUrl() : null));
        // The key doubles as a relative cache path, so "u1/p1" is looked up as file p1 in
        // subfolder u1 of the cache directory.
        RequestCreator request = cached.exists() ? Picasso.get().load(cached) : Picasso.get().load(imagePath);
        // The holder, item and adapter are handed over so the callback can set the title or reach
        // whatever listener is current when the load ends.
        request.into(holder.getBinding().gridItemImage, new ImageLoadCallback(holder, item, this));
        GridAdapter adapter = this;
        // Set again on every bind because holders are recycled, so each click reports the item now
        // shown, not an earlier one.
        holder.getBinding().rootLayout.setOnClickListener(view -> onImageItemClick(adapter, item, view));
    }

    private static final void onImageItemClick(GridAdapter this$0, GridViewItem item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ItemActionListener itemActionListener = this$0.listener;
        if (itemActionListener != null) {
            itemActionListener.onItemClick(item);
        }
    }

    private final void onAddClicked() {
        ItemActionListener itemActionListener = this.listener;
        if (itemActionListener != null) {
            itemActionListener.onAddImage();
        }
    }

    public final ItemActionListener getListener() {
        return this.listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row, since no finer change is
     * known.
     */
    public final void setItems(List<GridViewItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setListener(ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override
    public int getItemCount() {
        List<GridViewItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * A null list or null item yields 0, a type onCreateViewHolder does not accept.
     */
    @Override
    public int getItemViewType(int position) {
        GridViewItem gridViewItem;
        List<GridViewItem> list = this.items;
        return (list == null || (gridViewItem = list.get(position)) == null) ? 0 : gridViewItem.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<GridViewItem> list = this.items;
        GridViewItem gridViewItem = list != null ? list.get(position) : null;
        Integer viewType = gridViewItem != null ? gridViewItem.getViewType() : null;
        if (viewType != null && viewType.intValue() == 1) {
            bindImageItem((GridItemViewHolder) holder, gridViewItem);
            return;
        }
        if (viewType != null && viewType.intValue() == 2) {
            PlusIconBinding binding = ((PlusViewHolder) holder).getBinding();
            ImageView imageView = binding != null ? binding.ivPlus : null;
            if (imageView == null) {
                return;
            }
            GridAdapter adapter = this;
            imageView.setOnClickListener(view -> onAddButtonClick(adapter, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        if (i == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.grid_item_layout, viewGroup, false);
            return new GridItemViewHolder(view);
        }
        if (i != 2) {
            // Unsupported view types fail here with a null check
            Intrinsics.checkNotNull(null);
            return new GridItemViewHolder(null);
        }
        View view2 = LayoutInflater.from(this.context).inflate(R.layout.plus_layout, viewGroup, false);
        return new PlusViewHolder(view2);
    }

    /**
     * Binds the layout once at creation, so later binds reuse the looked-up views instead of
     * searching again.
     */
    public static final class GridItemViewHolder extends RecyclerView.ViewHolder {
        private GridItemBinding binding;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            GridItemBinding bind = GridItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final GridItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final class PlusViewHolder extends RecyclerView.ViewHolder {

        private PlusIconBinding binding;

        public PlusViewHolder(View itemView) {
            super(itemView);
            this.binding = PlusIconBinding.bind(itemView);
        }

        public final PlusIconBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * showTitle receives an item's image key (its imageUrl, "<username>/<name>") when its image
     * fails to load.
     */
    public interface ItemActionListener {
        void onAddImage();

        void onItemClick(GridViewItem item);
        void showTitle(String imageKey);
    }

}
