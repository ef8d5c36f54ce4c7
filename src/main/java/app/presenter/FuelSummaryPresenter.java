package app.presenter;

import com.renlavel.gps.tracker.model.ReportRequestData;

/**
 * Loads the fuel summary of the request's vehicles (ouids) over its date range.
 */
public interface FuelSummaryPresenter {
    void requestFuelSummary(ReportRequestData reportRequestData);
}
