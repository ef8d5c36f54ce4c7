/*
 * Binds the filter dialog's inflated view tree: bind looks up each required child of the given
 * root in a fixed order and either builds an instance or throws on the first child it cannot find.
 * Only the root, the from and to date and time views, the two image buttons, the title and the
 * type spinner are stored; every other lookup just guards that the view exists. Callers must
 * inflate the layout themselves and pass its root, since there is no inflate method here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

/**
 * Keeps eight of the sixteen views it requires. The root must be a RelativeLayout.
 */
public final class SensorReportFilterDialogBinding {
  /**
   * Held as the RelativeLayout cast of the view passed to bind, so getRootView returns that same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView toTimeText;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * The labels, layouts, separator and middle image are accepted but dropped. They are in the
   * signature only so bind can require them.
   */
  private SensorReportFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView fromLabel,
      @NonNull TextView fromDateText, @NonNull TextView fromTimeText,
      @NonNull TextView toLabel, @NonNull TextView toDateText,
      @NonNull TextView toTimeText, @NonNull ImageView cancelButton,
      @NonNull ImageView okButton, @NonNull TextView titleText,
      @NonNull LinearLayout titleLayout, @NonNull View titleSeparator, @NonNull TextView typeLabel,
      @NonNull ImageView middleImage, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout typeLayout, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.fromDateText = fromDateText;
    this.fromTimeText = fromTimeText;
    this.toDateText = toDateText;
    this.toTimeText = toTimeText;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.titleText = titleText;
    this.typeSpinner = typeSpinner;
  }

  /**
   * The lookup order decides which id is reported. A missing sensor_spnr_type is named only when
   * every view before it exists.
   */
  @NonNull
  public static SensorReportFilterDialogBinding bind(@NonNull View rootView) {
    // Set to the id of each lookup just before it runs, so after a break it still names the view
    // that was absent.
    int id;
    // Any break leaves this labelled block, skips the return and falls through to the code that
    // builds the exception message.
    missingId: {
      id = R.id.filter_button_layout;
      // The explicit cast throws ClassCastException, not the missing-view error, if a view with
      // this id exists but is not a LinearLayout.
      LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.filter_button_layout);
      if (filterButtonLayout == null) {
        break missingId;
      }

      // filter_date_from is the label; the value views are filter_date_from_date and
      // filter_date_from_time. The same split applies to the to side.
      id = R.id.filter_date_from;
      TextView fromLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_date_from);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView fromDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_date_from_date);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView fromTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_date_from_time);
      if (fromTimeText == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView toLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_date_to);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView toDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_date_to_date);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView toTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_date_to_time);
      if (toTimeText == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.filter_report_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView okButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.filter_report_ok);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.filter_title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // Not cast, so the separator may be any View type.
      id = R.id.filter_title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, R.id.filter_title_separator);
      if (titleSeparator == null) {
        break missingId;
      }

      // filter_type is the label beside the spinner; the spinner itself is looked up under its own
      // id further down.
      id = R.id.filter_type;
      TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_type);
      if (typeLabel == null) {
        break missingId;
      }

      // If both filter_date_to and middle are absent, the break at filter_date_to fires first, so
      // the message names filter_date_to and never middle.
      id = R.id.middle;
      ImageView middleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.middle);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout typeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_type);
      if (typeLayout == null) {
        break missingId;
      }

      // The spinner id carries a sensor prefix, unlike the filter ids above. The layout must use
      // that exact name.
      id = R.id.sensor_spnr_type;
      Spinner typeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.sensor_spnr_type);
      if (typeSpinner == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root cast then throws ClassCastException if
      // the given view is not a RelativeLayout.
      return new SensorReportFilterDialogBinding((RelativeLayout) rootView, filterButtonLayout, fromLabel,
          fromDateText, fromTimeText, toLabel, toDateText, toTimeText, cancelButton, okButton,
          titleText, titleLayout, titleSeparator, typeLabel, middleImage, topLayout, typeLayout,
          typeSpinner);
    }
    // id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which is what the
    // NonNull annotations on the fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

}
