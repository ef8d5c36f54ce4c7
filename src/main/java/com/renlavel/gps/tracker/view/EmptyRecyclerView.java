/*
 * RecyclerView that toggles an external empty view. The empty view is shown when there is no
 * adapter or the adapter reports zero items, and hidden otherwise. The check runs when the adapter
 * or empty view is set, and through an EmptyViewObserver registered on the current adapter.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    private final RecyclerView.AdapterDataObserver observer;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        observer = new EmptyViewObserver(this);
    }

    public final void updateEmptyView() {
        if (emptyView != null) {
            // A missing adapter counts as zero items, so the empty view shows.
            final boolean hasItems = (getAdapter() != null ? getAdapter().getItemCount() : 0) > 0;
            emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unregistered before the swap so its later changes no longer toggle
        // this view's empty view.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public final void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }
}
