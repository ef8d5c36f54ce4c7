/*
 * Collects a SIM number, a vehicle number and an operator, packs them into a SimDetail with a
 * nested Device, and passes it to SimDetailSaveHandler, which reports back through
 * onSimDetailResponse. onCreate has to run before anything else, because getBinding throws until
 * setBinding has stored the inflated layout. The save button goes through onClick to
 * saveSimDetail, which checks the two text fields before it shows the loader. A response without
 * an error closes the screen. Any options menu item opens the schedule screen and closes this one.
 */
package com.renlavel.gps.tracker.simtrack;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.binding.ActivitySimDetailAddBinding;

import handlers.SimDetailSaveHandler;

import api.SimDetailApiListener;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.SimOperatorTypes;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimDetail;

import app.errors.ApiError;

import kotlin.jvm.internal.Intrinsics;

import app.login.AppPreferences;

public final class SimDetailAddActivity extends BaseActivity implements SimDetailApiListener, View.OnClickListener {
    /**
     * Built in onCreate with this activity as its listener, so save results arrive in
     * onSimDetailResponse.
     */
    private SimDetailSaveHandler saveHandler;
    public ActivitySimDetailAddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewBinding
        ActivitySimDetailAddBinding binding = ActivitySimDetailAddBinding.inflate(getLayoutInflater());
        // Throws at once if inflate returned null, before the binding is stored.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().getRoot());

        // Red asterisk marking the required fields
        Spannable spannable = new SpannableString(" *");
        // The span covers the whole " *" (indexes 0 to 2), and the same spannable is appended to
        // each of the three labels.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().tvSimNoLabel.append(spannable);
        getBinding().tvVehicleNoLabel.append(spannable);
        getBinding().tvOperatorLabel.append(spannable);

        getBinding().btnSave.setOnClickListener(this);
        saveHandler = new SimDetailSaveHandler(this);

        setupToolbar();
        setupOperatorAdapter();
    }

    private void setupOperatorAdapter() {
        // The selected string from this list is later sent unchanged as the device operator.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                SimOperatorTypes.Companion.getAllUiValues()
        );
        getBinding().spinnerOperator.setAdapter(adapter);
    }

    private void saveSimDetail() {
        SimDetail simDetail = new SimDetail();
        String simNo = getBinding().etSimNo.getText().toString();
        String vehicleNo = getBinding().etVehicleNo.getText().toString();

        // The SIM number is checked first, so only the first missing field gets a toast. A value
        // made only of spaces passes, because isEmpty checks only for length zero.
        if (TextUtils.isEmpty(simNo)) {
            Toast.makeText(this, getResources().getString(R.string.enter_sim_no), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(vehicleNo)) {
            Toast.makeText(this, getResources().getString(R.string.vehicle_number), Toast.LENGTH_SHORT).show();
            return;
        }

        simDetail.setVehicleNo(vehicleNo);
        // Type, mileage 10.0 and overspeed 80 are fixed here and are not read from the form.
        simDetail.setType("Mobile");
        simDetail.setTransporterUsername(AppPreferences.accessor.getUserName());
        simDetail.setMileage(10.0);
        simDetail.setOverspeed(80);

        // The SIM number also serves as the device IMEI
        SimDetail.Device device = new SimDetail.Device();
        device.setDeviceType("MOBILE");
        device.setSimNo(simNo);
        device.setOperator(getBinding().spinnerOperator.getSelectedItem().toString());
        device.setImei(simNo);
        simDetail.setDeviceDTO(device);

        // The loader stays up until onSimDetailResponse hides it.
        getLoadingAnimation().show();
        if (saveHandler != null) saveHandler.save(simDetail);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.setTitle(getResources().getString(R.string.sim_detail));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        // The back arrow only finishes this screen.
        getBinding().toolbar.setNavigationOnClickListener(view -> goBack(this, view));
    }

    // lambda-compatible static version
    private static void goBack(SimDetailAddActivity this$0, View v) {
        this$0.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sim_detail_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item opens the schedule screen, whatever its id, and the result of super is still
        // returned.
        openScheduleScreen();
        return super.onOptionsItemSelected(item);
    }

    private void openScheduleScreen() {
        Intent intent = new Intent(this, SimTrackScheduleActivity.class);
        startActivity(intent);
        // Finishing means going back from the schedule screen does not return here.
        finish();
    }

    @Override
    public void onSimDetailResponse(ApiResponseModel<?> responseModel, ApiError error) {
        // The loader closes either way; an error is shown, and a successful save closes the screen.
        getLoadingAnimation().hide();
        if (error != null) {
            handleError(error);
            return;
        }
        finish();
    }

    @Override
    public void onClick(View v) {


        // Only the save button's id leads to a save. Other views using this listener do nothing.
        if (v != null && v.getId() == R.id.btn_save) {
            saveSimDetail();
        }

    }

    /**
     * Returns the stored binding, or throws an UninitializedPropertyAccessException named
     * "binding" if setBinding has not run. The null return after the throw is never reached.
     */
    public final ActivitySimDetailAddBinding getBinding() {
        ActivitySimDetailAddBinding activitySimDetailAddBinding = binding;
        if (activitySimDetailAddBinding != null)
            return activitySimDetailAddBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivitySimDetailAddBinding binding) {
        // Rejects null before the field is assigned.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
}
