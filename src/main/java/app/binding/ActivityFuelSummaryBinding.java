/*
 * Wraps the fuel summary screen layout and gives callers typed references to its date-range
 * button, its list and a nested ToolbarBinding. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child in a fixed order and throws at the first one it cannot find, so a
 * returned binding always holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class ActivityFuelSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDateRange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding tl;

  private ActivityFuelSummaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDateRange,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.btnDateRange = btnDateRange;
    this.recyclerView = recyclerView;
    this.tl = tl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // off so that inflate returns the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_fuel_summary, parent, false);
    // Attaching is done by hand afterwards, and attachToParent true needs a non-null parent
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the ID just
    // tried, so the throw below names the first missing view. Example: if btn_date_range is found
    // but recyclerView is not, id equals R.id.recyclerView when the block exits.
    missingId: {
      id = R.id.btn_date_range;
      ImageView btnDateRange = ViewBindings.findChildViewById(rootView, id);
      if (btnDateRange == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The title bar is bound only after every other view here is found. Any exception from
      // ToolbarBinding.bind propagates unchanged.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The cast assumes the layout root is a RelativeLayout, and it runs only after every lookup
      // has succeeded.
      return new ActivityFuelSummaryBinding((RelativeLayout) rootView, btnDateRange, recyclerView,
          binding_tl);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
