/*
 * Lets the user pick an image, crop it and upload the result. onCreate opens a system picker at
 * once; the picked URI goes to the crop view, and a new target file is named in the cache
 * directory. A finished crop is previewed in ivShow; pressing btn_show_cropped writes the cropped
 * bitmap to that file, previews it and passes it to the inherited uploadImage. onUploadResponse
 * then shows a message and closes on success, or passes the error to the inherited handleError.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.errors.ApiError;

import base.AppBaseActivity;

import app.binding.VaultImageUploadBinding;

import app.login.GpsLog;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class VaultImageUploadActivity extends AppBaseActivity implements View.OnClickListener {

    public VaultImageUploadBinding binding;
    private File photoFile;
    private final ActivityResultLauncher<Intent> pickImageLauncher;

    public VaultImageUploadActivity() {
        final VaultImageUploadActivity vaultImageUploadActivity = this;
        // Registered during construction because AndroidX requires result launchers to be
        // registered before the activity is started.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onImagePicked(vaultImageUploadActivity, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026======\", it1) }\n        }");
        this.pickImageLauncher = registerForActivityResult;
    }

    private static final void onImagePicked(VaultImageUploadActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        this$0.getBinding().cropImageView.setImageUriAsync(uri);
        // A new file name is made on every picker result, including a cancelled one whose URI is
        // null.
        File file = this$0.createImageFile();
        this$0.photoFile = file;
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null) {
                Log.d("FilePath==========", absolutePath);
            }
        }
    }

    private final void launchImagePicker() {
        // GET_CONTENT with an image MIME type lets any app that offers images answer the request.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        this.pickImageLauncher.launch(intent);
    }

    private static final void onCropComplete(VaultImageUploadActivity this$0, CropImageView cropImageView, CropImageView.CropResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().ivShow.setImageBitmap(result.getBitmap());
    }

    /**
     * Requires photoFile to be set by onImagePicked first; while it is null the stream constructor
     * throws, the catch returns, and nothing is uploaded.
     */
    private final void saveCroppedImage() {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(this.photoFile);
            // PNG is lossless, so the quality value 100 does not change the output.
            this.getBinding().cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Leaving here skips the preview and upload, so a failed write is never sent; the
            // finally block still closes the stream.
            return;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception closeError) {
                    // A close failure is only logged, and the preview and upload below still go
                    // ahead.
                    closeError.printStackTrace();
                }
            }
        }
        this.getBinding().ivShow.setImageURI(Uri.fromFile(this.photoFile));
        uploadImage(this.photoFile);
    }

    public final VaultImageUploadBinding getBinding() {
        VaultImageUploadBinding vaultImageUploadBinding = this.binding;
        if (vaultImageUploadBinding != null) {
            return vaultImageUploadBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(VaultImageUploadBinding vaultImageUploadBinding) {
        Intrinsics.checkNotNullParameter(vaultImageUploadBinding, "<set-?>");
        this.binding = vaultImageUploadBinding;
    }

    @Override
    public void onClick(View view) {
        // A null view or any other view id is ignored; only the crop button has an action.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null) {
            if (viewId.intValue() == com.hybrid.gps.R.id.btn_show_cropped) {
                saveCroppedImage();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VaultImageUploadBinding inflate = VaultImageUploadBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        getBinding().btnShowCropped.setOnClickListener(this);
        // The picker opens on every onCreate, before any crop listener exists, since the crop view
        // gets an image only after a result comes back.
        launchImagePicker();
        final VaultImageUploadActivity vaultImageUploadActivity = this;
        getBinding().cropImageView.setOnCropImageCompleteListener((view, result) -> onCropComplete(vaultImageUploadActivity, view, result));
    }

    @Override
    public void onUploadResponse(ApiResponseModel<?> apiResponse, ApiError apiError) {
        // A null error means success: the screen closes after a short message.
        if (apiError == null) {
            Toast.makeText(this, "save successfully", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        handleError(apiError);
    }

    public final File createImageFile() {
        // Names follow year, month, day, underscore, hour, minute, second, so two picks in the
        // same second share a name and the later save overwrites the earlier file.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyyMMdd_HHmmss\").format(Date())");
        File filesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        GpsLog.instance.logError("filesSize()-----------------------------" + (filesDir != null ? filesDir.listFiles() : null));
        // The file goes in the internal cache directory; the external pictures directory above is
        // only logged.
        return new File(getCacheDir(), format + ".jpg");
    }
}
