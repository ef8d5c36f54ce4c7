/*
 * Shows a filter dialog for sensor reports on one vehicle. The user picks a From and To date and
 * time and one sensor type from a spinner, and OK sends a ReportFilterObject to the host activity.
 * The host is bound in onAttach and must implement
 * ReportFilterDialogFragment.FilterActionListener. The pickers share one Calendar and the
 * isFromField flag: onClick sets the flag before opening a picker, and the picker callback reads
 * it to choose the text view to update. OK builds the filter from the text views, not from the
 * calendar.
 */
package app.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import app.binding.SensorReportFilterDialogBinding;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.SensorType;
import com.renlavel.gps.tracker.model.ReportFilterObject;

import java.util.Calendar;
import java.util.Date;

public final class SensorReportFilterFragment extends DialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    /**
     * Taken from the host context in onAttach.
     */
    private ReportFilterDialogFragment.FilterActionListener listener;
    private String vehicleNumber;
    private ReportFilterObject filterObject;
    /**
     * True while the From date or time is being edited; set in onClick before any picker opens and
     * read later by the picker callbacks.
     */
    private boolean isFromField;

    /**
     * Scratch calendar shared by both pickers; it holds whichever value was last parsed or picked,
     * not a fixed From or To value.
     */
    public Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;

    /**
     * Built once in onViewCreated and reused for both date fields.
     */
    private DatePickerDialog datePickerDialog;

    public SensorReportFilterDialogBinding binding;

    public final SensorReportFilterDialogBinding getBinding() {
        return binding;
    }

    public final void setBinding(SensorReportFilterDialogBinding binding) {
        this.binding = binding;
    }

    public final Calendar getCalendar() {
        return calendar;
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here with a ClassCastException
        // carrying the context in its message, so the problem shows on attach rather than on OK.
        try {
            listener = (ReportFilterDialogFragment.FilterActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        vehicleNumber = arguments != null ? arguments.getString("vehicleNumber") : null;
        // A fresh filter for each creation; OK fills in its date range and report type.
        filterObject = new ReportFilterObject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.sensor_report_filter_dialog, container, false);

        setBinding(SensorReportFilterDialogBinding.bind(inflatedView));

        getBinding().titleText.setText(vehicleNumber);

        // Makes the dialog window's own background transparent; the null checks cover a missing
        // dialog or window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        return getBinding().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner lists every SensorType constant, labelled by each one's toString.
        ArrayAdapter<SensorType> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_list_item_1,
                java.util.Arrays.asList(SensorType.values())
        );

        getBinding().typeSpinner.setAdapter(adapter);

        getBinding().toDateText.setOnClickListener(this);
        getBinding().fromDateText.setOnClickListener(this);
        getBinding().fromTimeText.setOnClickListener(this);
        getBinding().toTimeText.setOnClickListener(this);
        getBinding().cancelButton.setOnClickListener(this);
        getBinding().okButton.setOnClickListener(this);

        // The calendar starts at the current moment and both date fields show today's date; the
        // time fields are left as laid out.
        setCalendar(Calendar.getInstance());
        updateDateText(true);

        // Changes only year, month and day, so the calendar keeps its hour and minute, then fills
        // the flagged date field.
        dateSetListener = (datePicker, year, month, day) -> {
            getCalendar().set(Calendar.YEAR, year);
            getCalendar().set(Calendar.MONTH, month);
            getCalendar().set(Calendar.DAY_OF_MONTH, day);
            updateDateText(false);
        };

        // Changes only hour and minute, then fills the flagged time field.
        timeSetListener = (timePicker, hourOfDay, minute) -> {
            getCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getCalendar().set(Calendar.MINUTE, minute);
            updateTimeText();
        };

        // Opens on today's date at first; showDatePicker moves it before every show.
        datePickerDialog = new DatePickerDialog(
                requireActivity(),
                dateSetListener,
                getCalendar().get(Calendar.YEAR),
                getCalendar().get(Calendar.MONTH),
                getCalendar().get(Calendar.DAY_OF_MONTH)
        );
    }

    /**
     * Opens the reused date picker on the edited field's date, capped at one second before now so
     * future days cannot be picked. For To the lower limit is the From date; for From it is reset
     * to 0, the epoch, so a limit left by an earlier To pick does not carry over.
     */
    private void showDatePicker(boolean isToDate) {
        long now = System.currentTimeMillis() - 1000;
        DatePicker datePicker = datePickerDialog != null ? datePickerDialog.getDatePicker() : null;

        Date selectedDate = DateTimeUtils.instance.parseDateOrNow(
                (isFromField ? getBinding().fromDateText : getBinding().toDateText).getText().toString()
        );
        if (selectedDate != null) {
            getCalendar().setTime(selectedDate);
        }

        if (datePicker != null) {
            datePicker.updateDate(
                    getCalendar().get(Calendar.YEAR),
                    getCalendar().get(Calendar.MONTH),
                    getCalendar().get(Calendar.DAY_OF_MONTH)
            );
            datePicker.setMaxDate(now);
        }

        if (isToDate) {
            // ensure "to" date not earlier than "from" date
            Date fromDate = DateTimeUtils.instance.parseDateOrNow(getBinding().fromDateText.getText().toString());
            if (fromDate != null) {
                // The calendar now holds the From date, but the date callback replaces year, month
                // and day on confirm, so the picked day still wins.
                getCalendar().setTime(fromDate);
            }
            if (datePicker != null) {
                datePicker.setMinDate(fromDate.getTime());
            }
        } else if (datePicker != null) {
            datePicker.setMinDate(0L);
        }
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    /**
     * Opens a 24-hour time picker seeded from the edited time field, or from the calendar's
     * current value when parseTime returns null.
     */
    private void showTimePicker() {
        Date currentTime = DateTimeUtils.instance.parseTime(
                (isFromField ? getBinding().fromTimeText : getBinding().toTimeText).getText().toString()
        );
        if (currentTime != null) {
            getCalendar().setTime(currentTime);
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(
                getActivity(),
                timeSetListener,
                getCalendar().get(Calendar.HOUR_OF_DAY),
                getCalendar().get(Calendar.MINUTE),
                true
        );
        timePickerDialog.show();
    }

    /**
     * updateBoth is true only on first display, filling From and To with the same date; otherwise
     * only the flagged field changes.
     */
    private void updateDateText(boolean updateBoth) {
        String dateStr = DateTimeUtils.instance.getDateFormat().format(getCalendar().getTime());
        if (updateBoth) {
            getBinding().toDateText.setText(dateStr);
            getBinding().fromDateText.setText(dateStr);
        } else {
            if (isFromField) {
                getBinding().fromDateText.setText(dateStr);
            } else {
                getBinding().toDateText.setText(dateStr);
            }
        }
    }

    private void updateTimeText() {
        String timeStr = DateTimeUtils.instance.getTimeFormat().format(getCalendar().getTime());
        if (isFromField) {
            getBinding().fromTimeText.setText(timeStr);
        } else {
            getBinding().toTimeText.setText(timeStr);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view maps to NO_ID, which matches no branch.
        int id = view != null ? view.getId() : View.NO_ID;
        if (id == R.id.filter_date_from_date) {
            isFromField = true;
            showDatePicker(false);
        } else if (id == R.id.filter_date_to_date) {
            isFromField = false;
            showDatePicker(true);
        } else if (id == R.id.filter_date_from_time) {
            isFromField = true;
            showTimePicker();
        } else if (id == R.id.filter_date_to_time) {
            isFromField = false;
            showTimePicker();
        }
        // A separate if chain, so the picker ids above fall through here without matching.
        if (id == R.id.filter_report_cancel) {
            dismiss();
        } else if (id == R.id.filter_report_ok) {
            if (filterObject != null) {
                // Format is "<from date> <from time> - <to date> <to time>", built from the four
                // text views.
                filterObject.setDateRange(getBinding().fromDateText.getText() + " " + getBinding().fromTimeText.getText()
                        + " - " + getBinding().toDateText.getText() + " " + getBinding().toTimeText.getText());
            }

            // valueOf looks up by constant name, so this relies on each spinner label matching its
            // constant's name; a label that differs would make valueOf throw
            // IllegalArgumentException.
            SensorType type = SensorType.valueOf(getBinding().typeSpinner.getSelectedItem().toString());

            if (filterObject != null) {
                // Only one type is sent, as the string form of its getValue result.
                filterObject.setReportTypes(String.valueOf(type.getValue()));
            }

            // The dialog closes whether or not a listener was bound.
            if (listener != null) {
                listener.onFilterApplied(filterObject);
            }
            dismiss();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final SensorReportFilterFragment newInstance(String vehicleNumber) {
            SensorReportFilterFragment fragment = new SensorReportFilterFragment();
            Bundle args = new Bundle();
            // The key must match the one read in onCreate.
            args.putString("vehicleNumber", vehicleNumber);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
