/*
 * Binds a password prompt laid out in a RelativeLayout, with an EditText for the entry, TextView
 * OK and cancel controls and a required caption label. Callers inflate the layout themselves and
 * hand the root to bind. bind checks the four children in order and throws on the first one
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class PasswordDialogBinding {
  private final RelativeLayout rootView;

  public final TextView cancelButton;

  public final TextView okButton;

  public final EditText passwordEdit;

  private PasswordDialogBinding(RelativeLayout rootView, TextView cancelButton, TextView okButton,
      EditText passwordEdit, TextView passwordLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.passwordEdit = passwordEdit;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the dialog root and a RelativeLayout, or the cast at the end fails.
   */
  public static PasswordDialogBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_password_cancel;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_password_ok;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // et_password holds the entry field and tv_password its caption; both must be present for
      // bind to succeed.
      id = R.id.et_password;
      EditText passwordEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView passwordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      return new PasswordDialogBinding((RelativeLayout) rootView, cancelButton, okButton,
          passwordEdit, passwordLabel);
    }
    // id is left at the lookup that returned null, so with the OK control missing the message
    // names btn_password_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
