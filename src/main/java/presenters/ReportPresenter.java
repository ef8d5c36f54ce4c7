/*
 * Sends the ouid list through requestByList and relays the answer to the listener. A raw cast
 * turns the ApiResponseModel<Object> from the callback into the map-typed model the listener
 * takes.
 */
package presenters;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class ReportPresenter implements ApiResponseCallback<Map<String, String>> {
    private final ReportListener listener;

    public ReportPresenter(ReportListener reportListener) {
        this.listener = reportListener;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        this.listener.onReportResponse((ApiResponseModel) apiResponseModel, apiError);
    }

    /** The subscription due dates of the given vehicles (ouids). */
    public void loadReport(List<String> ouids) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        // A new client per call, with this presenter as its listener, so each load reports through
        // onResponse.
        apiClient.requestByList(ouids);
    }
}
