/*
 * Builds the day-wise km view: inflates the layout, creates an empty DayWiseKmAdapter for the list
 * and passes the adapter and chart to the base class before calling super.onCreate, because the
 * report request starts there and its result fills both. The toolbar is set up only afterwards,
 * since its title uses the vehicle id that the base onCreate reads from the intent.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DaywiseKmBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.hybrid.gps.R;

import app.report.summary.DayWiseKmAdapter;

import java.util.ArrayList;

public class DayWiseKmActivity extends BaseKmSummaryActivity {

    public DaywiseKmBinding binding;

    public final DaywiseKmBinding getBinding() {
        return binding;
    }

    public final void setBinding(DaywiseKmBinding v) {
        binding = v;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        DaywiseKmBinding inflate = DaywiseKmBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        // The list's size does not depend on its contents, so RecyclerView can skip re-measuring
        // when items change.
        getBinding().dateWiseList.setHasFixedSize(true);

        androidx.recyclerview.widget.LinearLayoutManager mLayoutManager;
        getBinding().dateWiseList
                .setLayoutManager(mLayoutManager = new LinearLayoutManager(this));

        setAdapter(new DayWiseKmAdapter(new ArrayList<>()));
        getBinding().dateWiseList.setAdapter(getAdapter());

        HorizontalBarChart horizontalBarChart = getBinding().barChart;
        setBarChart(horizontalBarChart);

        super.onCreate(bundle);
        setupToolbar();
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().titleBar.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        ActionBar titleActionBar = actionBar;
        if (titleActionBar != null) {
            // For vehicle id "V12" the title is the km_day_title string, a space, then "V12".
            titleActionBar.setTitle(getString(R.string.km_day_title) + " " + getSelectedVehicleId());
        }
        ActionBar homeActionBar = getSupportActionBar();
        ActionBar upActionBar = homeActionBar;
        if (upActionBar != null) {
            upActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);
        // The back arrow finishes this activity.
        getBinding().titleBar.myToolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
    }

    private static final void onNavigationClick(DayWiseKmActivity activity, View view) {
        activity.finish();
    }
}
