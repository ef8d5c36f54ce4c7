package summary;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;

import java.util.List;

import app.errors.ApiError;

/**
 * Receives the day-wise travel summary of one vehicle together with any error from the same request.
 */
public interface TripSummaryView {
    void onSummaryLoaded(ApiResponseModel<List<TravelSummaryDayWiseResponseModel>> response, ApiError error);
}
