/*
 * Single callback for ticket detail and reply requests, receiving the parsed response and any
 * error.
 */
package app.ticket;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

import app.errors.ApiError;

public interface TicketDetailView {
    void onTicketDetailResult(ApiResponseModel<TicketDetailData> response, ApiError error);
}
