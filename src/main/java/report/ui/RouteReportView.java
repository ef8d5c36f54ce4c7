/*
 * Callback with separate entries for filtered and unfiltered route responses; the unfiltered one
 * receives a model typed as a list of StatusReportDTO.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.StatusReportDTO;

import app.errors.ApiError;

import java.util.ArrayList;

public interface RouteReportView {
    void onFilteredResponse(ApiResponseModel<?> response, ApiError error);

    void onRouteResponse(ApiResponseModel<ArrayList<StatusReportDTO>> response, ApiError error);
}
