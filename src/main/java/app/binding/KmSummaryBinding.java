/*
 * Binds an already-inflated summary view and exposes five value TextViews, value040 through
 * valueTotalKm, as fields. bind checks eleven child IDs in a fixed order: the five labels first,
 * then the bottom container, then the five values. It builds the binding only when all eleven
 * resolve. The labels and the container must exist but are not kept, so callers can reach only the
 * value views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class KmSummaryBinding {
  @NonNull
  public final TextView value040;

  @NonNull
  public final TextView value4060;

  @NonNull
  public final TextView value6080;

  @NonNull
  public final TextView value80Plus;

  @NonNull
  public final TextView valueTotalKm;

  /**
   * Twelve parameters, ten of them TextView, so swapping two of the TextView arguments would still
   * compile; the argument order at the call in bind must match this signature exactly.
   */
  private KmSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView lbl040,
      @NonNull TextView lbl4060, @NonNull TextView lbl6080, @NonNull TextView lbl80Plus,
      @NonNull TextView lblTotalKm, @NonNull LinearLayout llKmBottom, @NonNull TextView value040,
      @NonNull TextView value4060, @NonNull TextView value6080, @NonNull TextView value80Plus,
      @NonNull TextView valueTotalKm) {
    this.value040 = value040;
    this.value4060 = value4060;
    this.value6080 = value6080;
    this.value80Plus = value80Plus;
    this.valueTotalKm = valueTotalKm;
  }

  @NonNull
  public static KmSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID gets reported: if both lbl_40_60 and value_0_40 are absent,
      // the exception names lbl_40_60 because it is checked first and the break skips every later
      // check.
      id = R.id.lbl_0_40;
      TextView lbl040 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl040 == null) {
        break missingId;
      }

      id = R.id.lbl_40_60;
      TextView lbl4060 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl4060 == null) {
        break missingId;
      }

      id = R.id.lbl_60_80;
      TextView lbl6080 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl6080 == null) {
        break missingId;
      }

      id = R.id.lbl_80_plus;
      TextView lbl80Plus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl80Plus == null) {
        break missingId;
      }

      id = R.id.lbl_total_km;
      TextView lblTotalKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTotalKm == null) {
        break missingId;
      }

      id = R.id.ll_km_bottom;
      LinearLayout llKmBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKmBottom == null) {
        break missingId;
      }

      id = R.id.value_0_40;
      TextView value040 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value040 == null) {
        break missingId;
      }

      id = R.id.value_40_60;
      TextView value4060 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value4060 == null) {
        break missingId;
      }

      id = R.id.value_60_80;
      TextView value6080 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value6080 == null) {
        break missingId;
      }

      id = R.id.value_80_plus;
      TextView value80Plus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value80Plus == null) {
        break missingId;
      }

      id = R.id.value_total_km;
      TextView valueTotalKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTotalKm == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all eleven lookups, so a wrong root type surfaces only
      // once every child has been found.
      return new KmSummaryBinding((RelativeLayout) rootView, lbl040, lbl4060, lbl6080, lbl80Plus,
          lblTotalKm, llKmBottom, value040, value4060, value6080, value80Plus, valueTotalKm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
