/*
 * Provides a dialog for entering a maintenance alert: a service record with last date, odometer
 * readings, due date and remark, or a from/to date range with a remark for other types, depending
 * on maintenanceType. The view fields are lateinit and must be assigned before onViewCreated runs,
 * because it attaches click listeners to them. One DatePickerDialog is shared by all date fields,
 * and lastDateSelected records which field the next picked date belongs to. OK copies the fields
 * into maintenanceAlertData, passes it to listener and dismisses.
 */
package com.renlavel.gps.tracker.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.MaintenanceType
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import java.util.Calendar
import app.login.DateTimeUtils

open class MaintenanceAlertFragment : DialogFragment(),View.OnClickListener {

    /**
     * SERVICE selects the tvLastDate/tvExpiryDate pair in the picker, text and submit logic; any
     * other value, including null, selects the from/to pair.
     */
    var maintenanceType: MaintenanceType? = null
    var typeAdapter : ArrayAdapter<String>? = null
    lateinit var maintenanceAlertData : MaintenanceAlertData
    lateinit var myCalendar: Calendar

    var filterApplied = false

    private var datePickerDialog: DatePickerDialog? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * True while the start-side field (from date or last service date) is being edited and false
     * for the to or expiry date; onClick sets it before opening the picker.
     */
    private var lastDateSelected = false

    lateinit var filterReportCancel: ImageView
    lateinit var filterReportOk: ImageView
    lateinit var filterDateFromDate: TextView
    lateinit var filterDateToDate: TextView

    lateinit var tvExpiryDate: TextView
    lateinit var tvLastDate: TextView
    lateinit var tvOdometer: TextView
    lateinit var tvNextOdometer: TextView
    lateinit var tvRemark: TextView

    var remark : String? = null

    var listener : MaintenanceAlertListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myCalendar = Calendar.getInstance()

        filterDateToDate.setOnClickListener(this)
        filterDateFromDate.setOnClickListener(this)
        tvLastDate.setOnClickListener(this)
        tvExpiryDate.setOnClickListener(this)
        filterReportCancel.setOnClickListener(this)
        filterReportOk.setOnClickListener(this)

        // The picked day goes into myCalendar, and updateDateText(false) writes it to whichever
        // field lastDateSelected names.
        dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                updateDateText(false)
            }

        // This one dialog starts at today, and showDatePicker moves it to the tapped field's date
        // each time it opens.
        datePickerDialog = DatePickerDialog(
            requireActivity(),
            dateSetListener,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )

        typeAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item,
            MaintenanceType.getTypes() as List<String?>
        )
        typeAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)
    }

    private fun showDatePicker(min: Boolean) {
        val datePicker = datePickerDialog?.datePicker

        // The tapped field's current text sets the picker's starting date.
        val text = if (maintenanceType == MaintenanceType.SERVICE) {
            if (lastDateSelected) {
                tvLastDate
            } else {
                tvExpiryDate
            }
        } else {
            if (lastDateSelected) {
                filterDateFromDate
            } else {
                filterDateToDate
            }
        }

        myCalendar.time = DateTimeUtils.instance.parseDateOrNow(text.text.toString())
        datePicker?.updateDate(
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // Only the to-date field passes true, so its earliest selectable day is the from date and
        // a range cannot end before it starts. By then the picker already holds the field's date,
        // so myCalendar can be overwritten. Setting minDate to 0 clears a bound left by an earlier
        // to-date pick on the shared dialog.
        if (min) {
            myCalendar.time = DateTimeUtils.instance.parseDateOrNow(filterDateFromDate.text.toString())
            datePicker?.minDate = myCalendar.time.time
        } else {
            datePicker?.minDate = 0
        }
        datePickerDialog?.show()
    }

    /**
     * Formats myCalendar once. With min true, the date is written to the end field (expiry or to)
     * and then to the start field, so both show the same day. With min false, only the field
     * chosen by lastDateSelected changes; the picker callback always passes false.
     */
    fun updateDateText(min: Boolean) {
        val date = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
        val text = if (maintenanceType == MaintenanceType.SERVICE) {
            if (min) {
                tvExpiryDate.text = date
                tvLastDate
            } else {
                if (lastDateSelected) {
                    tvLastDate
                } else {
                    tvExpiryDate
                }
            }
        } else {
            if (min) {
                filterDateToDate.text = date
                filterDateFromDate
            } else {
                if (lastDateSelected) {
                    filterDateFromDate
                } else {
                    filterDateToDate
                }
            }
        }
        text.text = date
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The two start-side fields open the picker with no lower bound.
            R.id.filter_date_from_date, R.id.tv_last_date -> {
                lastDateSelected = true
                showDatePicker(false)
            }
            R.id.filter_date_to_date -> {
                lastDateSelected = false
                showDatePicker(true)
            }
            R.id.tv_expiry_date -> {
                lastDateSelected = false
                showDatePicker(false)
            }
            R.id.filter_report_cancel -> dismiss()
        }
        // OK is handled outside the when because it validates and submits.
        if (view?.id == R.id.filter_report_ok) {
            if (maintenanceType == MaintenanceType.SERVICE){
                maintenanceAlertData.lastServiceDate = tvLastDate.text.toString()
                // Odometer text that isn't an integer, including empty text, is read as zero.
                maintenanceAlertData.lastOdometerReading = tvOdometer.text.toString().toIntOrNull() ?: 0
                maintenanceAlertData.nextOdometerReading = tvNextOdometer.text.toString().toIntOrNull() ?: 0
                maintenanceAlertData.dueDate = tvExpiryDate.text.toString()
                maintenanceAlertData.remark = tvRemark.text.toString()
                maintenanceType?.let { maintenanceAlertData.code = it.code }

                // A reading of zero, empty or non-numeric text fails this check. The prompt is
                // shown and return skips both the listener and dismissal, so the dialog stays
                // open, although maintenanceAlertData has already been updated.
                if ((tvOdometer.text.toString().toIntOrNull() ?: 0) == 0 || (tvNextOdometer.text.toString().toIntOrNull() ?: 0) == 0){
                    val alertDialog = AlertDialog.Builder(context)
                    alertDialog.setTitle("")
                    alertDialog.setMessage("Please Fill Odometer Reading")
                    alertDialog.setCancelable(false)
                    alertDialog.setPositiveButton("Ok",
                        DialogInterface.OnClickListener { dialog, which -> dialog?.cancel() })
                    alertDialog.setNegativeButton("Cancel",
                        DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })

                    val alert = alertDialog.create()
                    alert.show()
                    return
                }
                listener?.onAlertSubmitted(maintenanceAlertData)
            }else{
                maintenanceAlertData.startDate = filterDateFromDate.text.toString()
                maintenanceAlertData.dueDate = filterDateToDate.text.toString()
                maintenanceAlertData.remark = tvRemark.text.toString()
                maintenanceType?.let { maintenanceAlertData.code = it.code }

                listener?.onAlertSubmitted(maintenanceAlertData)
            }
            // Dismisses only after the listener has received the data.
            super.dismiss()
        }
    }

    /**
     * Receives the filled MaintenanceAlertData when OK is accepted; the odometer check applies
     * only to service alerts.
     */
    interface MaintenanceAlertListener {
        fun onAlertSubmitted(data: MaintenanceAlertData)
    }

}
