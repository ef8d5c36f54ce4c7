/*
 * Inflates or wraps the maintenance_alert_activity layout, whose root is a CoordinatorLayout, and
 * exposes the root, a floating action button and the included toolbar binding. Both inflate
 * methods end in bind, which checks five child IDs in order and throws a NullPointerException with
 * the missing ID's resource name. The progress icon, progress layout and recycler view are
 * required by bind but not kept, so callers can reach only the fields declared here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hybrid.gps.R;

public final class MaintenanceAlertBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * coordinatorRoot is the same object as the private root returned by getRoot, because bind
   * passes its cast root for both arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FloatingActionButton maintenanceFab;

  @NonNull
  public final ToolbarBinding titleBar;

  private MaintenanceAlertBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull ImageView ivProgressIcon,
      @NonNull RecyclerView maintenanceAlertRecyclerView,
      @NonNull FloatingActionButton maintenanceFab, @NonNull RelativeLayout rlProgressLayout,
      @NonNull ToolbarBinding titleBar) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.maintenanceFab = maintenanceFab;
    this.titleBar = titleBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attachToParent
    // true requires a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.maintenance_alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException even when every child is present.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.maintenance_alert_recycler_view;
      RecyclerView maintenanceAlertRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertRecyclerView == null) {
        break missingId;
      }

      id = R.id.maintenance_fab;
      FloatingActionButton maintenanceFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceFab == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      // A missing toolbar is caught here and reported under the tl ID before ToolbarBinding.bind
      // is called to wrap it.
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding titleBar = ToolbarBinding.bind(tl);

      return new MaintenanceAlertBinding(rootView2, rootView2, ivProgressIcon,
          maintenanceAlertRecyclerView, maintenanceFab, rlProgressLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
