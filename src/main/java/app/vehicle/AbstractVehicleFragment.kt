/*
 * Abstract fragment that reloads the vehicle list on a timer and hands each result to subclasses.
 * onCreate builds a VehicleRefresher and a Presenter bound to this fragment. onResume starts a
 * Timer that calls refreshTask.refresh() at the AppConstants interval, and onStop cancels it.
 * onVehicleResponse hides the progress overlay, filters the list by role, marks inactive vehicles,
 * fills the adapter and calls onVehiclesLoaded, while onResponseError shows toasts and asks for
 * another refresh. Once the view exists, the stored client detail decides what setSpecialAccess
 * receives.
 */
package app.vehicle

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.errors.ApiError
import app.base.BaseFragment
import app.base.VehicleRefresher
import app.login.AnalyticsLogger
import app.login.AppConstants
import app.login.AppPreferences
import app.login.GpsLog
import app.login.VehicleFilter
import app.presenter.Presenter
import app.presenter.PresenterView
import app.reports.NearbyPlacesFragment
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.vehicleList.VehicleListAdapter
import java.util.Timer
import java.util.TimerTask

abstract class AbstractVehicleFragment : BaseFragment(), VehicleListener, PresenterView, NearbyPlacesFragment.OnVehicleSelectListener {

    var refreshTask: VehicleRefresher? = null
        private set
    var presenter: Presenter? = null
        private set
    private var refreshTimer: Timer? = null
    /**
     * Set in onCreate and onResume and cleared by the first timer tick, so the overlay is shown
     * only on a start that follows one of those.
     */
    private var active = false
    private var refreshDelay = 0L
    /**
     * Kept per instance, so onFirstVehiclesLoaded runs at most once per fragment object, on its
     * first successful response.
     */
    private var firstLoad = true

    lateinit var selectedVehicle: VehicleData
    /**
     * The subclass must assign this before a successful response arrives, or reading it throws.
     */
    lateinit var vehicleListAdapter: VehicleListAdapter

    abstract fun setSpecialAccess(enabled: Boolean)
    abstract fun onVehiclesLoaded(vehicles: List<VehicleData>?)

    /** Called with the first list loaded after the fragment is created: saves each vehicle's number and ouid. */
    open fun onFirstVehiclesLoaded(vehicles: List<VehicleData>?) {
        // Example: vehicle 12 with ouid "a" and vehicle 7 with a null ouid give {"12":"a"}. With
        // duplicate numbers the last one wins, and a null list stores an empty JSON object.
        val keyAndOuid = vehicles.orEmpty().filter { it.ouid != null }.associate { it.vehicleNo.toString() to it.ouid }
        AppPreferences.accessor.setKeyAndOuid(Gson().toJson(keyAndOuid))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshTask = VehicleRefresher(this)
        presenter = Presenter(this)
        active = true
    }

    override fun onResume() {
        super.onResume()
        active = true
        // Resetting to 0 makes every resume refresh at once instead of after the delay set by an
        // earlier tick.
        refreshDelay = 0L
        startRefresh()
    }

    override fun onStop() {
        GpsLog.instance.logInfo("on stop home .... timer should cancel")
        // Only cancels; startRefresh builds a fresh Timer on the next resume.
        refreshTimer?.cancel()
        super.onStop()
    }

    override fun onResponseError(customModal: ApiResponseModel<*>?, error: ApiError?) {
        error?.cause?.let { Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show() }
        customModal?.let { Toast.makeText(activity, "" + it.data, Toast.LENGTH_SHORT).show() }
        // An error triggers one extra refresh right away, on top of the scheduled ones.
        refreshTask?.refresh()
    }

    override fun onVehicleResponse(response: ApiResponseModel<Any>?, error: ApiError?) {
        progressOverlay?.hide()
        AnalyticsLogger.instance.logHomePage()
        var vehicleList: List<VehicleData>? = null
        if (error == null) {
            // The response list is copied into a mutable list before role filtering.
            vehicleList = VehicleFilter.filterForRole(response?.vehicleDataList?.let { it.toMutableList() })
            if (firstLoad) {
                firstLoad = false
                onFirstVehiclesLoaded(vehicleList)
            }
            // Vehicles flagged inactive get the INACTIVE display state; a null active flag leaves
            // the state unchanged.
            vehicleList?.forEach { if (it?.active == false) it.state = VehicleStatus.INACTIVE.uiValue }
            // A null list is shown as an empty one.
            vehicleListAdapter.setVehicles((vehicleList ?: mutableListOf<VehicleData>()) as MutableList<VehicleData>)
        } else if (activity != null) {
            (activity as BaseActivity?)?.handleError(error)
        }
        // Runs on both paths, and on the error path the list passed is null.
        onVehiclesLoaded(vehicleList)
    }

    fun stopRefresh() {
        refreshTimer?.cancel()
    }

    private fun startRefresh() {
        if (active) progressOverlay?.showInFragment()
        refreshTimer = resetTimer()
        // Fixed-rate scheduling measures periods from the first run, so a late run is followed by
        // quicker catch-up runs.
        refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // After the first run, later restarts wait 30 s before refreshing
                if (active) { active = false; refreshDelay = 30000L }
                refreshTask?.refresh()
            }
        }, refreshDelay, AppConstants.instance.refreshIntervalMs.toLong())
    }

    // A cancelled Timer cannot be rescheduled, so a new one is always created
    private fun resetTimer(): Timer {
        val timer = if (refreshTimer == null) {
            Timer()
        } else {
            refreshTimer?.cancel()
            Timer()
        }
        refreshTimer = timer
        return timer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = AppPreferences.accessor.getClientDetail()
        val clientData = Gson().fromJson(json, UserClientData::class.java)
        // A missing detail string makes Gson return null, and a null client or username counts as
        // not special. Otherwise the name must equal one of six fixed usernames, ignoring case.
        val special = clientData?.username?.let {
            it.equals("clientone",   ignoreCase = true) ||
            it.equals("clienttwo",   ignoreCase = true) ||
            it.equals("clientthree", ignoreCase = true) ||
            it.equals("clientfour",  ignoreCase = true) ||
            it.equals("clientfive",  ignoreCase = true) ||
            it.equals("clientsix",   ignoreCase = true)
        } ?: false
        setSpecialAccess(special)
    }
}
