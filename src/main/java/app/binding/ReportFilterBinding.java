/*
 * Binds an already inflated report filter panel and exposes its from and to date and time texts,
 * its OK and cancel images, its title and its status list. bind looks up twenty children in a
 * fixed order, twelve of which the binding keeps no field for, and throws on the first one that is
 * missing. Because every lookup is required, removing or renaming any of those IDs in the layout
 * makes bind fail even if no caller uses that view. No inflate method is offered, so the caller
 * inflates the layout and passes its root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class ReportFilterBinding {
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

  @NonNull
  public final RecyclerView statusReportRecyclerView;

  /**
   * Takes all twenty looked-up views in lookup order but stores only the root and eight of them in
   * fields.
   */
  private ReportFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateTo, @NonNull TextView filterDateToDate,
      @NonNull TextView filterDateToTime, @NonNull TextView filterRange,
      @NonNull RelativeLayout filterRangeLayout, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull View filterTitleSeparator,
      @NonNull TextView filterType, @NonNull ImageView middle, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlType, @NonNull Spinner spnrRange,
      @NonNull RecyclerView statusReportRecyclerView) {
    this.rootView = rootView;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.statusReportRecyclerView = statusReportRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so when a check breaks out, id names the view that was absent.
    // Example: if all views through filter_report_ok are found but filter_title is missing, the
    // block exits with id equal to R.id.filter_title, and that name goes into the exception.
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

      id = R.id.filter_range;
      TextView filterRange = ViewBindings.findChildViewById(rootView, id);
      if (filterRange == null) {
        break missingId;
      }

      id = R.id.filter_range_layout;
      RelativeLayout filterRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterRangeLayout == null) {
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
      // filter_title_separator is taken as a plain View, so a view of any class with this ID
      // satisfies the lookup.
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.middle;
      // Typed lookups like this one cast their result on assignment. A view of another class under
      // this ID throws ClassCastException instead of reaching the missing-ID path.
      ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.spnr_range;
      Spinner spnrRange = ViewBindings.findChildViewById(rootView, id);
      if (spnrRange == null) {
        break missingId;
      }

      id = R.id.status_report_recyclerView;
      RecyclerView statusReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusReportRecyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. The
      // root must be a RelativeLayout or the cast throws.
      return new ReportFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate,
          filterDateToTime, filterRange, filterRangeLayout, filterReportCancel, filterReportOk,
          filterTitle, filterTitleLayout, filterTitleSeparator, filterType, middle, rlTop, rlType,
          spnrRange, statusReportRecyclerView);
    }
    // getResourceName makes the numeric ID readable in the NullPointerException text, and this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
