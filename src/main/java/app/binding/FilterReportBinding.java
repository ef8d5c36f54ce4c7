/*
 * Wraps an already inflated filter report view in a binding. bind looks up sixteen required
 * children by id in a fixed order and builds the object only when every lookup succeeds. Nine of
 * them are kept as public fields: two checkboxes, five text views and two image views. The other
 * seven are only proof that the layout is complete. There is no inflate method, so the caller
 * supplies the view, and its root must be a RelativeLayout.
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

public final class FilterReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFuelEject;

  @NonNull
  public final CheckBox cbFuelFill;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Takes all sixteen children in the order bind found them. filterButtonLayout,
   * filterTitleLayout, llCb, llFrom, llTo, middle and rlTop are never assigned to fields.
   */
  private FilterReportBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbFuelEject,
      @NonNull CheckBox cbFuelFill, @NonNull LinearLayout filterButtonLayout,
      @NonNull TextView filterDateFromTime, @NonNull TextView filterDateToTime,
      @NonNull ImageView filterReportCancel, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull LinearLayout llCb, @NonNull TextView llFrom,
      @NonNull TextView llTo, @NonNull ImageView middle, @NonNull RelativeLayout rlTop,
      @NonNull ImageView submit, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.cbFuelEject = cbFuelEject;
    this.cbFuelFill = cbFuelFill;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterTitle = filterTitle;
    this.submit = submit;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView rather than rootView
   * itself, so every id must sit below the root. If rootView is not a ViewGroup, every lookup
   * returns null and cbFuelEject is the one reported.
   */
  @NonNull
  public static FilterReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the throw below with id left at the id that
    // failed. Normal completion always ends in the return, so the code after the block runs only
    // on a miss.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is named. For example, if
      // filter_title and tv_to are both absent, the message names filter_title because it is
      // checked earlier.
      id = R.id.cbFuelEject;
      CheckBox cbFuelEject = ViewBindings.findChildViewById(rootView, id);
      if (cbFuelEject == null) {
        break missingId;
      }

      id = R.id.cbFuelFill;
      CheckBox cbFuelFill = ViewBindings.findChildViewById(rootView, id);
      if (cbFuelFill == null) {
        break missingId;
      }

      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout llCb = ViewBindings.findChildViewById(rootView, id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.ll_from;
      TextView llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      TextView llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups pass. The cast then requires the root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new FilterReportBinding((RelativeLayout) rootView, cbFuelEject, cbFuelFill,
          filterButtonLayout, filterDateFromTime, filterDateToTime, filterReportCancel, filterTitle,
          filterTitleLayout, llCb, llFrom, llTo, middle, rlTop, submit, tvFrom, tvTo);
    }
    // getResourceName gives the full name in the form package:id/entry. So when rl_top is absent,
    // the message ends with id/rl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
