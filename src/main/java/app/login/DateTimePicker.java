/*
 * Lets a user pick start and end dates and times into four text views, all driven by one shared
 * Calendar. selectStart or selectEnd records which side is being edited and opens a date dialog,
 * and the picked value is written only to that side's view. Only a change to the end date fires
 * the callback. The end dialog is bounded below by the start view's date and above by a moment
 * just before now, or by thirty days after the start when the start is further back.
 */
package app.login;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public final class DateTimePicker {
    /**
     * Fired after the end date changes; picking a start date or a time does not fire it.
     */
    public interface DateChangeCallback {
        void onDateChanged();
    }

    private Context context;
    private final DateChangeCallback callback;
    private TextView startDateView;
    private TextView endDateView;
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * Shared by the listeners and showDatePicker; each dialog resets it from the matching view's
     * text before the user picks.
     */
    private Calendar calendar;
    /**
     * Set by selectStart or selectEnd before a dialog opens; the listeners and update methods read
     * it to decide which views to write.
     */
    private boolean selectingStart;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    public DateTimePicker(
            Context context,
            DateChangeCallback callback,
            TextView startDateView,
            TextView endDateView,
            TextView startTimeView,
            TextView endTimeView
    ) {
        this.context = context;
        this.callback = callback;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        // The calendar starts at the current moment, and the initial update writes that date into
        // both date views.
        this.calendar = Calendar.getInstance();

        // today selection
        updateDateText(true);

        // Copies only the picked year, month and day into the calendar, leaving its hour and
        // minute as they were.
        dateSetListener = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            updateDateText(false);
        };

        TimePickerDialog.OnTimeSetListener timeSetListener = (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            updateTimeText();
        };

        // default date picker
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    private long daysBetween(Date start, Date end) {
        // Whole days by integer division of the millisecond gap, so 36 hours apart gives 1.
        return (end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24);
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    private void showDatePicker(boolean limit30days) {
        // Upper bound for the picker, set just before now so that no future day can be chosen.
        long oneSecondAgo = System.currentTimeMillis() - 1000;

        DatePickerDialog datePickerDialog =
                new DatePickerDialog(
                        context,
                        dateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );

        DatePicker datePicker = datePickerDialog.getDatePicker();

        // The dialog opens on the date shown in the start or end view, chosen by selectingStart;
        // String.valueOf turns a null view into the text "null" before parsing.
        Date selectedDate = DateTimeUtils.instance.parseDateOrNow(
                String.valueOf(selectingStart ? startDateView == null ? null : startDateView.getText() : endDateView == null ? null : endDateView.getText())
        );

        calendar.setTime(selectedDate);

        datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        datePicker.setMaxDate(oneSecondAgo);

        // The end picker's earliest day is the start view's date. If that start is more than 30
        // days before now, the latest day becomes start plus 30, so a start 40 days ago caps the
        // end at 10 days ago.
        if (limit30days) {
            Date startDate = DateTimeUtils.instance.parseDateOrNow(String.valueOf(startDateView == null ? null : startDateView.getText()));
            Date end = currentDate();

            long diff = daysBetween(startDate, end);

            if (diff > 30) {
                calendar.setTime(startDate);
                calendar.add(Calendar.DAY_OF_MONTH, 30);
                datePicker.setMaxDate(calendar.getTimeInMillis());
                datePicker.setMinDate(startDate.getTime());
            } else {
                datePicker.setMinDate(startDate.getTime());
                datePicker.setMaxDate(oneSecondAgo);
            }
        } else {
            datePicker.setMaxDate(oneSecondAgo);
        }
        datePickerDialog.show();
    }

    /**
     * The initial call writes both date views; later calls write only the side being edited, and
     * only an end-date write notifies the callback.
     */
    private void updateDateText(boolean initial) {
        String date = DateTimeUtils.instance.getDateFormat().format(calendar.getTime());

        if (initial) {
            if (endDateView != null) {
                endDateView.setText(date);
            }
            if (startDateView != null) {
                startDateView.setText(date);
            }
        } else if (selectingStart) {
            if (startDateView != null) {
                startDateView.setText(date);
            }
        } else {
            if (endDateView != null) {
                endDateView.setText(date);
            }
            if (callback != null) {
                callback.onDateChanged();
            }
        }
    }

    private void updateTimeText() {
        // Formats the calendar with the time format and writes it to the time view of the side
        // being edited.
        String time = DateTimeUtils.instance.getTimeFormat().format(calendar.getTime());

        if (selectingStart) {
            if (startTimeView != null) {
                startTimeView.setText(time);
            }
        } else {
            if (endTimeView != null) {
                endTimeView.setText(time);
            }
        }
    }

    /**
     * The start picker gets no lower bound, only the upper bound just before now.
     */
    public final void selectStart() {
        selectingStart = true;
        showDatePicker(false);
    }

    /**
     * The end picker is held between the start date and either the 30-day window or now.
     */
    public final void selectEnd() {
        selectingStart = false;
        showDatePicker(true);
    }
}
