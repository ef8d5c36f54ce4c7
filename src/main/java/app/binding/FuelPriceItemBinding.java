/*
 * Binds a fuel price item view. bind requires fifteen children by id and keeps five of them as
 * public fields: the date text and the diesel and petrol price and change value texts. The root is
 * neither stored nor returned, since there is no getRoot, so callers keep their own reference to
 * the view they pass in. There is no inflate method, so bind needs a view that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class FuelPriceItemBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDieselChangeValue;

  @NonNull
  public final TextView tvDieselPriceValue;

  @NonNull
  public final TextView tvPetrolChangeValue;

  @NonNull
  public final TextView tvPetrolPriceValue;

  /**
   * The four label views and six linear layouts are accepted only because bind had to find them.
   * Neither they nor rootView are assigned to fields.
   */
  private FuelPriceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblDieselChange,
      @NonNull TextView lblDieselPrice, @NonNull TextView lblPetrolChange,
      @NonNull TextView lblPetrolPrice, @NonNull LinearLayout llAvgSpeed,
      @NonNull LinearLayout llMaxSpeed, @NonNull LinearLayout llStoppage2,
      @NonNull LinearLayout llStoppage3, @NonNull LinearLayout llStoppageArrival,
      @NonNull LinearLayout llStoppageDuration, @NonNull TextView tvDate,
      @NonNull TextView tvDieselChangeValue, @NonNull TextView tvDieselPriceValue,
      @NonNull TextView tvPetrolChangeValue, @NonNull TextView tvPetrolPriceValue) {
    this.tvDate = tvDate;
    this.tvDieselChangeValue = tvDieselChangeValue;
    this.tvDieselPriceValue = tvDieselPriceValue;
    this.tvPetrolChangeValue = tvPetrolChangeValue;
    this.tvPetrolPriceValue = tvPetrolPriceValue;
  }

  /**
   * Lookups go in a fixed order: the four labels, then the six layouts, then the five value texts.
   * The error therefore names the earliest absent id. For example, an item missing both
   * ll_max_speed and tv_date reports ll_max_speed.
   */
  @NonNull
  public static FuelPriceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits this block with id set to the failing lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.lbl_diesel_change;
      TextView lblDieselChange = ViewBindings.findChildViewById(rootView, id);
      if (lblDieselChange == null) {
        break missingId;
      }

      id = R.id.lbl_diesel_price;
      TextView lblDieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblDieselPrice == null) {
        break missingId;
      }

      id = R.id.lbl_petrol_change;
      TextView lblPetrolChange = ViewBindings.findChildViewById(rootView, id);
      if (lblPetrolChange == null) {
        break missingId;
      }

      id = R.id.lbl_petrol_price;
      TextView lblPetrolPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPetrolPrice == null) {
        break missingId;
      }

      id = R.id.ll_avg_speed;
      LinearLayout llAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      LinearLayout llMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMaxSpeed == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = ViewBindings.findChildViewById(rootView, id);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      LinearLayout llStoppage3 = ViewBindings.findChildViewById(rootView, id);
      if (llStoppage3 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageArrival == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      LinearLayout llStoppageDuration = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageDuration == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diesel_change_value;
      TextView tvDieselChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_diesel_price_value;
      TextView tvDieselPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_petrol_change_value;
      TextView tvPetrolChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPetrolChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_petrol_price_value;
      TextView tvPetrolPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPetrolPriceValue == null) {
        break missingId;
      }

      // rootView is not stored, but the cast still runs. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new FuelPriceItemBinding((RelativeLayout) rootView, lblDieselChange, lblDieselPrice,
          lblPetrolChange, lblPetrolPrice, llAvgSpeed, llMaxSpeed, llStoppage2, llStoppage3,
          llStoppageArrival, llStoppageDuration, tvDate, tvDieselChangeValue, tvDieselPriceValue,
          tvPetrolChangeValue, tvPetrolPriceValue);
    }
    // The message carries the full resource name in the form package:id/entry, for example ending
    // in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
