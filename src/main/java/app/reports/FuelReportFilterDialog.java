/*
 * Dialog that collects a date range, two times and the fuel fill and eject report types, then
 * hands them as a FuelReportRequestData to the host's FuelReportListener. Its working state lives
 * in ReportDialogFragment: calendar, from/to flag, picker listeners, shared date dialog, selected
 * items and vehicle number. Call order matters: onCreate reads the vehicle number and creates the
 * selection list, onCreateView binds the layout, and onViewCreated creates the calendar, listeners
 * and date dialog. A click on a date or time field first sets the from/to flag and then opens a
 * picker, and the picker's callback writes into the field named by that flag. Submit reads the
 * fields back as text, so the text views are the only record of the chosen range.
 */
package app.reports;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import app.binding.FilterReportBinding;

import app.login.AppPreferences;
import app.login.DateTimeUtils;

import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FuelReportFilterDialog extends ReportDialogFragment implements View.OnClickListener {

    /**
     * Shared factory holder; its newInstance stores the vehicle number under the same key that
     * onCreate reads.
     */
    public static final FuelReportFilterDialog.Companion Companion = new FuelReportFilterDialog.Companion((DefaultConstructorMarker) null);
    /**
     * Replaced by a new object on each submit; its getter throws before the first submit.
     */
    public FuelReportRequestData fuelReportRequestData;
    /**
     * Set in onCreateView; getBinding throws if it is read earlier.
     */
    public FilterReportBinding binding;

    /**
     * Positive button of the "select report type" alert: it only closes the alert, so the filter
     * dialog stays open and a box can still be ticked.
     */
    private static final void onOkClicked(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }

    }

    /**
     * Negative button of the same alert; it also cancels only the alert, not the filter dialog.
     */
    private static final void onCancelClicked(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }

    /**
     * Date picker callback: only year, month and day are written, so the hour and minute already
     * in myCalendar are kept; updateDateField(false) then writes to the from field or the to
     * field, as chosen by isFromDate.
     */
    private static final void onDateSet(FuelReportFilterDialog this$0, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getMyCalendar().set(Calendar.YEAR, year);
        this$0.getMyCalendar().set(Calendar.MONTH, month);
        this$0.getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this$0.updateDateField(false);
    }

    /**
     * Time picker callback: sets hour and minute on myCalendar and writes the formatted time into
     * the from-time or to-time field, as chosen by isFromDate.
     */
    private static final void onTimeSet(FuelReportFilterDialog this$0, TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
        this$0.getMyCalendar().set(Calendar.MINUTE, minute);
        this$0.updateTimeField();
    }

    /**
     * Prepares the reused DatePickerDialog before showing it: loads the date of the field being
     * edited, caps the latest selectable day at about the current moment, and for the to field
     * blocks days before the from date.
     */
    private final void showDatePicker(boolean isToField) {
        // The current time minus 1000 ms (one second), used below as the picker's maximum date.
        long yesterdayMillis = System.currentTimeMillis() - 1000;
        DatePickerDialog dialog = this.getDatePickerDialog();
        DatePicker datePicker = dialog != null ? dialog.getDatePicker() : null;
        DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
        // onClick sets isFromDate just before calling this method, so this reads the field that is
        // being edited.
        Date parsedDate = dateTimeUtils.parseDateOrNow((isFromDate() ? this.getBinding().tvFrom : this.getBinding().tvTo).getText().toString());
        this.getMyCalendar().setTime(parsedDate);
        if (datePicker != null) {
            // Moves the picker to the field's current date, so reopening it shows the previous
            // choice.
            datePicker.updateDate(this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH));
        }

        if (datePicker != null) {
            datePicker.setMaxDate(yesterdayMillis);
        }

        // For the to field the from date becomes the minimum, so a range cannot end before it
        // starts; for the from field the minimum is reset to 0 (the epoch) and clears any limit
        // set by an earlier to-field pick.
        if (isToField) {
            Date fromDate = dateTimeUtils.parseDateOrNow(this.getBinding().tvFrom.getText().toString());
            this.getMyCalendar().setTime(fromDate);
            if (datePicker != null) {
                long minDate = fromDate.getTime();
                datePicker.setMinDate(minDate);
            }
        } else {
            if (datePicker != null) {
                datePicker.setMinDate(0L);
            }
        }

        DatePickerDialog shownDialog = this.getDatePickerDialog();
        if (shownDialog != null) {
            shownDialog.show();
        }

    }

    /**
     * Builds a new TimePickerDialog on every call, seeded with the time parsed from the from-time
     * or to-time field, in 24-hour mode unless the 12-hour preference is set.
     */
    private final void showTimePicker() {
        DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
        Date parsedDate = dateTimeUtils.parseTime((isFromDate() ? this.getBinding().filterDateFromTime : this.getBinding().filterDateToTime).getText().toString());
        this.getMyCalendar().setTime(parsedDate);
        boolean is24Hour = !AppPreferences.accessor.isTwelveHourTimeFormat();
        (new TimePickerDialog(this.getActivity(), this.getTimeSetListener(), this.getMyCalendar().get(Calendar.HOUR_OF_DAY), this.getMyCalendar().get(Calendar.MINUTE), is24Hour)).show();
    }

    /**
     * Formats myCalendar with the shared date format. With isWeek true the same date goes into
     * both fields, and in this class only onViewCreated passes true. Otherwise only the field
     * named by isFromDate is written.
     */
    private final void updateDateField(boolean isWeek) {
        DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
        String currentDate = dateTimeUtils.getDateFormat().format(this.getMyCalendar().getTime());

        if (isWeek) {
            this.getBinding().tvTo.setText(currentDate);
            this.getBinding().tvFrom.setText(currentDate);
        } else {
            if (!isFromDate()) {
                this.getBinding().tvTo.setText(currentDate);
            } else {
                this.getBinding().tvFrom.setText(currentDate);
            }

        }
    }

    /**
     * Picks the 12-hour or 24-hour format from the same preference the picker used, so the field's
     * text matches the picker's mode.
     */
    private final void updateTimeField() {
        String currentTime = (AppPreferences.accessor.isTwelveHourTimeFormat() ? DateTimeUtils.instance.getTime12hFormat() : DateTimeUtils.instance.getTimeFormat()).format(this.getMyCalendar().getTime());
        (isFromDate() ? this.getBinding().filterDateFromTime : this.getBinding().filterDateToTime).setText(currentTime);
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        // Reads the vehicle number that Companion.newInstance stored, and starts the empty
        // report-type list that submit fills.
        super.onCreate(savedBundle);
        this.setContext(this.getContext());
        Bundle arguments = this.getArguments();
        this.setVehicleNumber(arguments != null ? arguments.getString("vehicleNumber") : null);
        this.setSelectedItems(new ArrayList<>());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the fill/eject filter layout and keeps its binding; every later view access
        // goes through getBinding.
        View view = inflater.inflate(com.hybrid.gps.R.layout.fuel_fill_eject_report_filter, container, false);
        FilterReportBinding filterBinding = FilterReportBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(filterBinding, "bind(view)");
        this.setBinding(filterBinding);
        // In 12-hour mode the time fields start at "00:00 AM" and "11:59 PM", which covers the
        // whole day; otherwise the text from the layout stays.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            this.getBinding().filterDateToTime.setText("11:59 PM");
            this.getBinding().filterDateFromTime.setText("00:00 AM");
        }

        // The title shows the vehicle number from the arguments, which is null when none was
        // given.
        this.getBinding().filterTitle.setText(this.getVehicleNumber());
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the layout's own background is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        RelativeLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreateView has bound the layout; the
     * null return is never reached because that call throws.
     */
    public final FilterReportBinding getBinding() {
        FilterReportBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * Same guard for the request that submit builds.
     */
    public final FuelReportRequestData getFuelReportRequestData() {
        FuelReportRequestData current = this.fuelReportRequestData;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fuelReportRequestData");
            return null;
        }
    }

    public final void setBinding(FilterReportBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setFuelReportRequestData(FuelReportRequestData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.fuelReportRequestData = data;
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedBundle);
        // All six clickable views send their clicks to onClick, which tells them apart by view id.
        this.getBinding().tvTo.setOnClickListener(this);
        this.getBinding().tvFrom.setOnClickListener(this);
        this.getBinding().filterDateFromTime.setOnClickListener(this);
        this.getBinding().filterDateToTime.setOnClickListener(this);
        this.getBinding().filterReportCancel.setOnClickListener(this);
        this.getBinding().submit.setOnClickListener(this);
        // The calendar must exist before updateDateField and the DatePickerDialog below, because
        // both read it through getMyCalendar, which throws while it is unset.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        this.setMyCalendar(calendar);
        // Fills both date fields with today's date as the default range.
        this.updateDateField(true);
        // These lambdas capture this dialog so the picker callbacks can update its calendar and
        // fields.
        this.setDateSetListener((picker, year, month, day) -> onDateSet(this, picker, year, month, day));
        this.setTimeSetListener((picker, hour, minute) -> onTimeSet(this, picker, hour, minute)
        );
        // One DatePickerDialog is built here and reused; showDatePicker resets its date and limits
        // before each show.
        this.setDatePickerDialog(new DatePickerDialog(this.requireActivity(), this.getDateSetListener(), this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The two time fields set the flag and break out to the showTimePicker call after the
        // switch; every other case returns, so only they reach that call.
        switch (v.getId()) {
            case com.hybrid.gps.R.id.filter_date_from_time:
                this.setFromDate(true);
                break;
            case com.hybrid.gps.R.id.filter_date_to_time:
                this.setFromDate(false);
                break;
            case com.hybrid.gps.R.id.filter_report_cancel:
                this.dismiss();
                return;
            case com.hybrid.gps.R.id.submit:
                // fromTime is read from the to-time field and toTime from the from-time field; the
                // range string below puts each one beside its own date, giving "<from date> <from
                // time> - <to date> <to time>".
                String fromTime;
                String toTime;
                // In 12-hour mode both texts pass through normalizeTime; in 24-hour mode they are
                // used as shown.
                if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
                    DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
                    fromTime = dateTimeUtils.normalizeTime(this.getBinding().filterDateToTime.getText().toString());
                    toTime = dateTimeUtils.normalizeTime(this.getBinding().filterDateFromTime.getText().toString());
                } else {
                    fromTime = this.getBinding().filterDateToTime.getText().toString();
                    toTime = this.getBinding().filterDateFromTime.getText().toString();
                }

                // A new request object is built on each submit, so nothing carries over from an
                // earlier one.
                this.setFuelReportRequestData(new FuelReportRequestData());
                this.getFuelReportRequestData().setDateRange(this.getBinding().tvFrom.getText() + " " + toTime + " - " + this.getBinding().tvTo.getText() + " " + fromTime);
                // Each ticked box adds its report name to selectedItems; with neither ticked the
                // list stays empty and the alert below is shown instead.
                if (this.getBinding().cbFuelFill.isChecked()) {
                    this.getSelectedItems().add(DownloadReportType.FUEL_FILL.getReport());
                }

                if (this.getBinding().cbFuelEject.isChecked()) {
                    this.getSelectedItems().add(DownloadReportType.FUEL_EJECT.getReport());
                }

                if (!this.getSelectedItems().isEmpty()) {
                    // toList copies the selection into the request. The listener was taken from
                    // the host in onAttach and may be null, in which case the dialog simply
                    // closes.
                    this.getFuelReportRequestData().setReportTypes(kotlin.collections.CollectionsKt.toList(this.getSelectedItems()));
                    FuelReportListener listener = this.getFuelReportListener();
                    if (listener != null) {
                        listener.onFuelReportRequested(this.getFuelReportRequestData());
                    }

                    this.dismiss();
                } else {
                    // The alert cannot be dismissed by tapping outside it, and both of its buttons
                    // only close the alert.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
                    builder.setTitle("");
                    builder.setMessage("Please select report type");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", FuelReportFilterDialog::onOkClicked);
                    builder.setNegativeButton("Cancel", FuelReportFilterDialog::onCancelClicked);
                    builder.create().show();
                }

                return;
            // The date fields set the flag and tell showDatePicker whether the to field is being
            // edited, so it can apply the from-date minimum.
            case com.hybrid.gps.R.id.tv_from:
                this.setFromDate(true);
                this.showDatePicker(false);
                return;
            case com.hybrid.gps.R.id.tv_to:
                this.setFromDate(false);
                this.showDatePicker(true);
                return;
            default:
                return;
        }

        this.showTimePicker();
    }

    /**
     * Factory holder; the private constructor and the public one that takes an unused marker build
     * the same empty object.
     */
    public static final class Companion {
        public final FuelReportFilterDialog newInstance(String vehicleNumber) {
            FuelReportFilterDialog instance = new FuelReportFilterDialog();
            Bundle bundle = new Bundle();
            bundle.putString("vehicleNumber", vehicleNumber);
            instance.setArguments(bundle);
            return instance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
