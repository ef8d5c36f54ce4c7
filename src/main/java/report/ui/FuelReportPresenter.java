/*
 * Sends fuel report requests and passes each response to the FillEjectView method matching the
 * request kind last set. requestFuelReport sets reportData, answered through onFillResponse, and
 * requestFuelData sets fuelReportData, answered through onEjectResponse. The kind is one shared
 * field, so it reflects whichever request was started most recently.
 */
package report.ui;

import android.util.Log;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.report.ReportDataType;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class FuelReportPresenter implements ApiResponseCallback<Object> {
    private FillEjectView view;
    private ReportDataType reportType;

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        ReportDataType type = reportType;
        // Before any request has set a kind the response is dropped.
        if (type == null) return;
        switch (type) {
            case reportData: view.onFillResponse(response, error); break;
            case fuelReportData: view.onEjectResponse(response, error); break;
        }
    }

    public FuelReportPresenter(FillEjectView view) {
        this.view = view;
    }

    public void requestFuelReport(FuelReportRequestData requestData) {
        // The kind is set even when requestData is null and no request goes out.
        this.reportType = ReportDataType.reportData;
        String str = "FuelReportRequestData";
        // Logs the request's string form, or "null" when it is absent.
        Log.d(str, String.valueOf(requestData));
                ApiClient client = new ApiClient();
                client.setListener(this);
                if (requestData != null) {
                    client.requestFuelReport(requestData);
                }
    }

    public void requestFuelData(FuelReportRequestData requestData) {
        this.reportType = ReportDataType.fuelReportData;
                ApiClient client = new ApiClient();
                client.setListener(this);
                if (requestData != null) {
                    client.requestFuelReportLogged(requestData);
                }
    }
}
