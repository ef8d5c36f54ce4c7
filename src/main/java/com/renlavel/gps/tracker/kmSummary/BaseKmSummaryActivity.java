/*
 * Shows one vehicle's day-by-day distance as a list and a horizontal bar chart, and exports the
 * same rows to Excel or PDF. onCreate reads the vehicle id, a second intent value and the mileage,
 * then asks DayWiseKmPresenter for the report. The presenter answers through onDayWiseKmResult,
 * which adds fuel figures, fills the adapter and draws the chart. A subclass supplies the chart
 * and adapter through the setters before calling super.onCreate, where the request is sent. Export
 * takes two steps: a menu choice records the format and file name, then the document result
 * callback writes dayWiseList to the returned Uri.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.login.AppConstants;
import app.login.AppPreferences;
import app.login.ReportExporter;

import app.report.summary.BaseDayWiseKmAdapter;
import app.report.summary.DayWiseKmPresenter;
import app.report.summary.DayWiseKmView;

import app.errors.ApiError;

public abstract class BaseKmSummaryActivity extends BaseActivity implements DayWiseKmView {
    public HorizontalBarChart barChart;
    /**
     * Set by the menu handler before createDocument; while it is still null, an OK result writes
     * nothing.
     */
    private ReportExtension reportExtension;
    private BaseDayWiseKmAdapter adapter;
    private DayWiseKmPresenter presenter;
    private String reportFileName = "";
    /**
     * Null until the first response with data arrives, and exports are skipped while it is null.
     * The same objects carry the computed fuel values into the adapter, the chart and the export.
     */
    private List<DayWiseKm> dayWiseList;
    private String selectedVehicleId;
    private String vehicleName;
    private double mileage;
    private Map<String, String> vehicleOuidMap;
    private ReportExporter reportExporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The vehicle id is also the key into vehicleOuidMap, so the request's ouid is null when
        // the map is missing or has no entry for this id.
        selectedVehicleId = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        // The value stored under the date-range key is kept as vehicleName; it is sent to
        // requestReport as the date range and is also used in export file names and passed to the
        // exporter.
        vehicleName = getIntent().getStringExtra(AppConstants.instance.getDateRange());
        presenter = new DayWiseKmPresenter(this);
        vehicleOuidMap = AppPreferences.accessor.getKeyAndOuid();
        // Defaults to 0 when the extra is absent, which stays under the 1.1 threshold in
        // onDayWiseKmResult and leaves fuel unset.
        mileage = getIntent().getDoubleExtra("mileage", 0);
        requestReport(vehicleName, vehicleOuidMap != null ? vehicleOuidMap.get(selectedVehicleId) : null);
        reportExporter = new ReportExporter(this, selectedVehicleId);
        // Registered inside onCreate because the Activity Result API needs registration before the
        // activity starts. The callback uses reportExtension and reportFileName as the last menu
        // choice left them.
        setCreateDocumentLauncher(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (reportExtension != null) {
                    switch (reportExtension) {
                        case excel:
                            Intent intent = result.getData();
                            if (intent != null) {
                                Uri uri = intent.getData();
                                // Writes only when the picker returned a Uri and a report has
                                // already loaded; otherwise the OK result is dropped.
                                if (uri != null && dayWiseList != null && reportExporter != null) {
                                    reportExporter.exportDayWiseKmExcel(reportFileName, uri, dayWiseList, String.valueOf(vehicleName));
                                }
                            }

                            break;

                        case pdf:
                            intent = result.getData();
                            if (intent != null) {
                                Uri uri = intent.getData();
                                if (uri != null && dayWiseList != null && reportExporter != null) {
                                    reportExporter.exportDayWiseKmPdf(reportFileName, uri, dayWiseList, String.valueOf(vehicleName));
                                }
                            }
                            break;
                    }
                }
            } else Toast.makeText(BaseKmSummaryActivity.this, "Please save file first", Toast.LENGTH_SHORT).show();
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.daywise_km_summary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent's return value is discarded; this method returns true for every item,
        // including ids not matched below.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.download_excel:
                reportExtension = ReportExtension.excel;
                //export to excel
                exportExcel();
                break;

            case R.id.download_pdf:
                reportExtension = ReportExtension.pdf;
                //export to pdf
                exportPdf();
                break;
        }

        return true;
    }

    private void exportExcel() {
        // For vehicleName "Truck 7" this gives "Truck 7-km summary Report" plus the Excel
        // extension; a null vehicleName is concatenated as the text "null".
        reportFileName = vehicleName + "-km summary Report" + getExcelExtension();
        createDocument(reportFileName, AppConstants.instance.getExcelMimeType());
    }

    private void exportPdf() {
        reportFileName = vehicleName + "-km summary Report" + ".pdf";
        createDocument(reportFileName, AppConstants.instance.getPdfType());
    }

    /**
     * Each bar's x value is its index in the list, which matches the order of the date labels
     * built in renderChart; a null list yields no bars.
     */
    private ArrayList<BarEntry> buildChartEntries(List<DayWiseKm> list) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        if (list == null) return entries;
        for (int index = 0; index < list.size(); index++) {
            entries.add(new BarEntry(index, (float) list.get(index).getTotalDistance()));
        }

        return entries;
    }

    public final HorizontalBarChart getBarChart() {
        return barChart;
    }

    public final void setBarChart(HorizontalBarChart horizontalBarChart) {
        barChart = horizontalBarChart;
    }

    public final BaseDayWiseKmAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(BaseDayWiseKmAdapter baseDayWiseKmAdapter) {
        adapter = baseDayWiseKmAdapter;
    }

    public final String getSelectedVehicleId() {
        return selectedVehicleId;
    }

    /**
     * The loading animation shown here is hidden at the start of onDayWiseKmResult, on success and
     * on error alike.
     */
    private void requestReport(String dateRange, String ouid) {
        ReportRequestData reportRequestData = new ReportRequestData();
        reportRequestData.setOuid(ouid);
        reportRequestData.setDateRange(dateRange);
        getLoadingAnimation().show();
        if (presenter != null) {
            presenter.requestDayWiseKm(reportRequestData);
        }
    }

    @Override
    public void onDayWiseKmResult(ApiResponseModel<List<DayWiseKm>> response, ApiError apiError) {
        // Hidden first so it goes away even when no data comes back; a null response or null data
        // leaves the previous list and chart unchanged.
        getLoadingAnimation().hide();
        if (apiError == null) {
            if (response != null) {
                if (response.getData() != null) {
                    dayWiseList = response.getData();

                    // With a known mileage, the fuel consumed is distance divided by mileage
                    if (mileage > 1.1) {
                        for (DayWiseKm dayWiseKm : dayWiseList) {
                            // For 120 km at mileage 15 this stores "8.00". String.format without a
                            // Locale uses the device default, so the decimal separator can differ,
                            // and the Arrays.copyOf call only builds the one-element varargs
                            // array.
                            String format = String.format("%.2f", Arrays.copyOf(new Object[]{dayWiseKm.getTotalDistance() / mileage}, 1));
                            dayWiseKm.setTotalFuelConsumed(format);
                        }
                    }
                    // Handed over after fuel is set, so the rows show the computed values.
                    if (adapter != null) adapter.replaceItems(dayWiseList);
                    renderChart(dayWiseList);
                }
            }
        } else handleError(apiError);
    }

    public final void renderChart(List<DayWiseKm> dataSet) {
        // Density turns dp into pixels. Fewer than three rows, a null list included, get a 60 dp
        // chart and others 170 dp, and adding 0.5 before truncating rounds to the nearest pixel:
        // at density 2.0 that is 120 and 340 px.
        float displayMetrics = getResources().getDisplayMetrics().density;

        // Chart height in dp, converted to pixels
        if ((dataSet != null ? dataSet.size() : 0) < 3) {
            ViewGroup.LayoutParams layoutParams = getBarChart().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = (int) ((60 * displayMetrics) + 0.5f);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = getBarChart().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = (int) ((170 * displayMetrics) + 0.5f);
            }
        }

        ArrayList<String> matrixArray = new ArrayList<>();
        if (dataSet != null) {
            for (DayWiseKm dayWiseKm : dataSet) {
                matrixArray.add(dayWiseKm.getDate());
            }
        }

        ArrayList<BarEntry> entries = buildChartEntries(dataSet);
        BarDataSet dataSetBar = new BarDataSet(entries, "km Covered");
        dataSetBar.setColors(ContextCompat.getColor(this, R.color.chart_color_1), ContextCompat.getColor(this, R.color.chart_color_2));

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        // Color 0 is fully transparent, which hides the value printed at each bar.
        dataSetBar.setValueTextColor(0);
        dataSets.add(dataSetBar);
        BarData finalData = new BarData(dataSetBar);
        // Bars sit one x unit apart, so a width of 0.5 leaves a gap of the same size between them.
        finalData.setBarWidth(0.5f);

        YAxis leftAxis = getBarChart().getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        // Only the right axis is drawn; both axes start at zero so bar lengths are measured from
        // zero.
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        AxisBase rightAxis = getBarChart().getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        XAxis xAxis = getBarChart().getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indexes, so each date label falls on exactly one
        // bar.
        xAxis.setGranularity(1f);

        IndexAxisValueFormatter labelAxis = new IndexAxisValueFormatter(matrixArray);
        xAxis.setValueFormatter(labelAxis);
        Description description = new Description();
        description.setText(getString(R.string.km));

        getBarChart().setData(finalData);
        getBarChart().setDescription(description);
        getBarChart().setExtraOffsets(10f, 10f, 40f, 5f);
        getBarChart().setDrawBarShadow(false);
        getBarChart().setDrawGridBackground(false);
        getBarChart().setFitBars(true);

        // Between one and six bars are shown at a time; longer reports scroll instead of being
        // squeezed.
        getBarChart().setVisibleXRangeMinimum(1f);
        getBarChart().setVisibleXRangeMaximum(6f);
        getBarChart().getLegend().setEnabled(false);
        // Replays a one-second grow animation each time results arrive; invalidate then redraws
        // with the new data.
        getBarChart().animateY(1000);
        getBarChart().invalidate();
    }
}
