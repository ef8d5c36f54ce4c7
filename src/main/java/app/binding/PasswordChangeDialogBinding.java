/*
 * Binds a dialog layout whose RelativeLayout root holds two EditText inputs for an old and a new
 * value, plus cancel and OK controls that are ImageViews. There is no inflate method, so callers
 * inflate the layout themselves and pass its root to bind. bind requires eleven children, checked
 * in a fixed order, and throws naming the first one missing. The root, the two controls and the
 * two inputs are exposed to callers.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class PasswordChangeDialogBinding {
  private final RelativeLayout rootView;

  public final ImageView cancelButton;

  public final ImageView okButton;

  public final EditText newValueInput;

  public final EditText oldValueInput;

  private PasswordChangeDialogBinding(RelativeLayout rootView, LinearLayout filterButtonLayout,
      ImageView cancelButton, ImageView okButton, TextView filterTitle,
      View filterTitleSeparator, LinearLayout titleLayout, RelativeLayout topLayout,
      EditText newValueInput, EditText oldValueInput, TextView newValueLabel,
      TextView oldValueLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.newValueInput = newValueInput;
    this.oldValueInput = oldValueInput;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the dialog's root and a RelativeLayout; all eleven ids are searched below it.
   */
  public static PasswordChangeDialogBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      // If a filter_report id is removed from this layout but still exists in another layout, the
      // code still compiles and the dialog fails here at runtime with the missing-view exception.
      id = R.id.filter_report_cancel;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView okButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The inputs live under tv_new and tv_old and are cast to EditText, while the tx_ ids
      // further down hold the TextView labels.
      id = R.id.tv_new;
      EditText newValueInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newValueInput == null) {
        break missingId;
      }

      id = R.id.tv_old;
      EditText oldValueInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (oldValueInput == null) {
        break missingId;
      }

      id = R.id.tx_new;
      TextView newValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newValueLabel == null) {
        break missingId;
      }

      id = R.id.tx_old;
      TextView oldValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldValueLabel == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eleven lookups succeeded, so a wrong root type
      // is reported as ClassCastException, not as a missing view.
      return new PasswordChangeDialogBinding((RelativeLayout) rootView, filterButtonLayout, cancelButton,
          okButton, filterTitle, filterTitleSeparator, titleLayout, topLayout, newValueInput,
          oldValueInput, newValueLabel, oldValueLabel);
    }
    // If every view up to rl_top exists but tv_new does not, the break leaves id at R.id.tv_new
    // and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
