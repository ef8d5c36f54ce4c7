/*
 * Lets the user pick a mobile vehicle, from and to dates and times, and a frequency, then sends
 * them as SimTrackData through SimTrackSaveHandler, with the result coming back in
 * onScheduleResponse. The date and time pickers share one Calendar, myCalendar, and the isFrom
 * flag. onClick sets isFrom, the picker callbacks write into myCalendar, and updateDateField or
 * updateTimeField copies the formatted value into the field that isFrom names. Vehicles load later
 * through VehicleRefresher and are turned into the vehicleIds map, which fills the spinner and
 * supplies the id at submit. onCreate must set the binding and the calendar before setupListeners
 * reads them.
 */
package com.renlavel.gps.tracker.simtrack;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.binding.ActivitySimTrackScheduleBinding;

import api.ScheduleApiListener;
import api.SimTrackSaveHandler;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.VehicleData;

import app.base.VehicleRefresher;
import app.errors.ApiError;
import app.vehicle.VehicleListener;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.login.DateTimeUtils;

public final class SimTrackScheduleActivity extends BaseActivity implements View.OnClickListener, ScheduleApiListener {
    public ActivitySimTrackScheduleBinding binding;

    private SimTrackSaveHandler saveHandler;
    /**
     * Stays null until VehicleRefresher returns a response.
     */
    private List<VehicleData> vehicles;
    /**
     * Maps vehicle number to vehicle id. Its keys are the spinner items, in HashMap order rather
     * than response order, and a repeated vehicle number keeps the last id put.
     */
    private Map<String, String> vehicleIds;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    /**
     * Built once in setupListeners from the calendar's date at that moment, then reused on every
     * date click.
     */
    private DatePickerDialog datePickerDialog;
    public Calendar myCalendar;
    /**
     * True when the last date or time field clicked was a "from" field. The picker callbacks use
     * it to decide which field to update.
     */
    private boolean isFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewBinding
        ActivitySimTrackScheduleBinding binding = ActivitySimTrackScheduleBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().getRoot());


        setupToolbar();
        saveHandler = new SimTrackSaveHandler(this);
        // The map has to exist before populateVehicleSpinner, which only stores vehicles when it
        // is non-null.
        vehicleIds = new HashMap<>();

        // 1. Set calendar to CURRENT time
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // Must come before setupListeners and updateDateField, because both read myCalendar
        // directly.
        setMyCalendar(instance);

        // At this point vehicles is still null, so the spinner starts empty.
        populateVehicleSpinner();
        // The spinner is filled again once the user's vehicles have loaded.
        new VehicleRefresher(new VehicleListener() {
            @Override
            public void onVehicleResponse(ApiResponseModel<Object> response, ApiError error) {
                if (error != null) {
                    handleError(error);
                } else if (response != null) {
                    vehicles = response.getVehicleDataList();
                    populateVehicleSpinner();
                }
            }

            @Override
            public void onCoordinatesLoaded(List<VehicleCoordinate> coordinates) {
            }
        }).refresh();
        setupListeners();
        // Both date fields start at the current date. The time fields are not filled here.
        updateDateField(true);

    }

    private void submitSchedule() {
        // Each bound is the date field's text, a space, then the time field's text. An empty time
        // field leaves a trailing space.
        String fromDate = getBinding().filterDateFromDate.getText() + " " + getBinding().filterDateFromTime.getText();
        String toDate = getBinding().filterDateToDate.getText() + " " + getBinding().filterDateToTime.getText();
        // Stays null when no vehicle is selected or the selected number has no entry in the map.
        String ouid = null;
        Object selectedVehicle = getBinding().spinnerVehicle.getSelectedItem();
        if (vehicleIds != null && selectedVehicle != null) {
            ouid = vehicleIds.get(selectedVehicle.toString());
        }

        SimTrackData simTrackData = new SimTrackData();
        simTrackData.setOuid(ouid);
        simTrackData.setStart(fromDate);
        simTrackData.setEnd(toDate);

        int frequency;
        // Empty text, non-digits or a value outside the int range end up in the catch, which shows
        // a toast and returns before anything is sent.
        try {
            frequency = Integer.parseInt(getBinding().etFrequency.getText().toString());
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.enter_in_number_format), Toast.LENGTH_SHORT).show();
            return;
        }

        // The frequency must be a multiple of 30
        if (frequency % 30 == 0) {
            simTrackData.setFrequency(frequency);
            getLoadingAnimation().show();
            if (saveHandler != null) saveHandler.save(simTrackData);
        } else {
            Toast.makeText(this, getResources().getString(R.string.frequency_in_multiple), Toast.LENGTH_SHORT).show();
        }
    }

    private void showDatePicker(boolean isToDate) {
        // 2. Set Min Date to NOW (removes past dates immediately)
        long now = System.currentTimeMillis() - 1000;
        // Null only if setupListeners has not built the dialog yet. In that case every step below
        // that uses the picker or dialog is skipped.
        DatePicker datePicker = datePickerDialog != null ? datePickerDialog.getDatePicker() : null;

        // Get current text from the field that was clicked
        String currentDate = isFrom ? getBinding().filterDateFromDate.getText().toString() : getBinding().filterDateToDate.getText().toString();

        // Parse date and update calendar
        java.util.Date parsedDate = DateTimeUtils.instance.parseDateOrNow(currentDate);
        if (parsedDate != null)
            myCalendar.setTime(parsedDate);

        if (datePicker != null)
            datePicker.updateDate(myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        if (datePicker != null)
            datePicker.setMinDate(now);
        if (datePickerDialog != null)
            datePickerDialog.show();
    }

    private void showTimePicker() {
        // isFrom decides which time field is read
        String currentTime = isFrom ? getBinding().filterDateFromTime.getText().toString() : getBinding().filterDateToTime.getText().toString();
        // As in showDatePicker, setTime overwrites the whole calendar, but only hour and minute
        // are read for the dialog, which is shown in 24-hour mode.
        java.util.Date parsedTime = DateTimeUtils.instance.parseTime(currentTime);
        if (parsedTime != null)
            myCalendar.setTime(parsedTime);
        new TimePickerDialog(
                this,
                timeSetListener,
                myCalendar.get(Calendar.HOUR_OF_DAY),
                myCalendar.get(Calendar.MINUTE),
                true
        ).show();
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.setTitle(getResources().getString(R.string.schedule_device));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbar.setNavigationOnClickListener(view -> goBack(this, view));
    }

    private static void goBack(SimTrackScheduleActivity this$0, View v) {
        this$0.finish();
    }

    // With setBoth both date fields get the date, otherwise only the one chosen by isFrom
    private void updateDateField(boolean setBoth) {
        // The text comes from myCalendar, so it shows whatever the latest picker callback or parse
        // left there.
        String dateFormat = DateTimeUtils.instance.getDateFormat().format(myCalendar.getTime());

        if (setBoth) {
            getBinding().filterDateToDate.setText(dateFormat);
            getBinding().filterDateFromDate.setText(dateFormat);
        } else if (!isFrom) {
            getBinding().filterDateToDate.setText(dateFormat);
        } else {
            getBinding().filterDateFromDate.setText(dateFormat);
        }
    }

    private void updateTimeField() {
        // Writes the calendar's hour and minute into the "from" or "to" time field, depending on
        // isFrom.
        String timeFormat = DateTimeUtils.instance.getTimeFormat().format(myCalendar.getTime());
        if (isFrom)
            getBinding().filterDateFromTime.setText(timeFormat);
        else
            getBinding().filterDateToTime.setText(timeFormat);
    }

    private void populateVehicleSpinner() {
        if (vehicles != null) {
            for (VehicleData data : vehicles) {
                // areEqual copes with a null entry or a null device type, so only entries whose
                // type is exactly "MOBILE" are added.
                if (Intrinsics.areEqual(data != null ? data.getDeviceType() : null, "MOBILE")) {
                    if (vehicleIds != null)
                        vehicleIds.put(data.getVehicleNo(), data.getVehicleId());
                }
            }
        }

        ArrayList<String> vehicleNoList = new ArrayList<>();
        if (vehicleIds != null) {
            Set<String> keys = vehicleIds.keySet();
            if (keys != null) vehicleNoList.addAll(keys);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                vehicleNoList
        );
        // A new adapter is set on each call, so the spinner always shows the map's current keys.
        getBinding().spinnerVehicle.setAdapter(arrayAdapter);
    }

    /**
     * All five views share onClick, which tells them apart by id.
     */
    private void setupListeners() {
        getBinding().filterDateFromDate.setOnClickListener(this);
        getBinding().filterDateToDate.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().btnSchedule.setOnClickListener(this);

        // Both callbacks are stored in fields because the dialogs built later need them.
        dateSetListener = (view, year, month, dayOfMonth) -> onDateSet(this, view, year, month, dayOfMonth);

        timeSetListener = (timePicker, hourOfDay, minute) -> onTimeSet(this, timePicker, hourOfDay, minute);

        // The dialog's first date is the calendar's date at this point. showDatePicker moves it
        // before each later showing.
        datePickerDialog = new DatePickerDialog(
                this,
                dateSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    /**
     * The month is zero-based, as DatePicker passes it and Calendar.MONTH expects, so it is stored
     * unchanged. Only the date parts change before the field isFrom names is updated.
     */
    private static void onDateSet(SimTrackScheduleActivity this$0, DatePicker view, int year, int month, int dayOfMonth) {
        this$0.getMyCalendar().set(Calendar.YEAR, year);
        this$0.getMyCalendar().set(Calendar.MONTH, month);
        this$0.getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this$0.updateDateField(false);
    }

    /**
     * Only hour and minute are written, so the date parts of the shared calendar stay as they
     * were.
     */
    private static void onTimeSet(SimTrackScheduleActivity this$0, TimePicker timePicker, int hourOfDay, int minute) {
        this$0.getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
        this$0.getMyCalendar().set(Calendar.MINUTE, minute);
        this$0.updateTimeField();
    }

    @Override
    public void onScheduleResponse(ApiResponseModel<?> responseModel, ApiError error) {
        // On success a toast is shown and, unlike the SIM detail screen, this screen stays open.
        getLoadingAnimation().hide();
        if (error == null) {
            Toast.makeText(this, getResources().getString(R.string.schedule), Toast.LENGTH_SHORT).show();
        } else {
            handleError(error);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        int id = v.getId();
        if (id == R.id.filter_date_from_date) {
            isFrom = true;
            showDatePicker(false);
        } else if (id == R.id.filter_date_to_date) {
            isFrom = false;
            showDatePicker(true);
        } else if (id == R.id.filter_date_from_time || id == R.id.filter_date_to_time) {
            // The two time fields share one branch, and isFrom is set from whichever id was
            // clicked.
            isFrom = id == R.id.filter_date_from_time;
            showTimePicker();
        } else if (id == R.id.btn_schedule) {
            submitSchedule();
        }
    }

    /**
     * Throws an UninitializedPropertyAccessException named "binding" until setBinding has run. The
     * null return is never reached.
     */
    public final ActivitySimTrackScheduleBinding getBinding() {
        ActivitySimTrackScheduleBinding current = this.binding;
        if (current != null)
            return current;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivitySimTrackScheduleBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Throws for "myCalendar" until setMyCalendar has run, which onCreate does before any picker
     * can be used.
     */
    public final Calendar getMyCalendar() {
        Calendar current = this.myCalendar;
        if (current != null)
            return current;
        Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
        return null;
    }

    public final void setMyCalendar(Calendar calendar) {
        // Rejects null, so once set, the calendar is never null.
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.myCalendar = calendar;
    }
}
