package announcement;

import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Loads the announcements to show, and deletes one the user no longer wants to see. The answer of
 * each request goes to the callback method for its kind.
 */
public final class AnnouncementPresenter implements ApiResponseCallback<Object> {
    private final AnnouncementCallback callback;
    private AnnouncementAction lastAction;

    public AnnouncementPresenter(AnnouncementCallback callback) {
        this.callback = callback;
    }

    public final void loadAnnouncements() {
        this.lastAction = AnnouncementAction.getData;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(requestListener());
        apiClient.requestSync();
    }

    public final void fetchAnnouncement(String id) {
        this.lastAction = AnnouncementAction.deleteAnnouncement;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(requestListener());
        apiClient.requestByLabel(id);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        if (this.lastAction == AnnouncementAction.getData) {
            this.callback.onAnnouncementResult((ApiResponseModel) response, error);
        } else {
            this.callback.onStringResult((ApiResponseModel) response, error);
        }
    }

    /** A copy that keeps the action just set, so a later request can't reroute this one's answer. */
    private AnnouncementPresenter requestListener() {
        AnnouncementPresenter listener = new AnnouncementPresenter(this.callback);
        listener.lastAction = this.lastAction;
        return listener;
    }
}
