/*
 * Forwards adapter change notifications to an EmptyRecyclerView so it can refresh its empty state
 * whenever the item set changes.
 */
package com.renlavel.gps.tracker.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only full changes, insertions and removals call updateEmptyView. Range changes and moves keep
 * the default callbacks, which do nothing.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final EmptyRecyclerView recyclerView;

    EmptyViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.recyclerView = emptyRecyclerView;
    }

    
    @Override
    public void onChanged() {
        super.onChanged();
        this.recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.recyclerView.updateEmptyView();
    }
}
