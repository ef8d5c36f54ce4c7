/*
 * Shows a vehicle's action items as RecyclerView rows, each with an icon in a tinted container and
 * a label, and reports the tapped item to an OnItemClickListener. onBindViewHolder fills each row
 * through ItemViewHolder.bind, resets the container tint to bg_color, and fills the shared
 * imgCurrentView and ivContainerView fields with the first bound row while they are null. A click
 * resets the remembered container's tint, tints the clicked container by item type, whitens the
 * clicked icon and makes the clicked row the remembered one. onClick reads ivContainerView, so a
 * row must have been bound before any click. The lock row's icon and label depend on the vehicle's
 * lock flags.
 */
package com.lantetro.gps.tracker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BottomSheetBinding;

import com.google.gson.Gson;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.List;

import app.login.AppPreferences;

import app.livemap.ActionSheetItem;

public final class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ItemViewHolder> {

    /**
     * May be null: getItemCount then returns 0, so no row is bound.
     */
    private final List<ActionSheetItem> items;
    /**
     * Icon of the row last clicked, or of the first bound row before any click; onClick clears its
     * color filter when it highlights a new row.
     */
    public ImageView imgCurrentView;
    /**
     * Icon container of that same row; onClick resets its tint to bg_color before tinting the
     * newly clicked row.
     */
    public View ivContainerView;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Read by bind for the lock row: it decides whether that row is shown and whether it offers
     * lock or unlock.
     */
    private final VehicleData vehicle;

    public BottomSheetAdapter(VehicleData mSelectedVehicle,
                              List<ActionSheetItem> items,
                              Context context,
                              OnItemClickListener listener)
    {
        vehicle = mSelectedVehicle;
        this.items = items;
        this.context = context;
        this.listener = listener;

        // Reads the stored client detail JSON from preferences and parses it with Gson into a
        // local UserClientData.
        String clientDetail = AppPreferences.accessor.getClientDetail();
        Gson gson = new Gson();
        UserClientData data = gson.fromJson(clientDetail, UserClientData.class);
    }

    public interface OnItemClickListener {
        void onItemClick(ActionSheetItem item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_adapter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.bind(items != null ? items.get(position) : null, position);

        if (getImgCurrentView() == null) {
            // The first bound row is remembered only until a click replaces it, so a layout pass
            // does not move the remembered icon and container away from a clicked row.
            ImageView imageView = holder.getBinding().icon;
            setImgCurrentView(imageView);
        }
        if (getIvContainerView() == null) {
            FrameLayout frameLayout = holder.getBinding().iconContainer;
            setIvContainerView(frameLayout);
        }

        // Every bind resets the container tint, so a recycled row that carried a click tint
        // returns to bg_color.
        holder.getBinding().iconContainer.getBackground()
                .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.bg_color));
    }

    public final ImageView getImgCurrentView() {
        return imgCurrentView;
    }

    public final void setImgCurrentView(ImageView imageView) {
        imgCurrentView = imageView;
    }

    public final View getIvContainerView() {
        return ivContainerView;
    }

    public final void setIvContainerView(View view) {
        ivContainerView = view;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Holds one row's binding and the item last bound to it, and handles taps on the whole row.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BottomSheetBinding binding;
        private ActionSheetItem item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The holder is the click listener for its own row view, so onClick sees the item
            // stored by the latest bind.
            itemView.setOnClickListener(this);
            binding = BottomSheetBinding.bind(itemView);
        }

        public final BottomSheetBinding getBinding() {
            return binding;
        }

        public final void bind(ActionSheetItem item, int position) {
            this.item = item;
            // Visibility is reset first because a recycled view may have been hidden as a lock row
            // that is now reused for another item.
            binding.root.setVisibility(View.VISIBLE);
            // Case-insensitive match of the item title against the lock_device string; a null item
            // or title compares false and takes the plain branch.
            if (kotlin.text.StringsKt.equals((item != null) ? item.getTitle() : null,
                    context.getResources().getString(R.string.lock_device), true)) {

                // When locking is not enabled for the vehicle the row is collapsed with GONE and
                // returns before icon and label are set.
                if (!getVehicle(BottomSheetAdapter.this).isLockEnable()) {
                    binding.root.setVisibility(View.GONE);
                    return;
                }

                // The lock state comes from the API when available, otherwise from local preferences
                boolean isFromApi = getVehicle(BottomSheetAdapter.this).isLockFromApi();
                // Example: isLockFromApi false and the preference for this vehicle id true gives
                // isLocked true, so the row shows the unlock icon and text.
                boolean isLocked = !isFromApi
                        ? AppPreferences.accessor.isLockEnabled(getVehicle(BottomSheetAdapter.this).getVehicleId())
                        : getVehicle(BottomSheetAdapter.this).isLock();

                // A locked vehicle gets the unlock_btn icon and unlock_device label instead of the
                // item's own icon and title.
                if (isLocked) {
                    binding.icon.setImageResource(R.drawable.unlock_btn);
                    binding.label.setText(context.getResources().getString(R.string.unlock_device));
                } else {
                    if (item != null) {
                        binding.icon.setImageResource(item.getIconRes());
                    }
                    binding.label.setText(item != null ? item.getTitle() : null);
                }

            } else {
                if (item != null) {
                    binding.icon.setImageResource(item.getIconRes());
                }
                binding.label.setText(item != null ? item.getTitle() : null);
            }
        }

        public void onClick(View v) {
            // On the first click this is the container of the first bound row, stored by
            // onBindViewHolder.
            Drawable background = getIvContainerView().getBackground();
            if (background != null) {
                background.setTint(androidx.core.content.ContextCompat.getColor(context, R.color.bg_color));
            }

            Integer type = (item != null) ? item.getType() : null;

            // Each listed type clears the previous icon's white filter and tints the clicked
            // container, e.g. type 2 uses history_btm_color; any other type, such as 4, leaves the
            // clicked container at bg_color and the previous icon's filter in place.
            if (type != null) {
                if (type == 1) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.live_map_btm_color));
                } else if (type == 2) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.history_btm_color));
                } else if (type == 3) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.report_btm_color));
                } else if (type == 5) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.share_btm_color));
                } else if (type == 6) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.notification_btm_color));
                } else if (type == 7) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.service_alert_btm_color));
                } else if (type == 8) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.lock_btm_color));
                } else if (type == 9) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.parking_btm_color));
                } else if (type == 10) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.nearby_btm_color));
                } else if (type == 11) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.unlock_btm_color));
                } else if (type == 14) {
                    getImgCurrentView().setColorFilter(null);
                    binding.iconContainer.getBackground()
                            .setTint(androidx.core.content.ContextCompat.getColor(context, R.color.driver_btm_color));
                }
            }

            // v is this holder's itemView, so this binding reaches the same views as the holder's
            // own binding.
            BottomSheetBinding currentBinding = BottomSheetBinding.bind(v);
            // The white filter marks the clicked icon as selected until a later click with a
            // listed type clears it.
            currentBinding.icon.setColorFilter(context.getColor(R.color.white_color));

            {
                ImageView iv = currentBinding.icon;
                // The clicked row becomes the remembered row, so the next click resets this
                // container and icon.
                setImgCurrentView(iv);
            }
            {
                FrameLayout container = currentBinding.iconContainer;
                setIvContainerView(container);
            }

            // The listener gets the item as stored by bind, which may be null.
            getListener(BottomSheetAdapter.this).onItemClick(item);
        }
    }

    /**
     * Static accessors let the inner holder read the adapter's listener and vehicle.
     */
    private static OnItemClickListener getListener(BottomSheetAdapter bottomSheetAdapter) {
        return bottomSheetAdapter.listener;
    }

    private static VehicleData getVehicle(BottomSheetAdapter bottomSheetAdapter) {
        return bottomSheetAdapter.vehicle;
    }
}
