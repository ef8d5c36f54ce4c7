/*
 * Starts ticket API calls and hands each answer to the view callback that matches the kind of
 * request. Each public method records its request kind, builds a new client and gives it a
 * listener copy that carries that kind. onResponse on that copy then knows which view method to
 * call. The presenter and all of its copies share the same view reference.
 */
package app.ticket;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.support.TicketOperation;

import app.api.ApiClient;

import app.errors.ApiError;

import app.callbacks.ApiResponseCallback;

public final class TicketApiPresenter implements ApiResponseCallback<Object> {

    /**
     * Set by each public method before the listener copy is made; while it is null, onResponse
     * drops the answer.
     */
    private TicketOperation requestType;
    private TicketApiView view;

    public TicketApiPresenter(TicketApiView view) {
        this.view = view;
    }

    // Routes the response by the type of the request this listener was made for.
    @Override
    public void onResponse(ApiResponseModel<Object> parsedResponse, ApiError error) {
        TicketOperation type = this.requestType;
        if (type != null) {
            switch (type) {
                case RaisedTickets:
                    this.view.onRaisedTicketsResult(parsedResponse, error);
                    break;
                case raiseTicket:
                    this.view.onRaiseTicketResult(parsedResponse, error);
                    break;
                case answeredTicketsData:
                    this.view.onAnsweredTicketsResult(parsedResponse, error);
                    break;
                case reopen:
                    // The raw cast lets the Object-typed response reach the detail-typed reopen
                    // callback; the element type is not checked here.
                    view.onReopenResult((ApiResponseModel) parsedResponse, error);
                    break;
                case complete:
                    this.view.onCompleteResult(parsedResponse, error);
                    break;
                case delete:
                    this.view.onDeleteResult(parsedResponse, error);
                    break;
                // Request kinds without a case are ignored.
                default:
                    break;
            }
        }
    }

    public void loadRaisedTickets() {
        this.requestType = TicketOperation.RaisedTickets;
        // Each call uses a fresh client with a listener made for its own request type.
        ApiClient client = new ApiClient();
        client.setListener(requestListener());
        client.requestStatus();
    }

    public void loadAnsweredTickets() {
        this.requestType = TicketOperation.answeredTicketsData;
        ApiClient client = new ApiClient();
        client.setListener(requestListener());
        client.requestRefresh();
    }

    public void raiseTicket(TicketDetailData raisingData) {
        this.requestType = TicketOperation.raiseTicket;
        ApiClient client = new ApiClient();
        client.setListener(requestListener());
        // With null data the type is still set and a client is built, but no request goes out, so
        // no callback follows.
        if (raisingData != null) {
            client.requestTicket(raisingData);
        }
    }

    public void completeTicket(String ticketId) {
        this.requestType = TicketOperation.complete;
        ApiClient client = new ApiClient();
        client.setListener(requestListener());
        // Each ticket action passes the id to a different client request; the listener copy
        // decides which view callback receives the answer.
        client.requestByReference(ticketId);
    }


    public void reopenTicket(String ticketId) {
        this.requestType = TicketOperation.reopen;
        ApiClient client = new ApiClient();
        client.setListener(requestListener());
        client.requestByNumber(ticketId);
    }

    public void deleteTicket(String ticketId) {
        this.requestType = TicketOperation.delete;
        ApiClient client = new ApiClient();
        client.setListener(requestListener());
        client.requestById(ticketId);
    }

    /** A copy that keeps the type just set, so a later request can't reroute this one's answer. */
    private TicketApiPresenter requestListener() {
        TicketApiPresenter listener = new TicketApiPresenter(this.view);
        listener.requestType = this.requestType;
        return listener;
    }
}
