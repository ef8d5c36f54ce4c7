/*
 * Shared screen logic for per-vehicle chart reports. onCreate reads the vehicle number and id from
 * the intent and sets the range to today only. It creates the presenter, exporter and table
 * adapter, has the subclass add its column headers, shows the loader and calls requestReport.
 * onFuelReportResponse hides the loader, replaces reportData and rebuilds both the line chart and
 * the table from it, one point and one row per item. The menu picks Excel or PDF and stores that
 * choice in reportExtension before calling the subclass's export, whose launcher callback reads it
 * along with pendingFileName.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.RowHeader;

import java.util.ArrayList;
import java.util.List;

import app.binding.FuelChartReportBinding;
import app.errors.ApiError;
import app.fuel.report.FuelReportCellAdapter;
import app.fuel.report.FuelReportPresenter;
import app.fuel.report.FuelReportView;
import app.login.AppConstants;
import app.login.DateTimeUtils;
import app.login.ProgressOverlay;
import app.login.ReportExporter;

/**
 * Base of the chart reports of one vehicle (vehicleNoKey, vehicleIdKey): a line chart of the
 * report's values with a marker, and a table with one row per value. Subclasses name the report,
 * build the columns and rows, and export it. The report covers today.
 */
public abstract class FuelReportActivity extends BaseActivity implements FuelReportView {
    private FuelChartReportBinding binding;
    private String vehicleName;
    private String vehicleNo;
    private String vehicleId;
    private String dateRange;
    /**
     * One final list, refilled on each response, so the marker's getReportData lookups and the
     * chart entries index the same items.
     */
    private final ArrayList<FuelChartReportData> reportData = new ArrayList<>();
    /**
     * Filled by addColumnHeaders in onCreate and passed to the table again on every response.
     */
    private final List<ColumnHeader> columnHeaders = new ArrayList<>();
    private FuelReportCellAdapter tableAdapter;
    private FuelReportPresenter presenter;
    private ReportExporter exporter;
    /**
     * Null until a menu export is chosen; the subclass's launcher callback treats null as nothing
     * to save.
     */
    private ReportExtension reportExtension;
    private String pendingFileName;

    /**
     * Called from setupChart.
     */
    protected abstract MarkerView createMarkerView();

    /**
     * Called once per report item in onFuelReportResponse; the cells must follow the column order
     * of addColumnHeaders.
     */
    protected abstract List<Cell> buildReportRow(FuelChartReportData reportData);

    /**
     * Called once in onCreate, after the table adapter is set and before the first request.
     */
    protected abstract void addColumnHeaders();

    protected abstract void exportExcel();

    protected abstract void exportPdf();

    /**
     * Receives the left axis; setupChart disables the right one.
     */
    protected abstract void configureChart(YAxis axis);

    protected abstract String getReportName();

    protected abstract void onFileSaved(String savedPath);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FuelChartReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vehicleNo = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        // The title uses the vehicle number, because no separate name is read from the intent.
        vehicleName = vehicleNo;
        vehicleId = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        String today = DateTimeUtils.instance.getCurrentDate();
        // Both ends of the range are today's date, so the report covers only the current day.
        dateRange = DateTimeUtils.instance.buildDateRange(today, today);
        presenter = new FuelReportPresenter(this);
        exporter = new ReportExporter(this, vehicleNo);
        tableAdapter = new FuelReportCellAdapter(this);
        binding.tableView.setAdapter(tableAdapter);
        // Headers are added before requestReport, so they are in place when the first response
        // fills the table.
        addColumnHeaders();
        getLoader().show();
        // Dispatches to a subclass override if there is one, and runs before the rest of the
        // subclass's onCreate body.
        requestReport();
    }

    /** Loads the report of the vehicle over the date range. */
    protected void requestReport() {
        // The default request passes the id and the range as plain strings to fetchFuelPrices.
        presenter.fetchFuelPrices(vehicleId, dateRange);
    }

    /** The marker, the left axis and the x axis of the line chart. */
    public final void setupChart() {
        binding.lineChart.getDescription().setText(getReportName());
        binding.lineChart.setMarker(createMarkerView());
        binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.lineChart.getAxisRight().setEnabled(false);
        configureChart(binding.lineChart.getAxisLeft());
    }

    @Override
    public void onFuelReportResponse(ApiResponseModel<?> response, ApiError error) {
        // The loader is hidden on every outcome, including an error.
        getLoader().hide();
        if (error != null) {
            handleError(error);
            // On error, reportData keeps its earlier items, so the chart and the table stay as
            // they were.
            return;
        }
        // Cleared before the null check, so a null response or null data empties both the chart
        // and the table.
        reportData.clear();
        if (response != null && response.getData() != null) {
            reportData.addAll((List<FuelChartReportData>) response.getData());
        }
        if (reportData.isEmpty()) {
            // The chart and the table are still reset below, to empty.
            Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_LONG).show();
        }
        // The entry x is the row index, which the marker uses to find the row again.
        List<Entry> entries = new ArrayList<>();
        List<RowHeader> rowHeaders = new ArrayList<>();
        List<List<Cell>> rows = new ArrayList<>();
        for (int i = 0; i < reportData.size(); i++) {
            // getY is narrowed to float for the chart; for example, three items give x values 0,
            // 1, 2 and row headers 1, 2, 3.
            entries.add(new Entry(i, (float) reportData.get(i).getY()));
            rowHeaders.add(new RowHeader(String.valueOf(i + 1)));
            rows.add(buildReportRow(reportData.get(i)));
        }
        binding.lineChart.setData(new LineData(new LineDataSet(entries, getReportName())));
        binding.lineChart.invalidate();
        tableAdapter.setAllItems(columnHeaders, rowHeaders, rows);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates daywise_km_summary, whose download_excel and download_pdf items are handled
        // below.
        getMenuInflater().inflate(R.menu.daywise_km_summary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.download_excel) {
            // The format is stored before the export starts, because the launcher callback reads
            // it after the save picker returns.
            reportExtension = ReportExtension.excel;
            exportExcel();
            return true;
        } else if (item.getItemId() == R.id.download_pdf) {
            reportExtension = ReportExtension.pdf;
            exportPdf();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setImportLauncher(ActivityResultLauncher<Intent> launcher) {
        // Stores the launcher as BaseActivity's createDocumentLauncher, the one createDocument
        // launches; while it is unset, createDocument does nothing.
        setCreateDocumentLauncher(launcher);
    }

    public final void showSavedToast(String savedPath) {
        Toast.makeText(this, "Saved " + savedPath, Toast.LENGTH_SHORT).show();
    }

    public final FuelChartReportBinding getBinding() {
        return binding;
    }

    public final String getVehicleName() {
        return vehicleName;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getDateRange() {
        return dateRange;
    }

    public final ArrayList<FuelChartReportData> getReportData() {
        return reportData;
    }

    public final List<ColumnHeader> getColumnHeaders() {
        return columnHeaders;
    }

    /**
     * Always the Excel extension, .xlsx or .xls depending on the settings; PDF file names add .pdf
     * themselves.
     */
    public final String getFileExtension() {
        return getExcelExtension();
    }

    public final void setPendingFileName(String fileName) {
        pendingFileName = fileName;
    }

    public final String getPendingFileName() {
        return pendingFileName;
    }

    public final ReportExtension getReportExtension() {
        return reportExtension;
    }

    public final ReportExporter getExporter() {
        return exporter;
    }

    /**
     * For example, "Fuel" gives "Fuel Report".
     */
    public final String getSheetName() {
        return getReportName() + " Report";
    }

    /**
     * The overlay that BaseActivity creates in its onCreate.
     */
    public final ProgressOverlay getLoader() {
        return getLoadingAnimation();
    }

    public final FuelReportPresenter getPresenter() {
        return presenter;
    }
}
