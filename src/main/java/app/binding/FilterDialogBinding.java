/*
 * Exposes the controls of a filter dialog view rooted in a RelativeLayout: three checkboxes, date
 * and time text views, a cancel image and a submit image. Callers inflate the view themselves and
 * pass its root to bind, which looks up every required child id in a fixed order. The first
 * missing id stops the lookup and is reported in a NullPointerException, so a returned binding has
 * every field set. Layout containers are checked by bind and passed to the private constructor,
 * but only the controls and the root are kept in fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class FilterDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cbAcceleration, cbBreaking and cbCornering are found under the ids of the same names, which
   * are checked first, in that order.
   */
  @NonNull
  public final CheckBox cbAcceleration;

  @NonNull
  public final CheckBox cbBreaking;

  @NonNull
  public final CheckBox cbCornering;

  /**
   * Filled from filter_date_from_time; filterDateToTime comes from filter_date_to_time, the next
   * lookup.
   */
  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToTime;

  /**
   * Holds the image with id filter_report_cancel.
   */
  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final TextView filterTitle;

  /**
   * Holds the image with id submit, not one named submit_icon.
   */
  @NonNull
  public final ImageView submitIcon;

  /**
   * fromText comes from tv_from and toText from tv_to; these are the last two ids checked, so a
   * missing tv_to is reported only after every other view was found.
   */
  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  /**
   * Parameters follow bind's lookup order. Several neighbouring ones share a type (for example the
   * TextViews llFrom and llTo), so swapping two arguments still compiles and silently wires the
   * wrong view.
   */
  private FilterDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAcceleration,
      @NonNull CheckBox cbBreaking, @NonNull CheckBox cbCornering,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateToTime, @NonNull ImageView filterReportCancel,
      @NonNull TextView filterTitle, @NonNull LinearLayout filterTitleLayout,
      @NonNull LinearLayout llCb, @NonNull TextView llFrom, @NonNull TextView llTo,
      @NonNull ImageView middle, @NonNull RelativeLayout rlTop, @NonNull ImageView submitIcon,
      @NonNull TextView fromText, @NonNull TextView toText) {
    this.rootView = rootView;
    this.cbAcceleration = cbAcceleration;
    this.cbBreaking = cbBreaking;
    this.cbCornering = cbCornering;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterTitle = filterTitle;
    this.submitIcon = submitIcon;
    this.fromText = fromText;
    this.toText = toText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports the first view
    // that is missing. For example, if both ll_from and tv_to are absent, the message names
    // ll_from, because it is checked earlier.
    missingId: {
      id = R.id.cbAcceleration;
      CheckBox cbAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceleration != null) {
        id = R.id.cbBreaking;
        CheckBox cbBreaking = ViewBindings.findChildViewById(rootView, id);
        if (cbBreaking != null) {
          id = R.id.cbCornering;
          CheckBox cbCornering = ViewBindings.findChildViewById(rootView, id);
          if (cbCornering != null) {
            id = R.id.filter_button_layout;
            LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterButtonLayout != null) {
              id = R.id.filter_date_from_time;
              TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, id);
              if (filterDateFromTime != null) {
                id = R.id.filter_date_to_time;
                TextView filterDateToTime = ViewBindings.findChildViewById(rootView, id);
                if (filterDateToTime != null) {
                  id = R.id.filter_report_cancel;
                  ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
                  if (filterReportCancel != null) {
                    id = R.id.filter_title;
                    TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
                    if (filterTitle != null) {
                      id = R.id.filter_title_layout;
                      LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
                      if (filterTitleLayout != null) {
                        id = R.id.ll_cb;
                        LinearLayout llCb = ViewBindings.findChildViewById(rootView, id);
                        if (llCb != null) {
                          id = R.id.ll_from;
                          // Each result is implicitly cast to its declared type. If the layout
                          // defines ll_from as a LinearLayout rather than a TextView, this line
                          // throws ClassCastException instead of the missing-view error.
                          TextView llFrom = ViewBindings.findChildViewById(rootView, id);
                          if (llFrom != null) {
                            id = R.id.ll_to;
                            TextView llTo = ViewBindings.findChildViewById(rootView, id);
                            if (llTo != null) {
                              id = R.id.middle;
                              ImageView middle = ViewBindings.findChildViewById(rootView, id);
                              if (middle != null) {
                                id = R.id.rl_top;
                                RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
                                if (rlTop != null) {
                                  id = R.id.submit;
                                  ImageView submitIcon = ViewBindings.findChildViewById(rootView, id);
                                  if (submitIcon != null) {
                                    id = R.id.tv_from;
                                    TextView fromText = ViewBindings.findChildViewById(rootView, id);
                                    if (fromText != null) {
                                      id = R.id.tv_to;
                                      TextView toText = ViewBindings.findChildViewById(rootView, id);
                                      if (toText != null) {
                                        // The root must itself be a RelativeLayout; otherwise the
                                        // cast throws ClassCastException after every child has
                                        // been found.
                                        return new FilterDialogBinding((RelativeLayout) rootView,
                                            cbAcceleration, cbBreaking, cbCornering,
                                            filterButtonLayout, filterDateFromTime,
                                            filterDateToTime, filterReportCancel, filterTitle,
                                            filterTitleLayout, llCb, llFrom, llTo, middle, rlTop,
                                            submitIcon, fromText, toText);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName returns the full name in the form package:id/entry, which makes the message
    // point to the exact layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
