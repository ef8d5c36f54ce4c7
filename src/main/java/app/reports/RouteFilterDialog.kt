/*
 * Lets the user pick a from and a to date and time for a vehicle, then hands the range to the host
 * activity. The host must implement OnCompleteListener, which onAttach checks; the vehicle number
 * comes from the arguments that newInstance sets. Every picker shares the one Calendar,
 * myCalendar, and the editingFrom flag set in onClick decides which pair of text fields a picker
 * result is written to. On OK, the four field texts are joined into one range string on a fresh
 * RouteFilterObject and passed to the listener.
 */
package app.reports

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import app.binding.DateRangeFilterBinding
import app.login.AppPreferences
import app.login.DateTimeUtils
import com.hybrid.gps.R
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity
import com.renlavel.gps.tracker.route.RouteActivity
import java.util.Calendar
import java.util.Date

class RouteFilterDialog : DialogFragment(), View.OnClickListener {
    private var vehicleNumber: String? = null
    /**
     * Read by the picker callbacks and by showDatePicker to choose between the from fields and the
     * to fields.
     */
    private var editingFrom = false
    /**
     * Seeds each picker's starting values and receives the chosen date or time before it is
     * formatted, so any field not set by a pick carries over from earlier steps.
     */
    private lateinit var myCalendar: Calendar
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var timeSetListener: TimePickerDialog.OnTimeSetListener? = null

    private var completeListener: OnCompleteListener? = null
    private var filterObject: RouteFilterObject? = null
    /**
     * Applied only when the to date is picked under RouteActivity or FuelChartReportActivity
     * hosts. applyHistoryAuthority can raise it to 19.
     */
    private var maxRangeDays = 6 // Default history limit in days

    lateinit var binding: DateRangeFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, so create this dialog through
        // newInstance.
        vehicleNumber = requireArguments().getString(ARGUMENT_VEHICLE_NUMBER)
    }

    interface OnCompleteListener {
        fun onFilterComplete(filter: RouteFilterObject?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws when the host does not implement the interface; the rethrow adds the
            // activity to the message.
            completeListener = activity as OnCompleteListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnCompleteListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var layout = inflater.inflate(R.layout.route_filter_dialog, container, false)
        binding = DateRangeFilterBinding.bind(layout)

        binding.filterTitle.text = vehicleNumber
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new, empty filter object is made each time the view is created.
        resetFilter()
        binding.filterDateToDate.setOnClickListener(this)
        binding.filterDateFromDate.setOnClickListener(this)
        binding.filterDateFromTime.setOnClickListener(this)
        binding.filterDateToTime.setOnClickListener(this)
        binding.filterReportCancel.setOnClickListener(this)
        binding.filterReportOk.setOnClickListener(this)

        // This must be set before updateDateText, which reads it. At setup both date fields show
        // today's date.
        myCalendar = Calendar.getInstance()
        applyHistoryAuthority()
        updateDateText(true)
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth -> applyDateSelection(view, year, monthOfYear, dayOfMonth) }
        timeSetListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute -> applyTimeSelection(view, hourOfDay, minute) }
    }

    private fun showDatePicker(limitToStart: Boolean) {
        // One second before now, used as the default latest selectable date.
        val currentTimeForMax = System.currentTimeMillis() - 1000
        val datePickerDialog = DatePickerDialog(requireActivity(), dateSetListener, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
        val picker = datePickerDialog.datePicker
        val dateTimeUtils = DateTimeUtils.instance

        // The picker is moved to the date parsed from the field being edited, and myCalendar
        // follows it.
        val pickerDate = dateTimeUtils.parseDateOrNow(if (editingFrom) binding.filterDateFromDate.text.toString() else binding.filterDateToDate.text.toString())
        myCalendar.time = pickerDate
        picker.updateDate(myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])

        // For route and fuel chart hosts picking the to date, when the from date is more than
        // maxRangeDays old, the max is pinned to the from date plus maxRangeDays. For example,
        // with a from date 10 days ago and a limit of 6, the max becomes 4 days ago, and the min
        // set here is replaced below by the from date.
        if ((activity is RouteActivity) || (activity is FuelChartReportActivity)) {
            if (!editingFrom) {
                val fromDate = dateTimeUtils.parseDateOrNow(binding.filterDateFromDate.text.toString())
                if (daysBetween(fromDate, now()) > maxRangeDays) {
                    myCalendar.time = fromDate
                    myCalendar.add(Calendar.DAY_OF_MONTH, maxRangeDays)
                    picker.maxDate = myCalendar.timeInMillis
                    picker.minDate = myCalendar.timeInMillis
                }
                else picker.maxDate = currentTimeForMax
            }
            else picker.maxDate = currentTimeForMax
        }
        else picker.maxDate = currentTimeForMax

        // Only the to-date picker passes true, so the to date can never precede the from date.
        if (limitToStart) {
            val fromDate = dateTimeUtils.parseDateOrNow(binding.filterDateFromDate.text.toString())
            myCalendar.time = fromDate
            picker.minDate = fromDate.time

            // Speed-vs-distance hosts cap the to date at 30 days after the from date when that
            // date is over 30 days old, else at now. A from date 40 days ago gives a max of 10
            // days ago.
            if (activity is SpeedVsDistanceReportActivity) {
                val maxSelectable = if (daysBetween(fromDate, now()) > 30) {
                        myCalendar.add(Calendar.DAY_OF_MONTH, 30)
                        myCalendar.timeInMillis
                    }
                    else currentTimeForMax
                picker.maxDate = maxSelectable
            }
        }
        else picker.minDate = 0
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        val timeTxt: String = if (editingFrom) binding.filterDateFromTime.text.toString() else binding.filterDateToTime.text.toString()
        val time = DateTimeUtils.instance.parseTime(timeTxt)

        // If the text does not parse, the calendar's current hour and minute become the picker's
        // start.
        if (time != null) myCalendar.time = time
        // The final true opens the picker in 24-hour mode.
        val timePickerDialog = TimePickerDialog(activity, timeSetListener, myCalendar[Calendar.HOUR_OF_DAY], myCalendar[Calendar.MINUTE], true)
        timePickerDialog.show()
    }

    /**
     * The first when picks the side and opens a picker; the second handles OK and Cancel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.filter_date_from_date -> { editingFrom = true; showDatePicker(false) }
            R.id.filter_date_from_time -> { editingFrom = true; showTimePicker() }
            R.id.filter_date_to_date -> { editingFrom = false; showDatePicker(true) }
            R.id.filter_date_to_time -> { editingFrom = false; showTimePicker() }
        }
        when (v.id) {
            R.id.filter_report_ok -> {
                // The range string is "fromDate fromTime - toDate toTime", built from the
                // displayed texts, so it follows dateFormat and timeFormat exactly.
                filterObject?.setDateRange("${binding.filterDateFromDate.text} ${binding.filterDateFromTime.text} - ${binding.filterDateToDate.text} ${binding.filterDateToTime.text}")
                completeListener?.onFilterComplete(filterObject)
                dismiss()
            }
            R.id.filter_report_cancel -> dismiss()
        }
    }

    companion object Factory {
        private const val ARGUMENT_VEHICLE_NUMBER = "vehicleNumber"
        @JvmField val FACTORY = Factory // Java callers name the factory FACTORY
        /**
         * The vehicle number travels in the fragment arguments, which onCreate reads back, so it
         * is kept when the fragment is re-created.
         */
        fun newInstance(vehicleNumber: String?) = RouteFilterDialog()
            .apply { val bundle = Bundle(); bundle.putString(ARGUMENT_VEHICLE_NUMBER, vehicleNumber); arguments = bundle }
    }

    /**
     * Gives whole days, truncated toward zero: 6 days 23 hours counts as 6, and a future start
     * gives a negative count.
     */
    private fun daysBetween(startDate: Date, endDate: Date) = ((endDate.time - startDate.time) / (1000 * 60 * 60 * 24))
    private fun now() = Calendar.getInstance().time

    private fun resetFilter() { filterObject = RouteFilterObject() }
    /**
     * Only year, month and day change, so the hour and minute already in myCalendar stay. Only the
     * edited side's date text is refreshed.
     */
    private fun applyDateSelection(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateDateText(false)
    }
    private fun applyTimeSelection(view: TimePicker?, hourOfDay: Int, minute: Int) {
        myCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
        myCalendar[Calendar.MINUTE] = minute
        updateTimeText()
    }

    private fun applyHistoryAuthority() { // Allows a longer date range when the user holds the twenty-day history authority
        val roleString = AppPreferences.accessor.role
        // This is a substring test on the stored role. An offset of 19 days from the from date
        // spans twenty calendar days, counting both ends.
        if (roleString != null && roleString.contains("TWENTY_DAY_HISTORY_AUTHORITY")) {
            maxRangeDays = 19
        }
    }

    /**
     * updateBoth is true only at setup; after that, editingFrom picks the single field to change.
     */
    private fun updateDateText(updateBoth: Boolean) {
        val format = DateTimeUtils.instance.dateFormat
        val fmtDate = format.format(myCalendar.time)
        if (updateBoth) {
            binding.filterDateToDate.text = fmtDate
            binding.filterDateFromDate.text = fmtDate
        }
        else {
            if (!editingFrom) binding.filterDateToDate.text = fmtDate
            else binding.filterDateFromDate.text = fmtDate
        }
    }

    /**
     * Writes the formatted hour and minute to the time field of the side being edited.
     */
    private fun updateTimeText() {
        val format = DateTimeUtils.instance.timeFormat
        val fmtTime = format.format(myCalendar.time)
        if (editingFrom) binding.filterDateFromTime.text = fmtTime
        else binding.filterDateToTime.text = fmtTime
    }

}
