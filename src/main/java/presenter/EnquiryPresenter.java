/*
 * Each postEnquiry builds its own client with this presenter as its listener. onResponse relays
 * the model and error to the listener without inspecting either.
 */
package presenter;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Posts an enquiry (comment and type) and hands the answer to the listener.
 */
public final class EnquiryPresenter implements ApiResponseCallback<Object> {
    private final ApiResponseListener listener;

    public EnquiryPresenter(ApiResponseListener listener) {
        this.listener = listener;
    }

    public void postEnquiry(EnquiryData enquiryData) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        // The presenter keeps no state between calls, so one instance can post again and again.
        client.requestEnquiry(enquiryData);
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        listener.onResponse(response, error);
    }
}
