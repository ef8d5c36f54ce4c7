package com.renlavel.gps.tracker.route;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

import kotlin.jvm.internal.Intrinsics;

import views.RouteView;

/**
 * Sends each API response to the view method that matches the kind of the last request made.
 */
public final class RoutePresenter implements ApiResponseCallback<Object> {

    private final RouteView routeView;
    /**
     * The latest request kind. Each new request overwrites it, and the listener made for that
     * request keeps a copy, by which its response is dispatched.
     */
    private RequestType requestType;

    public RoutePresenter(RouteView routeView) {
        this.routeView = routeView;
    }

    public enum RequestType {
        ROOT_COORDINATE,
        GET_ADDRESS_REF_KEY
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError err) {
        RequestType request = this.requestType;
        // A response that arrives before any request method has run throws here, because
        // requestType is still unset.
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            request = null;
        }
        switch (request) {
            case GET_ADDRESS_REF_KEY:
                this.routeView.onAddressResponse(response, err);
                return;
            case ROOT_COORDINATE:
                this.routeView.onRootCoordinateResponse(response, err);
            default:
        }
    }

    public void requestAddressByRefKey(Integer refKey) {
        this.requestType = RequestType.GET_ADDRESS_REF_KEY;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(requestListener());
        apiClient.requestByIndex(refKey);
    }

    public void requestRootCoordinate(String uid, String refKey) {
        this.requestType = RequestType.ROOT_COORDINATE;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(requestListener());
        apiClient.requestByPair(uid, refKey);
    }

    /** A copy that keeps the kind just set, so a later request can't reroute this one's answer. */
    private RoutePresenter requestListener() {
        RoutePresenter listener = new RoutePresenter(this.routeView);
        listener.requestType = this.requestType;
        return listener;
    }
}
