/*
 * Callback through which FuelReportPresenter delivers every response and error.
 */
package app.fuel.report;

import app.errors.ApiError;

import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface FuelReportView {
    void onFuelReportResponse(ApiResponseModel<?> response, ApiError error);
}
