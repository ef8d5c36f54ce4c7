/*
 * Inflates and binds the vehicle report layout, whose root is a FrameLayout. bind checks four
 * children by id: a FloatingActionsMenu, an included bottom layout bound by TotalsBarBinding.bind,
 * an included tl toolbar bound by ToolbarBinding.bind, and a RecyclerView. The two nested bindings
 * and the other two views become public fields, and the first missing id throws a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.hybrid.gps.R;

public final class VehicleReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionsMenu fabMenu;

  /**
   * Nested binding for the included bottom layout found under id repot_bottom_layout.
   */
  @NonNull
  public final TotalsBarBinding repotBottomLayout;

  /**
   * Nested binding built from the view with id tl.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView vehicleReportRecyclerView;

  private VehicleReportBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionsMenu fabMenu, @NonNull TotalsBarBinding repotBottomLayout,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RecyclerView vehicleReportRecyclerView) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
    this.repotBottomLayout = repotBottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.vehicleReportRecyclerView = vehicleReportRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only lends layout parameters; attaching is done just below.
    View root = inflater.inflate(R.layout.vehicle_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_fab_menu;
      FloatingActionsMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.repot_bottom_layout;
      View repotBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (repotBottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so a child missing inside the bottom
      // layout is reported from TotalsBarBinding before a missing tl is noticed.
      TotalsBarBinding binding_repotBottomLayout = TotalsBarBinding.bind(repotBottomLayout);

      id = R.id.tl;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.vehicle_report_recycler_view;
      RecyclerView vehicleReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReportRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all lookups and both nested binds
      // succeed.
      return new VehicleReportBinding((FrameLayout) rootView, fabMenu, binding_repotBottomLayout,
          binding_toolbarLayout, vehicleReportRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
