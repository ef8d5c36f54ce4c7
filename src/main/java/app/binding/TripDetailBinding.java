/*
 * Binds a trip detail view whose root is a RelativeLayout by looking up twenty-one required
 * children, then keeping seven TextViews as public fields. The ImageView, label, LinearLayout and
 * rl_top children must all exist or bind throws, but the constructor discards them and the root
 * itself, and there is no getRoot accessor. Each lookup writes its ID into id before searching,
 * and a null result breaks out of the labeled block to the shared throw, so the exception names
 * exactly the first absent ID. Callers inflate the layout themselves and pass the view in.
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

public final class TripDetailBinding {
  /**
   * The seven fields are final and assigned once in the constructor; bind never produces an
   * instance with any of them null.
   */
  @NonNull
  public final TextView tvAvgSpdValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvMxSpeedValue;

  @NonNull
  public final TextView tvSourceAddress;

  @NonNull
  public final TextView tvTotalDistanceValue;

  @NonNull
  public final TextView tvTotalDurationValue;

  /**
   * Parameter order matches the lookup order in bind, with the root first; adding or removing a
   * child means editing the parameters, the lookup and the constructor call together.
   */
  private TripDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDestinationAddress, @NonNull ImageView ivSourceAddress,
      @NonNull TextView lblAvgSpeed, @NonNull TextView lblMaxSpeed,
      @NonNull TextView lblStoppageDuration, @NonNull TextView lblTotalDuration,
      @NonNull LinearLayout llAvgSpeed, @NonNull LinearLayout llMaxSpeed,
      @NonNull LinearLayout llStoppage2, @NonNull LinearLayout llStoppage3,
      @NonNull LinearLayout llStoppageArrival, @NonNull LinearLayout llStoppageDuration,
      @NonNull LinearLayout lnlForSourceAddress, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAvgSpdValue, @NonNull TextView tvDate,
      @NonNull TextView tvDestinationAddress, @NonNull TextView tvMxSpeedValue,
      @NonNull TextView tvSourceAddress, @NonNull TextView tvTotalDistanceValue,
      @NonNull TextView tvTotalDurationValue) {
    this.tvAvgSpdValue = tvAvgSpdValue;
    this.tvDate = tvDate;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvMxSpeedValue = tvMxSpeedValue;
    this.tvSourceAddress = tvSourceAddress;
    this.tvTotalDistanceValue = tvTotalDistanceValue;
    this.tvTotalDurationValue = tvTotalDurationValue;
  }

  @NonNull
  public static TripDetailBinding bind(@NonNull View rootView) {
    // id stays declared without a value because each path that reaches the throw assigns it first,
    // which Java's definite assignment check accepts.
    int id;
    missingId: {
      id = R.id.iv_destination_address;
      // findChildViewById searches the children of rootView, so a rootView that is not a ViewGroup
      // gives null here and bind fails on this first ID.
      ImageView ivDestinationAddress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_destination_address);
      if (ivDestinationAddress == null) {
        break missingId;
      }

      id = R.id.iv_source_address;
      ImageView ivSourceAddress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_source_address);
      if (ivSourceAddress == null) {
        break missingId;
      }

      id = R.id.lbl_avg_speed;
      TextView lblAvgSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_avg_speed);
      if (lblAvgSpeed == null) {
        break missingId;
      }

      id = R.id.lbl_max_speed;
      TextView lblMaxSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_max_speed);
      if (lblMaxSpeed == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_duration;
      TextView lblStoppageDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_stoppage_duration);
      if (lblStoppageDuration == null) {
        break missingId;
      }

      id = R.id.lbl_total_duration;
      TextView lblTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_total_duration);
      if (lblTotalDuration == null) {
        break missingId;
      }

      id = R.id.ll_avg_speed;
      LinearLayout llAvgSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_avg_speed);
      if (llAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      LinearLayout llMaxSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_max_speed);
      if (llMaxSpeed == null) {
        break missingId;
      }

      // ll_stoppage_2 and ll_stoppage_3 are separate required lookups; either one absent aborts
      // binding with its own ID.
      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_2);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      LinearLayout llStoppage3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_3);
      if (llStoppage3 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_arrival);
      if (llStoppageArrival == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      LinearLayout llStoppageDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_duration);
      if (llStoppageDuration == null) {
        break missingId;
      }

      id = R.id.lnl_for_source_address;
      LinearLayout lnlForSourceAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_for_source_address);
      if (lnlForSourceAddress == null) {
        break missingId;
      }

      // rl_top is also looked up by FuelSummaryItemBinding, but each binding searches only beneath
      // the root it is given, so the shared ID does not mix the two views.
      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      // From here the lookups reach the seven views that become fields; every earlier one only
      // gates whether binding succeeds.
      id = R.id.tv_avg_spd_value;
      TextView tvAvgSpdValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_avg_spd_value);
      if (tvAvgSpdValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_destination_address);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_mx_speed_value;
      TextView tvMxSpeedValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mx_speed_value);
      if (tvMxSpeedValue == null) {
        break missingId;
      }

      // The source address view is checked after the destination one, so if both address TextViews
      // are absent the message names tv_destination_address.
      id = R.id.tv_source_address;
      TextView tvSourceAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_source_address);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_total_distance_value;
      TextView tvTotalDistanceValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_distance_value);
      if (tvTotalDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_total_duration_value;
      TextView tvTotalDurationValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_duration_value);
      if (tvTotalDurationValue == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root occurs here, after all twenty-one lookups, so a wrong
      // root type is reported only when every child exists.
      return new TripDetailBinding((RelativeLayout) rootView, ivDestinationAddress,
          ivSourceAddress, lblAvgSpeed, lblMaxSpeed, lblStoppageDuration, lblTotalDuration,
          llAvgSpeed, llMaxSpeed, llStoppage2, llStoppage3, llStoppageArrival, llStoppageDuration,
          lnlForSourceAddress, rlTop, tvAvgSpdValue, tvDate, tvDestinationAddress, tvMxSpeedValue,
          tvSourceAddress, tvTotalDistanceValue, tvTotalDurationValue);
    }
    // The resource name is resolved only on the failure path, so successful binds never touch
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
