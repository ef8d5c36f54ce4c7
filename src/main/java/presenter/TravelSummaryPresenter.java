/*
 * Requests a travel summary through requestAlertReport and relays the answer to the view. The
 * callback arrives typed as ApiResponseModel<Object>, so a raw cast hands it to the view's
 * list-typed method.
 */
package presenter;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;

import java.util.List;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class TravelSummaryPresenter implements ApiResponseCallback<List<TravelSummaryRecord>> {
    private final TravelSummaryView view;

    public TravelSummaryPresenter(TravelSummaryView travelSummaryView) {
        this.view = travelSummaryView;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // The raw cast checks nothing at run time. A payload of another shape fails only where the
        // view reads its elements.
        this.view.onReportLoaded((ApiResponseModel) apiResponseModel, apiError);
    }

    /** The travel summary of the request's vehicles (ouids) over its date range. */
    public void fetchReport(ReportRequestData reportRequestData) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestAlertReport(reportRequestData);
    }
}
