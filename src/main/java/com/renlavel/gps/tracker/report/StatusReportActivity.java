/*
 * Shows a vehicle status report as a list with total distance and duration in a bottom bar.
 * onCreate starts the list with an empty StatusReportAdapter2 and registers this activity as the
 * listener of the adapter and of the floating menu. When a vehicle name is present it requests the
 * report at once; otherwise it opens the filter dialog first. The options menu sets the Excel or
 * PDF format before saving, and it also starts email sharing. Collapsing the floating menu reopens
 * the filter dialog.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.StatusReportDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.binding.VehicleReportBinding;
import app.reports.ReportFilterDialogFragment;
import app.login.AnalyticsLogger;
import app.login.AppConstants;

public class StatusReportActivity extends AbstractReportActivity implements View.OnClickListener {
    public VehicleReportBinding binding;

    public final VehicleReportBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(VehicleReportBinding binding) {
        this.binding = binding;
    }

    private final void setupToolbar() {
        // The title uses the vehicle number, unlike the other screens, which use the vehicle id.
        this.setSupportActionBar(this.getBinding().toolbarLayout.myToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getVehicleNo() + " " + this.getString(R.string.vehicle_report_title));
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().toolbarLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().toolbarLayout.myToolbar.setNavigationOnClickListener(view -> this.finish());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setTotalDistance(double distance) {
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.456 prints as "12.46"
        // and 3.0 as "3".
        java.text.DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // The text reads as the label, then ":-" with no space, then the value and " km".
        this.getBinding().repotBottomLayout.totalDistanceTextview.setText(this.getResources().getString(R.string.report_tatal_distance) + ":-" + decimalFormat.format(distance) + " km");
    }

    @Override
    public void setTotalDuration(String durationText) {
        // The text reads as the label, ":- " and the duration exactly as the caller formatted it.
        this.getBinding().repotBottomLayout.totalDurationTextview.setText(this.getResources().getString(R.string.total_duration) + ":- " + durationText);
    }

    public void showEditNameDialog() {
        DialogFragment dialog = ReportFilterDialogFragment.Companion.newInstance(this.getVehicleNo());
        // The dialog cannot be dismissed by back press or an outside tap, so the user has to
        // finish the filter.
        dialog.setCancelable(false);
        dialog.show(this.getSupportFragmentManager(), "fragment_edit_name");
    }

    @Override
    public void onClick(View view) {
        if (view != null && view.getId() == R.id.report_fab_menu) {
            this.showEditNameDialog();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleReportBinding binding = VehicleReportBinding.inflate(this.getLayoutInflater());
        this.setBinding(binding);
        this.setContentView(this.getBinding().getRoot());
        this.setupToolbar();
        this.getBinding().vehicleReportRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.getBinding().vehicleReportRecyclerView.setLayoutManager(layoutManager);
        ArrayList<StatusReportDTO> statusReportDTOS = new ArrayList<>();
        // The adapter starts with an empty list, so the list stays blank until report rows arrive.
        this.setAdapter(new StatusReportAdapter2(this, statusReportDTOS));
        this.getBinding().vehicleReportRecyclerView.setAdapter(this.getAdapter());
        // The adapter's listener is set right after it is attached, before any rows are loaded.
        this.getAdapter().setListener(this);
        this.getBinding().fabMenu.setOnClickListener(this);
        // A vehicle name means the caller already chose what to show. The menu is hidden
        // (View.GONE), and the report is requested at once with the date range from the intent
        // extra; otherwise the user picks a filter first.
        if (this.getVehicleName() != null) {
            this.getBinding().fabMenu.setVisibility(View.GONE);
            this.setReportFilterObject(new ReportFilterObject());
            // The date range comes from the intent extra keyed by AppConstants' date-range name;
            // if the extra is absent it is null.
            this.getReportFilterObject().setDateRange(this.getIntent().getStringExtra(AppConstants.instance.getDateRange()));
            // The vehicle name is stored as the report types of the filter.
            this.getReportFilterObject().setReportTypes(this.getVehicleName());
            this.getLoadingAnimation().show();
            this.requestReport(this.getReportFilterObject());
        } else {
            this.showEditNameDialog();
        }

        // Collapsing the menu, whether by the user or otherwise, reopens the filter dialog, while
        // expanding it does nothing.
        this.getBinding().fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
            }

            @Override
            public void onMenuCollapsed() {
                StatusReportActivity.this.showEditNameDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.report_activity, menu);
        // The report menu is inflated first, and the superclass result then decides whether the
        // menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored, and every branch below, including an unknown item,
        // returns true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home -> {
                this.onBackPressed();
                return true;
            }
            case R.id.download_excel -> {
                // The format is set before saveReport so that the save runs for the format just
                // chosen.
                this.setReportExtension(ReportExtension.excel);
                this.saveReport();
                return true;
            }
            case R.id.download_pdf -> {
                this.setReportExtension(ReportExtension.pdf);
                this.saveReport();
                return true;
            }
            case R.id.action_email -> {
                this.onEmailClick();
                // The email event is logged after onEmailClick returns.
                AnalyticsLogger.instance.logEmail();
                return true;
            }
            default -> {
                return true;
            }
        }
    }
}
