/*
 * Sends a group report request through a new ApiClient per call and passes the response and error
 * unchanged to the ReportContractView.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class ReportRequestPresenter implements ApiResponseCallback<Object> {
    private ReportContractView contractView;

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        this.contractView.onReportResponse(response, error);
    }

    public ReportRequestPresenter(ReportContractView reportContractView) {
        this.contractView = reportContractView;
    }

    public void requestReport(ReportRequestData reportRequestData) {
                ApiClient client = new ApiClient();
                client.setListener(this);
                // The request data is passed on without a null check.
                client.requestGroupReport(reportRequestData);
    }
}
