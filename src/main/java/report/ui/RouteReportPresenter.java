package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.ReportRequestData;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Routes each response to the callback matching the kind of request that produced it, so
 * overlapping requests of both kinds are each routed by their own kind.
 */
public final class RouteReportPresenter implements ApiResponseCallback<Object> {
    private boolean filtered;
    private final RouteReportView routeView;

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        if (this.filtered) {
            this.routeView.onFilteredResponse(response, error);
        } else {
            this.routeView.onRouteResponse((ApiResponseModel) response, error);
        }
    }

    public RouteReportPresenter(RouteReportView routeReportView) {
        this.routeView = routeReportView;
    }

    public void requestRoute(ReportRequestData reportRequestData) {
        this.filtered = false;
                ApiClient client = new ApiClient();
                client.setListener(requestListener());
                client.requestTripReport(reportRequestData);
    }

    public void requestFilteredRoute(ReportFilterObject reportFilterObj) {
            // Set even when reportFilterObj is null and nothing is sent.
            this.filtered = true;
                ApiClient client = new ApiClient();
                client.setListener(requestListener());
                if (reportFilterObj != null) {
                    client.requestFilteredReport(reportFilterObj);
                }
    }

    /** A copy that keeps the kind just set, so a later request can't reroute this one's answer. */
    private RouteReportPresenter requestListener() {
        RouteReportPresenter listener = new RouteReportPresenter(this.routeView);
        listener.filtered = this.filtered;
        return listener;
    }
}
