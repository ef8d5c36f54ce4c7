/*
 * onCreate reads the vehicle id and vault from the extras and the username from the stored client
 * details, then builds an S3 TransferUtility from Cognito credentials. onCreate must therefore run
 * before uploadImage. uploadImage shows the loader and starts the upload. On completion saveVault
 * sends the vault update with this activity as listener, and onResponse hides the loader and
 * forwards the answer. A failed upload hides the loader and forwards an ApiError with no response.
 */
package base;

import android.os.Bundle;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.Vault;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;
import app.login.AppConstants;
import app.login.AppPreferences;

/**
 * Base of the vault upload screen: uploads an image to the vault bucket under
 * "<username>/<file name>" (the key the vault grid loads), then saves the vehicle's vault with the
 * new file name added (saveVault). The vehicle and its vault come in the extras the vault grid
 * sends (vehicleIdKey, transferable_model). The result reaches onUploadResponse.
 */
public abstract class AppBaseActivity extends BaseActivity implements ApiResponseCallback<Object> {
    private static final String BUCKET_NAME = "tb-image";

    private TransferUtility transferUtility;
    private String vehicleId;
    private Vault vault;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleId = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        vault = (Vault) getIntent().getSerializableExtra(AppConstants.transferableModelKey);
        UserClientData userData = new Gson().fromJson(AppPreferences.accessor.getClientDetail(), UserClientData.class);
        // With no saved client details the username stays null, and the upload key then begins
        // with "null/".
        username = userData != null ? userData.getUsername() : null;
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(), "ap-south-1:YOUR_IDENTITY_POOL_ID", Regions.AP_SOUTH_1);
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider);
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }

    public void uploadImage(File file) {
        getLoadingAnimation().show();
        String name = file.getName();
        // The key is the username and the file name: user "u1" and file "rc.jpg" give "u1/rc.jpg".
        TransferObserver observer = transferUtility.upload(BUCKET_NAME, username + "/" + name, file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED acts. Other states are ignored, and the loader stays up until the
                // vault update answers.
                if (state == TransferState.COMPLETED) {
                    saveVault(name);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // The loader is hidden here because this path never reaches onResponse.
                getLoadingAnimation().hide();
                onUploadResponse(null, new ApiError(ex, null));
            }
        });
    }

    /** Adds the uploaded file to the vehicle's other documents and saves the vault. */
    private void saveVault(String name) {
        // A missing vault extra starts a new Vault, so the update carries only this file.
        Vault updated = vault != null ? vault : new Vault();
        // The list is copied and then set back. The name is not checked for duplicates, so
        // uploading the same file name twice lists it twice.
        List<String> other = updated.getOther() != null ? new ArrayList<>(updated.getOther()) : new ArrayList<>();
        other.add(name);
        updated.setOther(other);
        // The ouid is taken from the vehicle id extra.
        updated.setOuid(vehicleId);
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestVaultUpdate(updated);
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        getLoadingAnimation().hide();
        onUploadResponse(response, error);
    }

    public abstract void onUploadResponse(ApiResponseModel<?> response, ApiError error);
}
