/*
 * Shows the driver list, either as a plain list or, in select mode, as a picker whose title names
 * a vehicle. onCreate inflates the layout, sets up the toolbar and the add button, attaches
 * whatever adapter the base class holds, shows the loading animation and asks the list presenter
 * to load drivers. loadDrivers builds a fresh DriverListAdapter for the current mode and owner,
 * registers this activity as its listener and installs it with a linear layout.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DriverListBinding;

import app.driver.ui.DriverAssignPresenter;

import kotlin.jvm.internal.Intrinsics;

public class DriverListActivity extends BaseDriverListActivity {

    /**
     * View binding; it is assigned at the start of onCreate, so it is null only before that.
     */
    private DriverListBinding binding;

    public final DriverListBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        // Only the add-driver button is acted on: it opens DriverDetailActivity, and clicks on any
        // other view are ignored.
        Intrinsics.checkNotNullParameter(view, "v");
        if (view.getId() == com.hybrid.gps.R.id.btn_add_new_driver) {
            startActivity(new Intent(this, DriverDetailActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DriverListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Set up toolbar
        setupToolbar();

        // Set up button listener
        binding.btnAddNewDriver.setOnClickListener(this);

        // Set up RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.driverListRecyclerView.setLayoutManager(layoutManager);
        // Attaches whatever adapter the base class holds at this point; loadDrivers later swaps in
        // a new one.
        binding.driverListRecyclerView.setAdapter(getAdapter());

        // Show loading animation
        getLoadingAnimation().show();

        // Load the driver list
        DriverAssignPresenter listPresenter = getListPresenter();
        // The presenter comes from the base class; if it is absent, no load is started from here.
        if (listPresenter != null) {
            listPresenter.loadDriverList();
        }
    }

    /**
     * Must run after binding is assigned, because the toolbar comes from the binding. The title
     * depends on select mode, and the navigation arrow closes the activity.
     */
    private void setupToolbar() {
        // Set up the toolbar from the binding
        setSupportActionBar(binding != null ? binding.titleLayout.myToolbar : null);

        // Set up title based on mode
        if (getSelectMode()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                String string = getResources().getString(com.hybrid.gps.R.string.assign_driver_to);
                // The vehicle number is appended directly after the resource text, with no
                // separator added here.
                actionBar.setTitle(string + getVehicleNo());
            }
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                String string2 = getResources().getString(com.hybrid.gps.R.string.driver_list);
                actionBar.setTitle(string2);
            }
        }

        // Set up back navigation
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set up back button
        if (binding != null && binding.titleLayout.myToolbar != null) {
            binding.titleLayout.myToolbar.setNavigationIcon(com.hybrid.gps.R.drawable.back_action);
            binding.titleLayout.myToolbar.setNavigationOnClickListener(view -> {
                finish();
            });
        }
    }

    @Override
    public void loadDrivers() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The owner id goes through String.valueOf, so a numeric id of 42 becomes "42". Each call
        // replaces the previous adapter with a new one.
        setAdapter(new DriverListAdapter(this, getSelectMode(), String.valueOf(getOwnerId())));
        DriverListAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setListener(this);
        }

        // Replaces the one-column grid set in onCreate with a linear manager; both lay out rows
        // vertically by default.
        if (binding != null && binding.driverListRecyclerView != null) {
            binding.driverListRecyclerView.setLayoutManager(layoutManager);
        }

        if (binding != null && binding.driverListRecyclerView != null) {
            binding.driverListRecyclerView.setAdapter(getAdapter());
        }
    }
}
