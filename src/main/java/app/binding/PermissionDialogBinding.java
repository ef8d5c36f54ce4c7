/*
 * Binds a permission dialog view. bind requires two text buttons, an image view and two text views
 * below the given root, and stores all five as public fields. The root must be a LinearLayout but
 * is not kept. There is no inflate or getRoot, so the caller keeps the view it passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class PermissionDialogBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvPermissionHeaderText;

  @NonNull
  public final TextView tvPermissionText;

  private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageView ivSetting,
      @NonNull TextView tvPermissionHeaderText, @NonNull TextView tvPermissionText) {
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivSetting = ivSetting;
    this.tvPermissionHeaderText = tvPermissionHeaderText;
    this.tvPermissionText = tvPermissionText;
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in the order btn_cancel, btn_ok, iv_setting, tv_permission_header_text,
    // tv_permission_text. A break leaves id at the first one found missing, and the throw names
    // it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_permission_header_text;
      TextView tvPermissionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // The cast runs even though rootView is discarded, so a root other than a LinearLayout
      // throws ClassCastException here.
      return new PermissionDialogBinding((LinearLayout) rootView, btnCancel, btnOk, ivSetting,
          tvPermissionHeaderText, tvPermissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
