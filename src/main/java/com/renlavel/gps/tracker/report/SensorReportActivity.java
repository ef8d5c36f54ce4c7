/*
 * Lists sensor report rows for a vehicle. onCreate inflates the layout, gives the list a vertical
 * layout manager, installs a SensorListener built on this activity and opens the report dialog.
 * Results come back through onSensorReportResult, which hides the loading animation and either
 * fills the list or passes the error to handleError. The floating add button opens the dialog
 * again.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

import app.errors.ApiError;
import app.binding.SensorReportBinding;
import report.ui.ReportFilterActivity;
import report.ui.SensorDataCallback;
import presentation.SensorListener;
import report.ui.SensorReportAdapter;

public final class SensorReportActivity extends ReportFilterActivity implements SensorDataCallback, View.OnClickListener {
    public SensorReportBinding binding;

    public final SensorReportBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(SensorReportBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SensorReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.sensorReportList.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed in because it implements SensorDataCallback, which is how
        // onSensorReportResult receives results.
        setListener(new SensorListener(this));

        setupToolbar();
        setupAddButton();

        showReportDialog();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle("Sensor Report");
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        if (actionBar != null) actionBar.setDisplayShowHomeEnabled(true);
    }

    private void setupAddButton() {
        binding.addSensorFab.setOnClickListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onSensorReportResult(ApiResponseModel<List<SensorReportData>> response, ApiError error) {
        if (error == null) {
            getLoadingAnimation().hide();
            // When the response, its data or getNewName() is null, the adapter is set to null,
            // which clears any list shown before.
            List<SensorReportData> data = (response != null) ? response.getData() : null;
            binding.sensorReportList.setAdapter(
                    (data != null && getNewName() != null)
                            ? new SensorReportAdapter(this, data, getNewName())
                            : null
            );
        } else {
            getLoadingAnimation().hide();
            // The loading animation is hidden on both paths, so a failed request does not leave it
            // spinning.
            handleError(error);
        }
    }

    @Override
    public void onClick(View view) {
        // Only a view with this id reopens the dialog; clicks from any other view are ignored.
        if (view != null && view.getId() == R.id.add_sensorRepo_floading_btn) {
            showReportDialog();
        }
    }
}
