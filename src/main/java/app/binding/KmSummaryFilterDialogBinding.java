/*
 * Binds an already inflated date-range filter dialog, exposing its from and to date TextViews, the
 * cancel and ok ImageViews and the title TextView. No inflate method is offered, so the caller
 * inflates the layout and passes its root to bind. bind requires twelve child ids in a fixed
 * order, throws a NullPointerException naming the first one it cannot find, and otherwise casts
 * the root to RelativeLayout and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class KmSummaryFilterDialogBinding {
  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final TextView title;

  /**
   * Only the five public fields are assigned from these arguments and the root is not kept, so
   * callers must hold on to the view they passed to bind if they need it later.
   */
  private KmSummaryFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView fromDateTitle,
      @NonNull TextView fromDate, @NonNull TextView toDateTitle, @NonNull TextView toDate,
      @NonNull ImageView cancel, @NonNull ImageView ok, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull View titleSeparator, @NonNull ImageView middle,
      @NonNull RelativeLayout topLayout) {
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.cancel = cancel;
    this.ok = ok;
    this.title = title;
  }

  @NonNull
  public static KmSummaryFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below stores its id in id before searching; a null result breaks out of this
    // block, and the code after it uses that last id. For example, if filter_date_to_date is
    // absent, the first four lookups succeed and the exception names filter_date_to_date.
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView fromDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromDateTitle == null) {
        break missingId;
      }

      // The date value TextView (filter_date_from_date) is the one kept as fromDate;
      // filter_date_from is its separate title view.
      id = R.id.filter_date_from_date;
      TextView fromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView toDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toDateTitle == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView toDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView cancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView ok = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // The separator is looked up as a plain View with no cast, so any view class carrying this
      // id satisfies it.
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twelve lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-id exception.
      return new KmSummaryFilterDialogBinding((RelativeLayout) rootView, filterButtonLayout, fromDateTitle,
          fromDate, toDateTitle, toDate, cancel, ok, title, titleLayout, titleSeparator, middle,
          topLayout);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
