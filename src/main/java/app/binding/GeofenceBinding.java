/*
 * Binds the geofence editing layout and exposes its name field, shape and type spinners, vehicle
 * text, radius seek bar and a nested ToolbarBinding. inflate inflates R.layout.activity_geofence
 * and hands the root to bind. bind looks up eight children in a fixed order and fails at the first
 * one that is absent. fram_map and textInputlayout_view must exist for bind to succeed, though
 * only the other six children are kept in fields, so removing either of them from the layout
 * breaks binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hybrid.gps.R;

public final class GeofenceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText geofenceNameView;

  @NonNull
  public final Spinner geofenceShapeView;

  @NonNull
  public final Spinner geofenceTypeView;

  @NonNull
  public final TextView geofenceVehicleView;

  @NonNull
  public final SeekBar radiusSeekbarView;

  @NonNull
  public final ToolbarBinding tl;

  private GeofenceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framMap,
      @NonNull TextInputEditText geofenceNameView, @NonNull Spinner geofenceShapeView,
      @NonNull Spinner geofenceTypeView, @NonNull TextView geofenceVehicleView,
      @NonNull SeekBar radiusSeekbarView, @NonNull TextInputLayout textInputlayoutView,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.geofenceNameView = geofenceNameView;
    this.geofenceShapeView = geofenceShapeView;
    this.geofenceTypeView = geofenceTypeView;
    this.geofenceVehicleView = geofenceVehicleView;
    this.radiusSeekbarView = radiusSeekbarView;
    this.tl = tl;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater use the parent for layout
    // parameters while still returning the layout root, which bind needs. The root is added to
    // parent afterwards only if asked.
    View root = inflater.inflate(R.layout.activity_geofence, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so breaking out of this block reports that view.
    // For example, a missing geofence_type_view leaves id at R.id.geofence_type_view, and the
    // views already found are discarded.
    missingId: {
      id = R.id.fram_map;
      FrameLayout framMap = ViewBindings.findChildViewById(rootView, id);
      if (framMap == null) {
        break missingId;
      }

      id = R.id.geofence_name_view;
      // The lookup result is cast on assignment, so a view with this ID that is not a
      // TextInputEditText throws ClassCastException rather than being reported as missing.
      TextInputEditText geofenceNameView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameView == null) {
        break missingId;
      }

      id = R.id.geofence_shape_view;
      Spinner geofenceShapeView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceShapeView == null) {
        break missingId;
      }

      id = R.id.geofence_type_view;
      Spinner geofenceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceTypeView == null) {
        break missingId;
      }

      id = R.id.geofence_vehicle_view;
      TextView geofenceVehicleView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceVehicleView == null) {
        break missingId;
      }

      id = R.id.radius_seekbar_view;
      SeekBar radiusSeekbarView = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekbarView == null) {
        break missingId;
      }

      id = R.id.textInputlayout_view;
      TextInputLayout textInputlayoutView = ViewBindings.findChildViewById(rootView, id);
      if (textInputlayoutView == null) {
        break missingId;
      }

      // The title bar is looked up last and bound only after the other seven views exist. Any
      // exception from ToolbarBinding.bind propagates as it is.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // Casting to FrameLayout requires the layout root to be one, and the cast runs only after
      // all eight lookups have succeeded.
      return new GeofenceBinding((FrameLayout) rootView, framMap, geofenceNameView,
          geofenceShapeView, geofenceTypeView, geofenceVehicleView, radiusSeekbarView,
          textInputlayoutView, binding_tl);
    }
    // This is reached only through a break. getResourceName converts the numeric ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
