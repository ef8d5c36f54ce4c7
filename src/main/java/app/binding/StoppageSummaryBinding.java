/*
 * Binds the activity_stopppage_summary layout, which has a RelativeLayout root, to its
 * RecyclerView and nested toolbar binding. An inflate overload inflates the layout and then calls
 * bind, or callers pass an existing root to bind directly. bind checks the two required children
 * in order and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class StoppageSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView stoppageRecyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private StoppageSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView stoppageRecyclerView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.stoppageRecyclerView = stoppageRecyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stopppage_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is checked before tl, so a layout missing both reports
      // stoppage_recycler_view.
      id = R.id.stoppage_recycler_view;
      RecyclerView stoppageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stoppageRecyclerView != null) {
        id = R.id.tl;
        View tl = ViewBindings.findChildViewById(rootView, id);
        if (tl != null) {
          // Toolbar binding is delegated to ToolbarBinding.bind on the view found under tl.
          ToolbarBinding toolbarLayout = ToolbarBinding.bind(tl);
          return new StoppageSummaryBinding((RelativeLayout) rootView, stoppageRecyclerView,
              toolbarLayout);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
