/*
 * Shows a filter dialog for ADAS event reports on one vehicle. The user picks a From and To date
 * and time and ticks event types, and submit hands a ReportRequestData to the report listener. The
 * calendar, date picker, picker listeners, from/to flag and selected list are held through
 * accessors inherited from ReportDialogFragment, and every picker shares them. Each click on a
 * field first sets the from/to flag and then opens a picker; the picker callback writes into the
 * shared calendar and reads that flag to choose which text view gets the formatted value. Submit
 * reads the four text views back as strings, not the calendar.
 */
package app.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import app.binding.AdasReportFilterViewBinding;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.AdasEventType;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Create instances through Companion.newInstance so the vehicle number argument is present;
 * without it the title is set from null.
 */
public final class AdasReportFilterFragment extends ReportDialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    public AdasReportFilterViewBinding binding;

    public final AdasReportFilterViewBinding getBinding() {
        return binding;
    }

    public final void setBinding(AdasReportFilterViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContext(getContext());
        Bundle arguments = getArguments();
        // Reads the key written by Companion.newInstance; with no arguments the vehicle number
        // stays null.
        setVehicleNumber(arguments != null ? arguments.getString("vehicleNumber") : null);
        // Starts an empty list each time the fragment is created; submit appends the ticked types
        // to it.
        setSelectedItems(new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflated = inflater.inflate(R.layout.adas_report_filter_view, container, false);

        setBinding(AdasReportFilterViewBinding.bind(inflated));

        // Swaps the dialog window's default background for a transparent one; getDialog or
        // getWindow can be null, hence the checks.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().tvTitle.setText(getVehicleNumber());

        getBinding().tvTo.setOnClickListener(this);
        getBinding().tvFrom.setOnClickListener(this);
        getBinding().dateFromTime.setOnClickListener(this);
        getBinding().dateToTime.setOnClickListener(this);
        getBinding().cancelButton.setOnClickListener(this);
        getBinding().submitButton.setOnClickListener(this);

        // The calendar starts at the current moment and both date fields show today's date; the
        // time fields are not filled here.
        setMyCalendar(Calendar.getInstance());
        updateDateText(true);

        // Overwrites only year, month and day, so the calendar keeps its hour and minute, then
        // writes the date to the field chosen by the from/to flag.
        setDateSetListener((datePicker, year, month, day) -> {
            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, month);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, day);
            updateDateText(false);
        });

        // Overwrites only hour and minute, then writes the time to the flagged time field.
        setTimeSetListener((timePicker, hourOfDay, minute) -> {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);
            updateTimeText();
        });

        // One dialog is built here and reused for both date fields; showDatePicker moves its date
        // and resets its min and max limits before each show.
        setDatePickerDialog(new DatePickerDialog(
                requireActivity(),
                getDateSetListener(),
                getMyCalendar().get(Calendar.YEAR),
                getMyCalendar().get(Calendar.MONTH),
                getMyCalendar().get(Calendar.DAY_OF_MONTH)
        ));
    }

    /**
     * Opens the shared date picker on the date in the field being edited, capped at one second
     * before now so future days cannot be picked. For the To field the lower limit becomes the
     * From date; for the From field it is reset to 0, the epoch, which clears any limit a previous
     * To pick left on the same dialog.
     */
    private void showDatePicker(boolean isToDate) {
        long now = System.currentTimeMillis() - 1000;
        DatePickerDialog dialog = getDatePickerDialog();
        DatePicker dp = dialog != null ? dialog.getDatePicker() : null;

        // The field is chosen by the flag that onClick set, which always agrees with isToDate
        // there.
        Date selected = DateTimeUtils.instance.parseDateOrNow(
                (isFromDate() ? getBinding().tvFrom : getBinding().tvTo).getText().toString()
        );
        getMyCalendar().setTime(selected);
        if (dp != null) {
            dp.updateDate(
                    getMyCalendar().get(Calendar.YEAR),
                    getMyCalendar().get(Calendar.MONTH),
                    getMyCalendar().get(Calendar.DAY_OF_MONTH)
            );
            dp.setMaxDate(now);
        }

        if (isToDate) {
            Date fromDate = DateTimeUtils.instance.parseDateOrNow(getBinding().tvFrom.getText().toString());
            // The calendar now holds the From date rather than the To date, but the date callback
            // overwrites year, month and day on confirm, so the picked day still wins.
            getMyCalendar().setTime(fromDate);
            if (dp != null) {
                dp.setMinDate(fromDate.getTime());
            }
        } else if (dp != null) {
            dp.setMinDate(0L);
        }

        DatePickerDialog shownDialog = getDatePickerDialog();
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    /**
     * Opens a 24-hour time picker seeded from the edited time field; when parseTime returns null
     * the calendar keeps its previous value and the picker starts from that.
     */
    private void showTimePicker() {
        Date time = DateTimeUtils.instance.parseTime(
                (isFromDate() ? getBinding().dateFromTime : getBinding().dateToTime).getText().toString()
        );
        if (time != null) {
            getMyCalendar().setTime(time);
        }
        TimePickerDialog td = new TimePickerDialog(
                getActivity(),
                getTimeSetListener(),
                getMyCalendar().get(Calendar.HOUR_OF_DAY),
                getMyCalendar().get(Calendar.MINUTE),
                true
        );
        td.show();
    }

    /**
     * both is true only on first display, filling From and To with the same date; otherwise only
     * the flagged field changes.
     */
    private void updateDateText(boolean both) {
        String formatted = DateTimeUtils.instance.getDateFormat().format(getMyCalendar().getTime());
        if (both) {
            getBinding().tvTo.setText(formatted);
            getBinding().tvFrom.setText(formatted);
        } else {
            if (isFromDate()) {
                getBinding().tvFrom.setText(formatted);
            } else {
                getBinding().tvTo.setText(formatted);
            }
        }
    }

    private void updateTimeText() {
        String time = DateTimeUtils.instance.getTimeFormat()
                .format(getMyCalendar().getTime());
        if (isFromDate()) {
            getBinding().dateFromTime.setText(time);
        } else {
            getBinding().dateToTime.setText(time);
        }
    }

    @Override
    public void onClick(View v) {
        // A null view maps to NO_ID, which matches no branch, so nothing happens.
        int id = v != null ? v.getId() : View.NO_ID;
        if (id == R.id.tv_from) {
            setFromDate(true);
            showDatePicker(false);
        } else if (id == R.id.tv_to) {
            setFromDate(false);
            showDatePicker(true);
        } else if (id == R.id.filter_date_from_time) {
            setFromDate(true);
            showTimePicker();
        } else if (id == R.id.filter_date_to_time) {
            setFromDate(false);
            showTimePicker();
        }
        // A separate if chain, so the picker ids above fall through here without matching.
        if (id == R.id.filter_report_cancel) {
            dismiss();
        } else if (id == R.id.submit) {
            setReportRequestData(new ReportRequestData());

            // Joins the texts as "<from date> <from time> - <to date> <to time>"; empty time
            // fields leave only spaces around the dash.
            getReportRequestData().setDateRange(
                    getBinding().tvFrom.getText() + " " +
                            getBinding().dateFromTime.getText() + " - " +
                            getBinding().tvTo.getText() + " " +
                            getBinding().dateToTime.getText());

            // Each ticked box adds its event type's UI value as a string, in the fixed order
            // below; with none ticked the request gets an empty list.
            if (getBinding().cbLdwLeft.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.LDW_LEFT.getUiValue()));
            if (getBinding().cbLdwRight.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.LDW_RIGHT.getUiValue()));
            if (getBinding().cbSda.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.SAFE_DISTANCE_ALARM.getUiValue()));
            if (getBinding().cbFrdProxi.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.FORWARD_PROXIMITY.getUiValue()));
            if (getBinding().cbFrdColli.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.FORWARD_COLLISION.getUiValue()));
            if (getBinding().cbPedesColli.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.PEDESTRIAN_COLLISION.getUiValue()));
            if (getBinding().cbErrorCode.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.ERROR_CODE.getUiValue()));
            if (getBinding().cbLowVisibility.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.LOW_VISIBILITY.getUiValue()));
            if (getBinding().cbCameraBlocking.isChecked()) getSelectedItems().add(String.valueOf(AdasEventType.CAMERA_BLOCKING.getUiValue()));

            getReportRequestData().setReportTypes(getSelectedItems());

            // The dialog closes whether or not a listener is set.
            ReportDialogFragment.ReportListener reportListener = getReportListener();
            if (reportListener != null) {
                reportListener.onReportRequested(getReportRequestData());
            }
            dismiss();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The key must match the one read in onCreate.
         */
        public final AdasReportFilterFragment newInstance(String vehicleNumber) {
            AdasReportFilterFragment fragment = new AdasReportFilterFragment();
            Bundle args = new Bundle();
            args.putString("vehicleNumber", vehicleNumber);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
