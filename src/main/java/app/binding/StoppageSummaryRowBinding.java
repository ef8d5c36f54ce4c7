/*
 * Binds one stoppage summary row, a LinearLayout holding seven text views for serial number,
 * place, times, halt and the distance and duration from the previous stop. inflate builds the row
 * detached and adds it to a parent only when asked. bind then checks each id in a fixed order. A
 * missing view ends bind with a NullPointerException that names it, so a returned binding always
 * has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds stoppage_summary_row: the views its callers use. Every id must be present, or bind throws.
 */
public final class StoppageSummaryRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView haltTime;

  @NonNull
  public final TextView durationFromPrevious;

  @NonNull
  public final TextView distanceFromPrevious;

  private StoppageSummaryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView serialNumber,
      @NonNull TextView location, @NonNull TextView arrivalTime, @NonNull TextView departureTime,
      @NonNull TextView haltTime, @NonNull TextView durationFromPrevious,
      @NonNull TextView distanceFromPrevious) {
    this.rootView = rootView;
    this.serialNumber = serialNumber;
    this.location = location;
    this.arrivalTime = arrivalTime;
    this.departureTime = departureTime;
    this.haltTime = haltTime;
    this.durationFromPrevious = durationFromPrevious;
    this.distanceFromPrevious = distanceFromPrevious;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the row's XML layout params then have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here so the returned view is the row root rather than the parent;
    // attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.stoppage_summary_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageSummaryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serial_number;
      // The generic lookup casts at this assignment, so a non-TextView under serial_number fails
      // with ClassCastException rather than the missing-view error.
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.halt_time;
      TextView haltTime = ViewBindings.findChildViewById(rootView, id);
      if (haltTime == null) {
        break missingId;
      }

      id = R.id.duration_from_previous;
      TextView durationFromPrevious = ViewBindings.findChildViewById(rootView, id);
      if (durationFromPrevious == null) {
        break missingId;
      }

      // If both duration_from_previous and distance_from_previous are absent, id still holds
      // duration_from_previous at the break, so only that one is reported.
      id = R.id.distance_from_previous;
      TextView distanceFromPrevious = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromPrevious == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout and happens only once all seven
      // lookups have passed.
      return new StoppageSummaryRowBinding((LinearLayout) rootView, serialNumber, location,
          arrivalTime, departureTime, haltTime, durationFromPrevious, distanceFromPrevious);
    }
    // At this point id is the id of the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
