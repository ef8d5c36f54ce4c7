/*
 * Fetches a ticket's detail and posts replies, building a new API client for each call with itself
 * as listener. Both requests report to the single onTicketDetailResult callback, so the view
 * cannot tell a reply answer from a fetch answer by the callback alone.
 */
package app.ticket;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

import app.api.ApiClient;

import app.errors.ApiError;

import app.callbacks.ApiResponseCallback;

public final class TicketDetailPresenter implements ApiResponseCallback<TicketDetailData> {
    private TicketDetailView view;

    public TicketDetailPresenter(TicketDetailView viewReference) {
        this.view = viewReference;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> parsedResponse, ApiError error) {
        TicketDetailView ticketDetailView = this.view;

        // The raw cast passes the Object-typed response on as ticket detail without checking its
        // content.
        ticketDetailView.onTicketDetailResult((ApiResponseModel) parsedResponse, error);
    }

    public void fetchTicketDetail(String ticketId) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestByQuery(ticketId);
    }

    public void sendReply(String ticketId, String reply) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestByValuePair(ticketId, reply);
    }
}
