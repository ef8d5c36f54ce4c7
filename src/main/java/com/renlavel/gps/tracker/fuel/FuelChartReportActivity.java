/*
 * Fuel-over-time report screen for one vehicle, built on FuelReportActivity. Its super.onCreate
 * inflates the layout, adds the three columns and calls the overridden requestReport, which asks
 * the presenter for the vehicle's fuel report over the base's date range. onCreate then titles the
 * toolbar, sets up the chart and registers the launcher that createDocument starts. A menu export
 * stores the format and a pending file name, createDocument asks where to save, and the launcher
 * callback hands the report rows to ReportExporter as Excel or PDF.
 */
package com.renlavel.gps.tracker.fuel;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.login.AppConstants;

/**
 * The fuel chart report of one vehicle (opened from its report menu): fuel quantity over the day
 * in the line chart, and a table of time, fuel and location.
 */
public final class FuelChartReportActivity extends FuelReportActivity {

    /** Shows the fuel, location and time of the chosen point. */
    public class FuelMarkerView extends MarkerView {
        private final TextView tvFuel, tvTime, tvLocation;

        public FuelMarkerView(Context context) {
            super(context, R.layout.fuel_line_marker_layout);
            tvFuel = findViewById(R.id.tv_fuel);
            tvTime = findViewById(R.id.tv_time);
            tvLocation = findViewById(R.id.tv_location);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The entry's x is the row index that onFuelReportResponse gave it, so casting it to
            // int finds the same FuelChartReportData; for example, the third point has x 2.0 and
            // reads getReportData().get(2). A null entry leaves data null.
            FuelChartReportData data = e != null ? getReportData().get((int) e.getX()) : null;
            tvFuel.setText(getResources().getString(R.string.fuel) + ": " + (data != null ? data.getY() : null));
            tvLocation.setText(getResources().getString(R.string.location) + ": " + (data != null ? data.getLoc() : null));
            tvTime.setText(getResources().getString(R.string.time) + ": " + (data != null ? data.getAdded() : null));
            // Called after the texts change, so that MarkerView measures and lays out the marker
            // with the new text sizes.
            super.refreshContent(e, highlight);
        }

        public final TextView getTvFuel() {
            return tvFuel;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getBinding().myToolbar, getVehicleName() + " " + getResources().getString(R.string.fuel_chart_report));
        setupChart();
        // Registered in onCreate, as the activity result API requires before the screen starts;
        // setImportLauncher stores it as the launcher that createDocument launches.
        setImportLauncher(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Uri uri = result.getData() != null ? result.getData().getData() : null;
            // A cancelled picker, a missing uri, or no format chosen from the menu all end in the
            // same toast, and nothing is written.
            if (result.getResultCode() != Activity.RESULT_OK || uri == null || getReportExtension() == null) {
                Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show();
            } else if (getReportExtension() == com.renlavel.gps.tracker.enums.ReportExtension.excel) {
                // getPendingFileName is the name that exportExcel or exportPdf built just before
                // calling createDocument.
                getExporter().exportFuelChartExcel(getPendingFileName(), uri, getReportData(), getDateRange());
            } else {
                getExporter().exportFuelChartPdf(getPendingFileName(), uri, getReportData(), getDateRange());
            }
        }));
    }

    @Override
    protected void requestReport() {
        // Overrides the base request, which calls fetchFuelPrices, with a FuelReportRequestData
        // that carries the vehicle id as ouid and the date range.
        FuelReportRequestData request = new FuelReportRequestData();
        request.setOuid(getVehicleId());
        request.setDateRange(getDateRange());
        getPresenter().fetchFuelReport(request);
    }

    @Override
    protected MarkerView createMarkerView() {
        return new FuelMarkerView(this);
    }

    @Override
    protected List<Cell> buildReportRow(FuelChartReportData reportData) {
        List<Cell> cells = new ArrayList<>();
        // The cell order time, fuel, location must match addColumnHeaders; a null row gives three
        // cells with null content.
        cells.add(new Cell(reportData != null ? reportData.getAdded() : null));
        cells.add(new Cell(reportData != null ? reportData.getY() : null));
        cells.add(new Cell(reportData != null ? reportData.getLoc() : null));
        return cells;
    }

    @Override
    protected void addColumnHeaders() {
        getColumnHeaders().add(new ColumnHeader(getResources().getString(R.string.time)));
        getColumnHeaders().add(new ColumnHeader(getResources().getString(R.string.fuel)));
        getColumnHeaders().add(new ColumnHeader(getResources().getString(R.string.location)));
    }

    @Override
    protected void exportExcel() {
        // getFileExtension follows the settings, giving .xlsx or .xls. The name is stored before
        // createDocument because the launcher callback reads it back once the picker returns.
        String fileName = getVehicleNo() + "-Fuel Chart Report" + new Random().nextInt() + getFileExtension();
        setPendingFileName(fileName);
        createDocument(fileName, AppConstants.instance.getExcelMimeType());
    }

    @Override
    protected void exportPdf() {
        String fileName = getVehicleNo() + "-Fuel Chart Report" + new Random().nextInt() + ".pdf";
        setPendingFileName(fileName);
        createDocument(fileName, AppConstants.instance.getPdfType());
    }

    @Override
    protected void configureChart(YAxis axis) {
        // Fixes the left axis floor at 0, so the fuel line is measured from empty rather than from
        // the day's lowest reading; the top is not set here.
        axis.setAxisMinimum(0f);
    }

    @Override
    protected String getReportName() {
        // Used as the chart description and the data set label, and through getSheetName it gives
        // "Fuel Report".
        return "Fuel";
    }

    @Override
    protected void onFileSaved(String savedPath) {
        showSavedToast(savedPath);
    }
}
