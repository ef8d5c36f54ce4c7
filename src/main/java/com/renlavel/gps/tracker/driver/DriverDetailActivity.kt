/*
 * Edits an existing driver or, when driverData is null, collects a new one, then sends it to the
 * presenter. onCreate fills the form from driverData or prefills every date field with the
 * calendar's current date, then attaches a watcher that recalculates the age from the date of
 * birth. Each date field opens one DatePickerDialog rebuilt on every click, with range limits
 * chosen per field in onClick; showDatePicker records the tapped field in currentView and
 * populateList writes the calendar's date into it. The save button reads the form into driverData,
 * checks three required fields, and calls addDriver or editDriver.
 */
package com.renlavel.gps.tracker.driver

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.binding.DriverDetailBinding
import app.login.DateTimeUtils
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.DriverLicense
import com.renlavel.gps.tracker.model.DriverData
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Detail screen for a single driver. Also used to add a new driver when no driver data is set.
 */
class DriverDetailActivity : DriverFormActivity(), View.OnClickListener {
    /**
     * Set first in onCreate; DateFieldWatcher reads etDob through it.
     */
    lateinit var binding: DriverDetailBinding
    /**
     * Id of the loaded driver, written back onto driverData just before editDriver is called.
     */
    private  var driverId: String?=null
    /**
     * The date field whose picker is open; populateList writes into it, so showDatePicker must
     * have set it before a date is picked.
     */
    private lateinit var currentView: TextView

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DriverDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Accent-coloured asterisk appended to the first name, last name and phone labels, the
        // same three fields missingFieldMessage requires.
        val text: Spannable = SpannableString(" *")
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent))
        text.setSpan(colorSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvFirstNameLabel.append(text)
        binding.tvLastNameLabel.append(text)
        binding.tvPhoneLabel.append(text)

        setupToolbar()
        setClickListeners()

        // The spinner shows the DriverLicense constants through toString, and readFormIntoData
        // maps the selected text back with valueOf, so the two must match; an existing driver
        // selects the index for its stored licenseType.
        val driverLicenseList = ArrayList(DriverLicense.values().asList())
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, driverLicenseList)
        binding.spinnerLicenseType.adapter = arrayAdapter

        if (driverData != null) {
            val assignTo = driverData?.vehicleNo
            driverId = driverData?.id
            binding.etFirstName.setText(driverData?.firstName)
            binding.etLastName.setText(driverData?.lastName)
            binding.etDob.setText(driverData?.dob)
            binding.etAge.setText("${driverData?.age}")
            binding .etAadhaarNo.setText(driverData?.aadhaarNo)
            binding.etLicenseNumber.setText(driverData?.licenseNumber)
            binding.etPhone.setText(driverData?.phoneNo)
            binding.etSalary.setText("${driverData?.salary}")
            binding.etExperience.setText("${driverData?.experience}")


            binding.
            spinnerLicenseType.setSelection(DriverLicense.getIndexValueByDbValue(driverData?.licenseType))

             val driverAssignTo = assignTo?:""
            // A null flag leaves the checkbox unchecked.
            binding.checkEnabled.isChecked= (driverData?.isEnabled ?:  false )  == true
            binding.checkLicenseAvailable.isChecked= (driverData?.isLicenseAvailable ?: false)  == true
            // A driver with no vehicle gets the label with an empty suffix.
            binding.tvAssignTo.text=resources.getString(R.string.assign_driver_to)+ " "+driverAssignTo

            binding.etLicenseExpiry.setText(driverData?.licenseExpiry)
            binding.etLicenseIssue.setText(driverData?.licenseIssue)
            binding.etDateJoining.setText(driverData?.dateOfJoining)
            binding.etDateLeaving.setText(driverData?.dateOfLeaving)
            binding.etMediclaimNo.setText(driverData?.mediclaimNo)
            binding.etMediclaimExpiry.setText(driverData?.mediclaimExpiry)
            binding.etInsuranceNo.setText(driverData?.insuranceNo)
            binding.etInsuranceExpiry.setText(driverData?.insuranceExpiry)
            binding.etAddress.setText(driverData?.address)

        }else{
            // New driver: every date field, including date of leaving, starts at the calendar's
            // current date.
            val date = calendar.time
            binding.etDob.setText(DateTimeUtils.instance.dateFormat.format(date))
            binding.etLicenseIssue.setText(DateTimeUtils.instance.dateFormat.format(date))
            binding.etLicenseExpiry.setText(DateTimeUtils.instance.dateFormat.format(date))
            binding.etDateLeaving.setText(DateTimeUtils.instance.dateFormat.format(date))
            binding.etDateJoining.setText(DateTimeUtils.instance.dateFormat.format(date))
            binding.etMediclaimExpiry.setText(DateTimeUtils.instance.dateFormat.format(date))
            binding.etInsuranceExpiry.setText(DateTimeUtils.instance.dateFormat.format(date))
            binding.tvAssignTo.text= resources.getString(R.string.fill_driver_info)
        }
        // Recalculate the age and warn about underage drivers whenever the date of birth changes
        addDobWatcher(binding.etDob)
    }

    /**
     * Called at the end of onCreate, after etDob has been filled, so loading a driver does not
     * trigger the age check; later changes, including a date written by populateList, do.
     */
    private fun addDobWatcher(view: TextView)
    {
        val dobWatcher = DateFieldWatcher(view,this)
        view.addTextChangedListener(dobWatcher)
    }

    /**
     * Only afterTextChanged acts; it skips empty text and reacts only when its view is etDob.
     */
    class DateFieldWatcher(val view: TextView,
        private val activity: DriverDetailActivity)
        : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
        {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
        {

        }

        override fun afterTextChanged(s: Editable)
        {
            if(s.toString() == "")return
            if (view === activity.binding.etDob) {
                onDobTextChanged(activity,s.toString())
            }

        }
    }

    /**
     * Toolbar navigation: leaves the screen without saving.
     */
    private fun onNavigateBack(activity: DriverDetailActivity, view: View) {
        activity.finish()
    }

    /**
     * Add path: a fresh DriverData is filled and checked. On a missing field driverData is set
     * back to null, so the next tap on save still takes the add path in onClick rather than
     * updateDriver.
     */
    private fun validateAndSave(){
         driverData = DriverData()
        readFormIntoData()
        val msg = missingFieldMessage()
        if (msg == null) {
            loadingAnimation.show()
            driverData?.let { presenter?.addDriver(it) }
            return
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        driverData = null
    }

    /** The prompt for the first empty required field (first name, last name, phone), or null. */
    private fun missingFieldMessage(): String? = when {
        TextUtils.isEmpty(driverData?.firstName) -> "Enter First Name"
        TextUtils.isEmpty(driverData?.lastName) -> "Enter Last Name"
        TextUtils.isEmpty(driverData?.phoneNo) -> "Enter phone number"
        else -> null
    }

    /**
     * Text fields are copied only when driverData is non-null; the checkbox, number and address
     * writes use safe calls and are skipped then. The id is not touched here.
     */
    private fun readFormIntoData(){
        if (driverData != null) {
            driverData?.firstName = binding.etFirstName.text.toString()
            driverData?.lastName = binding.etLastName.text.toString()
            driverData?.aadhaarNo=binding.etAadhaarNo.text.toString()
            driverData?.licenseNumber = binding.etLicenseNumber.text.toString()
            driverData?.phoneNo = binding.etPhone.text.toString()
            // Stores the enum's dbValue, not the shown text; valueOf throws if the selected text
            // is not a constant name.
            driverData?.licenseType = DriverLicense.valueOf(binding.spinnerLicenseType.selectedItem.toString()).dbValue
            driverData?.licenseIssue=binding.etLicenseIssue.text.toString()
            driverData?.licenseExpiry=binding.etLicenseExpiry.text.toString()
            driverData?.dateOfJoining=binding.etDateJoining.text.toString()
            driverData?.dateOfLeaving=binding.etDateLeaving.text.toString()
            driverData?.mediclaimNo=binding.etMediclaimNo.text.toString()
            driverData?.mediclaimExpiry=binding.etMediclaimExpiry.text.toString()
            driverData?.insuranceNo=binding.etInsuranceNo.text.toString()
            driverData?.insuranceExpiry=binding.etInsuranceExpiry.text.toString()
            driverData?.dob=binding.etDob.text.toString()
        }
        driverData?.isLicenseAvailable = binding.checkLicenseAvailable.isChecked
        driverData?.isEnabled = binding.checkEnabled.isChecked
        // Each number is parsed on its own, so a bad or blank value stores 0 for that field only.
        // For example, age "30" with experience "" stores age 30 and experience 0.
        try {
            driverData?.age = binding.etAge.text.toString().toInt()
        } catch (e: NumberFormatException) {
            driverData?.age = 0
        }
        try {
            driverData?.experience = binding.etExperience.text.toString().toInt()
        } catch (e: NumberFormatException) {
            driverData?.experience = 0
        }
        try {
            driverData?.salary = binding.etSalary.text.toString().toInt()
        } catch (e: NumberFormatException) {
            driverData?.salary = 0
        }
        driverData?.address=binding.etAddress.text.toString()
    }

    /**
     * Writes the calendar's date into the field whose picker was opened, in DateTimeUtils'
     * dateFormat.
     */
    override fun populateList() {
        currentView.text = DateTimeUtils.instance.dateFormat.format(calendar.time)
    }

    /**
     * A new DatePickerDialog is built from the calendar on every click, even for the save button,
     * where it goes unused. Date of leaving and license expiry cannot precede the joining and
     * issue dates; date of birth, joining and issue cannot be later than now; mediclaim and
     * insurance expiry have no limits.
     */
    override fun onClick(v: View) {
        datePickerDialog = DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        val datePicker = datePickerDialog?.datePicker
        when(v.id ){
            R.id.btn_update-> {
                if (driverData != null) {
                    updateDriver()
                }else{
                    validateAndSave()
                }
                return
            }
            R.id.et_date_leaving->{
                datePicker?.minDate = DateTimeUtils.instance.parseDateOrNow(binding.etDateJoining.text.toString()).time
                // The picker opens at this lower bound, not at the field's current value, since
                // showDatePicker gets false.
                calendar.time = DateTimeUtils.instance.parseDateOrNow(binding.etDateJoining.text.toString())
                showDatePicker(v, false)
                return
            }
            R.id.et_license_expiry -> {
                datePicker?.minDate = DateTimeUtils.instance.parseDateOrNow(binding.etLicenseIssue.text.toString()).time
                calendar.time = DateTimeUtils.instance.parseDateOrNow(binding.etLicenseIssue.text.toString())
                showDatePicker(v, false)
                return
            }
            R.id.et_dob, R.id.et_date_joining, R.id.et_license_issue->{
                datePicker?.maxDate = Calendar.getInstance().timeInMillis
            }
        }
        showDatePicker(v, true)
    }

     /**
      * US-locale calendar at the given date, or at the current time when date is null.
      */
     fun getCalendar(date: Date?): Calendar {
        val cal = Calendar.getInstance(Locale.US)
        if (date != null) {
            cal.time = date
        }
        return cal
    }

    /**
     * With isDobDate true and a non-empty field, the field's trimmed text sets the calendar;
     * otherwise the calendar set by the caller is used. The dialog is then moved to the calendar's
     * date and shown.
     */
    private fun showDatePicker(view: View, isDobDate: Boolean) {
        currentView = view as TextView
        if (isDobDate && !TextUtils.isEmpty(currentView.text)) {
            val dateModel = currentView.text.toString()
            // Trim surrounding whitespace before parsing the date
            var start = 0
            var end = dateModel.length - 1
            var startFlag = false
            var endFlag = false
            // start skips leading characters up to ' ', then end skips trailing ones. For "  ab "
            // start stops at 2 and end at 3, giving "ab"; all-blank text leaves start one past end
            // and yields an empty string.
            while (start <= end) {
                val startChar = if (!startFlag) dateModel[start] else dateModel[end]
                val spaceStart = startChar <= ' '
                if (!startFlag) if (!spaceStart) startFlag = true else start++ else {
                    if (!spaceStart) endFlag = true else end--
                }
                if (startFlag && endFlag) break
            }
            calendar.time = DateTimeUtils.instance.parseDateOrNow(dateModel.subSequence(start, end + 1).toString())
        }
        datePickerDialog?.datePicker?.updateDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog?.show()
    }
     /**
      * Whole years from birthDate to today; it also writes the result into etAge, which the save
      * path later parses as the age.
      */
     private fun calculateAge(birthDate: Date): Int {
        val birthDateCal: Calendar = getCalendar(birthDate)
        val now: Calendar = getCalendar(Calendar.getInstance().time)
        var diff = now[Calendar.YEAR] - birthDateCal[Calendar.YEAR]
        // One less while this year's birthday is still ahead: a year difference of 30, same month,
        // birth day 20 and today's day 10 gives 29.
        if (birthDateCal[Calendar.MONTH] > now[Calendar.MONTH] || birthDateCal[Calendar.MONTH] == now[Calendar.MONTH] && birthDateCal[Calendar.DAY_OF_MONTH] > now[Calendar.DAY_OF_MONTH]) {
            diff--
        }
         binding.etAge.setText(diff.toString())
        return diff
    }

    /**
     * The save button and seven date fields share onClick, which tells them apart by id.
     */
    private fun setClickListeners(){
        binding.btnUpdate.setOnClickListener(this)
        binding.etLicenseIssue.setOnClickListener(this)
        binding.etLicenseExpiry.setOnClickListener(this)
        binding.etDob.setOnClickListener(this)
        binding.etMediclaimExpiry.setOnClickListener(this)
        binding.etDateJoining.setOnClickListener(this)
        binding.etDateLeaving.setOnClickListener(this)
        binding.etInsuranceExpiry.setOnClickListener(this)
    }

    companion object {
        /** Parses the date of birth, updates the age and warns when the driver is under 18. */
        fun onDobTextChanged( activity: DriverDetailActivity, text: String) {
            val dob = DateTimeUtils.instance.parseDateOrNow(text)

            val age =activity. calculateAge(dob)
            if (age < 18) {
                Toast.makeText(activity, "Driver age less than 18 years", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Edit path: reads the form into the loaded driverData. On a missing field it returns without
     * clearing driverData, so the screen stays on the edit path.
     */
    private fun updateDriver(){
        readFormIntoData()
        val msg = missingFieldMessage()
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            return
        }
        driverData?.id=driverId
        loadingAnimation.show()
        driverData?.let { presenter?.editDriver(it) }
    }

   // ----- Toolbar Code Started --------

    private fun setupToolbar() {
      // The toolbar back arrow finishes the activity through onNavigateBack.
      setSupportActionBar(binding.toolbarLayout.myToolbar)
      supportActionBar?.title=(resources.getString(R.string.driver_detail))
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      binding.toolbarLayout.myToolbar?.setNavigationIcon(R.drawable.back_action)
      binding.toolbarLayout.myToolbar?.setNavigationOnClickListener { view -> onNavigateBack(this, view) }
    }
    // ------ ToolBar Code End-----
}
