/*
 * Binds a group summary layout whose root is a RelativeLayout. It exposes the total duration,
 * total fuel and total km text views, the fuel row, the vehicle-number text and the root itself.
 * bind checks nine child IDs in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The root is never looked up by ID; it is cast from the view passed in, so
 * that view must be a RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class GroupSummaryBinding {
  @NonNull
  public final TextView groupSummaryTotalDuration;

  @NonNull
  public final TextView groupSummaryTotalFuel;

  @NonNull
  public final TextView groupSummaryTotalKm;

  /**
   * Holds the view passed to bind, cast to RelativeLayout. It is the same object as the
   * constructor's rootView argument and is this class's only handle to the root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout summaryFuelRow;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Parameter order must match the argument list in bind exactly. Several neighbours share a type,
   * so swapping two of them would still compile but bind the wrong views.
   */
  private GroupSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupSummaryTotalDuration, @NonNull TextView groupSummaryTotalFuel,
      @NonNull TextView groupSummaryTotalKm, @NonNull RelativeLayout root,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout summaryDistanceRow,
      @NonNull RelativeLayout summaryDurationRow, @NonNull RelativeLayout summaryFuelRow,
      @NonNull TextView tvVehicleNumber) {
    this.groupSummaryTotalDuration = groupSummaryTotalDuration;
    this.groupSummaryTotalFuel = groupSummaryTotalFuel;
    this.groupSummaryTotalKm = groupSummaryTotalKm;
    this.root = root;
    this.summaryFuelRow = summaryFuelRow;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @NonNull
  public static GroupSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_summary_total_duration;
      TextView groupSummaryTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryTotalDuration == null) {
        break missingId;
      }

      id = R.id.group_summary_total_fuel;
      TextView groupSummaryTotalFuel = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryTotalFuel == null) {
        break missingId;
      }

      id = R.id.group_summary_total_km;
      TextView groupSummaryTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryTotalKm == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root cannot be found by
      // its own ID and is taken by cast. Because the cast sits between lookups, a root of another
      // type throws ClassCastException before relativeLayout and the later IDs are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // relativeLayout, summary_distance_row, summary_duration_row and summary_fuel_row must all
      // be present under the root for bind to return.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.summary_distance_row;
      RelativeLayout summaryDistanceRow = ViewBindings.findChildViewById(rootView, id);
      if (summaryDistanceRow == null) {
        break missingId;
      }

      id = R.id.summary_duration_row;
      RelativeLayout summaryDurationRow = ViewBindings.findChildViewById(rootView, id);
      if (summaryDurationRow == null) {
        break missingId;
      }

      id = R.id.summary_fuel_row;
      RelativeLayout summaryFuelRow = ViewBindings.findChildViewById(rootView, id);
      if (summaryFuelRow == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new GroupSummaryBinding((RelativeLayout) rootView, groupSummaryTotalDuration,
          groupSummaryTotalFuel, groupSummaryTotalKm, root, relativeLayout, summaryDistanceRow,
          summaryDurationRow, summaryFuelRow, tvVehicleNumber);
    }
    // id holds the ID of the lookup that broke out of the block. getResourceName expands it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
