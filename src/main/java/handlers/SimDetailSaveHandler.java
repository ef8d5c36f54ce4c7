package handlers;

import api.SimDetailApiListener;

import app.api.ApiClient;

import com.renlavel.gps.tracker.model.SimDetail;

/** Adds a SIM (mobile phone) device as a vehicle; the answer goes to the listener. */
public final class SimDetailSaveHandler {

    private final SimDetailApiListener listener;

    public SimDetailSaveHandler(SimDetailApiListener listener) {
        this.listener = listener;
    }

    public void save(SimDetail simDetail) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(listener::onSimDetailResponse);
        apiClient.requestSimDetail(simDetail);
    }
}
