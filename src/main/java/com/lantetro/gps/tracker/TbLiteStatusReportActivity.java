/*
 * Status report screen variant that, after the base setup, attaches a new StatusReportAdapter
 * built with this activity and an empty list to the vehicle report list.
 */
package com.lantetro.gps.tracker;

import android.os.Bundle;

import app.adapter.StatusReportAdapter;

import com.renlavel.gps.tracker.report.StatusReportActivity;

import java.util.ArrayList;

public final class TbLiteStatusReportActivity extends StatusReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAdapter(new StatusReportAdapter(this, new ArrayList()));
        getBinding().vehicleReportRecyclerView.setAdapter(getAdapter());
    }
}
