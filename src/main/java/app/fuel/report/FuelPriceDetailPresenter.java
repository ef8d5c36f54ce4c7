/*
 * Sends a price request through a new ApiClient on each call, with this presenter registered as
 * listener, and passes each response and error to the view when one was given.
 */
package app.fuel.report;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

import com.renlavel.gps.tracker.model.ApiResponseModel;

public final class FuelPriceDetailPresenter implements ApiResponseCallback<Object> {

        private FuelPriceDetailView view;
    
        public FuelPriceDetailPresenter(FuelPriceDetailView view) {
            this.view = view;
        }
    
        @Override
        public void onResponse(ApiResponseModel<Object> response, ApiError error) {
            FuelPriceDetailView fuelPriceDetailView = this.view;
            // view may be null because the constructor does not check it; responses are then
            // dropped.
            if (fuelPriceDetailView != null) {
                fuelPriceDetailView.onFuelPriceDetailResponse(response, error);
            }
        }
    
        public void fetchFuelPriceDetails(String cityCode, String lastUpdatedTs) {
            ApiClient obdClient = new ApiClient();
            obdClient.setListener(this);
            obdClient.sendStringPair(cityCode, lastUpdatedTs);
        }

}
