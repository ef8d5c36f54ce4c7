/*
 * Base for screens that list drivers and, when opened for a vehicle, assign one of them to it.
 * onCreate builds a DriverAssignPresenter bound to this activity and reads the assign flag,
 * vehicle number and owner id from the launching intent. Only then does it call the subclass's
 * loadDrivers, so those fields are set before any load starts. Presenter results come back through
 * onDriverListLoaded and onDriverAssigned, which fill the adapter or close the screen. A tapped
 * driver is either sent to the presenter for assignment or opened in DriverDetailActivity,
 * depending on selectMode; loadingAnimation is shown before an assignment request and hidden in
 * both callbacks.
 */
package com.renlavel.gps.tracker.driver

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import app.driver.ui.DriverAssignPresenter
import app.driver.ui.DriverAssignView
import app.login.AppConstants
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DriverAssignData
import com.renlavel.gps.tracker.model.DriverData
import app.errors.ApiError

abstract class BaseDriverListActivity : BaseActivity(), DriverAssignView,DriverListAdapter.DriverClickListener ,View.OnClickListener {
    var listPresenter: DriverAssignPresenter?=null
        private set
    /**
     * Never assigned in this class; every use goes through a safe call, so filtering and list
     * updates do nothing while it is null.
     */
    var adapter: DriverListAdapter?=null
    /**
     * A non-null vehicle number limits the list to enabled drivers and is sent with any
     * assignment.
     */
    var vehicleNo:String?=null
        private set

    /**
     * Read from the extra stored under vehicleIdKey and sent as ouid in DriverAssignData.
     */
    var ownerId:String?=null
        private set

    /**
     * When true, tapping a driver assigns it instead of opening its details; false if the extra is
     * absent.
     */
    var selectMode: Boolean =false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listPresenter=DriverAssignPresenter(this)
        selectMode=intent.getBooleanExtra(AppConstants.instance.assigningFlag, false)
        vehicleNo=intent.getStringExtra(AppConstants.vehicleNoKey)
        ownerId=intent.getStringExtra(AppConstants.vehicleIdKey)
        this.loadDrivers()
    }

    abstract fun loadDrivers()

    private fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * The search box filters the adapter on every keystroke; submit returns false so the
     * SearchView handles it itself.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_activity_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView?
        searchView?.queryHint = resources.getString(R.string.search_drivers)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })
        return true
    }

    /**
     * Reloads through the presenter each time the screen comes back from another one, such as
     * DriverDetailActivity.
     */
    override fun onRestart() {
        super.onRestart()
        listPresenter?.loadDriverList()
    }

    /**
     * On success the payload is cast to a list of DriverData; with a vehicle number only enabled
     * drivers are kept, e.g. three drivers with one disabled shows two. Errors go to handleError.
     */
    override fun onDriverListLoaded(model: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val driverData=  model?.data as List<DriverData>

            if(vehicleNo!=null){
                val enabledDrivers=ArrayList<DriverData>()
               driverData.forEach {
                   if (it.isEnabled){
                       enabledDrivers.add(it)
                   }
               }
               adapter?.setDrivers(enabledDrivers)
            }else{
                adapter?.setDrivers(driverData)
            }
            Log.d("DriverData",""+(driverData.size))
        } else {
            handleError(error)
        }
    }

    /**
     * In select mode an assigned driver needs confirmation and an unassigned one is assigned at
     * once; otherwise the driver is passed to DriverDetailActivity under transferableModelKey.
     */
    override fun onDriverSelected(driverData: DriverData) {
        if(selectMode){
            if(driverData.isAssigned){
                showAlreadyAssignedDialog(driverData)
            }else{
                assignDriver(driverData)
            }
        }else{
            val intent= Intent(this, DriverDetailActivity::class.java)
            intent.putExtra(AppConstants.transferableModelKey, driverData)
            launchIntent(intent)
        }
    }

    /**
     * Builds the request from the tapped driver's id plus the owner id and vehicle number from the
     * intent; the answer arrives in onDriverAssigned.
     */
    private fun assignDriver(driverData: DriverData) {
        val assig=DriverAssignData()
        assig.driverId= driverData.id
        assig.ouid=  ownerId
        assig.vehicleNo= vehicleNo
        loadingAnimation.show()
        listPresenter?.assignDriver(assig)
    }

    /**
     * Not cancellable, so the user must pick cancel, which only dismisses, or the positive button,
     * which assigns the driver to this screen's vehicle.
     */
    fun showAlreadyAssignedDialog(driverData: DriverData) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
        dialog.setTitle("Confirmation")
        dialog.setMessage(driverData.firstName+ " "+driverData.lastName+" is already assigned to "+driverData.vehicleNo)
        dialog.setCancelable(false)
        dialog.setNegativeButton(resources.getString(R.string.block_device_cancel)  ) { di: DialogInterface, _: Int ->
            dismissDialog(
                di
            )
        }
        dialog.setPositiveButton("YES, ASSIGN HERE") { di: DialogInterface, _: Int ->
            assignAfterConfirm(this,
                driverData,
                di
            )
        }
        dialog.create().show()
    }
    /**
     * A successful assignment closes this screen.
     */
    override fun onDriverAssigned(model: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            Toast.makeText(this, "Driver Assigned", Toast.LENGTH_SHORT).show()
            finish()
        }else{
            handleError(error)
        }
    }
    override fun onCallNumber(mobileNumber: String?) {
        if (mobileNumber != null) {
            callPhone(mobileNumber)
        }
    }

    /**
     * Only the add-driver button is handled; it opens DriverDetailActivity with no driver, which
     * that screen treats as a new entry.
     */
    override fun onClick(v: View) {
        if(v.id==R.id.btn_add_new_driver){
            launchIntent(Intent(this, DriverDetailActivity::class.java))
        }
    }

    companion object {
        private fun assignAfterConfirm(
            activity: BaseDriverListActivity,
            driverData: DriverData,
            di: DialogInterface
        ) {
            activity.assignDriver(driverData)
        }

        private fun dismissDialog(di: DialogInterface) {
            di.cancel()
        }
    }
}
