/*
 * Binds the location filter layout from an existing root. bind checks seven children by id in
 * order and fails at the first absent one with a NullPointerException that names it. On success it
 * exposes the cancel and ok images, the title and the date and time text views, with the
 * RelativeLayout root available through getRoot.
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
 * Field values are fixed at construction, so they refer to the views of the root that was bound.
 */
public final class LocationFilterBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterLocationCancel;

  @NonNull
  public final ImageView filterLocationOk;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private LocationFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull ImageView filterLocationCancel,
      @NonNull ImageView filterLocationOk, @NonNull TextView filterTitle,
      @NonNull LinearLayout rlDateTime, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.filterLocationCancel = filterLocationCancel;
    this.filterLocationOk = filterLocationOk;
    this.filterTitle = filterTitle;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up; a break leaves that id for the resource-name
    // lookup after the block.
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_location_cancel;
      ImageView filterLocationCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationCancel == null) {
        break missingId;
      }

      id = R.id.filter_location_ok;
      ImageView filterLocationOk = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // rl_date_time is assigned to a LinearLayout variable, so a view of another class with this
      // id throws ClassCastException here rather than yielding null.
      id = R.id.rl_date_time;
      LinearLayout rlDateTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed.
      return new LocationFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterLocationCancel, filterLocationOk, filterTitle, rlDateTime, tvDate, tvTime);
    }
    // For example, if tv_time is the only absent child, id is R.id.tv_time here and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
