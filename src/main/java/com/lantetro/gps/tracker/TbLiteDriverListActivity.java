/*
 * Driver list screen variant that sets up the drivers RecyclerView with a layout manager and
 * adapter. onCreate gives the list a single-column GridLayoutManager and attaches whatever adapter
 * the base class holds at that point. loadDrivers builds a new DriverListAdapter from the select
 * mode and owner id, registers this activity as its listener, and replaces the layout manager with
 * a LinearLayoutManager. Each step reads getBinding() again and skips the work when the binding or
 * its RecyclerView is null.
 */
package com.lantetro.gps.tracker;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DriverListBinding;

import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.driver.DriverListAdapter;

public final class TbLiteDriverListActivity extends DriverListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A grid with a span count of 1 lays items out in one column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        DriverListBinding binding = getBinding();
        RecyclerView recyclerView = binding != null ? binding.driverListRecyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
        }
        DriverListBinding binding2 = getBinding();
        RecyclerView recyclerView2 = binding2 != null ? binding2.driverListRecyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(getAdapter());
        }
    }

    @Override
    public void loadDrivers() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The owner id is passed in its String form; the new adapter replaces any earlier one
        // before it is attached.
        setAdapter(new DriverListAdapter(this, getSelectMode(), String.valueOf(getOwnerId())));
        DriverListAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setListener(this);
        }
        DriverListBinding binding = getBinding();
        RecyclerView recyclerView = binding != null ? binding.driverListRecyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
        }
        DriverListBinding binding2 = getBinding();
        RecyclerView recyclerView2 = binding2 != null ? binding2.driverListRecyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(getAdapter());
        }
    }
}
