/*
 * Shows a geofence report for one vehicle. onCreate attaches the layout, sets up a toolbar whose
 * back arrow finishes the screen, and then asks for data. When the inherited date range is empty
 * it opens the filter dialog, and otherwise it requests the report for that range at once.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;

import com.hybrid.gps.R;

import app.binding.GeofenceReportBinding;

public final class GeofenceReportActivity extends BaseGeofenceReportActivity {
    private final void setupToolbar() {
        this.setSupportActionBar(this.getBinding().dateRange.myToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The vehicle id and the label are joined with no separator.
            actionBar.setTitle(this.getVehicleId() + this.getResources().getString(R.string.geofence_report));
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().dateRange.myToolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().dateRange.myToolbar.setNavigationOnClickListener(view -> this.finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GeofenceReportBinding binding = GeofenceReportBinding.inflate(this.getLayoutInflater());
        this.setBinding(binding);
        this.setContentView(this.getBinding().getRoot());
        // super.onCreate runs only after the binding and content view are set, unlike the other
        // report screens here.
        super.onCreate(savedInstanceState);
        this.setupToolbar();
        // TextUtils.isEmpty treats null and "" alike, so either one opens the filter dialog.
        if (TextUtils.isEmpty(this.getDateRange())) {
            this.showFilterDialog();
        } else {
            this.requestReport(this.getDateRange());
        }

    }
}
