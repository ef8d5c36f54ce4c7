/*
 * Supplies the rows of a RecyclerView menu for one vehicle. Each row shows an ActionSheetItem's
 * icon and title, except the row whose title matches the lock_device string. That row is hidden
 * when the vehicle has lock disabled. When the vehicle is locked, it shows an unlock icon and
 * label instead. The lock state comes from the vehicle when isLockFromApi is set, otherwise from
 * AppPreferences keyed by the vehicle id.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BottomSheetBinding;

import com.google.gson.Gson;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.List;

import app.login.AppPreferences;

import kotlin.text.StringsKt;

import app.livemap.ActionSheetItem;

/**
 * Menu adapter for the bottom sheet of one selected vehicle. Each row click passes that row's
 * ActionSheetItem to the listener.
 */
public final class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder>{

    /**
     * Stored as passed; both getItemCount and onBindViewHolder read it, so positions index
     * straight into this list.
     */
    private List<ActionSheetItem> items;
    private Context context;
    /**
     * Read on every bind to decide the lock row's visibility, icon and label.
     */
    private final VehicleData selectedVehicle;
    private OnItemClickListener listener;
    public BottomSheetAdapter(VehicleData mSelectedVehicle, List<ActionSheetItem> mItems, Context mContext,
                       OnItemClickListener mListener) {
        super();
        selectedVehicle = mSelectedVehicle;
        items = mItems;
        context = mContext;
        listener = mListener;

        String jsonClient = AppPreferences.accessor.getClientDetail();
        Gson gson = new Gson();
        UserClientData data = gson.fromJson(jsonClient, UserClientData.class);
    }

    public final VehicleData getSelectedVehicle() {
        return selectedVehicle;
    }

    @Override
    public void onBindViewHolder(BottomSheetViewHolder collapseViewHolder, final int i) {
        // The holder keeps the item it binds here, so a later click reports this row's current
        // item.
        collapseViewHolder.bind(items.get(i), i);
    }

    @Override
    public BottomSheetViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_adapter,
                viewGroup, false);
        return new BottomSheetViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private OnItemClickListener getListener() {
        return listener;
    }

    public final Context getContext() {
        return context;
    }

    public final class BottomSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BottomSheetBinding binding;
        private ActionSheetItem item;

        public BottomSheetViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            BottomSheetBinding binding = BottomSheetBinding.bind(itemView);
            this.binding = binding;
        }

        /**
         * Visibility is reset to VISIBLE first because holders are recycled: a holder hidden for
         * the lock row could otherwise stay hidden when reused for another item.
         */
        public final void bind(ActionSheetItem item, int position) {
            this.item = item;
            binding.root.setVisibility(View.VISIBLE);
            // Case-insensitive match of the item title against the lock_device string. For
            // example, a title "LOCK DEVICE" still matches a resource "Lock Device".
            if(StringsKt.equals(item.getTitle(), getContext().getResources().
                    getString(R.string.lock_device), true)) {
                if(!getSelectedVehicle().isLockEnable()) {
                    binding.root.setVisibility(View.GONE);
                } else {
                    boolean isLock;
                    // When the API supplies the state, the vehicle's own flag is used. Otherwise
                    // the per-vehicle value saved in preferences under the vehicle id is used.
                    if(getSelectedVehicle().isLockFromApi()) {
                        isLock = getSelectedVehicle().isLock();
                    } else {
                        isLock = AppPreferences.accessor.isLockEnabled(String.valueOf(getSelectedVehicle().getVehicleId()));
                    }
                    // A locked vehicle gets the unlock icon and label. An unlocked one keeps the
                    // item's own icon and title.
                    if(isLock) {
                        binding.icon.setImageResource(R.drawable.unlock_btn);
                        binding.label.setText(getContext().getResources().getString(R.string.unlock_device));
                    } else {
                        binding.icon.setImageResource(item.getIcon());
                        binding.label.setText(item.getTitle());
                    }
                }
            } else {
                binding.icon.setImageResource(item.getIcon());
                binding.label.setText(item.getTitle());
            }
        }

        /**
         * Clicks are ignored while no listener is set. The item sent is the one from the latest
         * bind.
         */
        @Override
        public void onClick(View view) {
            if(getListener() != null) {
                getListener().onItemClick(item);
            }
        }
    }

    /**
     * Receives the bound ActionSheetItem of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(ActionSheetItem item);
    }
}
