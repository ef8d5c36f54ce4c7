/*
 * Shows a list of SIM tracking report rows that a presenter fetches, with a toolbar back button
 * and a search box that filters the list by vehicle number. onCreate inflates the binding, builds
 * the adapter and presenter, shows the loading animation and asks the presenter to fetch. The
 * SimTrackingView callback onResponse hides the animation and either hands the rows to the adapter
 * or passes the error to handleError. The search view's text listener reaches the adapter through
 * the static getTrackingAdapter accessor and runs its filter on every text change.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SimTrackingReportBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SimTrackingReportData;

import simtracking.SimTrackingPresenter;
import simtracking.SimTrackingView;
import app.errors.ApiError;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SimTrackingReportActivity extends BaseActivity implements SimTrackingView {

    /**
     * Set once in onCreate through setBinding; reading it through getBinding before then throws.
     */
    public SimTrackingReportBinding binding;

    private SimTrackingReportAdapter adapter;

    private SimTrackingPresenter presenter;

    /**
     * Static accessor used by the search listener; it returns null until onCreate has created the
     * adapter.
     */
    public static final SimTrackingReportAdapter getTrackingAdapter(SimTrackingReportActivity activity) {
        return activity.adapter;
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Sim Tracking Report");
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        // The navigation icon finishes the activity instead of relying on the action bar's up
        // handling.
        getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClick(SimTrackingReportActivity.this, view));
    }

    /**
     * Finishes the given activity; the null check throws before finish if the activity reference
     * is null.
     */
    private static final void onNavigationClick(SimTrackingReportActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimTrackingReportBinding inflate = SimTrackingReportBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The binding must be stored before setContentView and setupToolbar, because both read it
        // through getBinding.
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        setupToolbar();
        adapter = new SimTrackingReportAdapter(this);
        getBinding().simReportList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().simReportList.setAdapter(adapter);
        presenter = new SimTrackingPresenter(this);

        // Only onResponse hides this animation, so it stays visible until a response or an error
        // arrives.
        getLoadingAnimation().show();
        SimTrackingPresenter simTrackingPresenter = presenter;
        if (simTrackingPresenter != null) {
            simTrackingPresenter.fetchSimTrackingReport();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sim_tracking_report, menu);

        // Associate searchable configuration with the SearchView
        MenuItem item = menu.findItem(R.id.action_search);
        // getActionView may return null when the item has no action view, so both uses of
        // searchView below are guarded.
        SearchView searchView = (SearchView) item.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchView != null) {
            // Looks up the searchable configuration for this activity's component; a missing
            // SearchManager passes null.
            searchView.setSearchableInfo(searchManager != null ? searchManager.getSearchableInfo(getComponentName()) : null);
        }
        if (searchView != null) {
            // Filtering runs on every text change rather than on submit, so the list narrows as
            // the user types.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {

                    SimTrackingReportAdapter trackingAdapter = SimTrackingReportActivity.getTrackingAdapter(SimTrackingReportActivity.this);
                    if (trackingAdapter != null) {
                        Filter filter = trackingAdapter.getFilter();
                        if (filter != null) {
                            filter.filter(newText);
                        }
                    }

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling; the list is
                    // already filtered by onQueryTextChange.
                    return false;
                }
            });
        }

        return true;
    }

    @Override
    public void onResponse(ApiResponseModel<?> apiResponse, ApiError error) {
        getLoadingAnimation().hide();
        if (error == null) {
            List<SimTrackingReportData> items = null;
            // The payload is cast to SimTrackingData; a null response gives null data.
            SimTrackingData data = apiResponse != null ? (SimTrackingData) apiResponse.getData() : null;

            SimTrackingReportAdapter simTrackingReportAdapter = adapter;
            if (simTrackingReportAdapter != null) {
                if (data != null) {
                    items = data.getTrackingData();
                }
                // When data is missing, items stays null and the adapter receives null;
                // getItemCount then reports zero rows and the filter has no source rows.
                simTrackingReportAdapter.updateItems((ArrayList<SimTrackingReportData>) items);
            }
        } else {
            // On error the adapter is left as it was, so any earlier rows stay on screen.
            handleError(error);
        }
    }

    /**
     * Throws the uninitialised-property exception when binding is unset, so the trailing return
     * null is never reached.
     */
    public final SimTrackingReportBinding getBinding() {
        SimTrackingReportBinding simTrackingReportBinding = binding;
        if (simTrackingReportBinding != null) {
            return simTrackingReportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(SimTrackingReportBinding simTrackingReportBinding) {
        Intrinsics.checkNotNullParameter(simTrackingReportBinding, "<set-?>");
        binding = simTrackingReportBinding;
    }
}
