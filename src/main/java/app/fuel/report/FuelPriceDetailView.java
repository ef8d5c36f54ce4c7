/*
 * Receives each response and error that FuelPriceDetailPresenter passes on.
 */
package app.fuel.report;

import app.errors.ApiError;

import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface FuelPriceDetailView {
    void onFuelPriceDetailResponse(ApiResponseModel<?> response, ApiError error);
}
