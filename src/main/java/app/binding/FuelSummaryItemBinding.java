/*
 * Binds an item view with a FrameLayout root by looking up eighteen required children and keeping
 * ten of them as public fields. Each lookup stores its ID in id first, then breaks out of the
 * labeled block on a null result, so the thrown NullPointerException names exactly the first
 * absent ID in lookup order. The label, layout and rlTop views must be present but are not kept,
 * and there is no getRoot accessor, so callers that need the root keep the view they passed to
 * bind. There is no inflate method; the caller supplies an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FuelSummaryItemBinding {
  /**
   * itemViewsContainer is the first child checked by bind, so if it is absent no other lookup
   * runs.
   */
  @NonNull
  public final RelativeLayout itemViewsContainer;

  @NonNull
  public final ImageView ivTravelSummary;

  @NonNull
  public final TextView kmValue;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvOverSpeed;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvStoppage;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * The constructor takes all nineteen views in the order bind finds them but assigns only the ten
   * fields; changing the layout's children means changing this list and the call in bind together.
   */
  private FuelSummaryItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout itemViewsContainer, @NonNull ImageView ivTravelSummary,
      @NonNull TextView kmValue, @NonNull TextView lblIdle, @NonNull TextView lblInactive,
      @NonNull TextView lblOverspeed, @NonNull TextView lblRunning, @NonNull TextView lblStop,
      @NonNull TextView lblStoppage, @NonNull LinearLayout llKmBottom,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvIdle, @NonNull TextView tvInactive,
      @NonNull TextView tvOverSpeed, @NonNull TextView tvRunning, @NonNull TextView tvStop,
      @NonNull TextView tvStoppage, @NonNull TextView tvVehicleNumber) {
    this.itemViewsContainer = itemViewsContainer;
    this.ivTravelSummary = ivTravelSummary;
    this.kmValue = kmValue;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvOverSpeed = tvOverSpeed;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvStoppage = tvStoppage;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @NonNull
  public static FuelSummaryItemBinding bind(@NonNull View rootView) {
    // id has no initial value; Java accepts the read after the block because every break follows
    // an assignment.
    int id;
    missingId: {
      id = R.id.item_views_container;
      // Each cast assumes the view type in the layout; a view found under this ID but of another
      // type raises ClassCastException rather than the missing-ID exception.
      RelativeLayout itemViewsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.item_views_container);
      if (itemViewsContainer == null) {
        break missingId;
      }

      id = R.id.iv_travel_summary;
      ImageView ivTravelSummary = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_travel_summary);
      if (ivTravelSummary == null) {
        break missingId;
      }

      id = R.id.km_value;
      TextView kmValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.km_value);
      if (kmValue == null) {
        break missingId;
      }

      // The label lookups run before the tv_ views, so if lbl_idle and tv_idle are both absent,
      // the message names lbl_idle.
      id = R.id.lbl_idle;
      TextView lblIdle = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_idle);
      if (lblIdle == null) {
        break missingId;
      }

      id = R.id.lbl_inactive;
      TextView lblInactive = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_inactive);
      if (lblInactive == null) {
        break missingId;
      }

      id = R.id.lbl_overspeed;
      TextView lblOverspeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_overspeed);
      if (lblOverspeed == null) {
        break missingId;
      }

      id = R.id.lbl_running;
      TextView lblRunning = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_running);
      if (lblRunning == null) {
        break missingId;
      }

      id = R.id.lbl_stop;
      TextView lblStop = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_stop);
      if (lblStop == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage;
      TextView lblStoppage = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_stoppage);
      if (lblStoppage == null) {
        break missingId;
      }

      // A missing ll_km_bottom or rl_top still aborts binding even though neither becomes a field.
      id = R.id.ll_km_bottom;
      LinearLayout llKmBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_km_bottom);
      if (llKmBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      TextView tvIdle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_idle);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      TextView tvInactive = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_inactive);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_over_speed);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_running;
      TextView tvRunning = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_running);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stop);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_stoppage;
      TextView tvStoppage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stoppage);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vehicle_number);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only here, after every child was found, so a wrong
      // root type surfaces last.
      return new FuelSummaryItemBinding((FrameLayout) rootView, itemViewsContainer, ivTravelSummary,
          kmValue, lblIdle, lblInactive, lblOverspeed, lblRunning, lblStop, lblStoppage,
          llKmBottom, rlTop, tvIdle, tvInactive, tvOverSpeed, tvRunning, tvStop, tvStoppage,
          tvVehicleNumber);
    }
    // getResourceName yields the full package:type/entry form of the ID, which the message appends
    // after the fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
