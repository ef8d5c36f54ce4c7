/*
 * Binds the activity_fuel_chart_report_layout layout. inflate creates the view tree and passes its
 * root to bind. bind requires a line chart, a toolbar and a table view as children and stores all
 * three along with the RelativeLayout root. A missing child stops binding with a
 * NullPointerException naming its id. When several are absent, the first in the order line_chart,
 * my_toolbar, table_view is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.github.mikephil.charting.charts.LineChart;
import com.hybrid.gps.R;

public final class FuelChartReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TableView tableView;

  private FuelChartReportBinding(@NonNull RelativeLayout rootView, @NonNull LineChart lineChart,
      @NonNull Toolbar myToolbar, @NonNull TableView tableView) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.myToolbar = myToolbar;
    this.tableView = tableView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelChartReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. With a parent and
   * false, the root only takes its layout params from parent and is not attached.
   */
  @NonNull
  public static FuelChartReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fuel_chart_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelChartReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // Only reachable once all three lookups have succeeded. The root must be a RelativeLayout
      // for this cast.
      return new FuelChartReportBinding((RelativeLayout) rootView, lineChart, myToolbar,
          tableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
