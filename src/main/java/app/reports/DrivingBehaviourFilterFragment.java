/*
 * Collects a from/to date and time range plus the harsh acceleration, braking and cornering
 * choices for one vehicle, and passes them to the report listener as a ReportRequestData. The
 * Factory stores the vehicle number for onCreate, and onCreateView inflates the layout and shows
 * that number as the title. onViewCreated wires the clicks, applies selectAll and builds the
 * shared calendar, the picker listeners and the reusable date picker. Clicking a date or time
 * field sets which end of the range is being edited before opening its picker, whose callback
 * writes the choice back into that field. Submit assembles the request and closes the dialog.
 */
package app.reports;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.binding.FilterDialogBinding;
import app.login.AppPreferences;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.DrivingViolationTypes;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The calendar, the fromDate flag, the date picker dialog and the listeners live in
 * ReportDialogFragment and are used through its accessors.
 */
public final class DrivingBehaviourFilterFragment extends ReportDialogFragment implements View.OnClickListener {

    public static final Factory factory = new Factory();
    /**
     * Assigned in onCreateView; views are read through it only after that.
     */
    public FilterDialogBinding binding;
    /** When set before the view is made, the three violation types start checked. */
    private boolean selectAll;

    public final void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }
    public final FilterDialogBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FilterDialogBinding binding) {
        this.binding = binding;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContext(this.getContext());
        Bundle args = this.getArguments();
        // Reads the vehicle number the Factory put in the arguments; it is null when there are
        // none.
        this.setVehicleNumber(args != null ? args.getString("vehicleNumber") : null);
        // Submit appends the checked violation types to this list.
        this.setSelectedItems(new ArrayList());
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate without attaching; the dialog framework attaches the returned root.
        FilterDialogBinding newBinding = FilterDialogBinding.bind(inflater.inflate(R.layout.driving_behaviour_report_filter, container, false));
        this.setBinding(newBinding);
        // In 12-hour mode both time fields start with text in that format, running the default
        // range to end of day.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            this.getBinding().filterDateToTime.setText("11:59 PM");
            this.getBinding().filterDateFromTime.setText("00:00 AM");
        }

        // The title shows the vehicle number read in onCreate, which runs before this method.
        this.getBinding().filterTitle.setText(this.getVehicleNumber());
        // A color int of 0 is fully transparent, so the window adds no background of its own.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        RelativeLayout root = this.getBinding().getRoot();
        return root;
    }
    /**
     * Copies the picked year, zero-based month and day into the shared calendar and updates the
     * date field chosen by isFromDate.
     */
    private static final void onDateSet(DrivingBehaviourFilterFragment this$0, DatePicker view, int year, int monthOfYear, int dayOfMonth){
        this$0.getMyCalendar().set(Calendar.YEAR, year);
        this$0.getMyCalendar().set(Calendar.MONTH, monthOfYear);
        this$0.getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this$0.updateDateText(false);
    }

    /**
     * Copies the picked hour (0 to 23) and minute into the shared calendar and updates the time
     * field chosen by isFromDate.
     */
    private static final void onTimeSet(DrivingBehaviourFilterFragment this$0, TimePicker view, int hourOfDay, int minute){
        this$0.getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
        this$0.getMyCalendar().set(Calendar.MINUTE, minute);
        this$0.updateTimeText();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment is the single listener for all six views; onClick tells them apart by id.
        this.getBinding().toText.setOnClickListener(this);
        this.getBinding().fromText.setOnClickListener(this);
        this.getBinding().filterDateFromTime.setOnClickListener(this);
        this.getBinding().filterDateToTime.setOnClickListener(this);
        this.getBinding().filterReportCancel.setOnClickListener(this);
        this.getBinding().submitIcon.setOnClickListener(this);
        // When selectAll is set, all three boxes start checked; otherwise they keep the layout's
        // state.
        if (this.selectAll) {
            this.getBinding().cbAcceleration.setChecked(true);
            this.getBinding().cbBreaking.setChecked(true);
            this.getBinding().cbCornering.setChecked(true);
        }
        // Starting at now, updateDateText(true) puts today's date into both date fields.
        Calendar calendar = Calendar.getInstance();
        this.setMyCalendar(calendar);
        this.updateDateText(true);
        this.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                DrivingBehaviourFilterFragment.onDateSet(DrivingBehaviourFilterFragment.this, picker, year, monthOfYear, dayOfMonth);
            }
        });
        this.setTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                DrivingBehaviourFilterFragment.onTimeSet(DrivingBehaviourFilterFragment.this, picker, hourOfDay, minute);
            }
        });
        // Built once and reused by every showDatePicker call, so the min and max limits set there
        // persist between opens.
        this.setDatePickerDialog(new DatePickerDialog(this.requireContext(), this.getDateSetListener(), this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Opens the shared date picker on the edited field's date, capped at one second before now.
     * For the to date (disableBeforeCurrent true) days before the from date are blocked; for the
     * from date the lower bound is reset to the epoch.
     */
    private final void showDatePicker(boolean disableBeforeCurrent) {
        long currentTime = System.currentTimeMillis();
        currentTime -= 1000L;
        DatePicker datePicker = null;
        DatePickerDialog pickerDialog = this.getDatePickerDialog();
        if (pickerDialog != null) {
            datePicker = pickerDialog.getDatePicker();
        }

        // isFromDate, set by onClick just before this call, selects which field's date the picker
        // opens on.
        Date date = DateTimeUtils.instance.parseDateOrNow(this.isFromDate() ? this.getBinding().fromText.getText().toString() : this.getBinding().toText.getText().toString());
        this.getMyCalendar().setTime(date);
        if (datePicker != null) {
            datePicker.updateDate(this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH));
        }

        if (datePicker != null) {
            datePicker.setMaxDate(currentTime);
        }

        long millis;
        // When picking the to date, dates before the chosen from date are blocked
        if (disableBeforeCurrent) {
            date = DateTimeUtils.instance.parseDateOrNow(this.getBinding().fromText.getText().toString());
            this.getMyCalendar().setTime(date);
            if (datePicker != null) {
                millis = date.getTime();
                datePicker.setMinDate(millis);
            }
        } else if (datePicker != null) {
            // Zero clears any lower bound left from an earlier to-date pick on the reused picker.
            millis = 0L;
            datePicker.setMinDate(millis);
        }

        DatePickerDialog dialogToShow = this.getDatePickerDialog();
        if (dialogToShow != null) {
            dialogToShow.show();
        }

    }

    /**
     * Opens a new time picker on the edited field's time, with 24-hour mode being the inverse of
     * the 12-hour preference.
     */
    private final void showTimePicker() {
        Date tempTime = DateTimeUtils.instance.parseTime(this.isFromDate() ? this.getBinding().filterDateFromTime.getText().toString() : this.getBinding().filterDateToTime.getText().toString());
        // setTime also replaces the calendar's date part, but only hour and minute are read back
        // from it here.
        this.getMyCalendar().setTime(tempTime);
        boolean is24Hour = !AppPreferences.accessor.isTwelveHourTimeFormat();
        (new TimePickerDialog(this.getActivity(), this.getTimeSetListener(), this.getMyCalendar().get(Calendar.HOUR_OF_DAY), this.getMyCalendar().get(Calendar.MINUTE), is24Hour)).show();
    }

    /**
     * Writes the formatted calendar date into both fields on the first call (true), and otherwise
     * into the field isFromDate selects.
     */
    private final void updateDateText( boolean disableBeforeCurrent) {
        SimpleDateFormat sdf = DateTimeUtils.instance.getDateFormat();
        String myFormat = sdf.format(this.getMyCalendar().getTime());
        TextView textView;
        if (disableBeforeCurrent) {
            this.getBinding().toText.setText(myFormat);
            textView = this.getBinding().fromText;
        } else {
            if (this.isFromDate()) {
                textView = this.getBinding().fromText;
            } else {
                textView = this.getBinding().toText;
            }
        }

        textView.setText(myFormat);
    }

    /**
     * Chooses the time format from the same preference that set the picker mode, then writes to
     * the from or to time field.
     */
    private final void updateTimeText() {
        SimpleDateFormat sdf;
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            sdf = DateTimeUtils.instance.getTime12hFormat();
        } else {
            sdf = DateTimeUtils.instance.getTimeFormat();
        }

        String formatted = sdf.format(this.getMyCalendar().getTime());
        TextView textView;
        if (this.isFromDate()) {
            textView = this.getBinding().filterDateFromTime;
        } else {
            textView = this.getBinding().filterDateToTime;
        }

        textView.setText(formatted);
    }
    @Override
    public void onClick(View v) {
        // Each picker branch sets isFromDate first, so the shared callbacks update the matching
        // field; ids not listed do nothing.
        switch(v.getId()) {
            case R.id.filter_date_from_time:
                this.setFromDate(true);
                this.showTimePicker();
                break;
            case R.id.filter_date_to_time:
                this.setFromDate(false);
                this.showTimePicker();
                break;
            // Cancel closes the dialog without building a request.
            case R.id.filter_report_cancel:
                this.dismiss();
                break;
            case R.id.submit:
                String toTime;
                String fromTime;
                // In 12-hour mode the times go through normalizeTime; in 24-hour mode the text is
                // used as shown.
                if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
                    toTime = DateTimeUtils.instance.normalizeTime(this.getBinding().filterDateToTime.getText().toString());
                    fromTime = DateTimeUtils.instance.normalizeTime(this.getBinding().filterDateFromTime.getText().toString());
                } else {
                    toTime = this.getBinding().filterDateToTime.getText().toString();
                    fromTime = this.getBinding().filterDateFromTime.getText().toString();
                }

                this.setReportRequestData(new ReportRequestData());
                // The range string has the shape "fromDate fromTime - toDate toTime".
                this.getReportRequestData().setDateRange(this.getBinding().fromText.getText() + " " + fromTime + " - " + this.getBinding().toText.getText() + " " + toTime);
                // Checked boxes add their UI values in the fixed order acceleration, braking,
                // cornering; with none checked the list is empty.
                if (this.getBinding().cbAcceleration.isChecked()) {
                    this.getSelectedItems().add(DrivingViolationTypes.HARSH_ACCELERATION.getUiValue());
                }

                if (this.getBinding().cbBreaking.isChecked()) {
                    this.getSelectedItems().add(DrivingViolationTypes.HARSH_BREAKING.getUiValue());
                }

                if (this.getBinding().cbCornering.isChecked()) {
                    this.getSelectedItems().add(DrivingViolationTypes.HARSH_CORNERING.getUiValue());
                }

                this.getReportRequestData().setReportTypes(this.getSelectedItems());
                // Without a listener nothing is delivered, but the dialog still dismisses.
                ReportListener listener = this.getReportListener();
                if (listener != null) {
                    listener.onReportRequested(this.getReportRequestData());
                }
                this.dismiss();
                break;
            // The from date has no lower bound; the to date is bounded below by the from date.
            case R.id.tv_from:
                this.setFromDate(true);
                this.showDatePicker(false);
                break;
            case R.id.tv_to:
                this.setFromDate(false);
                this.showDatePicker(true);
        }

    }

    public static final class Factory {
        private Factory() {
        }
        /**
         * Puts the vehicle number under the key that onCreate reads back.
         */
        public final DrivingBehaviourFilterFragment newInstance(String vehicleNumber) {
            DrivingBehaviourFilterFragment fragment = new DrivingBehaviourFilterFragment();
            Bundle args = new Bundle();
            args.putString("vehicleNumber", vehicleNumber);
            fragment.setArguments(args);
            return fragment;
        }
    }

}
