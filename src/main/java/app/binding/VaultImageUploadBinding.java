/*
 * Inflates or binds the activity_vault_image_upload layout under a RelativeLayout root and exposes
 * a Button, the cropper library's CropImageView and an ImageView. The my_toolbar Toolbar is looked
 * up last and must be present, but the constructor does not keep it. A missing child or a view of
 * the wrong type stops binding before any instance exists, so a returned binding always has its
 * three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hybrid.gps.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBindings;

public final class VaultImageUploadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShowCropped;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivShow;

  /**
   * The Toolbar parameter is received with the others, but only the root and three views are
   * assigned.
   */
  private VaultImageUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShowCropped, @NonNull CropImageView cropImageView,
      @NonNull ImageView ivShow, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.btnShowCropped = btnShowCropped;
    this.cropImageView = cropImageView;
    this.ivShow = ivShow;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView attaches only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vault_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultImageUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_show_cropped;
      Button btnShowCropped = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_show_cropped);
      if (btnShowCropped == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // The cast requires a CropImageView under cropImageView; an ordinary ImageView there would
      // raise ClassCastException instead of the missing-ID exception.
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, R.id.cropImageView);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_show);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
      if (myToolbar == null) {
        break missingId;
      }

      return new VaultImageUploadBinding((RelativeLayout) rootView, btnShowCropped, cropImageView,
          ivShow, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
