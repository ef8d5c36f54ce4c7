/*
 * Binds each vehicle-list row from the VehicleData at that position in the parent adapter's
 * displayed list, through the vehicle_list_item view binding. Almost every view gets its content
 * or visibility set in both branches of its condition, so a recycled row does not keep values from
 * an earlier vehicle. Icons come from VehicleIconResolver. Battery views go to BatteryDisplay.
 * Timestamp formatting follows the twelve-hour preference. Optional blocks for AC, lock, park,
 * panic, inactive and fuel are shown or hidden from the vehicle's fields. The row container
 * carries the vehicle as its tag and is handed to the parent's bindClickListener.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VehicleItemBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.VehicleData;

import app.login.BatteryDisplay;
import app.login.DateTimeUtils;
import app.login.AppPreferences;

import app.reports.OffsetDrawable;

public final class VehicleListAdapter2 extends VehicleListAdapter {
    public VehicleListAdapter2(androidx.fragment.app.FragmentActivity activity, boolean vehicleStatusDesign) {
        super(activity, vehicleStatusDesign);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder always creates VehicleViewHolder.
        VehicleViewHolder vehileViewHolder = (VehicleViewHolder) holder;
        VehicleData vehicle = (VehicleData) getDisplayedVehicles().get(i);
        // The vehicle is stored on the container, which is the same view passed to
        // bindClickListener further down.
        vehileViewHolder.getBinding().itemViewsContainer.setTag(vehicle);

        // The icon depends on both status and vehicle type.
        final int resId = VehicleIconResolver.INSTANCE.getVehicleIcon(vehicle.getVehicleStatusEnum(), vehicle.getVehicleTypeEnum());
        vehileViewHolder.getBinding().ivVehicle.setImageResource(resId);
        TextView tvVehicleNumber = vehileViewHolder.getBinding().tvVehicleNumber;
        highlightText(tvVehicleNumber, String.valueOf(vehicle.getVehicleNo()));
        // An alias is shown as a suffix; alias "Truck" gives " (Truck)". Otherwise the text is
        // cleared so a recycled row drops the old alias.
        if(vehicle.getAlias() != null && vehicle.getAlias().length() > 0) {
            vehileViewHolder.getBinding().tvVehicleAlias.setText(" (" + vehicle.getAlias() + ")");
        } else {
            vehileViewHolder.getBinding().tvVehicleAlias.setText("");
        }
        final int acDrawable = vehicle.getACDrawable();
        // A drawable id of 0 means the vehicle has no AC icon, so the view is hidden.
        if (acDrawable == 0) {
            vehileViewHolder.getBinding().ivVehicleAc.setVisibility(View.GONE);
        } else {
            vehileViewHolder.getBinding().ivVehicleAc.setVisibility(View.VISIBLE);
            vehileViewHolder.getBinding().ivVehicleAc.setImageResource(acDrawable);
        }
        TextView tvVehicleAddress = vehileViewHolder.getBinding().tvVehicleAddress;
        bindAddress(vehicle, tvVehicleAddress);
        // The location dot is wrapped in an OffsetDrawable. setCompoundDrawables uses the bounds
        // already set, so both drawables get bounds first. For a 24x24 dot, d gets (0,0,24,24) and
        // the wrapper gets (0,15,24,24). If the drawable cannot be loaded, no left drawable is
        // set.
        Drawable d = androidx.core.content.ContextCompat.getDrawable(
                this.getContext(), R.drawable.list_location_dot
        );
        Drawable shiftedDrawable = null;
        if (d != null) {
            shiftedDrawable = new OffsetDrawable(d);
        }
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        if(shiftedDrawable != null) {
            shiftedDrawable.setBounds(0, 15, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        vehileViewHolder.getBinding().tvVehicleAddress.setCompoundDrawables(shiftedDrawable, null, null, null);
        // When the setting is on, the last-updated value goes through convertDateTime12h. Otherwise
        // the raw string is shown.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            String time = DateTimeUtils.instance.convertDateTime12h(vehicle.getLastUpdated());
            vehileViewHolder.getBinding().tvVehicleUpdatedTime.setText(time);
        } else {
            vehileViewHolder.getBinding().tvVehicleUpdatedTime.setText(vehicle.getLastUpdated());
        }

        // resetStaleSpeed runs before getSpeed is read, so the speed text reflects whatever it
        // changes.
        VehicleStatus vehicleStatus = VehicleStatus.Companion.getByUiValue(vehicle.getState());
        vehileViewHolder.getBinding().tvVehicleParked.setText(vehicle.getSinceText());
        resetStaleSpeed(vehicle, vehicleStatus);
        // Shown as the speed, a space, then the km_per_hour string.
        vehileViewHolder.getBinding().tvVehicleSpeed.setText(
                vehicle.getSpeed() + " " +getContext().getResources().
                        getText(R.string.km_per_hour)
        );

        BatteryDisplay batteryDisplay = BatteryDisplay.instance;
        ImageView ivBtry = vehileViewHolder.getBinding().ivBtry;
        TextView tvBtry = vehileViewHolder.getBinding().tvBtry;
        batteryDisplay.bindBattery(ivBtry, tvBtry, vehicle);

        vehileViewHolder.getBinding().ivGsmSignal.setImageResource(vehicle.getGSMSignalIcon());
        vehileViewHolder.getBinding().tvSatellite.setText(vehicle.getSatelliteText());
        // Concatenating with "" makes setText receive text rather than a number.
        vehileViewHolder.getBinding().tvVehicleKm.setText(vehicle.getTodayKm() + "");
        vehileViewHolder.getBinding().tvVehicleNumber.setSelected(true);
        bindClickListener(vehileViewHolder.getBinding().itemViewsContainer);
        VehicleData.TerminalPacketMeta meta = vehicle.getTerminalPacketMeta();
        // Set in both branches so a recycled row does not keep the lock label.
        if (vehicle.isLock()) {
            vehileViewHolder.getBinding().lblLock.setVisibility(View.VISIBLE);
        } else {
            vehileViewHolder.getBinding().lblLock.setVisibility(View.GONE);
        }

        // When meta is null, the park and panic icons are hidden.
        if (meta != null) {
            if (meta.isParked()) {
                vehileViewHolder.getBinding().ivPark.setVisibility(View.VISIBLE);
            } else {
                vehileViewHolder.getBinding().ivPark.setVisibility(View.GONE);
            }
        }
        if (meta != null) {
            if (meta.isPanic()){
                vehileViewHolder.getBinding().ivPanic.setVisibility(View.VISIBLE);
            } else {
                vehileViewHolder.getBinding().ivPanic.setVisibility(View.GONE);
            }
        } else {
            vehileViewHolder.getBinding().ivPark.setVisibility(View.GONE);
            vehileViewHolder.getBinding().ivPanic.setVisibility(View.GONE);
        }
        // The inactive overlay covers rows whose vehicle is not active.
        if (!vehicle.isActive()) {
            vehileViewHolder.getBinding().flInactiveVehicle.setVisibility(View.VISIBLE);
        } else {
            vehileViewHolder.getBinding().flInactiveVehicle.setVisibility(View.GONE);
        }

        // Without a Locale, String.format uses the device locale, so 12.5 shows as "12.50" or
        // "12,50".
        if(vehicle.isAnalog()) {
            vehileViewHolder.getBinding().fuelViewsLnl.setVisibility(View.VISIBLE);
            vehileViewHolder.getBinding().tvVehicleFuel.
                    setText(String.format("%.2f", vehicle.getFuelRemain()));
        } else {
            vehileViewHolder.getBinding().fuelViewsLnl.setVisibility(View.GONE);
        }

        // The used-fuel block appears only when mileage is strictly above 1.1; a mileage of
        // exactly 1.1 hides it.
        if(vehicle.getMileage() > 1.1) {
            vehileViewHolder.getBinding().fuelUsedViewsLnl.setVisibility(View.VISIBLE);
            vehileViewHolder.getBinding().tvUsedFuel.
                    setText(String.format("%.2f", vehicle.getTodayFuelConsumed()));
        } else {
            vehileViewHolder.getBinding().fuelUsedViewsLnl.setVisibility(View.GONE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_list_item,
                viewGroup, false);
        return new VehicleViewHolder(v);
    }

    /**
     * Holds the row's view binding, created once per inflated row and reused on every bind.
     */
    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {
        private VehicleItemBinding binding;

        public VehicleViewHolder(View v) {
            super(v);
            VehicleItemBinding binding = VehicleItemBinding.bind(v);
            this.binding = binding;
        }

        public VehicleItemBinding getBinding() {
            return binding;
        }

    }
}
