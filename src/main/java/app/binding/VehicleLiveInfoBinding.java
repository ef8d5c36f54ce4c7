/*
 * Binds a RelativeLayout root that holds many icon, text and layout views plus a CustomSpeedView,
 * so callers can update them through final fields. bind is the only entry point: it looks up 34
 * child ids in a fixed order, casts each result to its declared type and passes everything,
 * together with the root, to the private constructor. The first id that cannot be found ends the
 * lookup and is reported in a NullPointerException, so a returned binding has no null fields. Some
 * required views, such as the layout containers, are passed to the constructor but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.view.CustomSpeedView;

public final class VehicleLiveInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id btm_options_lnl. The view with id address_layout is a separate required
   * lookup that arrives as the constructor's addressLayoutView.
   */
  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Filled from btn_address, and declared as a TextView, not a Button.
   */
  @NonNull
  public final TextView btnAddress;

  /**
   * acIcon comes from iv_ac, batteryIcon from iv_btry, and gsmSignalIcon from iv_gsm_signal.
   */
  @NonNull
  public final ImageView acIcon;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView gsmSignalIcon;

  /**
   * The root view itself, cast in bind rather than looked up, so this field and getRoot() return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Filled from speedView_live; a view of another class under that id throws ClassCastException
   * during bind.
   */
  @NonNull
  public final CustomSpeedView speedView;

  /**
   * Filled from tv_btry, the text counterpart of batteryIcon.
   */
  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final TextView historyText;

  /**
   * Filled from tv_live_address; lastDurationText and lastKmText below come from
   * tv_live_last_duration and tv_live_last_km.
   */
  @NonNull
  public final TextView liveAddressText;

  @NonNull
  public final TextView lastDurationText;

  @NonNull
  public final TextView lastKmText;

  /**
   * Filled from tv_live_odometer. A second view, tv_live_odometer1, must also exist, and it is
   * passed to the constructor as odometer1Text.
   */
  @NonNull
  public final TextView odometerText;

  /**
   * todayDurationText comes from tv_live_today_duration and todayKmText from tv_live_today_km. The
   * matching icons, iv_tatal_duration and iv_tatal_km, are required by bind but not exposed.
   */
  @NonNull
  public final TextView todayDurationText;

  @NonNull
  public final TextView todayKmText;

  /**
   * lockText, notificationText, satelliteText and shareText come from tv_lock, tv_notification,
   * tv_satellite and tv_share, and all are TextViews.
   */
  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView satelliteText;

  @NonNull
  public final TextView shareText;

  /**
   * Arguments follow bind's lookup order, with rootContainer inserted after
   * linearLayoutHorizontal. Long runs of same-typed parameters (eleven TextViews from batteryText
   * onward) mean that swapping two arguments still compiles and silently binds the wrong view to a
   * field.
   */
  private VehicleLiveInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayoutView, @NonNull LinearLayout addressLayout,
      @NonNull TextView btnAddress, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout containerIcon,
      @NonNull LinearLayout durationFromLastStopLayout, @NonNull RelativeLayout durationLayout,
      @NonNull LinearLayout fromLastStopLayout, @NonNull ImageView icon1,
      @NonNull LinearLayout iconsContainer, @NonNull ImageView acIcon,
      @NonNull ImageView batteryIcon, @NonNull ImageView gsmSignalIcon,
      @NonNull ImageView todayDurationIcon,
      @NonNull ImageView todayKmIcon,
      @NonNull RelativeLayout linearLayoutHorizontal, @NonNull RelativeLayout rootContainer,
      @NonNull CustomSpeedView speedView, @NonNull LinearLayout todayKmLayout,
      @NonNull TextView batteryText, @NonNull TextView driverText,
      @NonNull TextView historyText, @NonNull TextView lineText,
      @NonNull TextView liveAddressText, @NonNull TextView lastDurationText,
      @NonNull TextView lastKmText, @NonNull TextView odometerText,
      @NonNull TextView odometer1Text, @NonNull TextView todayDurationText,
      @NonNull TextView todayKmText, @NonNull TextView lockText, @NonNull TextView notificationText,
      @NonNull TextView satelliteText, @NonNull TextView shareText, @NonNull View divider) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnAddress = btnAddress;
    this.acIcon = acIcon;
    this.batteryIcon = batteryIcon;
    this.gsmSignalIcon = gsmSignalIcon;
    this.rootContainer = rootContainer;
    this.speedView = speedView;
    this.batteryText = batteryText;
    this.driverText = driverText;
    this.historyText = historyText;
    this.liveAddressText = liveAddressText;
    this.lastDurationText = lastDurationText;
    this.lastKmText = lastKmText;
    this.odometerText = odometerText;
    this.todayDurationText = todayDurationText;
    this.todayKmText = todayKmText;
    this.lockText = lockText;
    this.notificationText = notificationText;
    this.satelliteText = satelliteText;
    this.shareText = shareText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when any check fails and control breaks out of this
    // block, id still names the missing view for the message below.
    missingId: {
      // address_layout is checked first, so if it and any later id are both missing, the message
      // names address_layout.
      id = R.id.address_layout;
      LinearLayout addressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutView != null) {
        id = R.id.btm_options_lnl;
        LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
        if (addressLayout != null) {
          id = R.id.btn_address;
          TextView btnAddress = ViewBindings.findChildViewById(rootView, id);
          if (btnAddress != null) {
            id = R.id.container;
            RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
              id = R.id.container_icon;
              RelativeLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
              if (containerIcon != null) {
                id = R.id.duration_from_last_stop_layout;
                LinearLayout durationFromLastStopLayout = ViewBindings.findChildViewById(rootView, id);
                if (durationFromLastStopLayout != null) {
                  id = R.id.duration_layout;
                  RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
                  if (durationLayout != null) {
                    id = R.id.from_last_stop_layout;
                    LinearLayout fromLastStopLayout = ViewBindings.findChildViewById(rootView, id);
                    if (fromLastStopLayout != null) {
                      id = R.id.icon1;
                      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
                      if (icon1 != null) {
                        id = R.id.icons_container;
                        LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
                        if (iconsContainer != null) {
                          id = R.id.iv_ac;
                          ImageView acIcon = ViewBindings.findChildViewById(rootView, id);
                          if (acIcon != null) {
                            id = R.id.iv_btry;
                            ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
                            if (batteryIcon != null) {
                              id = R.id.iv_gsm_signal;
                              ImageView gsmSignalIcon = ViewBindings.findChildViewById(rootView, id);
                              if (gsmSignalIcon != null) {
                                id = R.id.iv_tatal_duration;
                                ImageView todayDurationIcon = ViewBindings.findChildViewById(rootView, id);
                                if (todayDurationIcon != null) {
                                  id = R.id.iv_tatal_km;
                                  ImageView todayKmIcon = ViewBindings.findChildViewById(rootView, id);
                                  if (todayKmIcon != null) {
                                    id = R.id.linear_layout_horizontal;
                                    RelativeLayout linearLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayoutHorizontal != null) {
                                      // The root is cast here, in the middle of the lookups. If it
                                      // is not a RelativeLayout, ClassCastException is thrown at
                                      // this point and a missing speedView_live or later id is
                                      // never reported.
                                      RelativeLayout rootContainer = (RelativeLayout) rootView;
                                      id = R.id.speedView_live;
                                      CustomSpeedView speedView = ViewBindings.findChildViewById(rootView, id);
                                      if (speedView != null) {
                                        id = R.id.today_km_layout;
                                        LinearLayout todayKmLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (todayKmLayout != null) {
                                          id = R.id.tv_btry;
                                          TextView batteryText = ViewBindings.findChildViewById(rootView, id);
                                          if (batteryText != null) {
                                            id = R.id.tv_driver;
                                            TextView driverText = ViewBindings.findChildViewById(rootView, id);
                                            if (driverText != null) {
                                              id = R.id.tv_history;
                                              TextView historyText = ViewBindings.findChildViewById(rootView, id);
                                              if (historyText != null) {
                                                id = R.id.tv_line;
                                                TextView lineText = ViewBindings.findChildViewById(rootView, id);
                                                if (lineText != null) {
                                                  id = R.id.tv_live_address;
                                                  TextView liveAddressText = ViewBindings.findChildViewById(rootView, id);
                                                  if (liveAddressText != null) {
                                                    id = R.id.tv_live_last_duration;
                                                    TextView lastDurationText = ViewBindings.findChildViewById(rootView, id);
                                                    if (lastDurationText != null) {
                                                      id = R.id.tv_live_last_km;
                                                      TextView lastKmText = ViewBindings.findChildViewById(rootView, id);
                                                      if (lastKmText != null) {
                                                        id = R.id.tv_live_odometer;
                                                        TextView odometerText = ViewBindings.findChildViewById(rootView, id);
                                                        if (odometerText != null) {
                                                          id = R.id.tv_live_odometer1;
                                                          // tv_live_odometer1 must be a TextView too; this
                                                          // lookup fails the whole bind even though only
                                                          // tv_live_odometer reaches a field.
                                                          TextView odometer1Text = ViewBindings.findChildViewById(rootView, id);
                                                          if (odometer1Text != null) {
                                                            id = R.id.tv_live_today_duration;
                                                            TextView todayDurationText = ViewBindings.findChildViewById(rootView, id);
                                                            if (todayDurationText != null) {
                                                              id = R.id.tv_live_today_km;
                                                              TextView todayKmText = ViewBindings.findChildViewById(rootView, id);
                                                              if (todayKmText != null) {
                                                                id = R.id.tv_lock;
                                                                TextView lockText = ViewBindings.findChildViewById(rootView, id);
                                                                if (lockText != null) {
                                                                  id = R.id.tv_notification;
                                                                  TextView notificationText = ViewBindings.findChildViewById(rootView, id);
                                                                  if (notificationText != null) {
                                                                    id = R.id.tv_satellite;
                                                                    TextView satelliteText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (satelliteText != null) {
                                                                      id = R.id.tv_share;
                                                                      TextView shareText = ViewBindings.findChildViewById(rootView, id);
                                                                      if (shareText != null) {
                                                                        // The last required child, id view, is typed as a
                                                                        // plain View, so any view class under this id passes
                                                                        // without a cast failure.
                                                                        id = R.id.view;
                                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                                        if (divider != null) {
                                                                          // This cast repeats the one made for rootContainer;
                                                                          // since that one already succeeded, it cannot fail
                                                                          // here.
                                                                          return new VehicleLiveInfoBinding((RelativeLayout) rootView, addressLayoutView, addressLayout, btnAddress, containerLayout, containerIcon, durationFromLastStopLayout, durationLayout, fromLastStopLayout, icon1, iconsContainer, acIcon, batteryIcon, gsmSignalIcon, todayDurationIcon, todayKmIcon, linearLayoutHorizontal, rootContainer, speedView, todayKmLayout, batteryText, driverText, historyText, lineText, liveAddressText, lastDurationText, lastKmText, odometerText, odometer1Text, todayDurationText, todayKmText, lockText, notificationText, satelliteText, shareText, divider);
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message
    // identifies which of the 34 checks failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
