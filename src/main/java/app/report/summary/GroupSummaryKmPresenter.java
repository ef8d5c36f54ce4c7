/*
 * Fetches the group summary report and passes the response and error to a GroupSummaryKmView; each
 * call to requestGroupSummary creates its own ApiClient with this presenter as listener.
 */
package app.report.summary;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.ReportRequestData;
import app.errors.ApiError;
import java.util.List;

public final class GroupSummaryKmPresenter implements ApiResponseCallback<List<GroupSummaryKM>> {
    private final GroupSummaryKmView view;

    public GroupSummaryKmPresenter(GroupSummaryKmView groupSummaryKMView) {
        this.view = groupSummaryKMView;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // The raw cast hands the Object-typed response on as a GroupSummaryKM list model,
        // unchecked.
        this.view.onGroupSummaryResult((ApiResponseModel) apiResponseModel, apiError);
    }

    public void requestGroupSummary(ReportRequestData reportRequestData) {
        ApiClient apiClient = new ApiClient();
        // The listener is set before the request so the reply reaches onResponse.
        apiClient.setListener(this);
        apiClient.requestSummaryReport(reportRequestData);
    }
}
