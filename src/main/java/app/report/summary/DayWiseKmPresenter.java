/*
 * Fetches day-wise distance data and hands the result or error to a view. Each request builds a
 * fresh ApiClient and registers this presenter as its listener before sending; the client's
 * onResponse callback is forwarded unchanged.
 */
package app.report.summary;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.ReportRequestData;
import app.errors.ApiError;
import java.util.List;

public final class DayWiseKmPresenter implements ApiResponseCallback<List<DayWiseKm>> {
    private final DayWiseKmView view;

    public DayWiseKmPresenter(DayWiseKmView dayWiseKmView) {
        this.view = dayWiseKmView;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // The raw cast passes the Object-typed model on as a DayWiseKm list model without checking
        // its contents.
        this.view.onDayWiseKmResult((ApiResponseModel) apiResponseModel, apiError);
    }

    public void requestDayWiseKm(ReportRequestData reportRequestData) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestReportExport(reportRequestData);
    }
}
