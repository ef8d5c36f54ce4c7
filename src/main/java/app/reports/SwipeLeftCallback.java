/*
 * Turns a left swipe on a vehicle list row into a call to SwipeLeftListener with that row's
 * VehicleData. While a swipe is drawn, onChildDraw installs a touch listener on the RecyclerView.
 * On finger release or cancel with a leftward offset, that listener stores the holder and sets
 * swipedLeft. The next convertToAbsoluteDirection call consumes the flag, looks up the row by
 * adapter position and notifies the listener, returning 0 in place of the usual flags. onSwiped
 * does nothing.
 */
package app.reports;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.vehicleList.VehicleListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeLeftCallback extends ItemTouchHelper.Callback {
    private final SwipeLeftListener swipeLeftListener;
    private final VehicleListAdapter vehicleListAdapter;
    /**
     * Written by the touch listener and read in convertToAbsoluteDirection; the holder is kept
     * after the flag is cleared.
     */
    private RecyclerView.ViewHolder swipedViewHolder;
    private boolean swipedLeft = false;

    public interface SwipeLeftListener {
        void onSwipeLeft(VehicleData vehicle);
    }

    public SwipeLeftCallback(SwipeLeftListener listener, VehicleListAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(listener, "swipeLeftListener");
        Intrinsics.checkNotNullParameter(adapter, "vehicleListAdapter");
        this.swipeLeftListener = listener;
        this.vehicleListAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // no drag, swipe to the left only
        return ItemTouchHelper.Callback.makeMovementFlags(0, 4);
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(rv, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // false: rows are never reordered.
        return false;
    }

    @Override
    public int convertToAbsoluteDirection(int dragFlags, int swipeFlags) {
        if (swipedLeft) {
            // Cleared before notifying, so one release yields at most one callback.
            swipedLeft = false;

            RecyclerView.ViewHolder holder = swipedViewHolder;
            if (holder != null) {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition gives -1 when the holder has no position, and the upper check
                // guards against a list that shrank. The displayed list must be in adapter order.
                if (pos >= 0 && pos < vehicleListAdapter.getItemCount()) {
                    swipeLeftListener.onSwipeLeft((VehicleData) vehicleListAdapter.getDisplayedVehicles().get(pos));
                }
            }

            return 0;
        }
        return super.convertToAbsoluteDirection(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // action state 1 is a swipe
        if (actionState == 1)
            this.attachTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void attachTouchListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // setOnTouchListener replaces the previous listener on each frame, so the dX seen is the
        // one from the latest swipe frame. Returning false leaves the event to the normal
        // RecyclerView handling.
        recyclerView.setOnTouchListener((view, event) -> {
            // if swiping left
            if (dX < 0 && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
                swipedLeft = true;
                swipedViewHolder = viewHolder;
            } else {
                swipedLeft = false;
            }
            return false;
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing happens here; the listener is notified from convertToAbsoluteDirection instead.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
