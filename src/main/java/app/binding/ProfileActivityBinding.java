/*
 * Inflates or wraps the activity_profile layout, whose root is a FrameLayout, and exposes a
 * profile form: a submit TextView, four EditTexts and the included toolbar binding. Every child
 * that bind checks is kept as a field, so none of these lookups is only a presence check. Callers
 * create the binding through either inflate overload, which ends in bind, or by calling bind on a
 * view they inflated themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class ProfileActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * submitButton is typed as a TextView rather than a Button, so click handling is attached to a
   * TextView.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText addressField;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText mobileField;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final ToolbarBinding titleBar;

  /**
   * The four EditText parameters share one type, so their order must match the call in bind; a
   * swap would compile and leave, for example, emailField pointing at the address field.
   */
  private ProfileActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView btnProfileSbmt,
      @NonNull EditText etProfileAddress, @NonNull EditText etProfileEmail,
      @NonNull EditText etProfileMobileNo, @NonNull EditText etProfileName,
      @NonNull ToolbarBinding titleBar) {
    this.rootView = rootView;
    this.submitButton = btnProfileSbmt;
    this.addressField = etProfileAddress;
    this.emailField = etProfileEmail;
    this.mobileField = etProfileMobileNo;
    this.nameField = etProfileName;
    this.titleBar = titleBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; addView below attaches the view when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_profile_sbmt;
      TextView btnProfileSbmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnProfileSbmt == null) {
        break missingId;
      }

      id = R.id.et_profile_address;
      EditText etProfileAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileAddress == null) {
        break missingId;
      }

      id = R.id.et_profile_email;
      EditText etProfileEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileEmail == null) {
        break missingId;
      }

      id = R.id.et_profile_mobile_no;
      EditText etProfileMobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileMobileNo == null) {
        break missingId;
      }

      id = R.id.et_profile_name;
      EditText etProfileName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Reached only after tl is known to be non-null; the nested binding returned here becomes
      // titleBar.
      ToolbarBinding titleBar = ToolbarBinding.bind(tl);

      // The FrameLayout cast happens last, so missing children are reported before a wrong root
      // type.
      return new ProfileActivityBinding((FrameLayout) rootView, btnProfileSbmt, etProfileAddress,
          etProfileEmail, etProfileMobileNo, etProfileName, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
