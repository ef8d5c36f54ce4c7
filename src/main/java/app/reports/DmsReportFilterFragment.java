/*
 * Lets the user pick a from/to date and time range and a set of driver-monitoring event types for
 * one vehicle, then passes them to the report listener as a ReportRequestData. The Factory puts
 * the vehicle number into the arguments that onCreate reads. onCreateView inflates the layout, and
 * onViewCreated wires the clicks and builds the shared calendar, the picker listeners and the date
 * picker dialog. A click on a date or time field first records which end of the range is being
 * edited, then opens a picker whose callback writes the chosen value back into that same field.
 * Submit turns the four fields and the checked boxes into the request and dismisses the dialog.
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

import app.binding.DmsReportFilterBinding;
import app.login.AppPreferences;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.DmsEventType;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * State shared with the pickers lives in ReportDialogFragment and is reached through its getters
 * and setters: myCalendar, the fromDate flag, the date picker dialog and both listeners.
 */
public final class DmsReportFilterFragment extends ReportDialogFragment implements View.OnClickListener {

    /**
     * Entry point for creating instances with the vehicle number already set in the arguments.
     */
    public static final Factory factory = new Factory();
    /**
     * Set in onCreateView, so it is null before then; every view access below assumes that method
     * has already run.
     */
    public DmsReportFilterBinding binding;

    public final DmsReportFilterBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(DmsReportFilterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContext(this.getContext());
        Bundle args = this.getArguments();
        // The vehicle number comes from the arguments the Factory writes; if there are no
        // arguments it stays null.
        this.setVehicleNumber(args != null ? args.getString("vehicleNumber") : null);
        // A fresh list per fragment instance; submit appends the checked event types to it.
        this.setSelectedItems(new ArrayList());
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate without attaching to the container; the dialog framework attaches the returned
        // root itself.
        DmsReportFilterBinding newBinding = DmsReportFilterBinding.bind(inflater.inflate(R.layout.dms_report_filter_view, container, false));
        this.setBinding(newBinding);
        // In 12-hour mode the to time starts as end of day written in that format; in 24-hour mode
        // the layout's own default text stays.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            this.getBinding().toTimeText.setText("11:59 PM");
            this.getBinding().fromTimeText.setText("00:00 ");
        }

        // Clear the dialog window's background (color int 0 is fully transparent) so only the
        // layout's own drawing shows.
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
     * Date picker callback: copy the picked year, zero-based month and day into the shared
     * calendar, keeping its time, then write the formatted date into whichever field isFromDate
     * selects.
     */
    private static final void onDateSet(DmsReportFilterFragment this$0, DatePicker view, int year, int monthOfYear, int dayOfMonth){
        this$0.getMyCalendar().set(Calendar.YEAR, year);
        this$0.getMyCalendar().set(Calendar.MONTH, monthOfYear);
        this$0.getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this$0.updateDateText(false);
    }

    /**
     * Time picker callback: set the hour (0 to 23) and minute on the shared calendar and write the
     * result to the from or to time field chosen by isFromDate.
     */
    private static final void onTimeSet(DmsReportFilterFragment this$0, TimePicker view, int hourOfDay, int minute){
        this$0.getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
        this$0.getMyCalendar().set(Calendar.MINUTE, minute);
        this$0.updateTimeText();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the vehicle number read in onCreate.
        this.getBinding().vehicleNumberText.setText(this.getVehicleNumber());
        // This fragment is the single listener for all six views; onClick tells them apart by id.
        this.getBinding().toDateText.setOnClickListener(this);
        this.getBinding().fromDateText.setOnClickListener(this);
        this.getBinding().fromTimeText.setOnClickListener(this);
        this.getBinding().toTimeText.setOnClickListener(this);
        this.getBinding().cancelButton.setOnClickListener(this);
        this.getBinding().submitButton.setOnClickListener(this);
        // The calendar starts at the current moment, and updateDateText(true) then writes today's
        // date into both date fields.
        Calendar calendar = Calendar.getInstance();
        this.setMyCalendar(calendar);
        this.updateDateText(true);
        // Both listeners forward to the static helpers with this fragment as this$0. They are
        // stored so that pickers opened later can use them.
        this.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                DmsReportFilterFragment.onDateSet(DmsReportFilterFragment.this, picker, year, monthOfYear, dayOfMonth);
            }
        });
        this.setTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                DmsReportFilterFragment.onTimeSet(DmsReportFilterFragment.this, picker, hourOfDay, minute);
            }
        });
        // One date picker dialog is built here and reused by every showDatePicker call, so limits
        // set on its picker carry over between opens.
        this.setDatePickerDialog(new DatePickerDialog(this.requireContext(), this.getDateSetListener(), this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Opens the shared date picker on the current value of the field being edited.
     * disableBeforeCurrent is true for the to date, which is then bounded below by the from date.
     */
    private final void showDatePicker(boolean disableBeforeCurrent) {
        long currentTime = System.currentTimeMillis();
        // The latest selectable moment is one second before now, so no future day can be picked.
        currentTime -= 1000L;
        DatePicker datePicker = null;
        DatePickerDialog pickerDialog = this.getDatePickerDialog();
        if (pickerDialog != null) {
            datePicker = pickerDialog.getDatePicker();
        }

        // Reads the field chosen by isFromDate, which onClick sets just before this call, and
        // moves the picker to that day.
        Date date = DateTimeUtils.instance.parseDateOrNow(this.isFromDate() ? this.getBinding().fromDateText.getText().toString() : this.getBinding().toDateText.getText().toString());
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
            // After this the shared calendar holds the from date, while the picker still shows the
            // to date set above.
            date = DateTimeUtils.instance.parseDateOrNow(this.getBinding().fromDateText.getText().toString());
            this.getMyCalendar().setTime(date);
            if (datePicker != null) {
                millis = date.getTime();
                datePicker.setMinDate(millis);
            }
        } else if (datePicker != null) {
            // Zero millis is the epoch, which removes a lower bound left on the reused picker by
            // an earlier to-date pick.
            millis = 0L;
            datePicker.setMinDate(millis);
        }

        DatePickerDialog dialogToShow = this.getDatePickerDialog();
        if (dialogToShow != null) {
            dialogToShow.show();
        }

    }

    /**
     * Opens a new time picker, in 24- or 12-hour mode to match the preference, on the time in the
     * field that isFromDate selects.
     */
    private final void showTimePicker() {
        Date tempTime = DateTimeUtils.instance.parseTime(this.isFromDate() ? this.getBinding().fromTimeText.getText().toString() : this.getBinding().toTimeText.getText().toString());
        // If parseTime gives null, the calendar keeps its previous value and the picker opens on
        // that hour and minute.
        if (tempTime != null) {
            // setTime also replaces the calendar's date part; only the time is written back
            // afterwards, so the date fields are unaffected.
            this.getMyCalendar().setTime(tempTime);
        }

        boolean is24Hour = !AppPreferences.accessor.isTwelveHourTimeFormat();
        (new TimePickerDialog(this.getActivity(), this.getTimeSetListener(), this.getMyCalendar().get(Calendar.HOUR_OF_DAY), this.getMyCalendar().get(Calendar.MINUTE), is24Hour)).show();
    }

    /**
     * Formats the shared calendar with the common date format. With disableBeforeCurrent true,
     * which only the first call from onViewCreated passes, both fields get the same date;
     * otherwise only the field isFromDate points at is updated.
     */
    private final void updateDateText(boolean disableBeforeCurrent) {
        SimpleDateFormat sdf = DateTimeUtils.instance.getDateFormat();
        String myFormat = sdf.format(this.getMyCalendar().getTime());
        TextView textView;
        if (disableBeforeCurrent) {
            this.getBinding().toDateText.setText(myFormat);
            textView = this.getBinding().fromDateText;
        } else {
            if (this.isFromDate()) {
                textView = this.getBinding().fromDateText;
            } else {
                textView = this.getBinding().toDateText;
            }
        }

        textView.setText(myFormat);
    }

    private final void updateTimeText() {
        SimpleDateFormat sdf;
        // Uses the same 12/24-hour preference that set the picker mode, so the text matches what
        // the user just picked.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            sdf = DateTimeUtils.instance.getTime12hFormat();
        } else {
            sdf = DateTimeUtils.instance.getTimeFormat();
        }

        String formatted = sdf.format(this.getMyCalendar().getTime());
        TextView textView;
        if (this.isFromDate()) {
            textView = this.getBinding().fromTimeText;
        } else {
            textView = this.getBinding().toTimeText;
        }

        textView.setText(formatted);
    }


    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches no branch and returns.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.from_date_text) {
            // Each field click sets isFromDate before opening its picker, because the shared
            // picker callbacks use that flag to decide which field to update.
            this.setFromDate(true);
            this.showDatePicker(false);
        } else if (id != null && id == R.id.to_date_text) {
            this.setFromDate(false);
            this.showDatePicker(true);
        } else if (id != null && id == R.id.from_time_text) {
            this.setFromDate(true);
            this.showTimePicker();
        } else if (id != null && id == R.id.to_time_text) {
            this.setFromDate(false);
            this.showTimePicker();
        } else {
            // Cancel skips the block below and only dismisses; any id other than cancel or submit
            // returns without dismissing.
            if (id == null || id != R.id.cancel_button) {
                if (id == null || id != R.id.submit_button) {
                    return;
                }

                String fromTime;
                String toTime;
                // In 12-hour mode both times go through normalizeTime before use; in 24-hour mode
                // the field text is sent as shown.
                if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
                    toTime = DateTimeUtils.instance.normalizeTime(this.getBinding().toTimeText.getText().toString());
                    fromTime = DateTimeUtils.instance.normalizeTime(this.getBinding().fromTimeText.getText().toString());
                } else {
                    toTime = this.getBinding().toTimeText.getText().toString();
                    fromTime = this.getBinding().fromTimeText.getText().toString();
                }

                this.setReportRequestData(new ReportRequestData());
                // The range is one string shaped as "fromDate fromTime - toDate toTime", with each
                // date and time joined by a single space.
                this.getReportRequestData().setDateRange(this.getBinding().fromDateText.getText() + " " + fromTime + " - " + this.getBinding().toDateText.getText() + " " + toTime);
                // Each checked box appends its event type's UI value, converted to a string, in
                // the fixed order below; with none checked the list stays empty.
                if (this.getBinding().drowsinessCheck.isChecked()) {
                    List items = this.getSelectedItems();
                    DmsEventType eventType = DmsEventType.Drowsiness;
                    String value = String.valueOf(eventType.getUiValue());
                    items.add(value);
                }

                if (this.getBinding().distractionCheck.isChecked()) {
                    List items = this.getSelectedItems();
                    DmsEventType eventType = DmsEventType.Distraction;
                    String value = String.valueOf(eventType.getUiValue());
                    items.add(value);
                }

                if (this.getBinding().yawningCheck.isChecked()) {
                    List items = this.getSelectedItems();
                    DmsEventType eventType = DmsEventType.Yawning;
                    String value = String.valueOf(eventType.getUiValue());
                    items.add(value);
                }

                if (this.getBinding().phoneCheck.isChecked()) {
                    List items = this.getSelectedItems();
                    DmsEventType eventType = DmsEventType.Phone;
                    String value = String.valueOf(eventType.getUiValue());
                    items.add(value);
                }

                if (this.getBinding().smokingCheck.isChecked()) {
                    List items = this.getSelectedItems();
                    DmsEventType eventType = DmsEventType.Smoking;
                    String value = String.valueOf(eventType.getUiValue());
                    items.add(value);
                }

                if (this.getBinding().driverAbsenceCheck.isChecked()) {
                    List items = this.getSelectedItems();
                    DmsEventType eventType = DmsEventType.Driver_Absence;
                    String value = String.valueOf(eventType.getUiValue());
                    items.add(value);
                }

                if (this.getBinding().cameraBlockingCheck.isChecked()) {
                    List items = this.getSelectedItems();
                    DmsEventType eventType = DmsEventType.CAMERA_BLOCKING;
                    String value = String.valueOf(eventType.getUiValue());
                    items.add(value);
                }

                this.getReportRequestData().setReportTypes(this.getSelectedItems());
                // With no listener set, the request is built but not delivered; the dialog still
                // closes.
                ReportListener listener = this.getReportListener();
                if (listener != null) {
                    listener.onReportRequested(this.getReportRequestData());
                }
            }

            // Reached for both cancel and submit.
            this.dismiss();
        }

    }
    /**
     * Holds the creation method; the private constructor leaves the static field as the only
     * instance.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores the vehicle number under the key onCreate reads; fragment arguments are kept by
         * the framework across recreation.
         */
        public final DmsReportFilterFragment newInstance(String vehicleNumber) {
            DmsReportFilterFragment fragment = new DmsReportFilterFragment();
            Bundle args = new Bundle();
            args.putString("vehicleNumber", vehicleNumber);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
