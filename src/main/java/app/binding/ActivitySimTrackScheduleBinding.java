/*
 * Inflates or wraps the SIM track schedule form and exposes its toolbar, four from and to date and
 * time TextViews, vehicle spinner, frequency EditText and schedule button. inflate always finishes
 * through bind. bind looks each id up in field order and stops at the first missing one, so a
 * layout that drops or renames any of these ids fails at bind time.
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
 * Binds activity_sim_track_schedule: the views its callers use. Every id must be present,
     or bind throws.
 */
public final class ActivitySimTrackScheduleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView filterDateFromDate;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final Spinner spinnerVehicle;

  @NonNull
  public final EditText etFrequency;

  @NonNull
  public final Button btnSchedule;

  /**
   * The four date and time TextViews are adjacent same-typed parameters, so swapping two in the
   * call below compiles and binds, for example, the to date into the from date field.
   */
  private ActivitySimTrackScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView filterDateFromDate,
      @NonNull TextView filterDateFromTime, @NonNull TextView filterDateToDate,
      @NonNull TextView filterDateToTime, @NonNull Spinner spinnerVehicle,
      @NonNull EditText etFrequency, @NonNull Button btnSchedule) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.spinnerVehicle = spinnerVehicle;
    this.etFrequency = etFrequency;
    this.btnSchedule = btnSchedule;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimTrackScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimTrackScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the parent still supplies layout params, and added
    // below only on request. attachToParent true with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.activity_sim_track_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimTrackScheduleBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after an early break it is the id of the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.spinner_vehicle;
      Spinner spinnerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicle == null) {
        break missingId;
      }

      id = R.id.et_frequency;
      // A view with this id that is not an EditText makes this assignment throw ClassCastException
      // instead of the missing-view error.
      EditText etFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      Button btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivitySimTrackScheduleBinding((RelativeLayout) rootView, toolbar,
          filterDateFromDate, filterDateFromTime, filterDateToDate, filterDateToTime,
          spinnerVehicle, etFrequency, btnSchedule);
    }
    // A missing spinner_vehicle gives a message ending in ":id/spinner_vehicle". getResourceName
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
