package presenter;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;

import java.util.List;

import app.errors.ApiError;

/**
 * Receives the travel summary rows (one per vehicle) together with any error from the same request.
 */
public interface TravelSummaryView {
    void onReportLoaded(ApiResponseModel<List<TravelSummaryRecord>> response, ApiError error);
}
