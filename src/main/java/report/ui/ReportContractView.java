/*
 * Callback receiving the response model and error of a group report request.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface ReportContractView {
    void onReportResponse(ApiResponseModel<?> response, ApiError error);
}
