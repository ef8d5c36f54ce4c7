/*
 * Activity that hosts maintenance alert UI for one vehicle, whose id and number arrive as intent
 * extras and are kept through setters of BaseMaintenanceAlertActivity. onCreate inflates the
 * binding, stores the extras and sets up the toolbar before calling super.onCreate. It then gives
 * the coordinator layout to the base class and wires the floating button. A tap on that button
 * opens MaintenanceAlertDialog with a JSON MaintenanceAlertData that carries only the vehicle id,
 * and registers this activity as the dialog's listener.
 */
package com.renlavel.gps.tracker.maintenance;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import app.binding.MaintenanceAlertBinding;
import app.login.AppConstants;

import com.google.gson.Gson;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.view.MaintenanceAlertDialog;

public final class MaintenanceAlertActivity extends BaseMaintenanceAlertActivity implements View.OnClickListener {
    public MaintenanceAlertBinding binding;

    private void setupToolbar() {
        setSupportActionBar(getBinding().titleBar.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.maintenance_alert_title));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);
        // The toolbar's back arrow closes the activity through navigateBack; the clicked view is
        // not used.
        getBinding().titleBar.myToolbar.setNavigationOnClickListener((view -> navigateBack(MaintenanceAlertActivity.this, view)));
    }

    private static void navigateBack(MaintenanceAlertActivity activity, View view) {
        activity.finish();
    }

    public final MaintenanceAlertBinding getBinding() {
        return binding;
    }

    public final void setBinding(MaintenanceAlertBinding maintenanceAlertBinding) {
        this.binding = maintenanceAlertBinding;
    }

    /**
     * Builds a fresh MaintenanceAlertData with only the vehicle id set and serializes it with
     * Gson. The dialog is shown under the tag fragment_maintenance together with the vehicle
     * number.
     */
    public final void showMaintenanceAlertDialog() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Gson gson = new Gson();
        MaintenanceAlertData maintenanceAlertData = new MaintenanceAlertData();
        maintenanceAlertData.setVehicleOuid(getVehicleId());
        String json = gson.toJson(maintenanceAlertData, MaintenanceAlertData.class);
        MaintenanceAlertDialog maintenanceAlertDialog = MaintenanceAlertDialog.Companion.newInstance(json, getVehicleNumber(), false);
        maintenanceAlertDialog.setListener(this);
        maintenanceAlertDialog.show(supportFragmentManager, "fragment_maintenance");
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is routed here, from onCreate; clicks on other ids are ignored.
        if (v.getId() == R.id.maintenance_fab) {
            showMaintenanceAlertDialog();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The binding and both extras are set before super.onCreate, so they are already in place
        // when the base class's onCreate runs.
        MaintenanceAlertBinding inflate = MaintenanceAlertBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // getStringExtra yields null for a missing key, so the vehicle id or number may be null.
        setVehicleId(getIntent().getStringExtra(AppConstants.vehicleIdKey));
        setVehicleNumber(getIntent().getStringExtra(AppConstants.vehicleNoKey));
        setupToolbar();
        super.onCreate(bundle);
        CoordinatorLayout coordinatorLayout = getBinding().coordinatorRoot;
        setCoordinatorLayout(coordinatorLayout);
        getBinding().maintenanceFab.setOnClickListener(this);
    }
}
