package views;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Hears what RoutePresenter gets back: the route's coordinates, or the address looked up by a
 * point's reference key.
 */
public interface RouteView {
    void onRootCoordinateResponse(ApiResponseModel<?> model, ApiError error);

    void onAddressResponse(ApiResponseModel<?> model, ApiError error);
}
