/*
 * Binds the date range filter layout. bind looks up fourteen children of a RelativeLayout root by
 * id in a fixed order and stops at the first one absent, throwing a NullPointerException with that
 * id's resource name. Once every lookup succeeds, the constructor keeps the from/to date and time
 * text views, the cancel and ok images and the title as public fields, and the root behind
 * getRoot. Nothing here inflates the layout, so the caller supplies an inflated or existing view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Holds the views from one bind call; the fields are final, so another layout instance needs its
 * own bind.
 */
public final class DateRangeFilterBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterDateFromDate;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final ImageView filterReportOk;

  @NonNull
  public final TextView filterTitle;

  /**
   * Parameters follow the order of the lookups in bind; the assignments below decide which views
   * callers can reach.
   */
  private DateRangeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateTo, @NonNull TextView filterDateToDate,
      @NonNull TextView filterDateToTime, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull View filterTitleSeparator,
      @NonNull ImageView middle, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
  }

  /**
   * Returns the RelativeLayout that bind received, cast from View.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides what is reported: if both filter_date_to and filter_title are absent,
    // the block breaks at filter_date_to first, so id still holds R.id.filter_date_to and only
    // that name appears in the message.
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToDate == null) {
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

      id = R.id.filter_report_ok;
      ImageView filterReportOk = ViewBindings.findChildViewById(rootView, id);
      if (filterReportOk == null) {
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

      id = R.id.filter_title_separator;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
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

      return new DateRangeFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate,
          filterDateToTime, filterReportCancel, filterReportOk, filterTitle, filterTitleLayout,
          filterTitleSeparator, middle, rlTop);
    }
    // getResourceName turns the int id into its package:type/entry name; concat then appends it to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
