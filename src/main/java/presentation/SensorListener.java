/*
 * Works as the report filter target. applyFilter starts a request with the three filter values,
 * and the answer comes back to onResponse, which retypes it for the sensor callback.
 */
package presentation;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;
import report.ui.ReportFilterTarget;
import report.ui.SensorDataCallback;

/**
 * Requests the sensor report of one vehicle for the chosen range and sensor type, and hands the
 * rows to the callback.
 */
public final class SensorListener implements ReportFilterTarget, ApiResponseCallback<Object> {
    private final SensorDataCallback callback;

    public SensorListener(SensorDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void applyFilter(String name, String dateRange, String reportTypes) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestByTriple(name, dateRange, reportTypes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        // Java rejects a direct cast between two parameterizations of ApiResponseModel, so the
        // model passes through the wildcard type first. The element type is never checked.
        callback.onSensorReportResult((ApiResponseModel<List<SensorReportData>>) (ApiResponseModel<?>) response, error);
    }
}
