/*
 * Inflates or binds the vehicle driver layout and exposes its assign-driver text, title text and
 * driver list. Both inflate overloads inflate R.layout.vehicle_driver_layout and pass the root to
 * bind. bind requires five children in a fixed order and throws on the first one that is missing.
 * filter_title_separator and title_layout must exist for bind to succeed, although the binding
 * keeps no field for either.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class VehicleDriverBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAssignDriver;

  @NonNull
  public final TextView reportFilterTitle;

  @NonNull
  public final RecyclerView vehicleDriverRecyclerView;

  private VehicleDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAssignDriver, @NonNull View filterTitleSeparator,
      @NonNull TextView reportFilterTitle, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView vehicleDriverRecyclerView) {
    this.rootView = rootView;
    this.btnAssignDriver = btnAssignDriver;
    this.reportFilterTitle = reportFilterTitle;
    this.vehicleDriverRecyclerView = vehicleDriverRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters but the view is not attached, so the returned view
    // is the layout root that bind expects. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_driver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDriverBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break reports the view that was absent. For
    // example, if btn_assign_driver and filter_title_separator are found but report_filter_title
    // is not, the message names report_filter_title.
    missingId: {
      id = R.id.btn_assign_driver;
      TextView btnAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignDriver == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // Typed as View, so a view of any class with this ID satisfies the lookup. The typed lookups
      // instead cast their result and throw ClassCastException on a class mismatch.
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.report_filter_title;
      TextView reportFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportFilterTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_driver_recycler_view;
      RecyclerView vehicleDriverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDriverRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, and the cast runs only after all five lookups
      // succeed.
      return new VehicleDriverBinding((RelativeLayout) rootView, btnAssignDriver,
          filterTitleSeparator, reportFilterTitle, titleLayout, vehicleDriverRecyclerView);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
