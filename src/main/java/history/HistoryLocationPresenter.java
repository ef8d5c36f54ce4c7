/*
 * Connects a history view to the API. loadHistory creates a new ApiClient for each call, registers
 * this presenter as its listener and requests location history. onResponse then passes the
 * response model and the error to the view unchanged.
 */
package history;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;

public final class HistoryLocationPresenter implements ApiResponseCallback<Object> {
   private HistoryLocationView historyView;

   public HistoryLocationPresenter(HistoryLocationView historyLocationContractView) {
      this.historyView = historyLocationContractView;
   }

   @Override
   public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError errorMessage) {
      historyView.showHistory(apiResponseModel, errorMessage);
   }

   public void loadHistory(HistoryLocationRequestData requestData) {
      ApiClient apiClient = new ApiClient();
      apiClient.setListener(this);
      apiClient.requestLocationHistory(requestData);
   }
}
