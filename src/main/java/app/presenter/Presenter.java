package app.presenter;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorDTO;

/**
 * Sends a vehicle's sensor mode (parked, panic) to the server and hands the answer to the view.
 */
public final class Presenter implements ApiResponseCallback<Object> {
    private final PresenterView view;

    public Presenter(PresenterView view) {
        this.view = view;
    }

    public void send(SensorDTO sensorDTO) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestSensorUpdate(sensorDTO);
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        view.onResponseError(response, error);
    }
}
