package com.renlavel.gps.tracker.vault;

import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.renlavel.gps.tracker.model.GridViewItem;

/* Shows the item's title once its image has loaded, or passes its image key to the listener on failure. */
public final class ImageLoadCallback implements Callback {

    final GridAdapter.GridItemViewHolder holder;
    final GridViewItem item;
    final GridAdapter adapter;

    /**
     * Keeps the holder and item exactly as they were when the load began.
     */
    ImageLoadCallback(GridAdapter.GridItemViewHolder holder, GridViewItem item, GridAdapter adapter) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onError(Exception exc) {
        // The listener is read when the failure happens, so a listener set after the load began
        // still gets the image key.
        GridAdapter.ItemActionListener listener = this.adapter.getListener();
        if (listener != null) {
            listener.showTitle(this.item != null ? this.item.getImageUrl() : null);
        }
    }

    @Override
    public void onSuccess() {
        TextView textView = holder.getBinding().gridItemTitle;
        // A null item gives a null title, which TextView shows as empty text.
        textView.setText(this.item != null ? this.item.getTitle() : null);
    }
}
