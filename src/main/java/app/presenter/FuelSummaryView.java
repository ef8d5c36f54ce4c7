package app.presenter;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelSummaryData;

import java.util.List;

import app.errors.ApiError;

/**
 * Receives the fuel summary rows (one per vehicle) together with any error from the same request.
 */
public interface FuelSummaryView {
    void onReportLoaded(ApiResponseModel<List<FuelSummaryData>> responseModel, ApiError error);
}
