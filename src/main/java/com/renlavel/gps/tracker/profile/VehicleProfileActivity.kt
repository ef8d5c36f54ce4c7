/*
 * Shows and edits the profile of one vehicle picked from a spinner whose entries come from the
 * stored vehicle-number-to-ouid map. Selecting an entry asks the presenter to load that vehicle.
 * The presenter answers in onVehicleListLoaded, which copies the first returned record into the
 * form and remembers its vehicleId. The update button checks the form, builds a
 * VehicleProfileUpdate and sends it through the presenter. onVehicleUpdated then rewrites the
 * stored map under the new vehicle number and closes the screen, with keysAndvalues,
 * selectedVehicleNo and vehicleId carrying state between these callbacks.
 */
package com.renlavel.gps.tracker.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.errors.ApiError
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.LoadingStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleProfileUpdate
import app.login.AppPreferences
import app.binding.VehicleProfileBinding
import vehicleprofile.VehicleProfilePresenter
import vehicleprofile.VehicleProfileView

class VehicleProfileActivity : BaseActivity(), VehicleProfileView, View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    private var presenter: VehicleProfilePresenter? = null
    private var vehicleTypes: List<String>? = null
    private var loadingStatuses: List<String>? = null
    private var overspeedLimits: List<Int>? = null
    private var vehicleAdapter: ArrayAdapter<Any>? = null
    /**
     * Vehicle number to ouid map read from AppPreferences; its keys fill the vehicle spinner and
     * the whole map is written back as JSON after an update.
     */
    lateinit var keysAndvalues: MutableMap<String, String>
    /**
     * Spinner key of the vehicle currently shown; onVehicleUpdated removes this key before storing
     * the possibly renamed vehicle.
     */
    private var selectedVehicleNo: String? = null
    /**
     * Id from the last loaded VehicleData, sent with the update; it stays null until a load
     * reaches fillVehicleData.
     */
    private var vehicleId: String? = null
    lateinit var binding: VehicleProfileBinding
    /**
     * The option spinners are filled before any load can reach fillVehicleData, which looks values
     * up in their lists, and the presenter is created before the vehicle spinner gets its adapter
     * and can report selections.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleProfileBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val toolbar: Toolbar = binding.toolbarLayout.myToolbar
        this.setupToolbar(toolbar, "Vehicle Profile")
        setupSpinners()
        setListeners()
        presenter = VehicleProfilePresenter(this)
        initVehicleList()
    }

    private fun initVehicleList() {
        // The keys are copied into a list so adapter positions map back to the same strings that
        // onItemSelected uses to look up the ouid.
        keysAndvalues = AppPreferences.accessor.keyAndOuid
        val keys: List<Any> = ArrayList<Any>(keysAndvalues.keys)
        vehicleAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, keys)
        binding.vehiclesSpinner.setAdapter(vehicleAdapter)
    }

    private fun setListeners() {
        binding.vehiclesSpinner.setOnItemSelectedListener(this)
        binding.updateButton.setOnClickListener(this)
    }

    private fun setupSpinners() {
        // Vehicle type spinner
        vehicleTypes = VehicleType.getUiValues()
        var adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_1,
            vehicleTypes!!
        )
        binding.vehicleTypeSpinner.setAdapter(adapter)

        // Loading status spinner
        loadingStatuses = LoadingStatus.getUiValues()
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, loadingStatuses!!)
        binding.loadingStateSpinner.setAdapter(adapter)

        // Overspeed limit spinner
        val limitList = listOf(40, 50, 60, 65, 70, 80, 90, 100, 120, 140).toMutableList()
        overspeedLimits = limitList
        val overspeedAdapter: ArrayAdapter<Int> =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, limitList)
        binding.overSpeedSpinner.setAdapter(overspeedAdapter)
    }

    /**
     * Only the first record of the list is shown; an empty or null list leaves the form as it was.
     */
    override fun onVehicleListLoaded(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val vehicleDataList = response?.getVehicleDataList()
            if (vehicleDataList != null && !vehicleDataList.isEmpty()) {
                val currentVehicle: VehicleData? = vehicleDataList.get(0) as VehicleData?
                if (currentVehicle != null) {
                    fillVehicleData(currentVehicle)
                }
            }
        } else {
            handleError(error)
        }
    }

    /**
     * For example, if vehicle AB12 was renamed CD34, the AB12 entry is dropped and CD34 is stored
     * with the returned ouid; when the response has no data or no ouid, the old key is removed
     * with nothing added in its place.
     */
    override fun onVehicleUpdated(response: ApiResponseModel<VehicleData?>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val data = response?.getData()
            keysAndvalues.remove(selectedVehicleNo)
            if (data != null) {
                val ouid = data.ouid
                if (ouid != null) {
                    keysAndvalues.put(data.vehicleNo.toString(), ouid)
                }
            }
            // The whole map is serialized with Gson and saved, so initVehicleList reads the new
            // vehicle number from preferences.
            val jsonItems = Gson().toJson(keysAndvalues)
            AppPreferences.accessor.setKeyAndOuid(jsonItems)
            Toast.makeText(this, "updated successfully", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            handleError(error)
        }
    }

    /**
     * Sends an update only when odometer and mileage both parse and the vehicle name is non-empty;
     * each failure shows its own toast and sends nothing.
     */
    override fun onClick(v: View?) {
        val vehicleNo = binding.vehicleNameEdit.getText().toString()
        val aliasName = binding.vehicleAliasEdit.getText().toString()
        // msg names the odometer until that parse succeeds and switches to mileage just before the
        // second parse, so one catch reports the right field; for odometer "12a" or an empty box
        // toInt throws and the odometer message is shown.
        var msg = "Fill Odometer field"
        val odometer: Int
        val mileage: Double
        try {
            odometer = binding.vehicleOdometerEdit.getText().toString().toInt()
            msg = "Fill Mileage field"
            mileage = binding.vehicleMileageEdit.getText().toString().toDouble()
        } catch (e: NumberFormatException) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            return
        }
        if (!TextUtils.isEmpty(vehicleNo)) {
            val updateData: VehicleProfileUpdate = VehicleProfileUpdate()
            updateData.setVehicleId(vehicleId)
            updateData.setNewVehicleNo(vehicleNo)
            updateData.setNewAliasName(aliasName)
            updateData.setVehicleType(binding.vehicleTypeSpinner.getSelectedItem().toString())
            // Overspeed spinner items are the Ints from setupSpinners, so their text always parses
            // back to an Int.
            updateData.setOverspeed(binding.overSpeedSpinner.getSelectedItem().toString().toInt())
            // Loading status is only sent while its spinner is visible; otherwise that field of
            // the update is left unset.
            if (binding.loadingStateSpinner.getVisibility() == View.VISIBLE) {
                updateData.setLoadingStatus(binding.loadingStateSpinner.getSelectedItem().toString())
            }
            updateData.setDriverPhoneNo(binding.driverNoEdit.getText().toString())
            updateData.setMileage(mileage)
            updateData.setRemark1(binding.remark1Edit.getText().toString())
            updateData.setRemark2(binding.remark2Edit.getText().toString())
            updateData.setOdometer(odometer)
            // The animation is hidden again in onVehicleUpdated when the presenter answers.
            loadingAnimation.show()
            presenter?.updateVehicleProfile(updateData)
        } else {
            msg = "Fill Name"
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks up the ouid of the chosen vehicle number and asks the presenter for its profile; the
     * answer arrives in onVehicleListLoaded.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selected: Any? = vehicleAdapter?.getItem(position)
        selectedVehicleNo = selected as String?
        loadingAnimation.show()
        val vehicleUUID: String? = keysAndvalues.get(selected)
        if (vehicleUUID != null) {
            presenter?.loadVehicleProfile(vehicleUUID)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }

    /**
     * Spinners are positioned by the index of the stored value in the same list each adapter was
     * built from, so a value such as loadingStatus must equal one of the entries of
     * LoadingStatus.getUiValues() exactly to be found.
     */
    fun fillVehicleData(vehicleData: VehicleData) {
        binding.vehicleNameEdit.setText(vehicleData.vehicleNo)
        binding.vehicleAliasEdit.setText(vehicleData.alias)
        // Kept for onClick, which sends it as the id of the vehicle being updated.
        vehicleId = vehicleData.vehicleId
        vehicleTypes?.let {
            val typeIndex = it.indexOf(vehicleData.vehicleType)
            binding.vehicleTypeSpinner.setSelection(typeIndex)
        }
        binding.vehicleOdometerEdit.setText(vehicleData.odometer.toString())
        binding.vehicleMileageEdit.setText(vehicleData.mileage.toString())
        binding.driverNoEdit.setText(vehicleData.driverPhoneNo)
        overspeedLimits?.let {
            val speedIndex = it.indexOf(vehicleData.overspeed)
            binding.overSpeedSpinner.setSelection(speedIndex)
        }
        loadingStatuses?.let {
            val loadingIndex = it.indexOf(vehicleData.loadingStatus)
            binding.loadingStateSpinner.setSelection(loadingIndex)
        }
        binding.remark1Edit.setText(vehicleData.remark)
        binding.remark2Edit.setText(vehicleData.extraRemark)
    }
}
