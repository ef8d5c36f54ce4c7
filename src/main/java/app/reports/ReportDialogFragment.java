/*
 * Base dialog that holds the state report filter dialogs share: the host's two listeners, the
 * vehicle number, the selected report types, one calendar, a from/to flag, the picker listeners
 * and a date dialog. Subclasses fill this state through the setters in their lifecycle methods and
 * read it back when a date is picked or the form is submitted. onAttach takes the listeners from
 * the host context and fails unless the host implements at least one of them. Fields whose getters
 * throw must be set before they are first read.
 */
package app.reports;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ReportDialogFragment extends DialogFragment {
    /**
     * Set in onAttach when the host implements ReportListener; otherwise it stays null.
     */
    private ReportListener reportListener;
    private FuelReportListener fuelReportListener;
    private String vehicleNumber;
    /**
     * Non-null only after setSelectedItems; getSelectedItems throws before that.
     */
    public List<String> selectedItems;
    /**
     * true while the from field is being edited and false for the to field; pickers and field
     * updates branch on it.
     */
    private boolean fromDate;
    /**
     * The single calendar that both pickers and both fields share; in FuelReportFilterDialog each
     * picker reloads it from the field's text before use.
     */
    public Calendar myCalendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    /**
     * Built once by the subclass and reused for every date pick.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Its getter throws until setReportRequestData has been called.
     */
    public ReportRequestData reportRequestData;


    public final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return this.dateSetListener;
    }

    public final DatePickerDialog getDatePickerDialog() {
        return this.datePickerDialog;
    }

    public final FuelReportListener getFuelReportListener() {
        return this.fuelReportListener;
    }

    /**
     * Like the other throwing getters, this raises UninitializedPropertyAccessException while the
     * field is unset; the null return is never reached.
     */
    public final List<String> getSelectedItems() {
        List<String> current = this.selectedItems;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
            return null;
        }
    }

    public final ReportListener getReportListener() {
        return this.reportListener;
    }

    public final Calendar getMyCalendar() {
        Calendar current = this.myCalendar;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
            return null;
        }
    }

    public final ReportRequestData getReportRequestData() {
        ReportRequestData current = this.reportRequestData;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reportRequestData");
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // The host context must implement ReportListener or FuelReportListener (the ADAS and DMS
        // screens implement only the first, the fill/eject screen both); each is taken if present.
        if (context instanceof ReportListener) this.reportListener = (ReportListener) context;
        if (context instanceof FuelReportListener) this.fuelReportListener = (FuelReportListener) context;
        // Throws ClassCastException when the host implements neither listener, so the problem
        // shows when the dialog attaches rather than later at submit time.
        if (this.reportListener == null && this.fuelReportListener == null) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    public final TimePickerDialog.OnTimeSetListener getTimeSetListener() {
        return this.timeSetListener;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final boolean isFromDate() {
        return this.fromDate;
    }

    // Intentionally does nothing.
    public final void setContext(Context context) {
    }

    public final void setDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    public final void setDatePickerDialog(DatePickerDialog dialog) {
        this.datePickerDialog = dialog;
    }

    public final void setFromDate(boolean fromDate) {
        this.fromDate = fromDate;
    }

    public final void setSelectedItems(List<String> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.selectedItems = items;
    }

    public final void setMyCalendar(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.myCalendar = calendar;
    }

    public final void setReportRequestData(ReportRequestData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.reportRequestData = data;
    }

    public final void setTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        this.timeSetListener = listener;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Host callback for general report requests.
     */
    public interface ReportListener {
        void onReportRequested(ReportRequestData data);
    }

    /**
     * Host callback for fuel reports; FuelReportFilterDialog calls it on submit.
     */
    public interface FuelReportListener {
        void onFuelReportRequested(FuelReportRequestData data);
    }
}
