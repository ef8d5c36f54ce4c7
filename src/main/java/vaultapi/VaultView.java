package vaultapi;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Vault;

import app.errors.ApiError;

/**
 * Receives the documents kept for one vehicle.
 */
public interface VaultView {
    void onVaultResult(ApiResponseModel<Vault> response, ApiError error);
}
