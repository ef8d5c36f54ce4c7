/*
 * Sends a SensorDTO through a new ApiClient on each call, with this presenter as the listener. The
 * response and error are passed unchanged to the ApiResponseView given at construction.
 */
package app.sensor;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorDTO;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Sends a vehicle's sensor mode (parked, panic, notification type) to the server.
 */
public final class SensorPresenter implements ApiResponseCallback<Object> {
    private final ApiResponseView view;

    public SensorPresenter(ApiResponseView view) {
        this.view = view;
    }

    public void sendSensorData(SensorDTO sensorDTO) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestSensorUpdate(sensorDTO);
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        view.onApiResponse(response, error);
    }
}
