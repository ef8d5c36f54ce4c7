/*
 * Shows km totals for a group of vehicles as a chart and list, with a floating menu to pick today,
 * yesterday, the last week or a custom range. The quick picks set the label and pass a DayEnum to
 * applyDateRange. The custom pick opens KmSummaryFilterFragment, and a range applied there arrives
 * through onFilterApplied, which requests the report, labels it and stores it as the search date.
 * The chart is handed to the parent before super.onCreate, while the list adapter and click
 * listeners are attached after it.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.GroupKmSummaryBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.DayEnum;
import com.renlavel.gps.tracker.model.RouteFilterObject;

import java.util.ArrayList;

import app.login.AppConstants;

public class GroupSummaryKMActivity extends KmSummaryActivity
        implements KmSummaryFilterFragment.OnFilterAppliedListener, View.OnClickListener {

    public GroupKmSummaryBinding binding;

    public final GroupKmSummaryBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(GroupKmSummaryBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        GroupKmSummaryBinding inflate = GroupKmSummaryBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // Runs before super.onCreate; the title is a fixed string, so it needs nothing the parent
        // sets up.
        setupToolbar();

        HorizontalBarChart horizontalBarChart = getBinding().barChart;
        setBarChart(horizontalBarChart);

        super.onCreate(bundle);
        bindClickListeners();

        getBinding().kmSummaryRecycler.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager;
        getBinding().kmSummaryRecycler
                .setLayoutManager(mLayoutManager = new LinearLayoutManager(this));

        // Starts with an empty list whose rows are GroupSummaryKM items bound by
        // GroupKmSummaryAdapter.
        setMAdapter(new GroupKmSummaryAdapter(new ArrayList<>()));
        getBinding().kmSummaryRecycler.setAdapter(getMAdapter());
        getMAdapter().setSummaryListener(this);

        // The label reads Today before any range has been picked.
        getBinding().dateText.setText(getResources().getString(R.string.group_kmsummary_today));
    }

    private final void bindClickListeners() {
        // All four actions share this activity as listener; onClick tells them apart by view id.
        getBinding().actionToday.setOnClickListener(this);
        getBinding().actionYesterday.setOnClickListener(this);
        getBinding().actionWeek.setOnClickListener(this);
        getBinding().actionCustom.setOnClickListener(this);
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().dateRange.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        ActionBar titleActionBar = actionBar;
        if (titleActionBar != null) {
            titleActionBar.setTitle(getString(R.string.group_kmsummary_title));
        }
        ActionBar homeActionBar = getSupportActionBar();
        ActionBar upActionBar = homeActionBar;
        if (upActionBar != null) {
            upActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().dateRange.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().dateRange.myToolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
    }

    private static final void onNavigationClick(GroupSummaryKMActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onFilterApplied(RouteFilterObject routeFilterObject) {
        // A null filter sends a null range to requestReport, empties the label and, through
        // String.valueOf, stores the text "null" as the search date.
        requestReport(routeFilterObject != null ? routeFilterObject.getDateRange() : null);
        getBinding().dateText.setText(
                routeFilterObject != null ? routeFilterObject.getDateRange() : null
        );

        setSearchDate(
                String.valueOf(routeFilterObject != null ? routeFilterObject.getDateRange() : null)
        );
    }

    @Override
    public Class<?> getDetailActivityClass() {
        // Names DayWiseKmActivity, the view of one vehicle's day-by-day km, as the detail class.
        return DayWiseKmActivity.class;
    }

    /**
     * Each quick pick first calls fabMenu.collapse(), then sets the label text before applying the range.
     */
    public final void selectToday() {
        getBinding().fabMenu.collapse();
        getBinding().dateText.setText(getResources().getString(R.string.group_kmsummary_today));
        applyDateRange(DayEnum.TODAY);
    }

    public final void selectYesterday() {
        getBinding().fabMenu.collapse();
        getBinding().dateText.setText(getResources().getString(R.string.group_kmsummary_yesterday));
        applyDateRange(DayEnum.YESTERDAY);
    }

    public final void selectLastWeek() {
        getBinding().fabMenu.collapse();
        getBinding().dateText.setText(getResources().getString(R.string.group_kmsummary_last_week));
        applyDateRange(DayEnum.WEEK);
    }

    /**
     * The dialog gets the group-summary fragment tag; this activity implements the fragment's
     * OnFilterAppliedListener, and onFilterApplied handles the chosen range.
     */
    public final void showCustomDatePicker() {
        getBinding().fabMenu.collapse();
        FragmentManager fragmentManager = getSupportFragmentManager();

        KmSummaryFilterFragment.factory.newInstance(getResources().getString(R.string.group_summary))
                .show(fragmentManager, AppConstants.instance.getFragmentGroupSummary());
    }

    @Override
    public void onClick(View v) {
        // Routes the four menu actions registered in bindClickListeners; any other id is ignored.
        switch (v.getId()) {
            case R.id.group_summary_action_custom:
                showCustomDatePicker();
                break;

            case R.id.group_summary_action_today:
                selectToday();
                break;

            case R.id.group_summary_action_week:
                selectLastWeek();
                break;

            case R.id.group_summary_action_yesterday:
                selectYesterday();
                break;
        }
    }
}
