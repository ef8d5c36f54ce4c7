/*
 * Shows fuel report data in a table. onCreate inflates the layout, titles the toolbar with the
 * vehicle id, attaches a ClickableCellAdapter to the table view, opens a fuel filter dialog and
 * appends six column headers. When onFuelReportRequested is called, the date range it carries
 * becomes the report subject. A new FuelReportRequestData is then built with the vehicle number,
 * that date range and the caller's report types, and sent to the report presenter while a loading
 * animation shows. The table view, adapter and header list are stored through base class
 * accessors.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.fuel.report.ClickableCellAdapter;
import app.binding.FillEjectBinding;
import app.reports.FuelReportFilterDialog;
import app.reports.ReportDialogFragment;

import com.evrencoskun.tableview.TableView;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;

import kotlin.jvm.internal.Intrinsics;

import report.ui.FuelReportPresenter;

public final class FillAndEjectReportActivity extends FuelFillEjectReportActivity implements ReportDialogFragment.FuelReportListener,
        ReportDialogFragment.ReportListener {
    /**
     * Set in onCreate; getFuelFilterView throws if it is read before then.
     */
    public FuelReportFilterDialog fuelFilterView;
    public FillEjectBinding binding;

    private final void setupToolbar() {
        setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Two spaces separate the id from the text; an id V12 gives "V12  Fuel Report".
            actionBar.setTitle(getVehicleId() + "  Fuel Report");
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().toolbar.setNavigationIcon(com.hybrid.gps.R.drawable.back_action);
        this.getBinding().toolbar.setNavigationOnClickListener((view) -> {
            onToolbarNavigationClick(this, view);
        });
    }

    private static final void onToolbarNavigationClick(FillAndEjectReportActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The back arrow only finishes the activity.
        activity.finish();
    }

    public final FillEjectBinding getBinding() {
        FillEjectBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    public final void requestFuelReport(String dateString, FuelReportRequestData data) {
        // Builds a fresh request, so only the report types come from the caller's data; the ouid
        // is always the vehicle number.
        FuelReportRequestData requestData = new FuelReportRequestData();
        requestData.setOuid(this.getVehicleNo());
        requestData.setDateRange(dateString);
        // Null input data leads to a request with null report types.
        requestData.setReportTypes(data != null ? data.getReportTypes() : null);
        FuelReportPresenter presenter = this.getReportPresenter();
        if (presenter != null) {
            presenter.requestFuelReport(requestData);
        }

        this.getLoadingAnimation().show();
    }

    public final FuelReportFilterDialog getFuelFilterView() {
        FuelReportFilterDialog filterView = this.fuelFilterView;
        if (filterView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fuelFilterView");
        }

        return filterView;
    }

    @Override
    public void onFuelReportRequested(FuelReportRequestData data) {
        String dateString = null;
        // The date range serves both as the report subject and as the request's range; null data
        // leaves both null.
        this.setReportSubject(data != null ? data.getDateRange() : null);
        if (data != null) {
            dateString = data.getDateRange();
        }

        this.requestFuelReport(dateString, data);
    }

    public final void setBinding(FillEjectBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    public final void setFuelFilterView(FuelReportFilterDialog value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.fuelFilterView = value;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBinding(FillEjectBinding.inflate(getLayoutInflater()));
        this.setContentView(getBinding().getRoot());
        this.setupToolbar();
        // The table view and adapter are stored through the base class setters first, because the
        // lines below read them back through getTableView and getAdapter.
        this.setTableView(getBinding().tableView);
        this.setAdapter(new ClickableCellAdapter(this));
        // The activity itself receives the adapter's cell events.
        this.getAdapter().setListeners(this);
        TableView tableView = this.getTableView();
        if (tableView != null) {
            tableView.setAdapter(this.getAdapter());
        }

        // The filter dialog opens as soon as the screen is created.
        this.setFuelFilterView(FuelReportFilterDialog.Companion.newInstance(this.getVehicleId()));
        this.getFuelFilterView().show(this.getSupportFragmentManager(), "date range filter view");
        // Appends headers to the existing list in this order: fuel type, start date, end date,
        // fuel, loc, address.
        this.getColumnHeaders().add(new ColumnHeader(this.getString(com.hybrid.gps.R.string.fuel_type)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(com.hybrid.gps.R.string.start_date)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(com.hybrid.gps.R.string.end_date)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(com.hybrid.gps.R.string.fuel_l)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(com.hybrid.gps.R.string.loc)));
        this.getColumnHeaders().add(new ColumnHeader(this.getResources().getString(com.hybrid.gps.R.string.address)));
    }

    @Override
    public void onReportRequested(ReportRequestData data) {
    }
}
