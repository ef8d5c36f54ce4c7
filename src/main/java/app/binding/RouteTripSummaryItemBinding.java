/*
 * Binds a trip summary list item rooted in a RelativeLayout and exposes the root plus eight text
 * views: source and destination address and date, distance, running time, and average and maximum
 * speed. bind checks eleven children in a fixed order and throws for the first absent one, so
 * every exposed field is non-null. The root is reached through a public field rather than a
 * getter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class RouteTripSummaryItemBinding {
  /**
   * Public and assigned from relativeLayout, which bind obtains by casting the root, so it is the
   * bound root itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView avgSpeedText;

  @NonNull
  public final TextView destinationDateText;

  @NonNull
  public final TextView destinationAddressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView maxSpeedText;

  @NonNull
  public final TextView runningTimeText;

  @NonNull
  public final TextView sourceAddressText;

  @NonNull
  public final TextView sourceDateText;

  /**
   * rootView and relativeLayout arrive as the same object, and the field takes relativeLayout. ll,
   * lnl_cons_fuel and tv_cons_fuel are passed in but not kept, though bind still requires them.
   */
  private RouteTripSummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout lnlConsFuel, @NonNull TextView avgSpeedText,
      @NonNull TextView consFuelText, @NonNull TextView destinationDateText,
      @NonNull TextView destinationAddressText, @NonNull TextView distanceText,
      @NonNull TextView maxSpeedText, @NonNull TextView runningTimeText,
      @NonNull TextView sourceAddressText, @NonNull TextView sourceDateText) {
    this.rootView = relativeLayout;
    this.avgSpeedText = avgSpeedText;
    this.destinationDateText = destinationDateText;
    this.destinationAddressText = destinationAddressText;
    this.distanceText = distanceText;
    this.maxSpeedText = maxSpeedText;
    this.runningTimeText = runningTimeText;
    this.sourceAddressText = sourceAddressText;
    this.sourceDateText = sourceDateText;
  }

  @NonNull
  public static RouteTripSummaryItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; the error path reads it only after a break, and a
    // lookup has always assigned it by then.
    int id;
    missingId: {
      // The cast sits inside the block before any lookup, so a root that is not a RelativeLayout
      // throws ClassCastException rather than a missing-id error, while id is still unassigned.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.ll;
      LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.lnl_cons_fuel;
      LinearLayout lnlConsFuel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_cons_fuel);
      if (lnlConsFuel == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView avgSpeedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_avg_speed);
      if (avgSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_cons_fuel;
      TextView consFuelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cons_fuel);
      if (consFuelText == null) {
        break missingId;
      }

      id = R.id.tv_desti_date;
      TextView destinationDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desti_date);
      if (destinationDateText == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView destinationAddressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_destination_address);
      if (destinationAddressText == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_distance);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView maxSpeedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_max_speed);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView runningTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_running_time);
      if (runningTimeText == null) {
        break missingId;
      }

      id = R.id.tv_source_address;
      TextView sourceAddressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_source_address);
      if (sourceAddressText == null) {
        break missingId;
      }

      id = R.id.tv_source_date;
      TextView sourceDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_source_date);
      if (sourceDateText == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as the already cast relativeLayout.
      return new RouteTripSummaryItemBinding((RelativeLayout) rootView, relativeLayout, llLayout,
          lnlConsFuel, avgSpeedText, consFuelText, destinationDateText, destinationAddressText,
          distanceText, maxSpeedText, runningTimeText, sourceAddressText, sourceDateText);
    }
    // If only tv_source_date is missing, all ten earlier lookups succeed and the message names
    // tv_source_date by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
