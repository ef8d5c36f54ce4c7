/*
 * Abstract base for bindings of R.layout.route_marker_window, exposing the line layout and the
 * address, distance, duration, speed and time TextViews. Subclasses such as RouteInfoBinding
 * supply the views through the protected constructor. The static bind methods ask the data-binding
 * library for the binding registered for this layout and cast it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hybrid.gps.R;

public abstract class RouteMarkerWindowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lineLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView time;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; RouteInfoBinding
   * passes 0.
   */
  protected RouteMarkerWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lineLayout, RelativeLayout popupLayout, LinearLayout routeInfoLayout,
      ImageView routeInfoLocationIcon, TextView routeInfoAddress, TextView routeInfoDistance,
      TextView routeInfoDuration, TextView routeInfoSpeed, TextView routeInfoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineLayout = lineLayout;
    this.address = routeInfoAddress;
    this.distance = routeInfoDistance;
    this.duration = routeInfoDuration;
    this.speed = routeInfoSpeed;
    this.time = routeInfoTime;
  }

  @NonNull
  public static RouteMarkerWindowBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, which DataBindingUtil returns as null unless one has
    // been set through setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteMarkerWindowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Throws ClassCastException if the binding registered for this layout is not a
    // RouteMarkerWindowBinding.
    return (RouteMarkerWindowBinding)bind(bindingComponent, view, R.layout.route_marker_window);
  }
}
