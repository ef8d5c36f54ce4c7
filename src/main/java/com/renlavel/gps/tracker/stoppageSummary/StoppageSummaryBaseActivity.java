/*
 * Base activity for the stoppage summary screen: it reads the date range, vehicle id, vehicle
 * number and vehicle type from the launching intent, requests the summary through a presenter, and
 * pushes the returned stoppages into an adapter supplied by a subclass. Clicking a stoppage opens
 * HistoryLocationActivity, with the stop's arrival and departure times as start and end dates.
 * Subclasses provide the adapter through setStoppageAdapter; until then showSummary skips updating
 * it.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

import java.util.ArrayList;

import app.login.AnalyticsLogger;
import app.login.AppConstants;

import app.errors.ApiError;

import stoppagesummary.StoppageSummaryPresenter;
import stoppagesummary.StoppageSummaryView;

import kotlin.jvm.internal.Intrinsics;

public abstract class StoppageSummaryBaseActivity extends BaseActivity implements StoppageSummaryView, BaseStoppageSummaryAdapter.OnStoppageClickListener {

    private StoppageSummaryPresenter presenter;

    private BaseStoppageSummaryAdapter adapter;

    private String dateRange;

    private String vehicleId;

    /**
     * Value read from the vehicle-type extra, passed on to HistoryLocationActivity.
     */
    private String vehicleName;

    /**
     * Vehicle number from the intent, used as the toolbar title and passed on when a stoppage is
     * clicked.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = new StoppageSummaryPresenter(this);

        this.dateRange = getIntent().getStringExtra(AppConstants.instance.getDateRange());
        this.vehicleId = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        this.title = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        this.vehicleName = getIntent().getStringExtra(AppConstants.vehicleTypeKey);
        // The request is sent as soon as the intent is read; missing extras are passed as null.
        requestSummary(this.dateRange, this.vehicleId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Always reports the item as handled; only the home item closes the screen.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    public final void requestSummary(String dateRange, String vehicleId) {
        // Hidden again in showSummary, whether the response succeeds or fails.
        getLoadingAnimation().show();
        ReportRequestData reportRequestData = new ReportRequestData();
        reportRequestData.setDateRange(dateRange);
        reportRequestData.setOuid(vehicleId);

        StoppageSummaryPresenter stoppageSummaryPresenter = this.presenter;
        if (stoppageSummaryPresenter != null) {
            stoppageSummaryPresenter.fetchStoppageSummary(dateRange, vehicleId);
        }

    }

    public final BaseStoppageSummaryAdapter getStoppageAdapter() {
        return adapter;
    }

    public final void setStoppageAdapter(BaseStoppageSummaryAdapter baseStoppageSummaryAdapter) {
        this.adapter = baseStoppageSummaryAdapter;
    }

    public final String getToolbarTitle() {
        return this.title;
    }

    @Override
    public void onStoppageClick(StoppageSummaryDTO stoppage) {
        Log.d("ArrivalTime", (stoppage != null ? stoppage.getArrivalTime() : null) + "");
        Log.d("ArrivalTime", (stoppage != null ? stoppage.getDepartureTime() : null) + "");
        Intent vehicleIntent = new Intent(this, HistoryLocationActivity.class);
        vehicleIntent.putExtra(AppConstants.vehicleNoKey, title);
        vehicleIntent.putExtra(AppConstants.vehicleTypeKey, vehicleName);
        vehicleIntent.putExtra(AppConstants.behaviourKey, "point");
        // The stop's arrival time becomes the start date and its departure time the end date,
        // together with behaviour "point".
        vehicleIntent.putExtra(AppConstants.instance.getStartDate(), stoppage != null ? stoppage.getArrivalTime() : null);
        vehicleIntent.putExtra(AppConstants.instance.getEndDate(), stoppage != null ? stoppage.getDepartureTime() : null);
        startActivity(vehicleIntent);     
    }

    @Override
    public void showSummary(ApiResponseModel<ArrayList<StoppageSummaryDTO>> apiResponse, ApiError error) {
        // Logged for every response, including errors.
        AnalyticsLogger.instance.logKmPage();
        getLoadingAnimation().hide();
        if (error == null) {
            // Only a non-empty list updates the adapter; a null or empty list leaves any earlier
            // rows on screen.
            if ((apiResponse != null ? apiResponse.getStoppageModels() : null) != null) {
                ArrayList<StoppageSummaryDTO> stoppageModels = apiResponse.getStoppageModels();
                int size = stoppageModels != null ? stoppageModels.size() : 0;

                if (size > 0) {
                    if (adapter != null) {
                        adapter.updateStoppages(apiResponse.getStoppageModels());
                    }
                }
            }
        } else {
            handleError(error);
        }
    }

}
