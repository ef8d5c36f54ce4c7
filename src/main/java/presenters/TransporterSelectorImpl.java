/*
 * Starts a request for a client and transporter pair and relays the answer to the expired-report
 * listener. Before passing the model on, it replaces a null model with a new empty one. Otherwise
 * it uses a raw cast to the list-typed model.
 */
package presenters;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData;

import java.util.List;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class TransporterSelectorImpl implements TransporterSelector, ApiResponseCallback<List<SubscriptionExpiredReportData>> {
    private final ExpiredReportListener listener;

    public TransporterSelectorImpl(ExpiredReportListener expiredReportListener) {
        this.listener = expiredReportListener;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // The Kotlin view takes a non-null model: an error comes with an empty one.
        this.listener.onReportResponse(apiResponseModel != null ? (ApiResponseModel) apiResponseModel : new ApiResponseModel(), apiError);
    }

    @Override
    public void selectTransporter(String client, String transporter) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        // The arguments go to requestByKeyPair in the same order they came in, client first.
        apiClient.requestByKeyPair(client, transporter);
    }
}
