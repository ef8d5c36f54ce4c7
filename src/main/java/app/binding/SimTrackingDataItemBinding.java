/*
 * Binds an already-inflated view with a RelativeLayout root and exposes eight TextViews: check
 * status, start and end dates, frequency, SIM number, track count, vehicle number and vehicle
 * status. bind checks thirteen child IDs in a fixed order and stops at the first missing one,
 * whose resource name goes into the NullPointerException message. Two layouts and three label
 * TextViews must be present but are not kept, so callers can set only the eight exposed views.
 * There is no inflate method and no root accessor, so the view must be inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class SimTrackingDataItemBinding {
  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView simNumber;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView trackCount;

  @NonNull
  public final TextView vehicleNumber;

  @NonNull
  public final TextView vehicleStatus;

  /**
   * Fourteen parameters, eleven of them TextView; the compiler cannot catch a swap among those, so
   * the argument order at the call in bind must match this list exactly.
   */
  private SimTrackingDataItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lnlLayoutTop,
      @NonNull RelativeLayout lnlLayoutVehicleNo, @NonNull TextView checkStatus,
      @NonNull TextView endDate, @NonNull TextView frequency, @NonNull TextView tvLblFrequency,
      @NonNull TextView tvLblSimNo, @NonNull TextView tvLblTrackCount,
      @NonNull TextView simNumber, @NonNull TextView startDate, @NonNull TextView trackCount,
      @NonNull TextView vehicleNumber, @NonNull TextView vehicleStatus) {
    // Only the eight value views are stored; the layouts and label views are not reachable through
    // the binding.
    this.checkStatus = checkStatus;
    this.endDate = endDate;
    this.frequency = frequency;
    this.simNumber = simNumber;
    this.startDate = startDate;
    this.trackCount = trackCount;
    this.vehicleNumber = vehicleNumber;
    this.vehicleStatus = vehicleStatus;
  }

  @NonNull
  public static SimTrackingDataItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lnl_layout_top;
      LinearLayout lnlLayoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnlLayoutTop == null) {
        break missingId;
      }

      // This ID is cast to RelativeLayout, so the layout must place a RelativeLayout under it or
      // the cast throws ClassCastException.
      id = R.id.lnl_layout_vehicle_no;
      RelativeLayout lnlLayoutVehicleNo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnlLayoutVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView checkStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView endDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView frequency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      // The three label views are checked between tv_frequency and tv_sim_number, so a missing
      // label is reported ahead of any later value view, such as tv_sim_number.
      id = R.id.tv_lbl_frequency;
      TextView tvLblFrequency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLblFrequency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_sim_no;
      TextView tvLblSimNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLblSimNo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_track_count;
      TextView tvLblTrackCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLblTrackCount == null) {
        break missingId;
      }

      id = R.id.tv_sim_number;
      TextView simNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (simNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tv_track_count;
      TextView trackCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackCount == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView vehicleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_status;
      TextView vehicleStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all thirteen lookups, so a wrong root type never
      // hides a missing child.
      return new SimTrackingDataItemBinding((RelativeLayout) rootView, lnlLayoutTop, lnlLayoutVehicleNo,
          checkStatus, endDate, frequency, tvLblFrequency, tvLblSimNo, tvLblTrackCount, simNumber,
          startDate, trackCount, vehicleNumber, vehicleStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
