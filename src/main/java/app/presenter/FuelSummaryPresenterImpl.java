/*
 * Each requestFuelSummary makes a new ApiClient, registers this presenter as its listener and asks
 * for the report. The answer comes back through onResponse, which hands it to the view given at
 * construction.
 */
package app.presenter;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelSummaryData;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.List;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class FuelSummaryPresenterImpl implements FuelSummaryPresenter, ApiResponseCallback<List<FuelSummaryData>> {
    private final FuelSummaryView view;

    public FuelSummaryPresenterImpl(FuelSummaryView fuelSummaryView) {
        this.view = fuelSummaryView;
    }

    /**
     * The raw cast retypes the Object model as a list model without checking, so a payload of
     * another shape fails only when the view reads the data.
     */
    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // The Kotlin views take a non-null model: an error comes with an empty one.
        this.view.onReportLoaded(apiResponseModel != null ? (ApiResponseModel) apiResponseModel : new ApiResponseModel(), apiError);
    }

    @Override
    public void requestFuelSummary(ReportRequestData reportRequestData) {
        // A new client per request, each with this presenter as its listener.
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestReport(reportRequestData);
    }
}
