package api;

import app.api.ApiClient;

import com.renlavel.gps.tracker.model.SimTrackData;

/** Schedules SIM tracking of a mobile device; the answer goes to the listener. */
public final class SimTrackSaveHandler {

    private final ScheduleApiListener listener;

    public SimTrackSaveHandler(ScheduleApiListener listener) {
        this.listener = listener;
    }

    public void save(SimTrackData simTrackData) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(listener::onScheduleResponse);
        apiClient.requestSimTrack(simTrackData);
    }
}
