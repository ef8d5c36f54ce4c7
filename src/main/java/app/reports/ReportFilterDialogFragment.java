/*
 * Lets the user pick a report period and vehicle statuses, then hands the result to the host. Four
 * labels hold the from and to dates and times. Clicking one sets isFromSelected and opens a date
 * or time picker, whose callback writes the choice into the shared calendar and back to the label
 * on that side. Pressing OK builds a ReportFilterObject from a date range string and the adapter's
 * comma-separated selected statuses, passes it to the host's FilterActionListener and dismisses.
 * The host context must implement that interface, which onAttach enforces. onViewCreated must run
 * before any picker opens, since it creates the calendar and the picker listeners.
 */
package app.reports;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ReportFilterBinding;

import app.login.AppPreferences;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.report.StatusReportAdapter;

import report.ui.StatusFilterItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportFilterDialogFragment extends BaseFragment implements View.OnClickListener {
    public static final ReportFilterDialogFactory Companion = new ReportFilterDialogFactory(null);
    public ReportFilterBinding binding;
    /**
     * One scratch calendar shared by both pickers: each picker is seeded from it, and each
     * selection is written into it before being formatted into a label.
     */
    public Calendar calendar;
    private Context context;
    private StatusReportAdapter adapter;
    private FilterActionListener listener;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Which side the open picker edits: true for the from fields, false for the to fields. onClick
     * sets it before opening a picker, and the picker callbacks read it.
     */
    private boolean isFromSelected;
    /**
     * Replaced with a new instance on every OK press; getFilterObject throws before the first one
     * exists.
     */
    public ReportFilterObject filterObject;
    private String vehicleNumber;
    private TimePickerDialog.OnTimeSetListener timeSetListener;

    public static final class ReportFilterDialogFactory {
        private ReportFilterDialogFactory() {
        }

        public ReportFilterDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The "vehicleNumber" key must match the one onCreate reads back to fill the title.
         */
        public final ReportFilterDialogFragment newInstance(String vehicleNumber) {
            ReportFilterDialogFragment reportFilterDialogFragment = new ReportFilterDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("vehicleNumber", vehicleNumber);
            reportFilterDialogFragment.setArguments(bundle);
            return reportFilterDialogFragment;
        }
    }

    public interface FilterActionListener {
        void onFilterApplied(ReportFilterObject reportFilterObject);
    }

    /**
     * Integer division truncates toward zero, so only whole 24-hour spans count: 30 days and 23
     * hours gives 30, and a d2 earlier than d1 gives zero or a negative result.
     */
    private final long daysBetween(Date d1, Date d2) {
        long diffInMilliseconds = d2.getTime() - d1.getTime();
        return diffInMilliseconds / (1000 * 60 * 60 * 24);
    }

    private final Date getToday() {
        Date time = Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        return time;
    }

    /**
     * Writes only the year, month and day, so the hour and minute already in the calendar stay.
     * The month is zero-based, as both DatePicker and Calendar.MONTH use it.
     */
    private static final void onDateSelected(ReportFilterDialogFragment this$0, DatePicker picker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(picker, "<anonymous parameter 0>");
        this$0.getCalendar().set(Calendar.YEAR, year);
        this$0.getCalendar().set(Calendar.MONTH, month);
        this$0.getCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this$0.updateDateLabel(false);
    }

    /**
     * hourOfDay always arrives as 0–23 from the picker; the twelve-hour display is applied only by
     * the format in updateTimeLabel.
     */
    private static final void onTimeSelected(ReportFilterDialogFragment this$0, TimePicker picker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The date part of the calendar is untouched.
        this$0.getCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
        this$0.getCalendar().set(Calendar.MINUTE, minute);
        this$0.updateTimeLabel();
    }

    private final void showDatePicker(boolean forToDate) {
        // One second before now, so no future date can be picked.
        long maxTime = System.currentTimeMillis() - 1000;
        // The dialog is built from the calendar's old date; updateDate below moves it to the date
        // parsed from the label being edited.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), this.dateSetListener, getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
        DateTimeUtils instance = DateTimeUtils.instance;
        String text = this.isFromSelected ? getBinding().filterDateFromDate.getText().toString() : getBinding().filterDateToDate.getText().toString();
        Date date = instance.parseDateOrNow(text);
        // This overwrites the shared calendar, including its time, before the user picks;
        // onDateSelected then changes only the date fields of this parsed value.
        getCalendar().setTime(date);
        datePicker.updateDate(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxDate(maxTime);
        if (forToDate) {
            Date fromDate = instance.parseDateOrNow(getBinding().filterDateFromDate.getText().toString());
            // Example: a from date 40 days ago gives 40 > 30, so the to date may range from the
            // from date to 30 days after it, which is ten days ago. A from date 10 days ago allows
            // any day from the from date up to now.
            if (daysBetween(fromDate, getToday()) > 30) {
                // the to date may be at most 30 days after the from date
                getCalendar().setTime(fromDate);
                getCalendar().add(Calendar.DAY_OF_MONTH, 30);
                long maxTime2 = getCalendar().getTimeInMillis();
                datePicker.setMaxDate(maxTime2);
                datePicker.setMinDate(fromDate.getTime());
            } else {
                datePicker.setMinDate(fromDate.getTime());
                datePicker.setMaxDate(maxTime);
            }
        } else {
            // The from date has no lower limit, only the future cutoff.
            datePicker.setMaxDate(maxTime);
        }
        datePickerDialog.show();
    }

    /**
     * Seeds the picker from the selected side's time label; if parseTime returns null, the
     * calendar keeps whatever time it last held. The picker's 24-hour mode is the opposite of the
     * twelve-hour preference.
     */
    private final void showTimePicker() {
        boolean is24Hour;
        String text = this.isFromSelected ? getBinding().filterDateFromTime.getText().toString() : getBinding().filterDateToTime.getText().toString();
        Date date = DateTimeUtils.instance.parseTime(text);
        if (date != null) {
            getCalendar().setTime(date);
        }
        is24Hour = !AppPreferences.INSTANCE.isTwelveHourTimeFormat();
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this.timeSetListener, getCalendar().get(Calendar.HOUR_OF_DAY), getCalendar().get(Calendar.MINUTE), is24Hour);
        timePickerDialog.show();
    }

    /**
     * When notInc is true, the same date goes to both the from and to labels, as happens once at
     * setup. When it is false, only the side named by isFromSelected is written.
     */
    private final void updateDateLabel(boolean notInc) {
        String date = DateTimeUtils.instance.getDateFormat().format(getCalendar().getTime());
        if (notInc) {
            getBinding().filterDateToDate.setText(date);
            getBinding().filterDateFromDate.setText(date);
        } else if (this.isFromSelected) {
            getBinding().filterDateFromDate.setText(date);
        } else {
            getBinding().filterDateToDate.setText(date);
        }
    }

    private final void updateTimeLabel() {
        // The format follows the same twelve-hour preference that chose the picker mode.
        String time2 = (AppPreferences.INSTANCE.isTwelveHourTimeFormat() ? DateTimeUtils.instance.getTime12hFormat() : DateTimeUtils.instance.getTimeFormat()).format(getCalendar().getTime());
        if (this.isFromSelected) {
            getBinding().filterDateFromTime.setText(time2);
        } else {
            getBinding().filterDateToTime.setText(time2);
        }
    }

    /**
     * Six statuses in a fixed order, each with an icon, its VehicleStatus database value and a
     * localized label; the adapter built from this list supplies the CSV of selected values on OK.
     */
    public List<StatusFilterItem> getStatusItems() {
        ArrayList list = new ArrayList();
        list.add(new StatusFilterItem(R.drawable.status_report_ignition_on_icon, VehicleStatus.STARTED.getDbValue(), getResources().getString(R.string.ignition_on)));
        list.add(new StatusFilterItem(R.drawable.status_report_ignition_off, VehicleStatus.STOPPED.getDbValue(), getResources().getString(R.string.ignition_off)));
        list.add(new StatusFilterItem(R.drawable.status_report_overspeed_icon, VehicleStatus.OVERSPEED.getDbValue(), getResources().getString(R.string.over_speed)));
        list.add(new StatusFilterItem(R.drawable.status_report_idle_icon, VehicleStatus.IDLE.getDbValue(), getResources().getString(R.string.dashboard_idle)));
        list.add(new StatusFilterItem(R.drawable.status_report_ac_on_icon, VehicleStatus.AC_ON.getDbValue(), getResources().getString(R.string.ac_on)));
        list.add(new StatusFilterItem(R.drawable.status_report_inactive_icon, VehicleStatus.UNREACHABLE.getDbValue(), getResources().getString(R.string.unreachable)));
        return list;
    }

    public final ReportFilterBinding getBinding() {
        ReportFilterBinding reportFilterBinding = this.binding;
        if (reportFilterBinding != null) {
            return reportFilterBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final ReportFilterObject getFilterObject() {
        ReportFilterObject reportFilterObject = this.filterObject;
        if (reportFilterObject != null) {
            return reportFilterObject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterObject");
        return null;
    }

    /**
     * Casting at attach time makes a host that lacks FilterActionListener fail at once with a
     * ClassCastException naming the context, rather than at the OK press.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            this.listener = (FilterActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    /**
     * The calendar is created in onViewCreated, so any picker or label call made before that
     * throws here.
     */
    public final Calendar getCalendar() {
        Calendar calendar = this.calendar;
        if (calendar != null) {
            return calendar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
        return null;
    }

    /**
     * Caches the context for the adapter and reads the vehicle number stored by newInstance; with
     * no arguments it stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        Bundle arguments = getArguments();
        this.vehicleNumber = arguments != null ? arguments.getString("vehicleNumber") : null;
    }

    public final void setBinding(ReportFilterBinding reportFilterBinding) {
        Intrinsics.checkNotNullParameter(reportFilterBinding, "<set-?>");
        this.binding = reportFilterBinding;
    }

    public final void setFilterObject(ReportFilterObject reportFilterObject) {
        Intrinsics.checkNotNullParameter(reportFilterObject, "<set-?>");
        this.filterObject = reportFilterObject;
    }

    public final void setCalendar(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.calendar = calendar;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ReportFilterBinding bind = ReportFilterBinding.bind(inflater.inflate(R.layout.report_filter_dialog, container, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        // In twelve-hour mode both time labels are preset to the day's start and end; otherwise
        // the layout's own text stays.
        if (AppPreferences.INSTANCE.isTwelveHourTimeFormat()) {
            getBinding().filterDateToTime.setText("11:59 PM");
            getBinding().filterDateFromTime.setText("00:00 AM");
        }
        getBinding().filterTitle.setText(this.vehicleNumber);
        getBinding().statusReportRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new StatusReportAdapter(this.context, getStatusItems());
        getBinding().statusReportRecyclerView.setAdapter(this.adapter);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the window draws no background of its own
                // behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().filterDateToDate.setOnClickListener(this);
        getBinding().filterDateFromDate.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
        getBinding().filterReportOk.setOnClickListener(this);
        // A fresh calendar set to now is written to both date labels, so the filter starts at
        // today for both ends.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        setCalendar(calendar);
        updateDateLabel(true);
        // Both picker listeners are created here, after the views exist; showDatePicker and
        // showTimePicker pass them into each new dialog.
        this.dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override // android.app.DatePickerDialog.OnDateSetListener
            public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                ReportFilterDialogFragment.onDateSelected(ReportFilterDialogFragment.this, datePicker, year, month, dayOfMonth);
            }
        };
        this.timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override // android.app.TimePickerDialog.OnTimeSetListener
            public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                ReportFilterDialogFragment.onTimeSelected(ReportFilterDialogFragment.this, timePicker, hourOfDay, minute);
            }
        };
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // valueOf serves the cancel/OK chain below and valueOf2 serves the picker chain. With
        // distinct ids at most one branch runs, and a null view runs none.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        Integer valueOf2 = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf2 != null && valueOf2.intValue() == R.id.filter_date_from_date) {
            this.isFromSelected = true;
            showDatePicker(false);
        } else if (valueOf2 != null && valueOf2.intValue() == R.id.filter_date_to_date) {
            this.isFromSelected = false;
            showDatePicker(true);
        } else if (valueOf2 != null && valueOf2.intValue() == R.id.filter_date_from_time) {
            this.isFromSelected = true;
            showTimePicker();
        } else if (valueOf2 != null && valueOf2.intValue() == R.id.filter_date_to_time) {
            this.isFromSelected = false;
            showTimePicker();
        }
        if (valueOf != null && valueOf.intValue() == R.id.filter_report_cancel) {
            dismiss();
        } else if (valueOf != null && valueOf.intValue() == R.id.filter_report_ok) {
            setFilterObject(new ReportFilterObject());
            String toTime;
            String fromTime;
            // In twelve-hour mode both time labels go through normalizeTime before use; in 24-hour
            // mode the label text is used as shown.
            if (AppPreferences.INSTANCE.isTwelveHourTimeFormat()) {
                DateTimeUtils instance = DateTimeUtils.instance;
                toTime = instance.normalizeTime(getBinding().filterDateToTime.getText().toString());
                fromTime = instance.normalizeTime(getBinding().filterDateFromTime.getText().toString());
            } else {
                toTime = getBinding().filterDateToTime.getText().toString();
                fromTime = getBinding().filterDateFromTime.getText().toString();
            }
            // The range has the shape "<from date> <from time> - <to date> <to time>", with a
            // single space inside each end and " - " between them.
            getFilterObject().setDateRange(((Object) getBinding().filterDateFromDate.getText()) + " " + fromTime + " - " + ((Object) getBinding().filterDateToDate.getText()) + " " + toTime);
            // A null adapter would give null report types; the adapter is set in onCreateView, so
            // from then on the CSV comes from its selections.
            getFilterObject().setReportTypes(this.adapter != null ? this.adapter.getSelectedValuesCsv() : null);
            FilterActionListener filterActionListener = this.listener;
            if (filterActionListener != null) {
                // The listener is called before dismiss().
                filterActionListener.onFilterApplied(getFilterObject());
            }
            dismiss();
        }
    }
}
