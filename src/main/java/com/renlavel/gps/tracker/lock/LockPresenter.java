/*
 * Each request records in action which kind it was, and onResponse uses that to route the reply to
 * onLockResponse or onHistoryResult. Because every request overwrites action, a reply that arrives
 * after a newer request of the other kind goes to the newer kind's callback.
 */
package com.renlavel.gps.tracker.lock;

import app.api.ApiClient;

import app.callbacks.ApiResponseCallback;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockData;

import app.errors.ApiError;

import evvetix.EvveTixContract;

/**
 * Sends lock requests and lock history requests through {@link ApiClient} and passes
 * each response to the matching callback of the view, depending on the last request made.
 */
public final class LockPresenter implements ApiResponseCallback<Object> {

    /**
     * Null until the first request; any response before that is ignored.
     */
    private LockAction action;
    private final EvveTixContract view;

    public LockPresenter(EvveTixContract lockView) {
        this.view = lockView;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        if (this.action != null) {
            switch (this.action) {
                case lock:
                    this.view.onLockResponse(response, error);
                    break;
                case history:
                    this.view
                            .onHistoryResult((ApiResponseModel) response, error);
            }
        }

    }

    public final void requestHistory(String token) {
        this.action = LockAction.history;
        // Each request uses a new client, and the listener is set before the request so the reply
        // comes back to onResponse.
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestByToken(token);
    }

    public final void sendLock(LockData lockData) {
        this.action = LockAction.lock;
        ApiClient client = new ApiClient();
        client.setListener(this);
        // A null lockData sends nothing, so no response callback follows.
        if (lockData != null) {
            client.requestLockUpdate(lockData);
        }

    }
}
