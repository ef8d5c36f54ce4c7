/*
 * Receives the outcome of a day-wise distance request: the response model and an error.
 */
package app.report.summary;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseKm;
import app.errors.ApiError;
import java.util.List;

public interface DayWiseKmView {
    void onDayWiseKmResult(ApiResponseModel<List<DayWiseKm>> apiResponseModel, ApiError apiError);
}
