/*
 * Base screen for adding or editing a driver. onCreate takes the DriverData passed in the
 * launching intent, creates a DriverDataPresenter that reports back to this activity, and builds a
 * date picker seeded with today's date. Picking a date writes the year, month and day into the
 * shared calendar and then calls populateList, which each subclass supplies. The presenter's
 * results come back through onDriverAdded and onDriverEdited, which hide the loading animation and
 * then either close the screen or pass the error to handleError.
 */
package com.renlavel.gps.tracker.driver;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import app.driver.ui.DriverDataPresenter;
import app.driver.ui.DriverDataView;

import app.login.AppConstants;

import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;

import app.errors.ApiError;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public abstract class DriverFormActivity extends BaseActivity implements DriverDataView {
    /**
     * Date shared by the picker callback and subclasses; it stays unset until onCreate, and
     * getCalendar throws if it is read before then.
     */
    public Calendar mCalendar;

    private DriverData driverData;

    private DatePickerDialog datePickerDialog;

    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DriverDataPresenter presenter;

    /**
     * The month arrives zero-based, as Calendar.MONTH expects, so it is stored unchanged; for
     * example, picking 5 March passes i2 = 2. The calendar is updated before populateList so that
     * the subclass reads the new date.
     */
    private static final void setDateFromPicker(DriverFormActivity activity, DatePicker datePicker, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getCalendar().set(Calendar.YEAR, i);
        activity.getCalendar().set(Calendar.MONTH, i2);
        activity.getCalendar().set(Calendar.DAY_OF_MONTH, i3);
        activity.populateList();
    }
    public final void setDriverData(DriverData driverData) {
        this.driverData = driverData;
    }

    public final void setCalendar(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.mCalendar = calendar;
    }

    @Override
    public void onDriverEdited(ApiResponseModel<?> apiResponseModel, ApiError apiError) {
        getLoadingAnimation().hide();
        if (apiError == null) {
            Toast.makeText(this, "updated successfully", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        handleError(apiError);
    }

    public abstract void populateList();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The typed overload exists only from API 33, so older devices use the untyped call.
        // Either call leaves driverData null when the intent carries no extra under the key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.driverData = getIntent().getParcelableExtra(AppConstants.transferableModelKey, DriverData.class);
        } else {
            this.driverData = getIntent().getParcelableExtra(AppConstants.transferableModelKey);
        }
        this.presenter = new DriverDataPresenter(this);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        setCalendar(instance);
        this.dateSetListener = (datePicker, i, i2, i3) -> setDateFromPicker(this, datePicker, i, i2, i3);
        // The dialog reads its starting date once, here; later changes to the calendar do not move
        // it unless a new dialog is installed through setDatePickerDialog.
        this.datePickerDialog = new DatePickerDialog(this, this.dateSetListener, getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
    }

    public final DatePickerDialog getDatePickerDialog() {
        return this.datePickerDialog;
    }

    public final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return this.dateSetListener;
    }

    public final DriverData getDriverData() {
        return this.driverData;
    }

    /**
     * Throws instead of returning null when mCalendar is unset, so callers get a non-null value
     * once onCreate has run.
     */
    public final Calendar getCalendar() {
        Calendar calendar = this.mCalendar;
        if (calendar != null) {
            return calendar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCalendar");
        return null;
    }

    @Override
    public void onDriverAdded(ApiResponseModel<?> apiResponseModel, ApiError apiError) {
        getLoadingAnimation().hide();
        if (apiError == null) {
            Toast.makeText(this, "added successfully", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        handleError(apiError);
    }

    public final DriverDataPresenter getPresenter() {
        return this.presenter;
    }

    public final void setDatePickerDialog(DatePickerDialog datePickerDialog2) {
        this.datePickerDialog = datePickerDialog2;
    }
}
