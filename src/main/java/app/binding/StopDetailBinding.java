/*
 * Binds an already inflated stop detail view and exposes its name, arrival, departure and halts
 * value texts. bind requires six children, including the lnl_for_arrival and lnl_for_departure
 * containers, in a fixed order. It throws a NullPointerException naming the first one it cannot
 * find. There is no inflate or getRoot here, so the caller keeps its own reference to the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class StopDetailBinding {
  @NonNull
  public final TextView arribalValue;

  @NonNull
  public final TextView departureValue;

  @NonNull
  public final TextView haltsValue;

  @NonNull
  public final TextView nameView;

  private StopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnlForArrival, @NonNull LinearLayout lnlForDeparture,
      @NonNull TextView arribalValue, @NonNull TextView departureValue,
      @NonNull TextView haltsValue, @NonNull TextView nameView) {
    this.arribalValue = arribalValue;
    this.departureValue = departureValue;
    this.haltsValue = haltsValue;
    this.nameView = nameView;
  }

  @NonNull
  public static StopDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // lnl_for_arrival and lnl_for_departure exist but tv_arribal_value does not, the exception
    // names tv_arribal_value.
    missingId: {
      id = R.id.lnl_for_arrival;
      LinearLayout lnlForArrival = ViewBindings.findChildViewById(rootView, id);
      if (lnlForArrival == null) {
        break missingId;
      }

      id = R.id.lnl_for_departure;
      LinearLayout lnlForDeparture = ViewBindings.findChildViewById(rootView, id);
      if (lnlForDeparture == null) {
        break missingId;
      }

      id = R.id.tv_arribal_value;
      // The assignment casts the lookup result, so a non-TextView carrying this ID throws
      // ClassCastException rather than being reported as missing.
      TextView arribalValue = ViewBindings.findChildViewById(rootView, id);
      if (arribalValue == null) {
        break missingId;
      }

      id = R.id.tv_departure_value;
      TextView departureValue = ViewBindings.findChildViewById(rootView, id);
      if (departureValue == null) {
        break missingId;
      }

      id = R.id.tv_halts_value;
      TextView haltsValue = ViewBindings.findChildViewById(rootView, id);
      if (haltsValue == null) {
        break missingId;
      }

      id = R.id.tv_name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, which is checked only after all six
      // lookups succeed.
      return new StopDetailBinding((RelativeLayout) rootView, lnlForArrival, lnlForDeparture,
          arribalValue, departureValue, haltsValue, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
