/*
 * Binds one vehicle list item whose root is a FrameLayout. It exposes an overlay frame, two fuel
 * rows, an item container and many image and text views that show the vehicle's state. Only bind
 * creates instances. It checks thirty-four IDs against the root's descendants in a fixed order and
 * throws a NullPointerException naming the first one absent. The root is cast only after every
 * lookup has succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class VehicleItemBinding {
  /**
   * The FrameLayout with ID fl_inactive_vehicle, found below the root, so it is a different view
   * from the root FrameLayout passed to bind.
   */
  @NonNull
  public final FrameLayout flInactiveVehicle;

  @NonNull
  public final RelativeLayout fuelUsedViewsLnl;

  @NonNull
  public final RelativeLayout fuelViewsLnl;

  @NonNull
  public final LinearLayout itemViewsContainer;

  /**
   * Built from iv_btry; iv_battery is a separate ID that bind also requires.
   */
  @NonNull
  public final ImageView ivBtry;

  @NonNull
  public final ImageView ivGsmSignal;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final ImageView ivPanic;

  @NonNull
  public final ImageView ivPark;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final ImageView ivVehicleAc;

  @NonNull
  public final ImageView ivVehiclePoi;

  @NonNull
  public final ImageView lblLock;

  @NonNull
  public final TextView tvBtry;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvUsedFuel;

  @NonNull
  public final TextView tvVehicleAddress;

  @NonNull
  public final TextView tvVehicleAlias;

  @NonNull
  public final TextView tvVehicleDistance;

  @NonNull
  public final TextView tvVehicleFuel;

  @NonNull
  public final TextView tvVehicleKm;

  /**
   * Uses the same ID name, tv_vehicle_number, as GroupSummaryBinding, but is looked up only within
   * this item's own tree.
   */
  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVehicleParked;

  @NonNull
  public final TextView tvVehiclePoi;

  @NonNull
  public final TextView tvVehicleSpeed;

  @NonNull
  public final TextView tvVehicleUpdatedTime;

  /**
   * Parameters must line up with the argument list in bind. Over twenty of them are ImageView or
   * TextView in a row, so a swap would compile and attach the wrong view to a field.
   */
  private VehicleItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInactiveVehicle, @NonNull RelativeLayout fuelUsedViewsLnl,
      @NonNull RelativeLayout fuelViewsLnl, @NonNull LinearLayout itemViewsContainer,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull ImageView ivBattery, @NonNull ImageView ivBtry,
      @NonNull ImageView ivGsmSignal, @NonNull ImageView ivKey, @NonNull ImageView ivPanic,
      @NonNull ImageView ivPark, @NonNull ImageView ivVehicle, @NonNull ImageView ivVehicleAc,
      @NonNull ImageView ivVehiclePoi, @NonNull ImageView lblLock, @NonNull TextView tvBtry,
      @NonNull TextView tvSatellite, @NonNull TextView tvUsedFuel,
      @NonNull TextView tvVehicleAddress, @NonNull TextView tvVehicleAlias,
      @NonNull TextView tvVehicleDistance, @NonNull TextView tvVehicleFuel,
      @NonNull TextView tvVehicleKm, @NonNull TextView tvVehicleNumber,
      @NonNull TextView tvVehicleParked, @NonNull TextView tvVehiclePoi,
      @NonNull TextView tvVehicleSpeed, @NonNull TextView tvVehicleUpdatedTime) {
    this.flInactiveVehicle = flInactiveVehicle;
    this.fuelUsedViewsLnl = fuelUsedViewsLnl;
    this.fuelViewsLnl = fuelViewsLnl;
    this.itemViewsContainer = itemViewsContainer;
    this.ivBtry = ivBtry;
    this.ivGsmSignal = ivGsmSignal;
    this.ivKey = ivKey;
    this.ivPanic = ivPanic;
    this.ivPark = ivPark;
    this.ivVehicle = ivVehicle;
    this.ivVehicleAc = ivVehicleAc;
    this.ivVehiclePoi = ivVehiclePoi;
    this.lblLock = lblLock;
    this.tvBtry = tvBtry;
    this.tvSatellite = tvSatellite;
    this.tvUsedFuel = tvUsedFuel;
    this.tvVehicleAddress = tvVehicleAddress;
    this.tvVehicleAlias = tvVehicleAlias;
    this.tvVehicleDistance = tvVehicleDistance;
    this.tvVehicleFuel = tvVehicleFuel;
    this.tvVehicleKm = tvVehicleKm;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVehicleParked = tvVehicleParked;
    this.tvVehiclePoi = tvVehiclePoi;
    this.tvVehicleSpeed = tvVehicleSpeed;
    this.tvVehicleUpdatedTime = tvVehicleUpdatedTime;
  }

  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, so when several views are missing the message names the
    // earliest one. For example, a layout lacking both iv_1 and tv_vehicle_km reports iv_1.
    missingId: {
      id = R.id.fl_inactive_vehicle;
      FrameLayout flInactiveVehicle = ViewBindings.findChildViewById(rootView, id);
      if (flInactiveVehicle == null) {
        break missingId;
      }

      id = R.id.fuel_used_views_lnl;
      RelativeLayout fuelUsedViewsLnl = ViewBindings.findChildViewById(rootView, id);
      if (fuelUsedViewsLnl == null) {
        break missingId;
      }

      id = R.id.fuel_views_lnl;
      RelativeLayout fuelViewsLnl = ViewBindings.findChildViewById(rootView, id);
      if (fuelViewsLnl == null) {
        break missingId;
      }

      id = R.id.item_views_container;
      LinearLayout itemViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewsContainer == null) {
        break missingId;
      }

      // iv_1 through iv_7, and iv_battery after them, must each be present under the root for bind
      // to return.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_btry;
      ImageView ivBtry = ViewBindings.findChildViewById(rootView, id);
      if (ivBtry == null) {
        break missingId;
      }

      // Each status image from here to lbl_lock is required. A layout variant that drops one makes
      // bind throw before any text view is searched.
      id = R.id.iv_gsm_signal;
      ImageView ivGsmSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivGsmSignal == null) {
        break missingId;
      }

      id = R.id.iv_key;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.iv_panic;
      ImageView ivPanic = ViewBindings.findChildViewById(rootView, id);
      if (ivPanic == null) {
        break missingId;
      }

      id = R.id.iv_park;
      ImageView ivPark = ViewBindings.findChildViewById(rootView, id);
      if (ivPark == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_ac;
      ImageView ivVehicleAc = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleAc == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_poi;
      ImageView ivVehiclePoi = ViewBindings.findChildViewById(rootView, id);
      if (ivVehiclePoi == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the ID, and assigning it casts to the
      // declared type. The view with ID lbl_lock must therefore be an ImageView, or this line
      // throws ClassCastException.
      id = R.id.lbl_lock;
      ImageView lblLock = ViewBindings.findChildViewById(rootView, id);
      if (lblLock == null) {
        break missingId;
      }

      // The text views run from tv_btry to tv_vehicle_updated_time; each must exist and be a
      // TextView.
      id = R.id.tv_btry;
      TextView tvBtry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtry == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_used_fuel;
      TextView tvUsedFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedFuel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_address;
      TextView tvVehicleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleAddress == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_alias;
      TextView tvVehicleAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleAlias == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_distance;
      TextView tvVehicleDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleDistance == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_fuel;
      TextView tvVehicleFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleFuel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_km;
      TextView tvVehicleKm = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleKm == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_parked;
      TextView tvVehicleParked = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleParked == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_poi;
      TextView tvVehiclePoi = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiclePoi == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_speed;
      TextView tvVehicleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSpeed == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_updated_time;
      TextView tvVehicleUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleUpdatedTime == null) {
        break missingId;
      }

      // The root is cast only here, after all thirty-four lookups. A root that is not a
      // FrameLayout therefore fails with ClassCastException, not the missing-view message.
      return new VehicleItemBinding((FrameLayout) rootView, flInactiveVehicle, fuelUsedViewsLnl,
          fuelViewsLnl, itemViewsContainer, iv1, iv2, iv3, iv4, iv5, iv6, iv7, ivBattery, ivBtry,
          ivGsmSignal, ivKey, ivPanic, ivPark, ivVehicle, ivVehicleAc, ivVehiclePoi, lblLock,
          tvBtry, tvSatellite, tvUsedFuel, tvVehicleAddress, tvVehicleAlias, tvVehicleDistance,
          tvVehicleFuel, tvVehicleKm, tvVehicleNumber, tvVehicleParked, tvVehiclePoi, tvVehicleSpeed,
          tvVehicleUpdatedTime);
    }
    // With only tv_vehicle_speed missing, every lookup before it succeeds and id ends as
    // R.id.tv_vehicle_speed. tv_vehicle_updated_time is never searched, and the message names
    // id/tv_vehicle_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
