/*
 * Issues fuel summary and assignment requests, each through a fresh ApiClient with this presenter
 * as listener, and forwards each response and error to the non-null view given at construction.
 */
package app.fuel.report;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

import kotlin.jvm.internal.Intrinsics;

public final class FuelReportPresenter implements ApiResponseCallback<Object> {
    private FuelReportView view;

    public FuelReportPresenter(FuelReportView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        view.onFuelReportResponse(response, error);
    }

    public void fetchFuelReport(FuelReportRequestData fuelReportRequestData) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        // A null request sends nothing, so the view gets no callback for that call.
        if (fuelReportRequestData != null) {
            apiClient.requestFuelSummary(fuelReportRequestData);
        }
    }

    public final void fetchFuelPrices(String fuelPriceSN, String lastUpdatedTime) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);

        // Sent even when either argument is null.
        apiClient.requestAssignment(fuelPriceSN, lastUpdatedTime);
    }
}
