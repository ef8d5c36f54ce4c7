/*
 * Wraps the stoppage bottom sheet layout, whose root is a LinearLayout, and exposes its ten text
 * views. The inflate overloads create the view tree and hand it to bind. bind finds each text view
 * by id in turn and throws naming the first one absent, so any binding that is returned has every
 * field set.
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
 * Binds stoppage_bottom_sheet: the views its callers use. Every id must be present, or bind throws.
 */
public final class StoppageBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHaltTime;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDistanceFromPrevious;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvDurationFromPrevious;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvIndex;

  private StoppageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvHaltTime, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvDepartureTime,
      @NonNull TextView tvDistanceFromPrevious, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvDurationFromPrevious, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvHaltTime = tvHaltTime;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDistanceFromPrevious = tvDistanceFromPrevious;
    this.tvTotalDistance = tvTotalDistance;
    this.tvDurationFromPrevious = tvDurationFromPrevious;
    this.tvTotalDuration = tvTotalDuration;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params against, so the
    // sheet's container must set them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root, which bind needs. With
    // attach true, inflate would return the parent instead. The parent is still passed so that
    // layout params are generated for it.
    View root = inflater.inflate(R.layout.stoppage_bottom_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_address;
      // findChildViewById is generic, so the cast to TextView happens at this assignment and fails
      // with ClassCastException if the id belongs to another view type.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_halt_time;
      TextView tvHaltTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHaltTime == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_distance_from_previous;
      TextView tvDistanceFromPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceFromPrevious == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration_from_previous;
      TextView tvDurationFromPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationFromPrevious == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // tv_index is checked last, so it is reported only when all nine earlier ids are present.
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout, and it runs only after all
      // ten lookups succeed.
      return new StoppageBottomSheetBinding((LinearLayout) rootView, tvAddress, tvHaltTime,
          tvAverageSpeed, tvArrivalTime, tvDepartureTime, tvDistanceFromPrevious, tvTotalDistance,
          tvDurationFromPrevious, tvTotalDuration, tvIndex);
    }
    // getResourceName returns the full package:type/entry form of the id, and that text is what
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
