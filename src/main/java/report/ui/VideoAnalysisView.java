/*
 * Callback through which the video analysis presenter delivers a response typed as a list of
 * VideoAnalysisDataDTO, together with any error.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import app.errors.ApiError;

import java.util.List;

public interface VideoAnalysisView {
    void onReportList(ApiResponseModel<List<VideoAnalysisDataDTO>> apiResponseModel, ApiError error);
}
