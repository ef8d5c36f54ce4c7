package stoppagesummary;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

import java.util.ArrayList;

import app.errors.ApiError;

/**
 * Receives the stops of one vehicle (in the envelope's stoppage list) together with any error from
 * the same request.
 */
public interface StoppageSummaryView {
    void showSummary(ApiResponseModel<ArrayList<StoppageSummaryDTO>> apiResponse, ApiError error);
}
