/*
 * Shows a vehicle's maintenance alerts in a list where items can be swiped away, and sends user
 * actions to MaintenancePresenter, which answers through the MaintenanceView callbacks. onCreate
 * builds the list around a shared alertList and adapter, then fetches alerts for vehicleId. A left
 * swipe removes an alert on screen at once, but the server delete is sent only if the snackbar's
 * undo is not pressed first. Tapping an alert opens an edit dialog that hands the result back
 * through onAlertSubmitted. A successful onApiResponse, or any onApiError, fetches the list again.
 */
package com.renlavel.gps.tracker.maintenance

import android.graphics.Color
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.view.MaintenanceAlertDialog
import com.renlavel.gps.tracker.view.MaintenanceAlertFragment
import app.errors.ApiError
import app.login.ProgressOverlay
import mvp.MaintenancePresenter
import mvp.MaintenanceView
import java.util.Timer
import java.util.TimerTask

open class BaseMaintenanceAlertActivity : BaseActivity(), MaintenanceAlertAdapter.OnMaintenanceClickListener, MaintenanceView,
    SwipeHelperCallback.OnItemSwipedListener, MaintenanceAlertFragment.MaintenanceAlertListener {

    lateinit var coordinatorLayout: CoordinatorLayout

    lateinit var mRecyclerView: RecyclerView

    var presenter: MaintenancePresenter? = null
        private set

    override lateinit var  loadingAnimation: ProgressOverlay
    private var adapter: MaintenanceAlertAdapter? = null
    /**
     * The same list instance is given to the adapter at creation, and onItemSwiped reads the
     * swiped alert from it by adapter position.
     */
    private var alertList: ArrayList<MaintenanceAlertData>? = null
    var vehicleId: String? = null
    var vehicleNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        loadingAnimation = ProgressOverlay(this)
        presenter = MaintenancePresenter(this)

        mRecyclerView = findViewById<RecyclerView>(R.id.maintenance_alert_recycler_view)!!
        mRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
        alertList = ArrayList<MaintenanceAlertData>()
        adapter = MaintenanceAlertAdapter(this, alertList!!, this)
        mRecyclerView.adapter = adapter

        // Swipes are enabled only in the ItemTouchHelper.LEFT direction and reach onItemSwiped
        // through SwipeHelperCallback.
        ItemTouchHelper(SwipeHelperCallback(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(
            mRecyclerView
        )
        loadAlerts()
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {

        if (viewHolder is MaintenanceAlertAdapter.MaintenanceAlertViewHolder) {

            // Name and data are read before removeItem at the same position, because after removal
            // that position holds the next alert or nothing.
            val name = alertList?.get(viewHolder.getAdapterPosition())?.uiValue

            val timer = Timer()
            val maintenanceAlertData = alertList?.get(viewHolder.getAdapterPosition())
            // Kept so that undo puts the alert back in its original slot rather than at the end.
            val deletedIndex = viewHolder.adapterPosition
            adapter?.removeItem(deletedIndex)
            val snackbar = Snackbar.make(coordinatorLayout, "$name alert deleted !", Snackbar.LENGTH_LONG)
            // Cancelling the timer before its 4000 ms task runs means deleteAlert is never sent
            // for an undone swipe.
            snackbar.setAction("UNDO", { view ->
                timer.cancel()
                if (maintenanceAlertData != null) {
                    adapter?.addItem(maintenanceAlertData, deletedIndex)
                }
            })

            snackbar.setActionTextColor(Color.YELLOW)
            snackbar.show()

            // The alert is deleted on the server only if the deletion is not undone in time
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own background thread, not the main thread, 4000 ms
                    // after the swipe.
                    presenter?.deleteAlert(maintenanceAlertData?.serviceEntityId)
                    // Cancelling here ends the Timer's thread once its single task has run.
                    timer.cancel()
                }
            }, 4000)
        }
    }

    override fun onAlertSubmitted(maintenanceAlertSubmit: MaintenanceAlertData) {
        loadingAnimation.show()
        presenter?.submitAlert(maintenanceAlertSubmit)
    }

    /**
     * The alert is passed to the dialog as Gson JSON, and the dialog reports back to this activity
     * through its listener.
     */
    override fun onItemClick(item: MaintenanceAlertData?) {
        val fm = supportFragmentManager
        val mapper = Gson()
        val jsonInString = mapper.toJson(item, MaintenanceAlertData::class.java)
        val editNameDialogFragment = MaintenanceAlertDialog.newInstance(jsonInString, vehicleNumber, true)
        editNameDialogFragment.listener = this
        editNameDialogFragment.show(fm, "fragment_maintenance")

    }

    /**
     * The overlay shown here is hidden again in onAlertsLoaded, whether the fetch succeeds or
     * fails.
     */
    fun loadAlerts() {
        loadingAnimation.show()
        presenter?.fetchAlerts(vehicleId);

    }

    override fun onAlertsLoaded(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val list = response?.maintenanceAlertDataArrayList
            list?.let {
                // A null or empty result does not call setItems, so whatever the adapter already
                // holds stays on screen.
                if (it.size > 0) {
                    adapter?.setItems(it)
                }
            }
        } else {
            handleError(error)
        }
    }

    override fun onApiResponse(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            // On success the whole list is fetched again rather than patched locally, so it
            // follows the server's state.
            loadAlerts()
        } else {
            handleError(error)
        }

    }

    /**
     * Does nothing when error is null; otherwise it refetches the alerts before showing the error.
     */
    override fun onApiError(response: ApiResponseModel<*>?, error: ApiError?) {
        error?.let {
            loadAlerts()
            handleError(it)
        }
    }

}
