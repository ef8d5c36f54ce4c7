/*
 * Inflates or wraps the SIM detail form and exposes its toolbar, three labels, two text fields,
 * operator spinner and save button. inflate always finishes through bind. bind looks each id up
 * under the root in field order and throws at the first missing view, so it never returns a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds activity_sim_detail_add: the views its callers use. Every id must be present,
     or bind throws.
 */
public final class ActivitySimDetailAddBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSimNoLabel;

  @NonNull
  public final TextView tvVehicleNoLabel;

  @NonNull
  public final TextView tvOperatorLabel;

  @NonNull
  public final EditText etSimNo;

  @NonNull
  public final EditText etVehicleNo;

  @NonNull
  public final Spinner spinnerOperator;

  @NonNull
  public final Button btnSave;

  /**
   * The three TextView and two EditText parameters sit next to same-typed neighbours, so swapping
   * two of them in the call below compiles and binds the wrong view.
   */
  private ActivitySimDetailAddBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvSimNoLabel, @NonNull TextView tvVehicleNoLabel,
      @NonNull TextView tvOperatorLabel, @NonNull EditText etSimNo, @NonNull EditText etVehicleNo,
      @NonNull Spinner spinnerOperator, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSimNoLabel = tvSimNoLabel;
    this.tvVehicleNoLabel = tvVehicleNoLabel;
    this.tvOperatorLabel = tvOperatorLabel;
    this.etSimNo = etSimNo;
    this.etVehicleNo = etVehicleNo;
    this.spinnerOperator = spinnerOperator;
    this.btnSave = btnSave;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach false so the parent still supplies layout params, and it
    // is attached below only on request. A null parent with attachToParent true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_sim_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimDetailAddBinding bind(@NonNull View rootView) {
    // Holds the id being tried; when the labeled block is left early, it names the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sim_no_label;
      TextView tvSimNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSimNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no_label;
      TextView tvVehicleNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_operator_label;
      TextView tvOperatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorLabel == null) {
        break missingId;
      }

      id = R.id.et_sim_no;
      // If a view with this id exists but is not an EditText, the typed assignment throws
      // ClassCastException rather than the missing-view error.
      EditText etSimNo = ViewBindings.findChildViewById(rootView, id);
      if (etSimNo == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no;
      EditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.spinner_operator;
      Spinner spinnerOperator = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivitySimDetailAddBinding((RelativeLayout) rootView, toolbar, tvSimNoLabel,
          tvVehicleNoLabel, tvOperatorLabel, etSimNo, etVehicleNo, spinnerOperator, btnSave);
    }
    // Reached only by an early break. A missing et_sim_no gives a message ending in
    // ":id/et_sim_no". An id these resources do not know makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
