/*
 * Binds an already inflated trip summary card and exposes the card itself plus nine text views,
 * covering the date, vehicle number, speeds, volumes and mileage as well as the tv_mTime and
 * tv_o_Time texts. The root view is itself the card, so bind casts it first and then looks up the
 * nine texts in a fixed order, throwing on the first one that is missing. The constructor receives
 * the root twice: once as the root and once as cardView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class TripSummaryCardBinding {
  /**
   * Same object as the root passed to bind, since no separate lookup is made for the card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinalVolume;

  @NonNull
  public final TextView tvInitVolume;

  @NonNull
  public final TextView tvMTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvOTime;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvMaxSpeed;

  /**
   * The parameter order puts tvMaxSpeed between tvMTime and tvMileage, which differs from the
   * field order. The call in bind follows this parameter order, so both must change together.
   */
  private TripSummaryCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvDate, @NonNull TextView tvFinalVolume,
      @NonNull TextView tvInitVolume, @NonNull TextView tvMTime, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvMileage, @NonNull TextView tvOTime, @NonNull TextView tvVehicleNo) {
    this.cardView = cardView;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDate = tvDate;
    this.tvFinalVolume = tvFinalVolume;
    this.tvInitVolume = tvInitVolume;
    this.tvMTime = tvMTime;
    this.tvMileage = tvMileage;
    this.tvOTime = tvOTime;
    this.tvVehicleNo = tvVehicleNo;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @NonNull
  public static TripSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Only the lookups set id, so breaking out reports the ID being looked up. For example, a
    // missing tv_mileage after tv_max_speed succeeds gives a message naming tv_mileage.
    missingId: {
      // The cast happens before any lookup and outside the missing-ID path. A root that is not a
      // CardView therefore throws ClassCastException, not the missing-view NullPointerException.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_final_volume;
      TextView tvFinalVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalVolume == null) {
        break missingId;
      }

      id = R.id.tv_init_volume;
      TextView tvInitVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvInitVolume == null) {
        break missingId;
      }

      id = R.id.tv_mTime;
      TextView tvMTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMTime == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_o_Time;
      TextView tvOTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOTime == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      return new TripSummaryCardBinding((CardView) rootView, cardView, tvAvgSpeed, tvDate,
          tvFinalVolume, tvInitVolume, tvMTime, tvMaxSpeed, tvMileage, tvOTime, tvVehicleNo);
    }
    // getResourceName converts the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
