/*
 * Wraps the views of the dms_report_filter_view layout in typed final fields so callers reach them
 * without their own lookups. Both inflate overloads end in bind, and bind can also be given a root
 * that is already inflated. bind looks up fourteen child views by id in a fixed order and builds
 * the instance only after every lookup succeeds, so a returned binding never holds a null view.
 * The first absent id ends the process with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds dms_report_filter_view: the views its callers use. Every id must be present,
     or bind throws.
 */
public final class DmsReportFilterBinding {
  /**
   * Kept private and exposed only through getRoot. Its type matches the RelativeLayout cast that
   * bind applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a view that bind has already checked for
   * null, so callers can use it directly.
   */
  @NonNull
  public final TextView vehicleNumberText;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView toTimeText;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView submitButton;

  /**
   * The seven CheckBox fields each map to one id and are checked in the same order as they are
   * declared here.
   */
  @NonNull
  public final CheckBox drowsinessCheck;

  @NonNull
  public final CheckBox distractionCheck;

  @NonNull
  public final CheckBox yawningCheck;

  @NonNull
  public final CheckBox phoneCheck;

  @NonNull
  public final CheckBox smokingCheck;

  @NonNull
  public final CheckBox driverAbsenceCheck;

  @NonNull
  public final CheckBox cameraBlockingCheck;

  /**
   * Private, so bind is the only way to build an instance, and no binding can exist without all
   * fourteen views.
   */
  private DmsReportFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vehicleNumberText, @NonNull TextView fromDateText,
      @NonNull TextView fromTimeText, @NonNull TextView toDateText, @NonNull TextView toTimeText,
      @NonNull ImageView cancelButton, @NonNull ImageView submitButton,
      @NonNull CheckBox drowsinessCheck, @NonNull CheckBox distractionCheck,
      @NonNull CheckBox yawningCheck, @NonNull CheckBox phoneCheck, @NonNull CheckBox smokingCheck,
      @NonNull CheckBox driverAbsenceCheck, @NonNull CheckBox cameraBlockingCheck) {
    this.rootView = rootView;
    this.vehicleNumberText = vehicleNumberText;
    this.fromDateText = fromDateText;
    this.fromTimeText = fromTimeText;
    this.toDateText = toDateText;
    this.toTimeText = toTimeText;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.drowsinessCheck = drowsinessCheck;
    this.distractionCheck = distractionCheck;
    this.yawningCheck = yawningCheck;
    this.phoneCheck = phoneCheck;
    this.smokingCheck = smokingCheck;
    this.driverAbsenceCheck = driverAbsenceCheck;
    this.cameraBlockingCheck = cameraBlockingCheck;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root then gets no layout params from any
   * container.
   */
  @NonNull
  public static DmsReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmsReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params. Attaching
    // is left to the explicit addView below, which keeps the inflated view, rather than the
    // parent, as the root handed to bind.
    View root = inflater.inflate(R.layout.dms_report_filter_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains the required ids, not only on one built by inflate.
   */
  @NonNull
  public static DmsReportFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the id of the view that was
    // not found.
    int id;
    // The labeled block turns each failed lookup into a single jump to the error path below
    // instead of fourteen separate throws.
    missingId: {
      id = R.id.vehicle_number_text;
      // findChildViewById is generic and the result is cast implicitly to the declared type. A
      // view with this id but of another class throws ClassCastException rather than the
      // missing-view error.
      TextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.from_date_text;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.from_time_text;
      TextView fromTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeText == null) {
        break missingId;
      }

      id = R.id.to_date_text;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.to_time_text;
      TextView toTimeText = ViewBindings.findChildViewById(rootView, id);
      if (toTimeText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ImageView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.drowsiness_check;
      CheckBox drowsinessCheck = ViewBindings.findChildViewById(rootView, id);
      if (drowsinessCheck == null) {
        break missingId;
      }

      id = R.id.distraction_check;
      CheckBox distractionCheck = ViewBindings.findChildViewById(rootView, id);
      if (distractionCheck == null) {
        break missingId;
      }

      id = R.id.yawning_check;
      CheckBox yawningCheck = ViewBindings.findChildViewById(rootView, id);
      if (yawningCheck == null) {
        break missingId;
      }

      id = R.id.phone_check;
      CheckBox phoneCheck = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheck == null) {
        break missingId;
      }

      id = R.id.smoking_check;
      CheckBox smokingCheck = ViewBindings.findChildViewById(rootView, id);
      if (smokingCheck == null) {
        break missingId;
      }

      id = R.id.driver_absence_check;
      CheckBox driverAbsenceCheck = ViewBindings.findChildViewById(rootView, id);
      if (driverAbsenceCheck == null) {
        break missingId;
      }

      id = R.id.camera_blocking_check;
      CheckBox cameraBlockingCheck = ViewBindings.findChildViewById(rootView, id);
      if (cameraBlockingCheck == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups pass. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new DmsReportFilterBinding((RelativeLayout) rootView, vehicleNumberText, fromDateText,
          fromTimeText, toDateText, toTimeText, cancelButton, submitButton, drowsinessCheck,
          distractionCheck, yawningCheck, phoneCheck, smokingCheck, driverAbsenceCheck,
          cameraBlockingCheck);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which layout
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. The exception type is NullPointerException even though the cause is
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
