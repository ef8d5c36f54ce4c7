/*
 * Binds the activity_driver_detail layout to typed fields. These are one nested ToolbarBinding,
 * eighteen EditTexts, four TextViews, one Spinner, two CheckBoxes and one Button, under a
 * RelativeLayout root. The inflate overloads create the view and pass it to bind. bind walks
 * twenty-seven ids in a fixed order and delegates the included toolbar to ToolbarBinding.bind. The
 * constructor runs only when every lookup succeeds, so a returned binding has no null field. The
 * first missing id produces an exception carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds activity_driver_detail: the views its callers use. Every id must be present,
     or bind throws.
 */
public final class DriverDetailBinding {
  /**
   * Private and reached through getRoot. It is the same view that was passed to bind and cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view, so the toolbar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Each EditText field comes from one id looked up in bind, in the order the fields are declared.
   */
  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAadhaarNo;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etExperience;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final EditText etDateJoining;

  @NonNull
  public final EditText etDateLeaving;

  @NonNull
  public final EditText etLicenseNumber;

  @NonNull
  public final EditText etLicenseIssue;

  @NonNull
  public final EditText etLicenseExpiry;

  @NonNull
  public final EditText etInsuranceNo;

  @NonNull
  public final EditText etInsuranceExpiry;

  @NonNull
  public final EditText etMediclaimNo;

  @NonNull
  public final EditText etMediclaimExpiry;

  /**
   * The four TextView fields are looked up after all EditTexts. An absent EditText id is therefore
   * reported before any of these are checked.
   */
  @NonNull
  public final TextView tvFirstNameLabel;

  @NonNull
  public final TextView tvLastNameLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvAssignTo;

  /**
   * The Spinner and both CheckBoxes are checked near the end. Only btn_update comes after them.
   */
  @NonNull
  public final Spinner spinnerLicenseType;

  @NonNull
  public final CheckBox checkEnabled;

  @NonNull
  public final CheckBox checkLicenseAvailable;

  @NonNull
  public final Button btnUpdate;

  /**
   * Private, so instances exist only through bind, with every argument already checked for null.
   */
  private DriverDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etPhone, @NonNull EditText etAddress,
      @NonNull EditText etAadhaarNo, @NonNull EditText etDob, @NonNull EditText etAge,
      @NonNull EditText etExperience, @NonNull EditText etSalary, @NonNull EditText etDateJoining,
      @NonNull EditText etDateLeaving, @NonNull EditText etLicenseNumber,
      @NonNull EditText etLicenseIssue, @NonNull EditText etLicenseExpiry,
      @NonNull EditText etInsuranceNo, @NonNull EditText etInsuranceExpiry,
      @NonNull EditText etMediclaimNo, @NonNull EditText etMediclaimExpiry,
      @NonNull TextView tvFirstNameLabel, @NonNull TextView tvLastNameLabel,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvAssignTo,
      @NonNull Spinner spinnerLicenseType, @NonNull CheckBox checkEnabled,
      @NonNull CheckBox checkLicenseAvailable, @NonNull Button btnUpdate) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etAddress = etAddress;
    this.etAadhaarNo = etAadhaarNo;
    this.etDob = etDob;
    this.etAge = etAge;
    this.etExperience = etExperience;
    this.etSalary = etSalary;
    this.etDateJoining = etDateJoining;
    this.etDateLeaving = etDateLeaving;
    this.etLicenseNumber = etLicenseNumber;
    this.etLicenseIssue = etLicenseIssue;
    this.etLicenseExpiry = etLicenseExpiry;
    this.etInsuranceNo = etInsuranceNo;
    this.etInsuranceExpiry = etInsuranceExpiry;
    this.etMediclaimNo = etMediclaimNo;
    this.etMediclaimExpiry = etMediclaimExpiry;
    this.tvFirstNameLabel = tvFirstNameLabel;
    this.tvLastNameLabel = tvLastNameLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvAssignTo = tvAssignTo;
    this.spinnerLicenseType = spinnerLicenseType;
    this.checkEnabled = checkEnabled;
    this.checkLicenseAvailable = checkLicenseAvailable;
    this.btnUpdate = btnUpdate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for layout params here, because attachToRoot is false. Attaching
    // happens separately below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_driver_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view holding the required ids. inflate is one caller and an already inflated
   * layout is another.
   */
  @NonNull
  public static DriverDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every failed lookup breaks out of this block to the single error path after it.
    missingId: {
      id = R.id.toolbar_layout;
      // Looked up as a plain View, because its type is not needed until it is handed to
      // ToolbarBinding.bind below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before any of the remaining twenty-six lookups. Anything ToolbarBinding.bind throws
      // therefore surfaces first, and the ids after it are not checked.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.et_first_name;
      // The generic lookup result is cast implicitly. A view with this id but of another class
      // throws ClassCastException instead of the missing-view error.
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_aadhaar_no;
      EditText etAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNo == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_experience;
      EditText etExperience = ViewBindings.findChildViewById(rootView, id);
      if (etExperience == null) {
        break missingId;
      }

      id = R.id.et_salary;
      EditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.et_date_joining;
      EditText etDateJoining = ViewBindings.findChildViewById(rootView, id);
      if (etDateJoining == null) {
        break missingId;
      }

      id = R.id.et_date_leaving;
      EditText etDateLeaving = ViewBindings.findChildViewById(rootView, id);
      if (etDateLeaving == null) {
        break missingId;
      }

      id = R.id.et_license_number;
      EditText etLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLicenseNumber == null) {
        break missingId;
      }

      id = R.id.et_license_issue;
      EditText etLicenseIssue = ViewBindings.findChildViewById(rootView, id);
      if (etLicenseIssue == null) {
        break missingId;
      }

      id = R.id.et_license_expiry;
      EditText etLicenseExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etLicenseExpiry == null) {
        break missingId;
      }

      id = R.id.et_insurance_no;
      EditText etInsuranceNo = ViewBindings.findChildViewById(rootView, id);
      if (etInsuranceNo == null) {
        break missingId;
      }

      id = R.id.et_insurance_expiry;
      EditText etInsuranceExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etInsuranceExpiry == null) {
        break missingId;
      }

      id = R.id.et_mediclaim_no;
      EditText etMediclaimNo = ViewBindings.findChildViewById(rootView, id);
      if (etMediclaimNo == null) {
        break missingId;
      }

      id = R.id.et_mediclaim_expiry;
      EditText etMediclaimExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etMediclaimExpiry == null) {
        break missingId;
      }

      id = R.id.tv_first_name_label;
      TextView tvFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_name_label;
      TextView tvLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_assign_to;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.spinner_license_type;
      // Cast implicitly to Spinner. A view of another class under this id fails with
      // ClassCastException rather than reaching the break.
      Spinner spinnerLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLicenseType == null) {
        break missingId;
      }

      id = R.id.check_enabled;
      CheckBox checkEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkEnabled == null) {
        break missingId;
      }

      id = R.id.check_license_available;
      CheckBox checkLicenseAvailable = ViewBindings.findChildViewById(rootView, id);
      if (checkLicenseAvailable == null) {
        break missingId;
      }

      id = R.id.btn_update;
      // Last id checked. If it alone is absent, every earlier lookup, including the toolbar's
      // nested bind, has already run.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only after all lookups pass. The nested
      // toolbar binding is passed in place of the raw toolbar view.
      return new DriverDetailBinding((RelativeLayout) rootView, binding_toolbarLayout, etFirstName,
          etLastName, etPhone, etAddress, etAadhaarNo, etDob, etAge, etExperience, etSalary,
          etDateJoining, etDateLeaving, etLicenseNumber, etLicenseIssue, etLicenseExpiry,
          etInsuranceNo, etInsuranceExpiry, etMediclaimNo, etMediclaimExpiry, tvFirstNameLabel,
          tvLastNameLabel, tvPhoneLabel, tvAssignTo, spinnerLicenseType, checkEnabled,
          checkLicenseAvailable, btnUpdate);
    }
    // Resolves the failing id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The missing view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
