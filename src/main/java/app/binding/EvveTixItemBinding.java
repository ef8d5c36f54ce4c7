/*
 * Binds a history item whose root is a LinearLayout and exposes its date, condition text, state
 * icon and vehicle number. bind resolves six required children in a fixed order, throws on the
 * first one absent, and passes them to the private constructor, so every exposed field is
 * non-null. No inflate method exists here, so callers supply an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class EvveTixItemBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView vehicleNoText;

  /**
   * addressText and evveTixCardView are required by bind but not kept. stateConditionText and
   * lockStateIcon are exposed as conditionText and stateIcon.
   */
  private EvveTixItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView dateText, @NonNull CardView evveTixCardView,
      @NonNull TextView stateConditionText, @NonNull ImageView lockStateIcon,
      @NonNull TextView vehicleNoText) {
    this.dateText = dateText;
    this.conditionText = stateConditionText;
    this.stateIcon = lockStateIcon;
    this.vehicleNoText = vehicleNoText;
  }

  @NonNull
  public static EvveTixItemBinding bind(@NonNull View rootView) {
    // id holds the id currently being searched, so the failure path after the block names exactly
    // that child; a layout lacking both lock_address and lock_date reports only lock_address.
    int id;
    missingId: {
      id = R.id.lock_address;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.lock_address);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.lock_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.lock_date);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.lock_history_card_view;
      CardView evveTixCardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.lock_history_card_view);
      if (evveTixCardView == null) {
        break missingId;
      }

      id = R.id.lock_state_condition;
      TextView stateConditionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.lock_state_condition);
      if (stateConditionText == null) {
        break missingId;
      }

      id = R.id.lock_state_icon;
      ImageView lockStateIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lock_state_icon);
      if (lockStateIcon == null) {
        break missingId;
      }

      id = R.id.lock_vehicle_no;
      TextView vehicleNoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.lock_vehicle_no);
      if (vehicleNoText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type could throw ClassCastException.
      return new EvveTixItemBinding((LinearLayout) rootView, addressText, dateText,
          evveTixCardView, stateConditionText, lockStateIcon, vehicleNoText);
    }
    // Reached only through a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
