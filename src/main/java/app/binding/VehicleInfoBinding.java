/*
 * Binds a small LinearLayout holding three TextViews for client, transporter and vehicle values,
 * exposed as final fields with the root available through getRoot. Callers inflate the layout
 * themselves. bind checks client_view, transpoter_view and vehicle_view in that order and throws
 * naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class VehicleInfoBinding {
  private final LinearLayout rootView;

  public final TextView clientView;

  public final TextView transporterView;

  public final TextView vehicleView;

  private VehicleInfoBinding(LinearLayout rootView, TextView clientView, TextView transporterView,
      TextView vehicleView) {
    this.rootView = rootView;
    this.clientView = clientView;
    this.transporterView = transporterView;
    this.vehicleView = vehicleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VehicleInfoBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.client_view;
      TextView clientView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      // The id is matched exactly as spelled in the layout, transpoter_view.
      id = R.id.transpoter_view;
      TextView transporterView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transporterView == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      TextView vehicleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // three lookups succeeded.
      return new VehicleInfoBinding((LinearLayout) rootView, clientView, transporterView,
          vehicleView);
    }
    // If client_view is found but transpoter_view is not, id is R.id.transpoter_view and that name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
