/*
 * Inflates or wraps the activity_sensor_report layout and exposes its floating action button, an
 * androidx Toolbar and a RecyclerView, while getRoot returns the RelativeLayout root. This binding
 * finds the Toolbar widget directly by the my_toolbar ID instead of wrapping an included layout in
 * a nested binding. bind checks five IDs in order and throws a NullPointerException naming the
 * first one missing. The progress icon and progress layout must exist but are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hybrid.gps.R;

public final class SensorReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addSensorFab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView sensorReportList;

  /**
   * Parameter names differ from the fields they feed: myToolbar goes to toolbar, and
   * sensorRecyclerView goes to sensorReportList.
   */
  private SensorReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addSensorFab, @NonNull ImageView ivProgressIcon,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout rlProgressLayout,
      @NonNull RecyclerView sensorRecyclerView) {
    this.rootView = rootView;
    this.addSensorFab = addSensorFab;
    this.toolbar = myToolbar;
    this.sensorReportList = sensorRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so addView is the only attach step; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_sensor_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_sensorRepo_floading_btn;
      FloatingActionButton addSensorFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addSensorFab == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      // The view is cast to the androidx Toolbar class, so the layout must use that widget; a
      // platform android.widget.Toolbar under this ID would fail the cast.
      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.sensor_report_recycler_view;
      RecyclerView sensorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sensorRecyclerView == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups have succeeded.
      return new SensorReportBinding((RelativeLayout) rootView, addSensorFab, ivProgressIcon,
          myToolbar, rlProgressLayout, sensorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
