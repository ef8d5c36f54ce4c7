package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

import app.errors.ApiError;

/**
 * Receives the rows of a sensor report.
 */
public interface SensorDataCallback {
    void onSensorReportResult(ApiResponseModel<List<SensorReportData>> response, ApiError error);
}
