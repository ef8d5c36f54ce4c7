/*
 * Binds the route_activity layout, whose root is a DrawerLayout, into one object. It exposes
 * buttons, two range inputs, filter and satellite icons, the trip summary list and four included
 * layouts. Each included layout is wrapped in its own binding: RoutePaceBinding, TripInfoBinding,
 * StoppageBottomSheetBinding or ToolbarBinding. Callers either call inflate, which creates the
 * tree and then calls bind, or pass an existing tree to bind directly. bind visits twenty-two IDs
 * in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * Included layouts are bound as soon as they are found, before later IDs are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class RouteActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Built from the view with ID btm_view, so renaming this field does not change which view is
   * looked up.
   */
  @NonNull
  public final RoutePaceBinding bottomSheet;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnRedirectView;

  @NonNull
  public final ImageView btnTripSummary;

  @NonNull
  public final TextView btnView;

  /**
   * Refers to the same DrawerLayout as the private rootView returned by getRoot, namely the view
   * passed to bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etOverspeedRange;

  @NonNull
  public final EditText etStoppageRange;

  @NonNull
  public final ImageView ivFilterStoppageOverspeed;

  @NonNull
  public final ImageView ivSatellite;

  /**
   * Built from the view with ID ll_top, which is wrapped in TripInfoBinding rather than exposed as
   * a plain layout.
   */
  @NonNull
  public final TripInfoBinding llTop;

  @NonNull
  public final RelativeLayout rlForStoppageOverspeed;

  @NonNull
  public final StoppageBottomSheetBinding stoppageBottomSheet;

  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final RecyclerView tripSummaryRecyclerView;

  /**
   * Arguments arrive in exactly the order bind passes them. Long runs share a type (ImageView,
   * TextView, LinearLayout, RelativeLayout), so a swapped pair would compile and silently bind the
   * wrong view.
   */
  private RouteActivityBinding(@NonNull DrawerLayout rootView, @NonNull RoutePaceBinding bottomSheet,
      @NonNull TextView btnClose, @NonNull ImageView btnRedirectView,
      @NonNull ImageView btnTripSummary, @NonNull TextView btnView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etOverspeedRange,
      @NonNull EditText etStoppageRange, @NonNull ImageView ivFilterStoppageOverspeed,
      @NonNull ImageView ivSatellite, @NonNull TripInfoBinding llTop,
      @NonNull LinearLayout lnlForEtViews, @NonNull LinearLayout lnlForImagesViews,
      @NonNull LinearLayout lnlForLables, @NonNull RelativeLayout rlForLablesAndEdts,
      @NonNull RelativeLayout rlForStoppageOverspeed,
      @NonNull StoppageBottomSheetBinding stoppageBottomSheet, @NonNull ToolbarBinding tl,
      @NonNull RelativeLayout tripSummaryLayout, @NonNull RecyclerView tripSummaryRecyclerView,
      @NonNull TextView tripSummaryToolbar, @NonNull TextView tvOverspeedRange,
      @NonNull TextView tvStoppageRange) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.btnRedirectView = btnRedirectView;
    this.btnTripSummary = btnTripSummary;
    this.btnView = btnView;
    this.drawerLayout = drawerLayout;
    this.etOverspeedRange = etOverspeedRange;
    this.etStoppageRange = etStoppageRange;
    this.ivFilterStoppageOverspeed = ivFilterStoppageOverspeed;
    this.ivSatellite = ivSatellite;
    this.llTop = llTop;
    this.rlForStoppageOverspeed = rlForStoppageOverspeed;
    this.stoppageBottomSheet = stoppageBottomSheet;
    this.tl = tl;
    this.tripSummaryRecyclerView = tripSummaryRecyclerView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens below through
    // addView. That call throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The nested bind calls run
    // inline, so an exception from any of them escapes directly without this method's message.
    missingId: {
      id = R.id.btm_view;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The bottom sheet is bound at once, so its contents are validated before btn_close or any
      // later ID is searched.
      RoutePaceBinding bottomSheetBinding = RoutePaceBinding.bind(bottomSheet);

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_redirect_view;
      ImageView btnRedirectView = ViewBindings.findChildViewById(rootView, id);
      if (btnRedirectView == null) {
        break missingId;
      }

      id = R.id.btn_trip_summary;
      ImageView btnTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnTripSummary == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only
      // descendants. A root that is not a DrawerLayout throws ClassCastException here, after the
      // first five lookups have already succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_overspeed_range;
      EditText etOverspeedRange = ViewBindings.findChildViewById(rootView, id);
      if (etOverspeedRange == null) {
        break missingId;
      }

      id = R.id.et_stoppage_range;
      EditText etStoppageRange = ViewBindings.findChildViewById(rootView, id);
      if (etStoppageRange == null) {
        break missingId;
      }

      id = R.id.iv_filter_stoppage_overspeed;
      ImageView ivFilterStoppageOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStoppageOverspeed == null) {
        break missingId;
      }

      id = R.id.iv_satellite;
      ImageView ivSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.ll_top;
      View llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }
      TripInfoBinding llTopBinding = TripInfoBinding.bind(llTop);

      // lnl_for_et_views, lnl_for_images_views, lnl_for_lables and rl_for_lables_and_edts must
      // each be present under the root for bind to return.
      id = R.id.lnl_for_et_views;
      LinearLayout lnlForEtViews = ViewBindings.findChildViewById(rootView, id);
      if (lnlForEtViews == null) {
        break missingId;
      }

      id = R.id.lnl_for_images_views;
      LinearLayout lnlForImagesViews = ViewBindings.findChildViewById(rootView, id);
      if (lnlForImagesViews == null) {
        break missingId;
      }

      id = R.id.lnl_for_lables;
      LinearLayout lnlForLables = ViewBindings.findChildViewById(rootView, id);
      if (lnlForLables == null) {
        break missingId;
      }

      id = R.id.rl_for_lables_and_edts;
      RelativeLayout rlForLablesAndEdts = ViewBindings.findChildViewById(rootView, id);
      if (rlForLablesAndEdts == null) {
        break missingId;
      }

      id = R.id.rl_for_stoppage_overspeed;
      RelativeLayout rlForStoppageOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (rlForStoppageOverspeed == null) {
        break missingId;
      }

      id = R.id.stoppage_bottom_sheet;
      View stoppageBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (stoppageBottomSheet == null) {
        break missingId;
      }
      StoppageBottomSheetBinding stoppageBottomSheetBinding = StoppageBottomSheetBinding.bind(stoppageBottomSheet);

      // R.id.tl is the same ID HistoryLocationBinding looks up, and both wrap the found view in
      // ToolbarBinding.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding tlBinding = ToolbarBinding.bind(tl);

      // trip_summary_layout and trip_summary_toolbar are required, like every other ID checked in
      // this block.
      id = R.id.trip_summary_layout;
      RelativeLayout tripSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryLayout == null) {
        break missingId;
      }

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.trip_summary_toolbar;
      TextView tripSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryToolbar == null) {
        break missingId;
      }

      id = R.id.tv_overspeed_range;
      TextView tvOverspeedRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOverspeedRange == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_range;
      TextView tvStoppageRange = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageRange == null) {
        break missingId;
      }

      return new RouteActivityBinding((DrawerLayout) rootView, bottomSheetBinding, btnClose,
          btnRedirectView, btnTripSummary, btnView, drawerLayout, etOverspeedRange, etStoppageRange,
          ivFilterStoppageOverspeed, ivSatellite, llTopBinding, lnlForEtViews, lnlForImagesViews,
          lnlForLables, rlForLablesAndEdts, rlForStoppageOverspeed, stoppageBottomSheetBinding,
          tlBinding, tripSummaryLayout, tripSummaryRecyclerView, tripSummaryToolbar,
          tvOverspeedRange, tvStoppageRange);
    }
    // Suppose tv_stoppage_range is the only missing view. Then all twenty-one earlier lookups and
    // the four nested binds have already run when id reaches the throw, and the message names
    // id/tv_stoppage_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
