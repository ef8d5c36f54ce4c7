/*
 * Gives typed access to the views of the activity_dms_report layout: an add-button image, a
 * RecyclerView and a nested toolbar whose own binding comes from ToolbarBinding.bind. Callers
 * either use an inflate overload, which inflates the layout and then calls bind, or hand an
 * existing root straight to bind. bind checks each required child in turn and throws on the first
 * missing one, so a returned binding never holds a null view.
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

public final class DmsReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private DmsReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addButton,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attaching is always done by
    // hand below. A true attachToParent with a null parent therefore ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dms_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmsReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check fall out to the throw below. Because id is
    // reassigned before each lookup, it still names the view that was missing when the break runs.
    missingId: {
      id = R.id.btn_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton != null) {
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.tl;
          View tl = ViewBindings.findChildViewById(rootView, id);
          if (tl != null) {
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(tl);
            return new DmsReportBinding((RelativeLayout) rootView, addButton, recyclerView,
                toolbarLayout);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
