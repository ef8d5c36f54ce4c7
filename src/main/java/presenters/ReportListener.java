package presenters;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.Map;

import app.errors.ApiError;

/**
 * Receives the subscription due dates (vehicle number to dd/MM/yyyy) together with any error from
 * the same request.
 */
public interface ReportListener {
    void onReportResponse(ApiResponseModel<Map<String, String>> response, ApiError error);
}
