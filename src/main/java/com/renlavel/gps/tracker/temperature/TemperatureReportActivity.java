/*
 * Shows one vehicle's temperature readings as a chart and a table, and writes them to an Excel or
 * PDF document, by extending the fuel report screen and overriding only its temperature-specific
 * hooks. The report data list comes from the base class. The chart marker indexes that list by
 * entry x value, and buildReportRow turns each record into Time, Temperature and Location cells in
 * the same order as the column headers. An export stores a pending file name and calls
 * createDocument; the launcher registered in onCreate then passes the chosen URI, the report data
 * and the date range to the exporter.
 */
package com.renlavel.gps.tracker.temperature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.fuel.FuelReportActivity;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelChartReportData;

import app.fuel.report.FuelReportPresenter;
import app.login.AppConstants;
import app.login.ReportExporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.github.mikephil.charting.components.YAxis;

/**
 * Displays temperature report with line chart
 * Extends FuelReportActivity to reuse common functionality
 */
public final class TemperatureReportActivity extends FuelReportActivity {

    /**
     * Custom MarkerView for temperature data display
     */
    public class TemperatureMarkerView extends MarkerView {

        /**
         * Looked up once in the constructor from the marker layout, so refreshContent only has to
         * set their text.
         */
        private TextView tvTemp, tvTime, tvLocation, tvAddress;

        public TemperatureMarkerView(Context context) {
            super(context, R.layout.temperature_line_marker_layout);

            tvAddress = findViewById(R.id.tv_address);
            tvTime = findViewById(R.id.tv_time);
            tvLocation = findViewById(R.id.tv_location);
            tvTemp = findViewById(R.id.tv_temperature);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The entry's x value is used as an index into the report data, so x must be a
            // whole-number position in that list: an entry at x = 3.0 shows the fourth record.
            // With no entry or no data, ce stays null and each line shows its label followed by
            // "null".
            FuelChartReportData ce = null;
            if (e != null) {
                List<FuelChartReportData> reportData = getReportData();
                if (reportData != null) {
                    ce = reportData.get((int) e.getX());
                }
            }

            // Set temperature value
            tvTemp.setText(
                    String.format(
                            "%s: %s",
                            getResources().getString(R.string.temperature),
                            ce != null ? ce.getY() : null
                    )
            );

            // Set location
            tvLocation.setText(
                    String.format(
                            "%s: %s",
                            getResources().getString(R.string.location),
                            ce != null ? ce.getLoc() : null
                    )
            );

            // Set time
            tvTime.setText(
                    String.format(
                            "%s: %s",
                            getResources().getString(R.string.time),
                            ce != null ? ce.getAdded() : null
                    )
            );

            // The superclass call comes after the texts are set, so the marker is measured and
            // laid out with its new content.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally above the touched point with a 15 pixel gap: a 200
            // by 80 marker gets the offset (-100, -95).
            return new MPPointF(-(getWidth() / 2), -getHeight() - 15);
        }

        public final TextView getTvAddress() {
            return tvAddress;
        }

        public final TextView getTvLocation() {
            return tvLocation;
        }

        public final TextView getTvTemp() {
            return tvTemp;
        }

        public final TextView getTvTime() {
            return tvTime;
        }

        public final void setTvAddress(TextView tvAddress) {
            this.tvAddress = tvAddress;
        }

        public final void setTvLocation(TextView tvLocation) {
            this.tvLocation = tvLocation;
        }

        public final void setTvTemp(TextView tvTemp) {
            this.tvTemp = tvTemp;
        }

        public final void setTvTime(TextView tvTime) {
            this.tvTime = tvTime;
        }
    }

    @Override
    protected MarkerView createMarkerView() {
        return new TemperatureMarkerView(this);
    }

    @Override
    protected List<Cell> buildReportRow(FuelChartReportData reportData) {
        // Cells go in the order time, temperature, location, matching the headers from
        // addColumnHeaders; a null record still gives three cells, each holding null, so rows
        // never get shorter.
        List<Cell> cellList = new ArrayList<>();
        cellList.add(new Cell(reportData != null ? reportData.getAdded() : null));
        cellList.add(new Cell(reportData != null ? reportData.getY() : null));
        cellList.add(new Cell(reportData != null ? reportData.getLoc() : null));
        return cellList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set custom toolbar title
        setupToolbar(
                getBinding().myToolbar,
                getVehicleName() + " " + getResources().getString(R.string.temp_report)
        );
        // The export launcher below is registered during onCreate because AndroidX only allows
        // activity-result registration before the activity reaches the started state.
        setupChart();
        // Launcher for the document the report is written to
        setImportLauncher(registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleImportResult(this, result)
        ));
    }

    @Override
    protected void addColumnHeaders() {
        // The header list is fetched again before each add, and a null list skips that header; the
        // order Time, Temperature, Location must stay in step with buildReportRow.
        List<ColumnHeader> headers = getColumnHeaders();
        if (headers != null) {
            headers.add(new ColumnHeader(getResources().getString(R.string.time)));
        }
        headers = getColumnHeaders();
        if (headers != null) {
            headers.add(new ColumnHeader(getResources().getString(R.string.temperature)));
        }
        headers = getColumnHeaders();
        if (headers != null) {
            headers.add(new ColumnHeader(getResources().getString(R.string.location)));
        }
    }

    @Override
    protected void exportExcel() {
        // The name joins the vehicle name, the vehicle number, the report label, a random int and
        // the Excel extension, e.g. "Truck" + "AB12" + "-Temperature Report" + "-5123" +
        // extension; nextInt can be negative. It is stored as the pending name before
        // createDocument runs with the Excel MIME type.
        final String fileName = getVehicleName() + getVehicleNo() + "-Temperature Report" + (new Random()).nextInt() + getFileExtension();
        setPendingFileName(fileName);
        createDocument(fileName, AppConstants.instance.getExcelMimeType());
    }

    @Override
    protected void exportPdf() {
        // Same naming as the Excel export, but with a fixed ".pdf" suffix and the PDF MIME type.
        final String fileName = getVehicleName() + getVehicleNo() + "-Temperature Report" + (new Random()).nextInt() + ".pdf";
        setPendingFileName(fileName);
        createDocument(fileName, AppConstants.instance.getPdfType());
    }

    @Override
    protected void configureChart(YAxis data) {
        // The formatter prints each axis value with String.valueOf, so 23.5 shows as "23.5"; a
        // null axis is left unchanged.
        if (data != null) {
            data.setValueFormatter(new TemperatureValueFormatter());
        }
    }

    @Override
    protected String getReportName() {
        return "Temperature";
    }

    @Override
    protected void onFileSaved(String savedPath) {
        // After a save the path is shown and the loader hidden, then the presenter is asked again
        // through fetchFuelPrices for the same vehicle and date range.
        showSavedToast(savedPath);
        getLoader().hide();
        final FuelReportPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.fetchFuelPrices(getVehicleId(), getDateRange());
        }
    }

    /**
     * Writes the report to the document chosen by the user, in the selected format.
     */
    private static void handleImportResult(TemperatureReportActivity activity, ActivityResult result) {
        // Only RESULT_OK continues; a cancelled pick shows a toast and writes nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            final ReportExtension reportExtension = activity.getReportExtension();
            if (reportExtension != null) {
                // The stored report extension picks the exporter call. A null extension, missing
                // result intent, missing URI or missing exporter ends without writing and without
                // telling the user.
                switch (reportExtension) {
                    case excel:
                        final Intent data = result.getData();
                        if (data != null) {
                            final Uri uri = data.getData();
                            if (uri != null) {
                                final ReportExporter exporter = activity.getExporter();
                                if (exporter != null) {
                                    exporter.exportTemperatureReportExcel(activity.getSheetName(), uri, activity.getReportData(), activity.getDateRange());
                                }
                            }
                        }
                        break;
                    case pdf:
                        final Intent pdfData = result.getData();
                        if (pdfData != null) {
                            final Uri uri = pdfData.getData();
                            if (uri != null) {
                                final ReportExporter exporter = activity.getExporter();
                                if (exporter != null) {
                                    exporter.exportTemperatureReportPdf(activity.getSheetName(), uri, activity.getReportData(), activity.getDateRange());
                                }
                            }
                        }
                        break;
                }
            }
        } else {
            Toast.makeText(activity, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }
}
