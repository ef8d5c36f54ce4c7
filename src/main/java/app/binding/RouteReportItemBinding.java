/*
 * Binds one row of a route report whose LinearLayout root holds start and end address blocks, a
 * status icon, time, total distance and total time texts, and a fuel-consumption section. There is
 * no inflate method, so the caller inflates the row and passes its root to bind. bind checks
 * fourteen child ids in a fixed order, casting the root to LinearLayout after the first lookup,
 * and throws a NullPointerException naming the first id it cannot find. The root itself is exposed
 * as rootLayout.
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

public final class RouteReportItemBinding {
  /**
   * The row's root view itself rather than a child; bind fills it by casting rootView to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Found under id lnl_fuel_consumption, while the consumed amount comes from tv_consumed_fuel.
   */
  @NonNull
  public final LinearLayout fuelLayout;

  @NonNull
  public final TextView endAddress;

  @NonNull
  public final TextView startAddress;

  /**
   * Found under id report_time; totalTime is a separate view under report_total_time.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView consumedFuel;

  /**
   * Parameters follow bind's lookup order, and rootView and rootLayout are the same LinearLayout.
   */
  private RouteReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout endAddressLayout, @NonNull LinearLayout rootLayout,
      @NonNull ImageView endAddressIcon, @NonNull ImageView statusIcon,
      @NonNull RelativeLayout line3, @NonNull LinearLayout fuelLayout,
      @NonNull TextView reportAc, @NonNull TextView endAddress, @NonNull TextView startAddress,
      @NonNull TextView time, @NonNull TextView totalDistance, @NonNull TextView totalTime,
      @NonNull View sideLine, @NonNull RelativeLayout startAddressLayout,
      @NonNull TextView consumedFuel) {
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.fuelLayout = fuelLayout;
    this.endAddress = endAddress;
    this.startAddress = startAddress;
    this.time = time;
    this.totalDistance = totalDistance;
    this.totalTime = totalTime;
    this.consumedFuel = consumedFuel;
  }

  @NonNull
  public static RouteReportItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out on null, so the exception names the
    // first missing view; for example, a row without report_total_distance fails on that lookup
    // even though report_time before it was found.
    missingId: {
      id = R.id.end_container;
      RelativeLayout endAddressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (endAddressLayout == null) {
        break missingId;
      }

      // The root is cast right after the first lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, before any later id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.iv_end_address;
      ImageView endAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.line_3;
      RelativeLayout line3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lnl_fuel_consumption;
      LinearLayout fuelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.report_ac;
      // report_ac is required like every other id: a row layout without it makes bind throw naming
      // report_ac.
      TextView reportAc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAc == null) {
        break missingId;
      }

      id = R.id.report_end_address;
      TextView endAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endAddress == null) {
        break missingId;
      }

      id = R.id.report_start_address;
      TextView startAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.report_total_distance;
      TextView totalDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.report_total_time;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.side_line;
      // side_line is taken as a plain View with no cast, so any view class with this id satisfies
      // it.
      View sideLine = ViewBindings.findChildViewById(rootView, id);
      if (sideLine == null) {
        break missingId;
      }

      id = R.id.start_container;
      // start_container is checked near the end, after the end container and all the text views,
      // which decides the reported id when several are missing.
      RelativeLayout startAddressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (startAddressLayout == null) {
        break missingId;
      }

      id = R.id.tv_consumed_fuel;
      TextView consumedFuel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (consumedFuel == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; this cannot fail, since the same cast
      // already succeeded for rootLayout.
      return new RouteReportItemBinding((LinearLayout) rootView, endAddressLayout, rootLayout,
          endAddressIcon, statusIcon, line3, fuelLayout, reportAc, endAddress, startAddress, time,
          totalDistance, totalTime, sideLine, startAddressLayout, consumedFuel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form of the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
