/*
 * Callbacks for ticket list and ticket action results, one per request kind, each receiving the
 * parsed response and the error exactly as the presenter gets them.
 */
package app.ticket;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

import app.errors.ApiError;

public interface TicketApiView {
    void onRaisedTicketsResult(ApiResponseModel<?> response, ApiError error);

    void onRaiseTicketResult(ApiResponseModel<?> response, ApiError error);

    void onAnsweredTicketsResult(ApiResponseModel<?> response, ApiError error);

    /**
     * Only the reopen result is typed to ticket detail data; the other callbacks accept any
     * response body.
     */
    void onReopenResult(ApiResponseModel<TicketDetailData> response, ApiError error);

    void onCompleteResult(ApiResponseModel<?> response, ApiError error);

    void onDeleteResult(ApiResponseModel<?> response, ApiError error);
}
