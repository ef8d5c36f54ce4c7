/*
 * Callback the presenter uses to hand over history results together with any error.
 */
package history;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface HistoryLocationView {
    void showHistory(ApiResponseModel<Object> locationHistoryData, ApiError error);
}
