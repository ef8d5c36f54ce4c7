/*
 * Holds the map screen's controls: four icons, four Switches, a wifi indicator with its layout, a
 * mode TextView and three included layouts bound through VehicleLiveInfoBinding, TripInfoBinding
 * and ToolbarBinding. inflate reads R.layout.activity_maps and passes its root to bind. bind
 * requires seventeen child ids in a fixed order, binds each included layout as soon as its
 * container is found, and throws a NullPointerException naming the first id that is missing. The
 * root must be a FrameLayout, since bind casts it to build the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.view.LVWifi;

import androidx.viewbinding.ViewBindings;

public final class MapsActivityBinding {
  private final FrameLayout rootView;

  @NonNull
  public final ImageView satelliteIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView showAllIcon;

  @NonNull
  public final ImageView trafficIcon;

  /**
   * Nested binding for the view with id live_info_container; its own fields reach the views inside
   * that included layout.
   */
  @NonNull
  public final VehicleLiveInfoBinding liveInfo;

  @NonNull
  public final LinearLayout clusterVehicleNoLayout;

  @NonNull
  public final LinearLayout switchViewsLayout;

  /**
   * Custom wifi indicator; bind casts whatever view has id lv_wifi to LVWifi.
   */
  @NonNull
  public final LVWifi wifiView;

  @NonNull
  public final RelativeLayout wifiLayout;

  /**
   * android.widget.Switch, so the layout must declare that class (or a subclass) for the cast in
   * bind to succeed.
   */
  @NonNull
  public final Switch clusterSwitch;

  @NonNull
  public final Switch satelliteSwitch;

  @NonNull
  public final Switch trafficSwitch;

  @NonNull
  public final Switch vehicleNoSwitch;

  /**
   * Binding for the included toolbar_layout, not a Toolbar widget itself; the widgets are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments arrive in bind's lookup order, with nested bindings in place of their container
   * views, and rootView and rootView2 both refer to the same FrameLayout.
   */
  private MapsActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView satelliteIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView showAllIcon,
      @NonNull ImageView trafficIcon, @NonNull VehicleLiveInfoBinding liveInfo,
      @NonNull TripInfoBinding topLayout, @NonNull LinearLayout clusterVehicleNoLayout,
      @NonNull LinearLayout imageViewsLayout, @NonNull LinearLayout switchViewsLayout,
      @NonNull LVWifi wifiView, @NonNull RelativeLayout wifiLayout,
      @NonNull Switch clusterSwitch, @NonNull Switch satelliteSwitch,
      @NonNull Switch trafficSwitch, @NonNull Switch vehicleNoSwitch,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvMode, @NonNull FrameLayout rootView2) {
    this.rootView = rootView;
    this.satelliteIcon = satelliteIcon;
    this.settingIcon = settingIcon;
    this.showAllIcon = showAllIcon;
    this.trafficIcon = trafficIcon;
    this.liveInfo = liveInfo;
    this.clusterVehicleNoLayout = clusterVehicleNoLayout;
    this.switchViewsLayout = switchViewsLayout;
    this.wifiView = wifiView;
    this.wifiLayout = wifiLayout;
    this.clusterSwitch = clusterSwitch;
    this.satelliteSwitch = satelliteSwitch;
    this.trafficSwitch = trafficSwitch;
    this.vehicleNoSwitch = vehicleNoSwitch;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out on null, so the exception after this
    // block names the first missing view; for example, a layout without iv_traffic fails on the
    // fourth lookup and reports iv_traffic.
    missingId: {
      id = R.id.iv_satellite;
      ImageView satelliteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (satelliteIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_view;
      ImageView settingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      ImageView showAllIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showAllIcon == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView trafficIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trafficIcon == null) {
        break missingId;
      }

      // The container is checked here first, so its absence is reported by id; anything
      // VehicleLiveInfoBinding.bind throws for views inside it propagates from that call instead.
      id = R.id.live_info_container;
      View liveInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveInfo == null) {
        break missingId;
      }
      VehicleLiveInfoBinding binding_liveInfo = VehicleLiveInfoBinding.bind(liveInfo);

      id = R.id.ll_top;
      // ll_top is bound as a TripInfoBinding, whose bind casts this view to LinearLayout and
      // requires tv_km, tv_speed and tv_time inside it.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      TripInfoBinding binding_topLayout = TripInfoBinding.bind(topLayout);

      id = R.id.lnl_cluster_vehicleNo;
      LinearLayout clusterVehicleNoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clusterVehicleNoLayout == null) {
        break missingId;
      }

      id = R.id.lnl_for_image_views;
      LinearLayout imageViewsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageViewsLayout == null) {
        break missingId;
      }

      id = R.id.lnl_for_switch_views;
      LinearLayout switchViewsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchViewsLayout == null) {
        break missingId;
      }

      id = R.id.lv_wifi;
      // The cast to LVWifi throws ClassCastException if the view with this id is of another class.
      LVWifi wifiView = (LVWifi) ViewBindings.findChildViewById(rootView, id);
      if (wifiView == null) {
        break missingId;
      }

      id = R.id.rl_wifi_layout;
      RelativeLayout wifiLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.stch_cluster_view;
      // The four switches are checked in the order cluster, satellite, traffic, vehicle number,
      // which decides which id is reported when several are missing.
      Switch clusterSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (clusterSwitch == null) {
        break missingId;
      }

      id = R.id.stch_satellite_view;
      Switch satelliteSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (satelliteSwitch == null) {
        break missingId;
      }

      id = R.id.stch_traffic_view;
      Switch trafficSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (trafficSwitch == null) {
        break missingId;
      }

      id = R.id.stch_vehicle_no_view;
      Switch vehicleNoSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar container is found as a plain View and handed to ToolbarBinding.bind, so the
      // toolbar's own widgets are checked inside that call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_mode;
      // tv_mode is required like every other id; a layout without it makes bind throw naming
      // tv_mode.
      TextView tvMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The cast happens only after all seventeen lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException here rather than the missing-id exception.
      FrameLayout rootView2 = (FrameLayout) rootView;

      return new MapsActivityBinding((FrameLayout) rootView, satelliteIcon, settingIcon,
          showAllIcon, trafficIcon, binding_liveInfo, binding_topLayout, clusterVehicleNoLayout,
          imageViewsLayout, switchViewsLayout, wifiView, wifiLayout, clusterSwitch, satelliteSwitch,
          trafficSwitch, vehicleNoSwitch, binding_toolbar, tvMode, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form of the last id tried, which is the one
    // whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
