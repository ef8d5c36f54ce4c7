/*
 * Inflates and binds the vehicle profile layout. inflate creates the tree from
 * R.layout.vehicle_profile_activity_layout and passes its root to bind, which looks up thirteen
 * children in a fixed order: one update button, seven edit texts, four spinners and an included
 * toolbar bound through ToolbarBinding.bind. Each view is exposed as a public field under a new
 * name, with the RelativeLayout root behind getRoot. The first missing id aborts with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the views of
 * the root it was built from.
 */
public final class VehicleProfileBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final EditText driverNoEdit;

  @NonNull
  public final EditText remark1Edit;

  @NonNull
  public final EditText remark2Edit;

  @NonNull
  public final EditText vehicleAliasEdit;

  @NonNull
  public final EditText vehicleMileageEdit;

  @NonNull
  public final EditText vehicleNameEdit;

  @NonNull
  public final EditText vehicleOdometerEdit;

  @NonNull
  public final Spinner loadingStateSpinner;

  @NonNull
  public final Spinner overSpeedSpinner;

  @NonNull
  public final Spinner vehicleTypeSpinner;

  /**
   * Holds the nested binding for the included toolbar rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Spinner vehiclesSpinner;

  /**
   * Parameter names match the view ids while field names differ; for example, btnUpdate is stored
   * as updateButton and vehiclesSpn as vehiclesSpinner.
   */
  private VehicleProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnUpdate,
      @NonNull EditText etDriverNo, @NonNull EditText etRemark1, @NonNull EditText etRemark2,
      @NonNull EditText etVehicleAliasName, @NonNull EditText etVehicleMileage,
      @NonNull EditText etVehicleName, @NonNull EditText etVehicleOdometer,
      @NonNull Spinner sprLoadingState, @NonNull Spinner sprOverSpeed,
      @NonNull Spinner sprVehicleType, @NonNull ToolbarBinding toolbarLayout,
      @NonNull Spinner vehiclesSpn) {
    this.rootView = rootView;
    this.updateButton = btnUpdate;
    this.driverNoEdit = etDriverNo;
    this.remark1Edit = etRemark1;
    this.remark2Edit = etRemark2;
    this.vehicleAliasEdit = etVehicleAliasName;
    this.vehicleMileageEdit = etVehicleMileage;
    this.vehicleNameEdit = etVehicleName;
    this.vehicleOdometerEdit = etVehicleOdometer;
    this.loadingStateSpinner = sprLoadingState;
    this.overSpeedSpinner = sprOverSpeed;
    this.vehicleTypeSpinner = sprVehicleType;
    this.toolbarLayout = toolbarLayout;
    this.vehiclesSpinner = vehiclesSpn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and is not attached.
   */
  @NonNull
  public static VehicleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.vehicle_profile_activity_layout, parent, false);
    // The root is added to parent before bind runs, so if bind throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; after a break, id holds the id of the first absent view in this
    // order.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_driver_no;
      EditText etDriverNo = ViewBindings.findChildViewById(rootView, id);
      if (etDriverNo == null) {
        break missingId;
      }

      id = R.id.et_remark1;
      EditText etRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (etRemark1 == null) {
        break missingId;
      }

      id = R.id.et_remark2;
      EditText etRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (etRemark2 == null) {
        break missingId;
      }

      id = R.id.et_vehicle_alias_name;
      EditText etVehicleAliasName = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleAliasName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_mileage;
      EditText etVehicleMileage = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleMileage == null) {
        break missingId;
      }

      id = R.id.et_vehicle_name;
      EditText etVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_odometer;
      EditText etVehicleOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleOdometer == null) {
        break missingId;
      }

      id = R.id.spr_loading_state;
      Spinner sprLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (sprLoadingState == null) {
        break missingId;
      }

      id = R.id.spr_overSpeed;
      Spinner sprOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sprOverSpeed == null) {
        break missingId;
      }

      id = R.id.spr_vehicle_type;
      Spinner sprVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (sprVehicleType == null) {
        break missingId;
      }

      // The toolbar is an included layout. It is found as a plain View and handed to
      // ToolbarBinding.bind, and any exception from that call passes through.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // vehicles_spn is checked after the toolbar, so a toolbar failure is reported even if this
      // spinner is also absent.
      id = R.id.vehicles_spn;
      Spinner vehiclesSpn = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesSpn == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is the last step and throws ClassCastException for another
      // root type.
      return new VehicleProfileBinding((RelativeLayout) rootView, btnUpdate, etDriverNo, etRemark1,
          etRemark2, etVehicleAliasName, etVehicleMileage, etVehicleName, etVehicleOdometer,
          sprLoadingState, sprOverSpeed, sprVehicleType, binding_toolbarLayout, vehiclesSpn);
    }
    // getResourceName returns the package:type/entry form of id, which concat appends to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
