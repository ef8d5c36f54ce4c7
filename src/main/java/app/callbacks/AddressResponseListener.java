package app.callbacks;

import com.renlavel.gps.tracker.model.AddressResponseModel;

import app.errors.ApiError;

/**
 * Both the response and the error arrive through this one method, so the receiver decides which of
 * them to use.
 */
public interface  AddressResponseListener {
    /**
     * Callback invoked when an address API response is received
     *
     * @param response        Response received from the API
     * @param error         Error received from the API
     */
    public void onApiResponse(AddressResponseModel response, ApiError error);
}
