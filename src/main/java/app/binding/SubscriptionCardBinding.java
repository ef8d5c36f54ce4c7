/*
 * Wraps a CardView whose four TextViews are exposed through final fields. It is built only through
 * bind, which looks up tv_subs_due, tv_subs_start, tv_transporter and tv_vehicle_no in that order
 * and throws NullPointerException naming the first missing one. The root is not kept, so the class
 * offers no getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class SubscriptionCardBinding {
  @NonNull
  public final TextView subsDueText;

  @NonNull
  public final TextView subsStartText;

  @NonNull
  public final TextView transporterText;

  @NonNull
  public final TextView vehicleNoText;

  private SubscriptionCardBinding(@NonNull CardView rootView, @NonNull TextView subsDueText,
      @NonNull TextView subsStartText, @NonNull TextView transporterText,
      @NonNull TextView vehicleNoText) {
    this.subsDueText = subsDueText;
    this.subsStartText = subsStartText;
    this.transporterText = transporterText;
    this.vehicleNoText = vehicleNoText;
  }

  @NonNull
  public static SubscriptionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several ids are missing, the one checked earliest is reported; for example, with
      // tv_subs_due and tv_vehicle_no both absent, the message names tv_subs_due.
      id = R.id.tv_subs_due;
      TextView subsDueText = ViewBindings.findChildViewById(rootView, id);
      if (subsDueText != null) {
        id = R.id.tv_subs_start;
        TextView subsStartText = ViewBindings.findChildViewById(rootView, id);
        if (subsStartText != null) {
          id = R.id.tv_transporter;
          TextView transporterText = ViewBindings.findChildViewById(rootView, id);
          if (transporterText != null) {
            id = R.id.tv_vehicle_no;
            TextView vehicleNoText = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNoText != null) {
              // The root must be a CardView; any other root type throws ClassCastException here,
              // after all four text views were found.
              return new SubscriptionCardBinding((CardView) rootView, subsDueText, subsStartText,
                  transporterText, vehicleNoText);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
