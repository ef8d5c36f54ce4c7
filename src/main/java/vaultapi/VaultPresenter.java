package vaultapi;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Loads a vehicle's vault (getVault).
 */
public final class VaultPresenter implements ApiResponseCallback<Object> {
    private final VaultView view;

    public VaultPresenter(VaultView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        // Raw cast to the Vault response type the view expects.
        view.onVaultResult((ApiResponseModel) response, error);
    }

    public void loadVault(String vehicleId) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestByValue(vehicleId);
    }
}
