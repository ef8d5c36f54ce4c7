/*
 * Report menu for one vehicle, built on ReportFilterFragment. Factory.newInstance puts the vehicle
 * number, type, id and an analog flag into the arguments. The subclass supplies the status, km
 * summary and travel summary intents and none for driving behaviour. onClick maps the clicked view
 * id to an activity intent, adds the vehicle number and device id, starts it and then dismisses
 * the menu. Three layout rows carry ShowWithAuthority or ShowWithoutAuthority annotations naming a
 * layout id and the authorities they depend on.
 */
package com.lantetro.gps.tracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.login.AppConstants;
import app.reports.ReportFilterFragment;

import authority.visibility.ShowWithAuthority;
import authority.visibility.ShowWithoutAuthority;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;

public final class ReportMenuFragment extends ReportFilterFragment {
    public static final Factory FACTORY = new Factory();

    @ShowWithoutAuthority(authorities = Authorities.GEOFENCE_VIEW_AUTHORITY, id = com.hybrid.gps.R.id.lnl_geo_fence)
    private LinearLayout lnlGeofence;

    @ShowWithAuthority(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = com.hybrid.gps.R.id.lnl_for_travel_summary)
    private LinearLayout lnlTravelSummary;

    @ShowWithAuthority(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = com.hybrid.gps.R.id.lnl_for_km_summary)
    private LinearLayout lnlnkmsummary;

    public static final class Factory {
        private Factory() {}

        public final ReportFilterFragment newInstance(String vehicleNumber, String vehicleType, String vehicleId, boolean analog) {
            ReportMenuFragment fragment = new ReportMenuFragment();
            Bundle b = new Bundle();
            b.putString(AppConstants.vehicleNoKey, vehicleNumber);
            b.putString(AppConstants.vehicleTypeKey, vehicleType);
            b.putString(AppConstants.vehicleIdKey, vehicleId);
            // The analog flag uses a literal key, unlike the other three, which come from
            // AppConstants.
            b.putBoolean("analog", analog);
            fragment.setArguments(b);
            return fragment;
        }
    }

    @Override // app.reports.ReportFilterFragment
    public Intent createStatusIntent() {
        // Report targets supplied for the parent; onClick calls these for the matching rows.
        return new Intent(requireContext(), TbLiteStatusReportActivity.class);
    }

    @Override // app.reports.ReportFilterFragment
    public Intent createKmSummaryIntent() {
        return new Intent(requireContext(), TbLiteGroupSummaryKMActivity.class);
    }

    @Override // app.reports.ReportFilterFragment
    public Intent createTravelSummaryIntent() {
        return new Intent(requireContext(), TravelSummaryActivity.class);
    }

    @Override // app.reports.ReportFilterFragment
    public Intent createDrivingBehaviourIntent() {
        // Returning null makes the driving behaviour row open nothing. The click then only reaches
        // dismiss().
        return null;
    }

    /**
     * No extra report setup is done for this menu.
     */
    @Override // app.reports.ReportFilterFragment
    public void setupReport() {
    }

    @Override // app.reports.ReportFilterFragment, android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = null;
        // A null view gives a null id, so no branch matches, no activity starts and the menu only
        // dismisses.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_status_report) {
            intent = createStatusIntent();
            intent.putExtra(AppConstants.vehicleTypeKey, getVehicleId());
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_locate_report) {
            intent = new Intent(requireContext(), HistoryLocationActivity.class);
            intent.putExtra(AppConstants.vehicleTypeKey, getVehicleId());
            intent.putExtra(AppConstants.behaviourKey, "locate");
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_Speed_vs_Distance_report) {
            intent = new Intent(requireContext(), SpeedVsDistanceReportActivity.class);
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_km_summary_report) {
            intent = createKmSummaryIntent();
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_travel_summary_report) {
            intent = createTravelSummaryIntent();
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_geo_fence_report) {
            intent = new Intent(requireContext(), GeofenceReportActivity.class);
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_chart_report) {
            intent = new Intent(requireContext(), FuelChartReportActivity.class);
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_temp_report) {
            intent = new Intent(requireContext(), TemperatureReportActivity.class);
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_fill_eject_report) {
            intent = new Intent(requireContext(), FillAndEjectReportActivity.class);
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.tv_driving_behaviour) {
            intent = createDrivingBehaviourIntent();
        } else if (valueOf != null && valueOf.intValue() == com.hybrid.gps.R.id.cancel_icon) {
            dismiss();
        }
        // Every intent built above, whichever branch made it, gets the vehicle number and the
        // device id under vehicleIdKey.
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleNoKey, getVehicleNumber());
            intent.putExtra(AppConstants.vehicleIdKey, getDeviceId());
            requireActivity().startActivity(intent);
        }
        // dismiss runs for every click, so the menu closes after an activity starts and also when
        // no id matched.
        dismiss();
    }
}
