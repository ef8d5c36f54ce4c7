/*
 * Live-map screen variant that fills the vehicle info panel, toolbar subtitle, speedometer and
 * marker icon from the selected vehicle each time onRouteUpdated runs, and supplies its own marker
 * info-window content. onMapReady registers the activity as the map's InfoWindowAdapter.
 * getInfoWindow returns null, so the map keeps its default frame and asks getInfoContents for the
 * inner view, which shows the vehicle's last-updated time. Each value is read through
 * getSelectedVehicle() again at every use, and a null vehicle is handled per field, usually by
 * skipping the update or showing a placeholder.
 */
package com.lantetro.gps.tracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.binding.VehicleLiveInfoBinding;

import app.login.AppPreferences;
import app.login.BatteryDisplay;
import app.login.DateTimeUtils;

import authority.visibility.ShowWithoutAuthority;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.vehicleList.VehicleIconResolver;

import kotlin.jvm.internal.Intrinsics;

public final class TbLiteLiveMapActivity extends LiveMapActivity implements GoogleMap.InfoWindowAdapter {
    @ShowWithoutAuthority(authorities = {Authorities.USER_VEHICLE_LOCK_AUTHORITY}, id = R.id.tv_lock)
    private TextView tvLock;

    @Override
    public Intent createDetailsIntent() {
        // Detail requests reopen this same live-map activity class.
        return new Intent(this, TbLiteLiveMapActivity.class);
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getInfoContents(Marker marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        // Inflated with a null parent, so the root tag's layout params are not resolved against a
        // container; the lint warning this raises is suppressed above.
        View rootView = getLayoutInflater().inflate(R.layout.live_map_marker_window, null);
        TextView address = rootView.findViewById(R.id.route_info_address);
        String str = null;
        // The route_info_address view receives the vehicle's last-updated value, converted to
        // 12-hour form when that preference is on and shown as stored otherwise; str stays null
        // when no vehicle is selected.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
            VehicleData selectedVehicle = getSelectedVehicle();
            if (selectedVehicle != null) {
                str = selectedVehicle.getLastUpdated();
            }
            address.setText(dateTimeUtils.convertDateTime12h(str));
        } else {
            VehicleData selectedVehicle2 = getSelectedVehicle();
            if (selectedVehicle2 != null) {
                str = selectedVehicle2.getLastUpdated();
            }
            address.setText(str);
        }

        return rootView;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onRouteUpdated() {
        hideLoader();
        VehicleLiveInfoBinding binder = getBinding().liveInfo;
        String str = null;
        VehicleData distanceVehicle = getSelectedVehicle();
        // A missing distance, or no selected vehicle, shows "0 km"; otherwise the value gets a "
        // km" suffix, so a distance of 12 becomes "12 km".
        if ((distanceVehicle != null ? distanceVehicle.getDistanceFromLastStop() : null) == null) {
            binder.lastKmText.setText("0 km");
        } else {
            VehicleData vehicle = getSelectedVehicle();
            binder.lastKmText.setText((vehicle != null ? vehicle.getDistanceFromLastStop() : null) + " km");
        }
        VehicleData durationVehicle = getSelectedVehicle();
        // The duration falls back to the bare text "0", with no unit, unlike the distance above.
        if ((durationVehicle != null ? durationVehicle.getDurationFromLastStop() : null) == null) {
            binder.lastDurationText.setText("0");
        } else {
            VehicleData vehicle = getSelectedVehicle();
            binder.lastDurationText.setText(vehicle != null ? vehicle.getDurationFromLastStop() : null);
        }

        // The toolbar subtitle shows the same last-updated value as the info window, under the
        // same 12-hour rule.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            VehicleData vehicle = getSelectedVehicle();
            getBinding().toolbar.myToolbar.setSubtitle(DateTimeUtils.instance.convertDateTime12h(vehicle != null ? vehicle.getLastUpdated() : null));
        } else {
            VehicleData vehicle = getSelectedVehicle();
            getBinding().toolbar.myToolbar.setSubtitle(vehicle != null ? vehicle.getLastUpdated() : null);
        }

        VehicleData todayKmVehicle = getSelectedVehicle();
        // Today's distance is an int boxed only so the ternary can yield null; 37 is shown as "37
        // km".
        binder.todayKmText.setText((todayKmVehicle != null ? Integer.valueOf(todayKmVehicle.getTodayKm()) : null) + " km");
        VehicleData todayDuVehicle = getSelectedVehicle();
        binder.todayDurationText.setText(todayDuVehicle != null ? todayDuVehicle.getTodayDu() : null);
        VehicleData elapsedVehicle = getSelectedVehicle();
        // The elapsed time is computed from getSince() and stored back on the vehicle object, not
        // on a view, and only when a vehicle is selected.
        if (elapsedVehicle != null) {
            VehicleData sinceVehicle = getSelectedVehicle();
            elapsedVehicle.setElapsedTime(DateTimeUtils.instance.timeAgo(sinceVehicle != null ? sinceVehicle.getSince() : null, this));
        }

        VehicleData speedVehicle = getSelectedVehicle();
        Integer speed;
        float currentSpeed;
        // A null speed or no vehicle moves the gauge to 0; the paused-data case below may move it
        // again.
        if (speedVehicle != null && (speed = speedVehicle.getSpeed()) != null) {
            currentSpeed = speed.intValue();
        } else {
            currentSpeed = 0.0f;
        }
        binder.speedView.speedTo(currentSpeed, 0L);
        VehicleData odometerVehicle = getSelectedVehicle();
        // The odometer is a long, shown as plain text with no unit.
        binder.odometerText.setText((odometerVehicle != null ? Long.valueOf(odometerVehicle.getOdometer()) : null) + "");
        VehicleData acVehicle = getSelectedVehicle();
        Integer acDrawable = acVehicle != null ? acVehicle.getACDrawable() : null;
        // Only an AC drawable of exactly 0 hides the icon. A null value keeps it
        // visible without changing the image.
        if (acDrawable == null || acDrawable.intValue() != 0) {
            binder.acIcon.setVisibility(View.VISIBLE);
            if (acDrawable != null) {
                binder.acIcon.setImageResource(acDrawable.intValue());
            }
        } else {
            binder.acIcon.setVisibility(View.GONE);
        }

        if (Intrinsics.areEqual("", "brandalpha") || Intrinsics.areEqual("", "brandbeta") || Intrinsics.areEqual("", "brandgamma") || Intrinsics.areEqual("", "branddelta") || Intrinsics.areEqual("", "brandepsilon") || Intrinsics.areEqual("", "brandzeta")) {
            VehicleData addressVehicle = getSelectedVehicle();
            if ((addressVehicle != null ? addressVehicle.getAddress() : null) == null) {
                binder.addressLayout.setVisibility(View.VISIBLE);
            } else {
                VehicleData vehicle = getSelectedVehicle();
                if (vehicle != null) {
                    TextView tvLiveAddress = binder.liveAddressText;
                    Intrinsics.checkNotNullExpressionValue(tvLiveAddress, "tvLiveAddress");
                    showAddress(vehicle, tvLiveAddress);
                }
            }
        } else {
            VehicleData vehicle = getSelectedVehicle();
            if (vehicle != null) {
                TextView tvLiveAddress2 = binder.liveAddressText;
                Intrinsics.checkNotNullExpressionValue(tvLiveAddress2, "tvLiveAddress");
                showAddress(vehicle, tvLiveAddress2);
            }
        }

        VehicleStatus.Companion companion = VehicleStatus.Companion;
        VehicleData stateVehicle = getSelectedVehicle();
        // The state string is mapped to a VehicleStatus, which picks the speedometer colour and
        // feeds the tremble check below.
        VehicleStatus byUiValue = companion.getByUiValue(stateVehicle != null ? stateVehicle.getState() : null);
        VehicleIconResolver vehicleIconResolver = VehicleIconResolver.INSTANCE;
        int statusColor = vehicleIconResolver.getStatusColor(this, byUiValue);
        // When data is paused and no bounds change is pending, an IDLE or STOPPED vehicle is shown
        // as RUNNING: green colour, the running icon for its vehicle type, and the gauge set to
        // its current speed. byUiValue is reassigned, so the tremble check also sees RUNNING.
        if (getDataPaused() && !getBoundsPending() && (byUiValue == VehicleStatus.IDLE || byUiValue == VehicleStatus.STOPPED)) {
            byUiValue = VehicleStatus.RUNNING;
            statusColor = ContextCompat.getColor(this, R.color.n_green_dot);
            VehicleData selectedVehicle = getSelectedVehicle();
            int iconResource = vehicleIconResolver.getStatusIcon(byUiValue, selectedVehicle != null ? selectedVehicle.getVehicleTypeEnum() : null);
            updateMarkerZoom(getVehicleMarker(), iconResource);
            VehicleData runningVehicle = getSelectedVehicle();
            float runningSpeed = 0.0f;
            if (runningVehicle != null) {
                Integer vehicleSpeed = runningVehicle.getSpeed();
                if (vehicleSpeed != null) {
                    runningSpeed = vehicleSpeed.intValue();
                }
            }
            binder.speedView.speedTo(runningSpeed, 0L);
        } else {
            VehicleData statusVehicle = getSelectedVehicle();
            // Otherwise the marker icon comes from the vehicle's own status enum rather than from
            // byUiValue, which was derived from the state string.
            VehicleStatus vehicleStatusEnum = statusVehicle != null ? statusVehicle.getVehicleStatusEnum() : null;
            VehicleData selectedVehicle2 = getSelectedVehicle();
            int iconResource2 = vehicleIconResolver.getStatusIcon(vehicleStatusEnum, selectedVehicle2 != null ? selectedVehicle2.getVehicleTypeEnum() : null);

            updateMarkerZoom(getVehicleMarker(), iconResource2);
        }

        // Tremble only while the vehicle is not standing still and is reachable
        VehicleData trembleVehicle = getSelectedVehicle();
        Integer trembleSpeed;
        // Only a known speed of exactly 0 counts as standing still; a null speed or no vehicle
        // leaves standingStill false, so trembling then depends on the status alone.
        boolean standingStill = trembleVehicle != null && (trembleSpeed = trembleVehicle.getSpeed()) != null && trembleSpeed.intValue() == 0;
        binder.speedView.setWithTremble(!standingStill && byUiValue != VehicleStatus.UNREACHABLE && byUiValue != VehicleStatus.STOPPED);
        // The colour chosen above is applied here, which is green in the paused case.
        setSpeedometerColor(statusColor);
        BatteryDisplay batteryDisplay = BatteryDisplay.instance;
        ImageView ivBtry = binder.batteryIcon;
        Intrinsics.checkNotNullExpressionValue(ivBtry, "ivBtry");
        TextView tvBtry = binder.batteryText;
        Intrinsics.checkNotNullExpressionValue(tvBtry, "tvBtry");
        VehicleData selectedVehicle3 = getSelectedVehicle();
        // Battery and GSM views change only when a vehicle is selected, while the satellite text
        // is always set and is cleared to null when there is none.
        if (selectedVehicle3 != null) {
            batteryDisplay.bindBattery(ivBtry, tvBtry, selectedVehicle3);
        }
        VehicleData signalVehicle = getSelectedVehicle();
        if (signalVehicle != null) {
            binder.gsmSignalIcon.setImageResource(signalVehicle.getGSMSignalIcon());
        }
        TextView textView = binder.satelliteText;
        VehicleData satelliteVehicle = getSelectedVehicle();
        if (satelliteVehicle != null) {
            str = satelliteVehicle.getSatelliteText();
        }
        textView.setText(str);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Registers this activity as the info-window adapter after the superclass setup, so marker
        // info windows are built by getInfoWindow and getInfoContents.
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        super.onMapReady(googleMap);
        getGoogleMap().setInfoWindowAdapter(this);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and makes the map call
        // getInfoContents for the content.
        Intrinsics.checkNotNullParameter(marker, "marker");
        return null;
    }
}
