/*
 * Inflates or wraps the daywise_km_activity layout and resolves its bar chart, list and included
 * toolbar into typed fields. Both inflate methods end in bind, and callers who already hold an
 * inflated view can call bind on it directly. bind returns a complete binding or throws a
 * NullPointerException carrying the missing child's resource name. The toolbar child is wrapped by
 * ToolbarBinding.bind, so titleBar is a nested binding rather than a plain view.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.hybrid.gps.R;

public final class DaywiseKmBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final RecyclerView dateWiseList;

  @NonNull
  public final ToolbarBinding titleBar;

  private DaywiseKmBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull RecyclerView dateWiseList,
      @NonNull ToolbarBinding titleBar) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.dateWiseList = dateWiseList;
    this.titleBar = titleBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaywiseKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaywiseKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // attach step happens below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.daywise_km_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaywiseKmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.hzntl_bar_chart_view;
      HorizontalBarChart barChart = (HorizontalBarChart) ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.km_date_wise_recycler_view;
      RecyclerView dateWiseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dateWiseList == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      // The toolbar view is checked for null before ToolbarBinding.bind receives it, so a missing
      // toolbar is reported from this method under the tl ID.
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding titleBar = ToolbarBinding.bind(tl);

      return new DaywiseKmBinding((RelativeLayout) rootView, barChart, dateWiseList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
