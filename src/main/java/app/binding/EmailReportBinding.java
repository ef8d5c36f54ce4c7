/*
 * Resolves the children of an already-inflated email report view and exposes its cancel and OK
 * image views, title text and email input as typed fields. bind is the only factory: it looks up
 * eight child IDs and requires every one to exist before building the binding. A layout lacking
 * any of them therefore fails at bind time rather than later. There is no inflate method and no
 * root accessor here.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class EmailReportBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText emailInput;

  /**
   * Receives every resolved view but stores only the four exposed ones; the two layouts, the
   * separator and rlTop matter only in that bind requires them to be present.
   */
  private EmailReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emailButtonLayout, @NonNull ImageView emailReportCancel,
      @NonNull ImageView emailReportOk, @NonNull TextView emailTitle,
      @NonNull LinearLayout emailTitleLayout, @NonNull EditText etEmail,
      @NonNull View filterTitleSeparator, @NonNull RelativeLayout rlTop) {
    this.cancelButton = emailReportCancel;
    this.okButton = emailReportOk;
    this.titleText = emailTitle;
    this.emailInput = etEmail;
  }

  @NonNull
  public static EmailReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.email_button_layout;
      LinearLayout emailButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailButtonLayout == null) {
        break missingId;
      }

      id = R.id.email_report_cancel;
      ImageView emailReportCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailReportCancel == null) {
        break missingId;
      }

      id = R.id.email_report_ok;
      ImageView emailReportOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailReportOk == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.email_title_layout;
      LinearLayout emailTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailTitleLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // The separator is taken as a plain View with no cast, so a widget of any type carrying this
      // ID satisfies the check.
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new EmailReportBinding((RelativeLayout) rootView, emailButtonLayout, emailReportCancel,
          emailReportOk, emailTitle, emailTitleLayout, etEmail, filterTitleSeparator, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
