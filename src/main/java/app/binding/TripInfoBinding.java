/*
 * Binds a LinearLayout whose children show distance, speed and time through the km, speed and time
 * TextViews; MapsActivityBinding uses it for the view with id ll_top. bind casts the root first,
 * then requires tv_km, tv_speed and tv_time in that order, throwing a NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class TripInfoBinding {
  @NonNull
  public final TextView km;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView time;

  private TripInfoBinding(@NonNull LinearLayout rootView2, @NonNull LinearLayout topLayout,
      @NonNull TextView tvKm, @NonNull TextView tvSpeed, @NonNull TextView tvTime) {
    this.km = tvKm;
    this.speed = tvSpeed;
    this.time = tvTime;
  }

  @NonNull
  public static TripInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-id exception.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.tv_km;
      // If tv_km is absent, bind throws at once naming tv_km, and the speed and time views are not
      // searched.
      TextView tvKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new TripInfoBinding((LinearLayout) rootView, topLayout, tvKm, tvSpeed, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
