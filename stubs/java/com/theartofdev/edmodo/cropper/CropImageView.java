// Stands in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), which no registry here serves.
// Only the members the app calls: it loads the picked image, shows it, and crops it; the crop window is the
// whole image (the user can't drag one here). As in the library, the complete-listener hears only async crops.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap bitmap;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of an async crop. */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView);
    }

    /** Loads and shows the image; a null or unreadable uri clears it. */
    public void setImageUriAsync(Uri uri) {
        bitmap = null;
        if (uri != null) {
            try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    /** The image inside the crop window, or null when no image is loaded. */
    public Bitmap getCroppedImage() {
        return bitmap == null ? null : Bitmap.createBitmap(bitmap);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }
}
