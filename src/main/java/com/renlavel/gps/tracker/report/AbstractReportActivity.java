/*
 * Drives a vehicle status report screen that subclasses complete with their own views. A filter
 * (applied or reused) is turned into a request through the presenter, and the response fills the
 * adapter and stored list, sets the no-records flag, adds per-trip fuel, and updates the totals
 * that subclasses display. Saving builds a file name, opens the document picker, and on return
 * exports the stored list as Excel or PDF. Emailing reuses the current filter with an address
 * added. Tapping a row opens the location history for that trip.
 */
package com.renlavel.gps.tracker.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;

import app.errors.ApiError;

import app.login.AnalyticsLogger;
import app.login.AppConstants;
import app.login.DateTimeUtils;
import app.login.ReportExporter;
import app.reports.EmailReportDialog;
import app.reports.ReportFilterDialogFragment;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.StatusReportDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import report.ui.RouteReportPresenter;
import report.ui.RouteReportView;

public abstract class AbstractReportActivity extends BaseActivity implements EmailReportDialog.EmailCallback, ReportFilterDialogFragment.FilterActionListener, StatusReportAdapter2.ReportClickListener, RouteReportView {

    /**
     * Built in onCreate; the null checks before each use cover calls made before that point.
     */
    private RouteReportPresenter reportService;
    private String vehicleNo;
    private String ouid;
    public ReportFilterObject reportFilterObject;
    public StatusReportAdapter2 mAdapter;
    private String deviceId;
    private String date;
    private String vehicleName;
    private ReportExtension reportExtension;
    private ArrayList<StatusReportDTO> statusReports;
    private double mileage;
    private ReportExporter fileSaver;
    /**
     * Starts true, so email is refused until a response with at least one row arrives; empty and
     * error responses set it back to true.
     */
    private boolean noRecords = true;
    /**
     * Set by the save methods before the picker opens and read back in onSaveResult, so the export
     * uses the same name the picker was given.
     */
    private String pendingFileName = "";

    // Writes the loaded report into the document the user picked.
    private static final void onSaveResult(AbstractReportActivity activity, ActivityResult result) {
        String message;
        // A cancelled picker shows the "save file first" message. A picker that returns no URI, no
        // stored rows or no exporter shows "No data found". Any other extension counts as saved
        // and does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            boolean saved = false;
            ArrayList<StatusReportDTO> arrayList = activity.statusReports;
            if (arrayList != null) {
                ReportExtension reportExtension = activity.reportExtension;
                if (reportExtension == ReportExtension.excel) {
                    Intent resultIntent = result.getData();
                    if (resultIntent != null) {
                        Uri data = resultIntent.getData();
                        if (data != null) {
                            ReportExporter reportExporter = activity.fileSaver;
                            if (reportExporter != null) {
                                reportExporter.exportStatusReportExcel(activity.pendingFileName, data, arrayList, String.valueOf(activity.date));
                                saved = true;
                            }
                        }
                    }
                } else if (reportExtension == ReportExtension.pdf) {
                    Intent resultIntent = result.getData();
                    if (resultIntent != null) {
                        Uri data2 = resultIntent.getData();
                        if (data2 != null) {
                            ReportExporter reportExporter2 = activity.fileSaver;
                            if (reportExporter2 != null) {
                                reportExporter2.exportStatusReportPdf(activity.pendingFileName, data2, arrayList, String.valueOf(activity.date));
                                saved = true;
                            }
                        }
                    }
                } else {
                    saved = true;
                }
            }
            if (saved) {
                return;
            }
            message = "No data found to save";
        } else {
            message = "Please save file first";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private final void showEmailDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        EmailReportDialog dialog = EmailReportDialog.factory.newInstance();
        dialog.setListener(this);
        dialog.show(fragmentManager, "email_dialog");
    }

    /**
     * Slashes are not allowed in file names, so "x/y/z" becomes "x-y-z"; the result feeds the save
     * file names.
     */
    private final void setDateForFileName(String dateStr) {
        this.date = dateStr.replace("/", "-");
    }

    private final void saveExcelFile() {
        // The date comes from the last requested date range; e.g. vehicleNo "AB12" and date "x-y"
        // give "AB12x-y-Status Report" plus the Excel extension.
        this.pendingFileName = this.vehicleNo + this.date + "-Status Report" + getExcelExtension();
        // The document picker opens through the launcher registered in onCreate, and its result
        // reaches onSaveResult.
        createDocument(this.pendingFileName, AppConstants.instance.getExcelMimeType());
    }

    private final void savePdfFile() {
        this.pendingFileName = this.vehicleNo + this.date + "-Status Report.pdf";
        createDocument(this.pendingFileName, AppConstants.instance.getPdfType());
    }

    /**
     * The download is logged for every call, but a picker only opens for the Excel and PDF
     * extensions.
     */
    public final void saveReport() {
        AnalyticsLogger.instance.logDownload();
        ReportExtension reportExtension = this.reportExtension;
        if (reportExtension == ReportExtension.excel) {
            saveExcelFile();
        } else if (reportExtension == ReportExtension.pdf) {
            savePdfFile();
        }
    }

    public final void onEmailClick() {
        if (!this.noRecords) {
            showEmailDialog();
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
        }
    }

    public final void setAdapter(StatusReportAdapter2 statusReportAdapter2) {
        this.mAdapter = statusReportAdapter2;
    }

    public final void setReportExtension(ReportExtension reportExtension) {
        this.reportExtension = reportExtension;
    }

    public final void setReportFilterObject(ReportFilterObject reportFilterObject) {
        this.reportFilterObject = reportFilterObject;
    }

    public abstract void setTotalDistance(double totalDistance);

    public abstract void setTotalDuration(String totalDuration);

    /**
     * Null rows and null durations count as zero; e.g. durations 30 and 45 are summed to 75 before
     * formatting, and a null or empty list resets both totals to zero.
     */
    public final void updateTotals(ArrayList<StatusReportDTO> reports) {
        double totalDistance = 0.0d;
        long totalDuration = 0;
        if (reports != null) {
            Iterator<StatusReportDTO> it = reports.iterator();
            while (it.hasNext()) {
                StatusReportDTO next = it.next();
                totalDistance += next != null ? next.getDistance() : 0.0d;
                Integer duration = next != null ? next.getDuration() : null;
                totalDuration += duration != null ? duration : 0;
            }
        }
        setTotalDuration(DateTimeUtils.instance.formatHmsDuration(totalDuration));
        setTotalDistance(totalDistance);
    }

    /**
     * A null filter keeps the one already set, so a filter object must exist before this is called
     * with null. The adapter is cleared before the request so old rows are not shown while it
     * loads.
     */
    @Override
    public void onFilterApplied(ReportFilterObject filter) {
        if (filter != null) {
            setReportFilterObject(filter);
        }
        getReportFilterObject().setVehicleNo(this.vehicleNo);
        getAdapter().clearItems();
        requestReport(getReportFilterObject());
        getLoadingAnimation().show();
    }

    /**
     * Handles the reply to the email request sent from onComplete; on success only the server
     * message is shown.
     */
    @Override
    public void onFilteredResponse(ApiResponseModel<?> apiResponseModel, ApiError error) {
        getLoadingAnimation().hide();
        if (error == null) {
            Toast.makeText(this, apiResponseModel != null ? apiResponseModel.getMessage() : null, Toast.LENGTH_SHORT).show();
        } else {
            handleError(error);
        }
    }

    @Override
    public void onReportClick(StatusReportDTO report) {
        // The history screen receives the trip's start and end times. Running, AC-on and overspeed
        // rows open as a route; every other status opens as a single point.
        Intent intent = new Intent(this, (Class<?>) HistoryLocationActivity.class);
        intent.putExtra(AppConstants.vehicleNoKey, this.vehicleNo);
        AppConstants appConstants = AppConstants.instance;
        intent.putExtra(appConstants.getStartDate(), report != null ? report.getStartDateTime() : null);
        intent.putExtra(appConstants.getEndDate(), report != null ? report.getEndDateTime() : null);
        intent.putExtra(AppConstants.vehicleTypeKey, this.deviceId);
        VehicleStatus vehicleStatus = VehicleStatus.Companion.getByUiValue(report != null ? report.getVehicleStatus() : null);
        switch (vehicleStatus) {
            case RUNNING:
            case AC_ON:
            case OVERSPEED:
                intent.putExtra(AppConstants.behaviourKey, "route");
                break;
            default:
                intent.putExtra(AppConstants.behaviourKey, "point");
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onComplete(String emailAddress) {
        // Blank input and text that fails the standard email pattern get the same warning, and no
        // request is sent.
        if (!TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(String.valueOf(emailAddress)).matches()) {
            getLoadingAnimation().show();
            // The address is written into the shared filter object, so later report requests built
            // from it carry the same email.
            getReportFilterObject().setEmail(emailAddress);
            RouteReportPresenter routeReportPresenter = this.reportService;
            if (routeReportPresenter != null) {
                routeReportPresenter.requestFilteredRoute(getReportFilterObject());
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.Please_enter_a_valid_email_address), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.vehicleNo = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        this.deviceId = getIntent().getStringExtra(AppConstants.vehicleTypeKey);
        this.vehicleName = getIntent().getStringExtra(AppConstants.vehicleStatusKey);
        this.ouid = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        // A missing mileage extra becomes 0, which skips the fuel calculation in onRouteResponse.
        this.mileage = getIntent().getDoubleExtra("mileage", 0.0d);
        this.reportService = new RouteReportPresenter(this);
        this.fileSaver = new ReportExporter(this, this.vehicleNo);
        // The Activity Result API requires launchers to be registered before the activity starts,
        // which is why this happens in onCreate rather than when saving.
        setCreateDocumentLauncher(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSaveResult(this, result)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's listener is held on its companion object, not on an instance, so it is
        // cleared here when the screen goes away.
        StatusReportAdapter2.Companion.setListener(null);
    }

    public final StatusReportAdapter2 getAdapter() {
        return this.mAdapter;
    }

    public final ReportFilterObject getReportFilterObject() {
        return this.reportFilterObject;
    }

    @Override
    public void onRouteResponse(ApiResponseModel<ArrayList<StatusReportDTO>> apiResponseModel, ApiError error) {
        // A response whose data is null changes nothing: the list, totals and no-records flag keep
        // their previous values.
        getLoadingAnimation().hide();
        if (error == null) {
            ArrayList<StatusReportDTO> data = apiResponseModel != null ? apiResponseModel.getData() : null;
            if (data != null) {
                if (data.size() > 0) {
                    this.noRecords = false;
                    this.statusReports = data;
                    // Fuel used per trip, from distance and the vehicle's mileage
                    if (this.mileage > 1.1d) {
                        for (StatusReportDTO statusReportDTO : data) {
                            Object[] objArr = {Double.valueOf(statusReportDTO.getDistance() / this.mileage)};
                            String format = String.format("%.3f", Arrays.copyOf(objArr, objArr.length));
                            statusReportDTO.setConsumedFuel(format);
                        }
                    }
                    // The adapter gets its own copy, while statusReports keeps the original list
                    // that is used for totals and export.
                    getAdapter().replaceItems(new ArrayList<>(data));
                    updateTotals(this.statusReports);
                } else {
                    this.noRecords = true;
                    this.statusReports = null;
                    updateTotals(null);
                    Toast.makeText(this, getResources().getString(R.string.No_record_found), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // On error the previously stored rows stay in place, so an earlier report can still be
            // saved.
            this.noRecords = true;
            handleError(error);
        }
    }

    public final void requestReport(ReportFilterObject filter) {
        ReportRequestData reportRequestData = new ReportRequestData();
        String reportTypes = filter.getReportTypes();
        // A limit of -1 keeps trailing empty entries, so "a,b," becomes ["a", "b", ""].
        reportRequestData.setReportTypes(reportTypes != null ? new ArrayList<>(Arrays.asList(reportTypes.split(",", -1))) : null);
        reportRequestData.setDateRange(filter.getDateRange());
        reportRequestData.setOuid(this.ouid);
        String dateRange = filter.getDateRange();
        // The date range also sets the date used in saved file names, so the name matches the last
        // requested range.
        if (dateRange != null) {
            setDateForFileName(dateRange);
        }
        RouteReportPresenter routeReportPresenter = this.reportService;
        if (routeReportPresenter != null) {
            routeReportPresenter.requestRoute(reportRequestData);
        }
        AnalyticsLogger.instance.logReportPage(filter.getDateRange(), this.vehicleNo);
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }
}
