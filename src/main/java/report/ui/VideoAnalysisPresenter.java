/*
 * Sends export, digest and CSV report requests through one ApiClient created with the presenter,
 * which registers itself as that client's listener. Each response and error goes to the
 * VideoAnalysisView typed as a list of VideoAnalysisDataDTO. All three requests share that one
 * callback, and onReportList is given no sign of which kind was sent.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.List;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class VideoAnalysisPresenter implements ApiResponseCallback<List<VideoAnalysisDataDTO>> {
    private final VideoAnalysisView listener;
    private final ApiClient requestSender;

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        // The raw cast retypes the response for the view; element types are not checked here.
        this.listener.onReportList((ApiResponseModel) response, error);
    }

    public VideoAnalysisPresenter(VideoAnalysisView videoAnalysisView) {
        this.listener = videoAnalysisView;
        this.requestSender = new ApiClient();
        this.requestSender.setListener(this);
    }

    public void fetchReport(ReportRequestData reportRequestData) {
        this.requestSender.requestExport(reportRequestData);
    }

    public void fetchSummary(ReportRequestData reportRequestData) {
        this.requestSender.requestDigest(reportRequestData);
    }

    public void fetchDetails(ReportRequestData reportRequestData) {
        // Only this request skips a null argument; export and digest pass it on as is.
        if (reportRequestData != null) {
            this.requestSender.requestCsvReport(reportRequestData);
        }
    }
}
