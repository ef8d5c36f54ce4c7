/*
 * ItemTouchHelper callback that moves only the row container of a MaintenanceAlertViewHolder. It
 * does this by passing that container to the default UI util in onSelectedChanged, onChildDraw,
 * onChildDrawOver and clearView. The caller sets drag and swipe directions through the
 * constructor. A completed swipe is reported to OnItemSwipedListener with the holder, the
 * direction and the adapter position; no row is removed here. Holders must be
 * MaintenanceAlertViewHolder instances, since the hooks cast them without checking.
 */
package com.renlavel.gps.tracker.maintenance;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MaintenanceAlertRowBinding;

public final class SwipeHelperCallback extends ItemTouchHelper.SimpleCallback {
    
    
    private final OnItemSwipedListener listener;

    
    public interface OnItemSwipedListener {
        
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    
    public SwipeHelperCallback(int dragDirs, int swipeDirs, OnItemSwipedListener onItemSwipedListener) {
        super(dragDirs, swipeDirs);
        this.listener = onItemSwipedListener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when a selection ends, hence the check. The row
        // container, not the whole item view, is handed to the default UI util.
        if (viewHolder != null) {
            MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
            RelativeLayout relativeLayout = binding != null ? binding.rowContainer : null;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(relativeLayout);
        }
    }

    @Override 
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        OnItemSwipedListener onItemSwipedListener;
        // Without a listener nothing happens. Otherwise the holder, the direction and
        // viewHolder.getAdapterPosition() are passed on.
        if (this.listener != null && (onItemSwipedListener = this.listener) != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while adapter updates are
            // pending, so a listener that indexes the list with it needs to handle that value.
            onItemSwipedListener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the container once the swipe finishes or is cancelled; the holder must be
        // non-null and of the adapter's holder type.
        MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(binding != null ? binding.rowContainer : null);
    }

    @Override 
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
        RelativeLayout relativeLayout = binding != null ? binding.rowContainer : null;
        // Translates the row container by dX and dY during the gesture, instead of the item view
        // the helper would move by default.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, relativeLayout, dX, dY, actionState, isCurrentlyActive);
    }

    @Override 
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout relativeLayout = null;
        MaintenanceAlertAdapter.MaintenanceAlertViewHolder maintenanceAlertViewHolder = (MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder;
        if (maintenanceAlertViewHolder != null) {
            MaintenanceAlertRowBinding binding = maintenanceAlertViewHolder.getBinding();
            relativeLayout = binding != null ? binding.rowContainer : null;
        }
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(canvas, recyclerView, relativeLayout, dX, dY, actionState, isCurrentlyActive);
    }

    @Override 
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports every drag move as accepted but changes no data; this matters only when dragDirs
        // is non-zero.
        return true;
    }
}
