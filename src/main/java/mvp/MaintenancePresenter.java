package mvp;

import app.api.ApiClient;

import com.renlavel.gps.tracker.maintenance.MaintenanceAction;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

/**
 * Lists, saves and deletes a vehicle's maintenance alerts. Each request has its own client, so
 * each answer goes to the callback of the action that asked for it.
 */
public final class MaintenancePresenter {

    private final MaintenanceView view;

    public MaintenancePresenter(MaintenanceView view) {
        this.view = view;
    }

    public void fetchAlerts(String vehicleId) {
        client(MaintenanceAction.list).requestByKey(vehicleId);
    }

    public void submitAlert(MaintenanceAlertData data) {
        client(MaintenanceAction.save).requestMaintenanceAlert(data);
    }

    public void deleteAlert(String serviceEntityId) {
        client(MaintenanceAction.delete).requestByParam(serviceEntityId);
    }

    private ApiClient client(MaintenanceAction action) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener((response, error) -> {
            switch (action) {
                case list:
                    view.onAlertsLoaded(response, error);
                    break;
                case save:
                    view.onApiResponse(response, error);
                    break;
                case delete:
                    // A failed delete reloads the list so the swiped row comes back.
                    if (error == null) view.onApiResponse(response, null);
                    else view.onApiError(response, error);
                    break;
            }
        });
        return apiClient;
    }
}
