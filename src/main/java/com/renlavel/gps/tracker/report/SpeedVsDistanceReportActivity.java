/*
 * Shows speed against distance for one vehicle as a doughnut pie chart plus a list. onCreate
 * inflates the layout and sets up the toolbar. It then stores and styles the chart held by the
 * parent and attaches the parent's adapter to a vertical RecyclerView. Finally it opens the route
 * filter dialog, and the chart and list stay empty until a range comes back.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.hybrid.gps.R;

import com.github.mikephil.charting.animation.Easing;
import app.binding.SpeedDistanceBinding;
import app.reports.RouteFilterDialog;

public final class SpeedVsDistanceReportActivity extends BaseSpeedVsDistanceReportActivity {
    public SpeedDistanceBinding binding;

    public final SpeedDistanceBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(SpeedDistanceBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpeedDistanceBinding binding = SpeedDistanceBinding.inflate(this.getLayoutInflater());
        this.setBinding(binding);
        this.setContentView(this.getBinding().getRoot());
        this.setupToolbar();
        PieChart pieChart = this.getBinding().pieChart;
        // The chart must be stored first because every styling call below reads it back through
        // getPieChart.
        this.setPieChart(pieChart);
        this.getPieChart().getDescription().setEnabled(false);
        this.getPieChart().setExtraOffsets(0.0F, 0.0F, 0.0F, 0.0F);
        this.getPieChart().setDrawHoleEnabled(true);
        this.getPieChart().setTouchEnabled(true);
        // MPAndroidChart reads the hole radius as a percent of the chart radius, so 65 leaves a
        // ring about a third as wide as the radius.
        this.getPieChart().setHoleRadius(65.0F);
        // Color value 0 is Color.TRANSPARENT, so whatever lies behind the chart shows through the
        // hole.
        this.getPieChart().setHoleColor(0);
        // The chart animates over 2000 ms with an ease-in-out curve on the Y axis.
        this.getPieChart().animateY(2000, Easing.EaseInOutQuad);
        this.getPieChart().setNoDataText("Check your internect Connect");
        this.getPieChart().setClickable(false);
        // Touch stays enabled while clicking and slice labels are off, so values come from the
        // list below rather than from the slices.
        this.getPieChart().setDrawEntryLabels(false);
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        // The dialog opens on every create unless the fragment manager restored it, still open,
        // after recreation. Nothing is drawn until a range comes back, and until then the no-data
        // text is shown.
        if (this.getSupportFragmentManager().findFragmentByTag("date range filter view") == null) {
            // Here a new dialog is created only when none was restored, so a restored dialog is
            // not replaced.
            this.setFilterDialog(RouteFilterDialog.FACTORY.newInstance(this.getVehicleId()));
            DialogFragment filterDialog = this.getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show(this.getSupportFragmentManager(), "date range filter view");
            }
        }
    }

    private final void setupToolbar() {
        this.setSupportActionBar(this.getBinding().tlLayout.myToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The title is the localized label, one space, then the vehicle id.
            actionBar.setTitle(this.getResources().getString(R.string.speed_vs_distance) + " " + this.getVehicleId());
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().tlLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().tlLayout.myToolbar.setNavigationOnClickListener(view -> this.finish());
    }
}
