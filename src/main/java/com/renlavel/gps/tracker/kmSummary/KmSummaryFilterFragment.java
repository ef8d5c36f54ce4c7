/*
 * A dialog that lets the user pick a from-date and a to-date for one vehicle's km summary, then
 * hands a RouteFilterObject holding that range to the host activity. The host must implement
 * OnFilterAppliedListener, which onAttach checks. The vehicle number comes from the arguments set
 * by the factory and is shown as the title. Both date fields start at today. Tapping a field sets
 * fromDateSelected, loads that field's date into the shared calendar and opens a bounded
 * DatePickerDialog, whose callback writes the picked day back to the same field. OK stores the
 * range, notifies the listener and dismisses; Cancel only dismisses.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.RouteFilterObject;

import app.binding.KmSummaryFilterDialogBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.login.DateTimeUtils;

public final class KmSummaryFilterFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static factory through which callers create the dialog, so the vehicle number always travels
     * in the arguments.
     */
    public static final FilterFragmentFactory factory = new FilterFragmentFactory();
    /**
     * Shared scratch calendar. It is set to now in onViewCreated and reset to the edited field's
     * date in showDatePicker. onDateSet and onTimeSet write into it, and showDatePicker also
     * reuses it to work out the to-date cap.
     */
    public Calendar myCalendar;
    /**
     * Set by onClick before the picker opens. showDatePicker and updateDateText read it to choose
     * which text field they work on.
     */
    private boolean fromDateSelected;
    /**
     * Created in onViewCreated; showDatePicker passes it to every picker, so no picker may be
     * opened before the view exists.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private String vehicleNumber;
    /**
     * Replaced by an empty RouteFilterObject each time the view is created, so only the date range
     * set on OK is filled in here.
     */
    private RouteFilterObject filterObject;
    public KmSummaryFilterDialogBinding binding;
    private KmSummaryFilterFragment.OnFilterAppliedListener filterListener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement OnFilterAppliedListener fails here with a
            // ClassCastException, so the dialog can only attach where the result can be delivered.
            this.filterListener = (KmSummaryFilterFragment.OnFilterAppliedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = this.getArguments();
        // Without arguments the vehicle number stays null.
        this.vehicleNumber = args != null ? args.getString("vehicleNumber") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.km_summary_filter_dialog, container, false);
        KmSummaryFilterDialogBinding binding = KmSummaryFilterDialogBinding.bind(view);
        this.setBinding(binding);
        this.getBinding().title.setText(this.vehicleNumber);
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // A transparent window background, so only the layout's own drawn shape is visible
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The filter object is recreated before any click listener is attached, so OK never sees a
        // missing object after view creation.
        this.resetFilter();
        this.getBinding().toDate.setOnClickListener(this);
        this.getBinding().fromDate.setOnClickListener(this);
        this.getBinding().cancel.setOnClickListener(this);
        this.getBinding().ok.setOnClickListener(this);
        Calendar date = Calendar.getInstance();
        // The calendar starts at the current moment, and updateDateText(true) then writes today's
        // date into both the from and to fields.
        this.setMyCalendar(date);
        this.updateDateText(true);
        this.dateSetListener = (picker, year, month, dayOfMonth) ->
                KmSummaryFilterFragment.onDateSet(this, picker, year, month, dayOfMonth);
        TimePickerDialog.OnTimeSetListener timeSetListener = (picker, hourOfDay, minute) ->
                KmSummaryFilterFragment.onTimeSet(this, picker, hourOfDay, minute);
        new DatePickerDialog(this.requireActivity(), this.dateSetListener, this.getMyCalendar().get(Calendar.YEAR),
                this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH));
    }

    private final long daysBetween(Date startDate, Date endDate) {
        // Whole days from integer division of the millisecond gap by 86,400,000, truncated toward
        // zero; a gap of 30 days and 23 hours gives 30. The result is negative when endDate is
        // earlier.
        return (endDate.getTime() - startDate.getTime()) / 86400000L;
    }

    private final Date currentDate() {
        Date today = Calendar.getInstance().getTime();
        return today;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first switch opens the picker. The from-field passes false and the to-field passes
        // true, because the argument means "this is the to-date".
        switch (v.getId()) {
            case R.id.filter_date_from_date:
                this.fromDateSelected = true;
                this.showDatePicker(false);
                break;
            case R.id.filter_date_to_date:
                this.fromDateSelected = false;
                this.showDatePicker(true);
        }

        // The second switch handles the buttons. OK has no break, so after notifying it falls into
        // Cancel's dismiss.
        switch (id) {
            case R.id.filter_report_ok:
                if (this.filterObject != null) {
                    // The range covers whole days: with fields showing F and T the text becomes "F
                    // 00:00 - T 23:59", in whatever format DateTimeUtils produced.
                    this.filterObject.setDateRange(this.getBinding().fromDate.getText() + " 00:00 - " + this.getBinding().toDate.getText() + " 23:59");
                }

                if (this.filterListener != null) {
                    this.filterListener.onFilterApplied(this.filterObject);
                }
                // falls through: the dialog is dismissed after OK as well
            case R.id.filter_report_cancel:
                this.dismiss();
                break;
        }
    }

    private final void resetFilter() {
        this.filterObject = new RouteFilterObject();
    }

    private static final void onDateSet(KmSummaryFilterFragment this$0, DatePicker view, int year, int month, int dayOfMonth) {
        // MONTH is zero-based, the same as in DatePicker.
        this$0.getMyCalendar().set(Calendar.YEAR, year);
        this$0.getMyCalendar().set(Calendar.MONTH, month);
        this$0.getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Writes only the field picked by fromDateSelected; false keeps both fields from being
        // overwritten.
        this$0.updateDateText(false);
    }

    /**
     * Sets only the hour and minute of the shared calendar; neither date field text is touched.
     */
    private static final void onTimeSet(KmSummaryFilterFragment this$0, TimePicker view, int hour, int minute) {
        this$0.getMyCalendar().set(Calendar.HOUR_OF_DAY, hour);
        this$0.getMyCalendar().set(Calendar.MINUTE, minute);
    }

    private final void showDatePicker(boolean isToDateSelection) {
        // The cap is one second before the current time, which makes today the latest day that can
        // be picked.
        long now = System.currentTimeMillis() - 1000L;
        DatePickerDialog
                datePickerDialog = new DatePickerDialog(this.requireActivity(), this.dateSetListener, this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        DateTimeUtils dateUtils = DateTimeUtils.instance;
        TextView selectedField;
        if (this.fromDateSelected) {
            selectedField = this.getBinding().fromDate;
        } else {
            selectedField = this.getBinding().toDate;
        }

        // The picker opens on the date currently shown in the chosen field, parsed with
        // DateTimeUtils.
        Date selectedDate = dateUtils.parseDateOrNow(selectedField.getText().toString());
        this.getMyCalendar().setTime(selectedDate);
        datePicker.updateDate(this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH),
                this.getMyCalendar().get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxDate(now);
        if (isToDateSelection) {
            Date date = dateUtils.parseDateOrNow(this.getBinding().fromDate.getText().toString());
            // The to-date may lie at most 30 days after the from-date.
            if (this.daysBetween(date, this.currentDate()) > 30) {
                // The shared calendar is changed after updateDate, so it now holds from-date plus
                // 30. onDateSet later overwrites only its year, month and day.
                this.getMyCalendar().setTime(date);
                this.getMyCalendar().add(Calendar.DAY_OF_MONTH, 30);
                datePicker.setMaxDate(this.getMyCalendar().getTimeInMillis());
                datePicker.setMinDate(date.getTime());
            } else {
                datePicker.setMinDate(date.getTime());
                datePicker.setMaxDate(now);
            }
        } else {
            // The from-date has no lower bound; only the future is excluded.
            datePicker.setMaxDate(now);
        }

        datePickerDialog.show();
    }

    private final void updateDateText(boolean setBoth) {
        // The same DateTimeUtils format is parsed back in showDatePicker and sent in the OK range
        // text, so all three must agree.
        SimpleDateFormat sdf = DateTimeUtils.instance.getDateFormat();
        String dateText = sdf.format(this.getMyCalendar().getTime());
        TextView targetField;
        // With setBoth, the to-field gets the text here and the from-field gets it through
        // targetField below.
        if (setBoth) {
            this.getBinding().toDate.setText(dateText);
            targetField = this.getBinding().fromDate;
        } else if (!this.fromDateSelected) {
            targetField = this.getBinding().toDate;
        } else {
            targetField = this.getBinding().fromDate;
        }

        targetField.setText(dateText);
    }

    public final Calendar getMyCalendar() {
        return this.myCalendar;
    }

    public final void setMyCalendar(Calendar calendar) {
        this.myCalendar = calendar;
    }

    public final KmSummaryFilterDialogBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(KmSummaryFilterDialogBinding binding) {
        this.binding = binding;
    }

    /**
     * Implemented by the host activity, which receives the filled RouteFilterObject when OK is
     * pressed.
     */
    public interface OnFilterAppliedListener {
        void onFilterApplied(RouteFilterObject result);
    }

    public static final class FilterFragmentFactory {
        private FilterFragmentFactory() {
        }

        /**
         * The vehicle number goes into the arguments bundle, which the framework keeps when it
         * recreates the fragment, and onCreate reads it back.
         */
        public final KmSummaryFilterFragment newInstance(String vehicleNumber) {
            KmSummaryFilterFragment fragment = new KmSummaryFilterFragment();
            Bundle args = new Bundle();
            args.putString("vehicleNumber", vehicleNumber);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
