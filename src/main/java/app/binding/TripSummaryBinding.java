/*
 * Inflates or binds the activity_trip_summary_layout layout, holding the RelativeLayout root, a
 * nested ToolbarBinding built from the tl child, and the trip_summary_recyclerview RecyclerView.
 * inflate builds the view tree and hands it straight to bind, so both entry points share the same
 * checks and failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class TripSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reach the toolbar's views through this nested binding; the tl view itself is not stored.
   */
  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final RecyclerView tripSummaryRecyclerview;

  private TripSummaryBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarBinding tl,
      @NonNull RecyclerView tripSummaryRecyclerview) {
    this.rootView = rootView;
    this.tl = tl;
    this.tripSummaryRecyclerview = tripSummaryRecyclerview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by addView only when asked, so passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_trip_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl;
      // No cast is applied to tl; it is passed as a plain View to ToolbarBinding.bind.
      View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl == null) {
        break missingId;
      }
      // The title bar is bound before the recycler view lookup, so anything ToolbarBinding.bind
      // throws comes before a missing recycler view is reported.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.trip_summary_recyclerview);
      if (tripSummaryRecyclerview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new TripSummaryBinding((RelativeLayout) rootView, binding_tl, tripSummaryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
