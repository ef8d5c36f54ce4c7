/*
 * Shows a vehicle's fuel-consumption figures in a table and exports them to a file the user picks.
 * onCreate builds the layout, puts a CellAdapter into the TableView, opens the date-range filter
 * dialog and fills the twelve column headers. When the dialog answers through onFilterComplete,
 * the chosen range becomes the report subject and is sent, with the vehicle number, to the
 * inherited presenter while a loading animation shows. exportExcel and exportPdf store a file name
 * and start document creation. The launcher from registerSaveLauncher then passes the picked Uri
 * to onFileSaveResult, which hands the rows and subject to the exporter.
 */
package com.renlavel.gps.tracker.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.evrencoskun.tableview.TableView;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;

import java.util.Random;

import androidx.activity.result.contract.ActivityResultContracts;
import app.binding.FuelConsumedReportBinding;
import app.reports.RouteFilterDialog;
import report.ui.CellAdapter;
import report.ui.FuelReportPresenter;
import app.login.AppConstants;
import app.login.ReportExporter;

public final class FuelConsumedReportActivity extends FuelFillEjectReportActivity implements RouteFilterDialog.OnCompleteListener {
    /**
     * Assigned once in onCreate; every getBinding() call below assumes onCreate has already run.
     */
    public FuelConsumedReportBinding binding;

    public final FuelConsumedReportBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FuelConsumedReportBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation follows super.onCreate, so the parent's setup is finished before this layout
        // is attached.
        FuelConsumedReportBinding binding = FuelConsumedReportBinding.inflate(this.getLayoutInflater());
        this.setBinding(binding);
        this.setContentView(this.getBinding().getRoot());
        Toolbar toolbar = this.getBinding().tl.myToolbar;
        // The title is the vehicle id, one space, then the localized fuel-consumption label.
        this.setupToolbar(toolbar, this.getVehicleId() + " " + this.getResources().getString(R.string.fuel_consumption));
        // The container view is itself the TableView; the adapter is attached only if getTableView
        // returns it non-null.
        this.setTableView(this.getBinding().contentContainer);
        this.setAdapter(new CellAdapter(this));
        TableView tableView = this.getTableView();
        if (tableView != null) {
            tableView.setAdapter(this.getAdapter());
        }

        // No data is requested here. The first load starts only when the filter dialog reports
        // back through onFilterComplete. A dialog the fragment manager restored, still open, after
        // recreation is not shown a second time.
        this.setRouteFilterDialog(RouteFilterDialog.FACTORY.newInstance(this.getVehicleId()));
        DialogFragment filterDialog = this.getRouteFilterDialog();
        // The same tag literal is used to look the dialog up and to show it, so the two must stay
        // identical or the restore check stops matching.
        if (filterDialog != null && this.getSupportFragmentManager().findFragmentByTag("date range filter view") == null) {
            filterDialog.show(this.getSupportFragmentManager(), "date range filter view");
        }
        // The order of the adds in addColumnHeaders is the left-to-right order of the table's
        // columns.
        this.addColumnHeaders();
    }

    @Override
    public void setupToolbar(Toolbar toolbar, String toolbarTitle) {
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(toolbarTitle);
        }

        // getSupportActionBar is read again and null-checked on its own, so each setting is
        // skipped independently when no bar exists.
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationIcon(R.drawable.back_action);
        toolbar.setNavigationOnClickListener(view -> this.finish());
    }

    @Override
    public void exportExcel() {
        // Example: id "V1", subject "01-02" and a random int of -42 give "V101-02-fuel consumption
        // Report-42" plus the Excel extension. nextInt can be negative, and a subject still null
        // before any filter is written as "null".
        String fileName = this.getVehicleId()
                + this.getReportSubject()
                + "-fuel consumption  Report"
                + new Random().nextInt()
                + this.getExcelExtension();
        // The name is stored before the document flow starts because onFileSaveResult reads it
        // back through getFileName.
        this.setFileName(fileName);
        this.createDocument(fileName, AppConstants.instance.getExcelMimeType());
    }

    @Override
    public void exportPdf() {
        // Unlike the Excel name, this one uses the localized fuel-consumption label and a fixed
        // ".pdf" suffix.
        String fileName = this.getVehicleId() + this.getReportSubject() + this.getResources().getString(R.string.fuel_consumption) + new Random().nextInt() + ".pdf";
        this.setFileName(fileName);
        this.createDocument(fileName, AppConstants.instance.getPdfType());
    }

    private final void addColumnHeaders() {
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.date)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.initial_fuel)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.final_fuel)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.engine_hrs)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.engine_hrs_motion)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.consumed_in_motion)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.fuel_in_idle)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.total_fuel_filled)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.fuel_theft)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.fuel_consumed)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.total_fillings)));
        this.getColumnHeaders().add(new ColumnHeader(this.getString(R.string.total_thefts)));
    }

    @Override
    public void registerSaveLauncher() {
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so this must run during creation, not on an export click.
        this.setCreateDocumentLauncher(this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFileSaveResult(this, result)));
    }

    @Override
    public void onFilterComplete(RouteFilterObject routeFilterObject) {
        // A null filter object gives a null subject and a null range; the subject then reaches the
        // exporter as the text "null" through String.valueOf.
        this.setReportSubject(routeFilterObject != null ? routeFilterObject.getDateRange() : null);
        this.loadFuelReport(routeFilterObject != null ? routeFilterObject.getDateRange() : null);
    }

    /**
     * The request uses the vehicle number as its ouid, not the vehicle id shown in the title.
     */
    public final void loadFuelReport(String dateRange) {
        FuelReportRequestData requestData = new FuelReportRequestData();
        requestData.setOuid(this.getVehicleNo());
        requestData.setDateRange(dateRange);
        FuelReportPresenter presenter = this.getReportPresenter();
        if (presenter != null) {
            presenter.requestFuelData(requestData);
        }

        // The animation is shown after the hand-off whether or not a presenter was present.
        this.getLoadingAnimation().show();
    }

    // Writes the report into the file the user picked, in the chosen format.
    private static final void onFileSaveResult(FuelConsumedReportActivity activity, ActivityResult result) {
        // A result other than RESULT_OK, including a cancelled picker, only shows the toast.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The extension chosen before the save picker opened decides which exporter method
            // runs; a null extension writes nothing.
            ReportExtension extension = activity.getExtension();
            if (extension != null) {
                Intent data;
                Uri fileUri;
                switch (extension) {
                    case excel:
                        // A missing result Intent, Uri or exporter ends the branch without writing
                        // a file or showing a message.
                        data = result.getData();
                        if (data != null) {
                            fileUri = data.getData();
                            if (fileUri != null) {
                                ReportExporter downloader = activity.getDownloader();
                                if (downloader != null) {
                                    downloader
                                            .exportFuelConsumptionExcel(
                                                    activity.getFileName(),
                                                    fileUri,
                                                    activity.getFuelConsumptionReportDataList(),
                                                    String.valueOf(activity.getReportSubject())
                                            );
                                }
                            }
                        }
                        break;
                    // This branch matches the Excel one except that it calls the PDF export.
                    case pdf:
                        data = result.getData();
                        if (data != null) {
                            fileUri = data.getData();
                            if (fileUri != null) {
                                ReportExporter downloader = activity.getDownloader();
                                if (downloader != null) {
                                    downloader
                                            .exportFuelConsumptionPdf(
                                                    activity.getFileName(),
                                                    fileUri,
                                                    activity.getFuelConsumptionReportDataList(),
                                                    String.valueOf(activity.getReportSubject())
                                            );
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            Toast.makeText(activity, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }
}
