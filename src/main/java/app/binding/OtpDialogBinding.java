/*
 * Wraps an inflated otp_dialog_view tree with typed references to an input, a close image and
 * three labels. inflate builds the tree and may attach it; bind then resolves each id in a fixed
 * order and either returns the binding or throws naming the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds otp_dialog_view: the views its callers use. Every id must be present, or bind throws.
 */
public final class OtpDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtTxtOtp;

  @NonNull
  public final ImageView icCloseDialog;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSubmitOtp;

  @NonNull
  public final TextView tvTimerStatus;

  private OtpDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText edtTxtOtp,
      @NonNull ImageView icCloseDialog, @NonNull TextView tvResendOtp,
      @NonNull TextView tvSubmitOtp, @NonNull TextView tvTimerStatus) {
    this.rootView = rootView;
    this.edtTxtOtp = edtTxtOtp;
    this.icCloseDialog = icCloseDialog;
    this.tvResendOtp = tvResendOtp;
    this.tvSubmitOtp = tvSubmitOtp;
    this.tvTimerStatus = tvTimerStatus;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so attaching is left to the check below and bind
    // gets the inflated root itself.
    View root = inflater.inflate(R.layout.otp_dialog_view, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records each lookup before it runs, so a break leaves it holding the missing view's id.
      id = R.id.edt_txt_otp;
      EditText edtTxtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtOtp == null) {
        break missingId;
      }

      // The field icCloseDialog is filled from btn_close; the id in the layout and the field name
      // differ.
      id = R.id.btn_close;
      ImageView icCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (icCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_submit_otp;
      TextView tvSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOtp == null) {
        break missingId;
      }

      id = R.id.tv_timer_status;
      TextView tvTimerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerStatus == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast throws ClassCastException only after all five
      // children are found.
      return new OtpDialogBinding((FrameLayout) rootView, edtTxtOtp, icCloseDialog, tvResendOtp,
          tvSubmitOtp, tvTimerStatus);
    }
    // getResourceName throws Resources.NotFoundException if id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
