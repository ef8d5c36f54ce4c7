/*
 * Callback for a group summary request, receiving the response model and any error.
 */
package app.report.summary;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import app.errors.ApiError;
import java.util.List;

public interface GroupSummaryKmView {
    void onGroupSummaryResult(ApiResponseModel<List<GroupSummaryKM>> apiResponseModel, ApiError apiError);
}
