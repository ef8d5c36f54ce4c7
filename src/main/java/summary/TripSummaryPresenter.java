/*
 * Asks the server for a vehicle's day-wise travel summary and passes the answer, with any error,
 * straight to the view. Each fetch makes its own ApiClient with this presenter as its listener.
 */
package summary;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;

import java.util.List;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class TripSummaryPresenter implements ApiResponseCallback<List<TravelSummaryDayWiseResponseModel>> {
    private final TripSummaryView view;

    public TripSummaryPresenter(TripSummaryView tripSummaryView) {
        this.view = tripSummaryView;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // Raw cast: the untyped envelope goes on as the list-typed model the view declares, and
        // its contents are not checked here.
        this.view.onSummaryLoaded((ApiResponseModel) apiResponseModel, apiError);
    }

    /** The travel summary by day of the request's vehicle (ouid) over its date range. */
    public void fetchSummary(ReportRequestData reportRequestData) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestPdfReport(reportRequestData);
    }
}
