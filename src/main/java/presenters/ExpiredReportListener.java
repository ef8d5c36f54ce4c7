package presenters;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData;

import java.util.List;

import app.errors.ApiError;

/**
 * Receives the expired subscriptions of a client's transporter (or all of them) together with any
 * error from the same request.
 */
public interface ExpiredReportListener {
    void onReportResponse(ApiResponseModel<List<SubscriptionExpiredReportData>> response, ApiError error);
}
