/*
 * Report menu screen built on ReportFilterFragment. It supplies the activity to open for the
 * status, travel summary, km summary and driving behaviour reports, and ties report rows to user
 * authorities. Each annotated LinearLayout field pairs a row's view id with one or more
 * authorities. setupReport passes this fragment and the root view to
 * AuthorityMenuBinder.applyToView only for analog vehicles. newInstance packs the vehicle number,
 * type, id, analog flag and mileage setting into the arguments.
 */
package app.reports;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.login.AppConstants;

import authority.visibility.AuthorityMenuBinder;
import authority.visibility.ShowWithAuthority;
import authority.visibility.ShowWithoutAuthority;

import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The R.id values appear as annotation arguments, and this lint check is suppressed for that use.
 */
@SuppressLint("NonConstantResourceId")
public final class ReportMenuFragment extends ReportFilterFragment {
    /**
     * ShowWithoutAuthority rows each name one authority and one row id; the three fuel rows all
     * share FUEL_VIEW_AUTHORITY.
     */
    @ShowWithoutAuthority(
            authorities = Authorities.ADAS_REPORT_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_adas
    )
    private LinearLayout adasReport;
    @ShowWithoutAuthority(
            authorities = Authorities.DB_VIOLATION_REPORT_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_driving_behaviour
    )
    private LinearLayout dbReport;
    @ShowWithoutAuthority(
            authorities = Authorities.DMS_REPORT_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_dms
    )
    private LinearLayout dmsReport;
    @ShowWithoutAuthority(
            authorities = Authorities.FUEL_VIEW_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_fuel_consumed_report
    )
    private LinearLayout fillConsumedReport;
    @ShowWithoutAuthority(
            authorities = Authorities.FUEL_VIEW_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_fill_eject_report
    )
    private LinearLayout fillEjectReport;
    @ShowWithoutAuthority(
            authorities = Authorities.FUEL_VIEW_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_fuel_chart_report
    )
    private LinearLayout fuelChartReport;
    /**
     * The km summary and travel summary rows use ShowWithAuthority with the same pair,
     * REPORTS_NO_ACCESS and ROLE_CLIENT.
     */
    @ShowWithAuthority(
            authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT},
            id = com.hybrid.gps.R.id.lnl_for_km_summary
    )
    private LinearLayout lnlnkmsummary;
    @ShowWithoutAuthority(
            authorities = Authorities.GEOFENCE_VIEW_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_geo_fence
    )
    private LinearLayout lnlGeofence;
    @ShowWithAuthority(
            authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT},
            id = com.hybrid.gps.R.id.lnl_for_travel_summary
    )
    private LinearLayout lnlTravelSummary;
    @ShowWithoutAuthority(
            authorities = Authorities.TEMPERATURE_VIEW_AUTHORITY,
            id = com.hybrid.gps.R.id.lnl_temperature_report
    )
    private LinearLayout tempReport;
    public static final ReportMenuFragment.Companion Companion = new ReportMenuFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Each intent hook returns an explicit intent built from getActivity() with no extras added
     * here.
     */
    @Override
    public Intent createStatusIntent() {
        Intent intent = new Intent(this.getActivity(), StatusReportActivity.class);
        return intent;
    }

    @Override
    public Intent createTravelSummaryIntent() {
        Intent intent = new Intent(this.getActivity(), TravelSummaryActivity.class);
        return intent;
    }

    @Override
    public Intent createKmSummaryIntent() {
        Intent intent = new Intent(this.getActivity(), GroupSummaryKMActivity.class);
        return intent;
    }

    @Override
    public Intent createDrivingBehaviourIntent() {
        Intent intent = new Intent(this.getActivity(), DrivingBehaviourActivity.class);
        return intent;
    }

    @Override
    public void setupReport() {
        // The base shows the fuel rows (this layout's analog section) for analog vehicles; the
        // authority rules are applied again so those rows still need FUEL_VIEW_AUTHORITY.
        if (this.isAnalog()) AuthorityMenuBinder.Companion.applyToView(this, this.getBinding().getRoot());
    }

    /**
     * Static shortcut to Companion.newInstance; the declared return type is the base class.
     */
    public static ReportFilterFragment newInstance(String vehicleNo, String vehicleType, String id, boolean analog, double mileageConfig) {
        return Companion.newInstance(vehicleNo, vehicleType, id, analog, mileageConfig);
    }

    public static final class Companion {

        /**
         * Vehicle number, type and id go under AppConstants keys, while "analog" and "mileage" are
         * literal keys, so any code reading these arguments must use the same strings.
         */
        public final ReportFilterFragment newInstance(String vehicleNo, String vehicleType, String id, boolean analog, double mileageConfig) {
            ReportFilterFragment event = new ReportMenuFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.vehicleNoKey, vehicleNo);
            bundle.putString(AppConstants.vehicleTypeKey, vehicleType);
            bundle.putString(AppConstants.vehicleIdKey, id);
            bundle.putBoolean("analog", analog);
            // mileageConfig is stored as given; its range is not checked here.
            bundle.putDouble("mileage", mileageConfig);
            event.setArguments(bundle);
            return event;
        }

        private Companion() {
        }

        /**
         * Public constructor taking an unused marker, which lets the static Companion field be
         * created while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
