/*
 * Inflates R.layout.activity_geofence_name_list and binds it. inflate builds the view tree and
 * passes its root to bind. bind finds the floating action button, the sticky-header list and the
 * toolbar by id, and stores them in final fields. It checks the ids in a fixed order and stops at
 * the first one it cannot find, so a binding object exists only when all three were found. The
 * toolbar view is wrapped in its own ToolbarBinding, and callers reach its children through tl.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hybrid.gps.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class GeofenceNameListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addGeofenceFloadingBtn;

  @NonNull
  public final StickyListHeadersListView geofenceNameListView;

  @NonNull
  public final ToolbarBinding tl;

  private GeofenceNameListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addGeofenceFloadingBtn,
      @NonNull StickyListHeadersListView geofenceNameListView, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.addGeofenceFloadingBtn = addGeofenceFloadingBtn;
    this.geofenceNameListView = geofenceNameListView;
    this.tl = tl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent can still supply layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_geofence_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceNameListBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_geofence_floading_btn;
      FloatingActionButton addGeofenceFloadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGeofenceFloadingBtn == null) {
        break missingId;
      }

      id = R.id.geofence_name_list_view;
      StickyListHeadersListView geofenceNameListView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameListView == null) {
        break missingId;
      }

      // This is fetched as a plain View and null-checked before ToolbarBinding.bind runs, so a
      // missing R.id.tl is reported by this method.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException after
      // every id has already resolved.
      return new GeofenceNameListBinding((RelativeLayout) rootView, addGeofenceFloadingBtn,
          geofenceNameListView, binding_tl);
    }
    // id still holds the value assigned just before the break. For example, if the list is absent,
    // id is R.id.geofence_name_list_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
