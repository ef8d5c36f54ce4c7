/*
 * Opens the trip summary screen for one vehicle. It inflates the view binding, sets up a toolbar
 * with a back arrow titled with the vehicle number, prepares the list, and asks the presenter for
 * a summary built from the vehicle id and date range passed in the launching intent. The binding
 * must be stored before setupToolbar and the list setup run, since both read it through
 * getBinding.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TripSummaryBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.ReportRequestData;

import app.login.AppConstants;

import summary.BaseActivity;
import summary.TripSummaryPresenter;

public final class TripSummaryActivity extends BaseActivity {
    public TripSummaryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TripSummaryBinding b = TripSummaryBinding.inflate(getLayoutInflater());
        this.setBinding(b);
        setContentView(this.getBinding().getRoot());
        this.setupToolbar();
        // Lays out the summary rows as a vertical list.
        this.getBinding().tripSummaryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        final ReportRequestData requestData = new ReportRequestData();
        requestData.setOuid(this.getIntent().getStringExtra(AppConstants.vehicleIdKey));
        // The date range extra is read under the key returned by
        // AppConstants.instance.getDateRange(), while the vehicle id uses the constant
        // vehicleIdKey.
        requestData.setDateRange(this.getIntent().getStringExtra(AppConstants.instance.getDateRange()));
        this.getBinding().tripSummaryRecyclerview.setAdapter(this.createAdapter());
        // The loader is shown before the request is sent.
        this.getLoader().show();
        final TripSummaryPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.fetchSummary(requestData);
        }
    }

    public final TripSummaryBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(TripSummaryBinding tripSummaryBinding) {
        this.binding = tripSummaryBinding;
    }

    private final void setupToolbar() {
        this.setSupportActionBar(this.getBinding().tl.myToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // If the vehicle number extra is absent, string concatenation puts "null" after the
            // title.
            actionBar.setTitle(this.getResources().getString(R.string.trip_summary) + " " + this.getIntent().getStringExtra(AppConstants.vehicleNoKey));
        }
        ActionBar actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        this.getBinding().tl.myToolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().tl.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TripSummaryActivity.onNavigationClick(TripSummaryActivity.this, v);
            }
        });
    }

    /**
     * The back arrow closes the screen by finishing the activity.
     */
    private static final void onNavigationClick(TripSummaryActivity tripSummaryActivity, View view) {
        tripSummaryActivity.finish();
    }
}
