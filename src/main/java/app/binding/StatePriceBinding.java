/*
 * Binds an already-inflated view with a FrameLayout root, exposing a Spinner and a RecyclerView,
 * and returns that root through getRoot. bind requires both children and otherwise throws with the
 * resource name of the first missing ID. There is no inflate method here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class StatePriceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final RecyclerView statePriceList;

  private StatePriceBinding(@NonNull FrameLayout rootView, @NonNull Spinner spnrStates,
      @NonNull RecyclerView statePriceRecyclerView) {
    this.rootView = rootView;
    this.stateSpinner = spnrStates;
    this.statePriceList = statePriceRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatePriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.spnr_states;
      Spinner spnrStates = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnrStates == null) {
        break missingId;
      }

      id = R.id.state_price_recycler_view;
      RecyclerView statePriceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (statePriceRecyclerView == null) {
        break missingId;
      }

      // Both children are kept as fields; the FrameLayout cast follows the lookups, so a missing
      // child is reported before a wrong root type.
      return new StatePriceBinding((FrameLayout) rootView, spnrStates, statePriceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
