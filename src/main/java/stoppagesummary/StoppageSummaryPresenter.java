/*
 * Requests the stops of one vehicle and relays the answer to the view. A raw cast is used because
 * the callback delivers ApiResponseModel<Object> while the view takes the list-typed model.
 */
package stoppagesummary;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

import java.util.ArrayList;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class StoppageSummaryPresenter implements ApiResponseCallback<ArrayList<StoppageSummaryDTO>> {
    private final StoppageSummaryView view;

    public StoppageSummaryPresenter(StoppageSummaryView stoppageSummaryView) {
        this.view = stoppageSummaryView;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        this.view.showSummary((ApiResponseModel) apiResponseModel, apiError);
    }

    /** The stops of one vehicle (ouid) over the date range. */
    public void fetchStoppageSummary(String dateRange, String ouid) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        // requestByRange takes the date range first and the ouid second, matching this method's
        // parameters.
        apiClient.requestByRange(dateRange, ouid);
    }
}
