/*
 * Abstract base for a home screen that, on creation, either loads the user's authorities or, if
 * they are already cached in preferences, goes straight to the stored default landing screen. When
 * authorities load, it saves them, opens that default screen, requests announcements and starts
 * transporter tracking for the TRANSPORTER role. Announcement results show one dialog per
 * announcement whose id is not stored yet. Subscription results with a non-empty list show a
 * maintenance fragment built from the serialized response. On each start a remote config flag can
 * trigger an immediate in-app update, whose request code onActivityResult matches.
 */
package com.renlavel.gps.tracker.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast
import announcement.AnnouncementCallback
import announcement.AnnouncementPresenter
import announcement.BaseAnnouncementFragment
import app.errors.ApiError
import authority.visibility.AuthoritiesPresenter
import authority.visibility.AuthoritiesView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.SelectDefaultActivity
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData
import com.renlavel.gps.tracker.model.AnnouncementData
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.view.SubscriptionDialogFragment
import java.util.Locale
import transporter.FinishCallback
import transporter.TransporterTracker
import app.login.AppConstants
import app.login.AppPreferences
import app.login.GpsLog

abstract class HomeBaseActivity : BaseActivity(), FinishCallback, SubscriptionDialogFragment.SubscriptionCallback,
    AnnouncementCallback, AuthoritiesView {

    /**
     * These three are null until onCreate builds them after initializeViews, so
     * openDefaultActivity depends on running after that point.
     */
    private var transporterTracker: TransporterTracker? = null
    private var updateNotifier: AnnouncementPresenter? = null
    private var startupChecker: AuthoritiesPresenter? = null
    /**
     * Set to this at the end of onCreate, then cast to Activity for the update flow and used as
     * the Toast context.
     */
    var activityContext: Context? = null
        private set

    abstract fun initializeViews()

    abstract fun setupListeners()

    /** Called after the default landing screen has been handled. */
    abstract fun onDefaultActivityOpened()

    protected abstract fun onDefaultActionRequested()

    abstract fun createVehicleListIntent(): Intent

    abstract fun createLiveMapIntent(): Intent

    abstract fun createHomeIntent(): Intent

    abstract fun createTransporterIntent(): Intent

    abstract fun createSettingsIntent(): Intent

    abstract fun createAnnouncementDialog(data: AnnouncementAllocationDetailData?): BaseAnnouncementFragment

    abstract fun createMaintenanceFragment(message: String): SubscriptionDialogFragment?

    private fun openDefaultActivity() {
        val defaultActivityString = AppPreferences.accessor.getDefaultActivity()
        // A null preference yields null and falls to the else branch. A string that is not a
        // constant name makes valueOf throw IllegalArgumentException.
        val defaultActivity = defaultActivityString?.let { SelectDefaultActivity.valueOf(it) }

        when (defaultActivity) {
            SelectDefaultActivity.vehicleList -> startActivity(createVehicleListIntent())
            SelectDefaultActivity.liveMap -> startActivity(createLiveMapIntent())
            else -> {}
        }

        // Runs whether or not a screen was launched above, followed by the announcement request.
        onDefaultActivityOpened()
        updateNotifier?.loadAnnouncements()

        // Exact, case-sensitive match, so only that spelling of the role starts tracking.
        if (AppPreferences.accessor.getRole() == "TRANSPORTER") {
            transporterTracker?.start()
        }
    }

    /**
     * Completion from the FinishCallback side is handed to the subclass's default action.
     */
    override fun onFinished() {
        onDefaultActionRequested()
    }

    override fun onStringResult(responseModel: ApiResponseModel<String>?, error: ApiError?) {
    }

    override fun onStart() {
        super.onStart()
        /** Start Android In-App update  */
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With this constant the key comes out as "hybridgps_update".
        val updateKey = "${"hybridGPS".lowercase(Locale.getDefault())}_update"
        GpsLog.instance.logError("Update_Status=====${firebaseRemoteConfig.getBoolean(updateKey)}")
        // Remote Config returns false for a key with no value, so the update check is skipped
        // unless the flag is set.
        if (firebaseRemoteConfig.getBoolean(updateKey)) {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                GpsLog.instance.logInfo("updateCode executing")
                // The flow starts only when an update is available and immediate mode is allowed
                // for it. Otherwise nothing happens.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE)
                ) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            activityContext as Activity,
                            AppConstants.instance.pageSize
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onAuthoritiesLoaded(model: ApiResponseModel<Set<String>>?, error: ApiError?) {
        if (error == null) {
            // Caching the set here lets later launches take the openDefaultActivity branch in
            // onCreate without loading again.
            AppPreferences.accessor.setAuthorities(model?.data)
            openDefaultActivity()
        } else {
            handleError(error)
        }
    }

    override fun onAnnouncementResult(model: ApiResponseModel<AnnouncementData>?, error: ApiError?) {
        if (error == null) {
            // A null set counts as nothing seen. For example, stored ids {1, 2} and a list with
            // ids 1 and 3 show only the dialog for 3, each under the same tag.
            val ids = AppPreferences.accessor.getAnnouncementIds()
            model?.data?.announcementDetailList?.forEach { data ->
                if (ids == null || !ids.contains(data?.id)) {
                    val dialog = createAnnouncementDialog(data)
                    dialog.show(supportFragmentManager, "announcement dialog")
                }
            }
        } else {
            handleError(error)
        }
    }

    override fun onSubscriptionsLoaded(model: ApiResponseModel<*>?, error: ApiError?) {
        if (error == null) {
            val list = model?.subscriptionDataModels
            // A null or empty list shows nothing and is not treated as an error.
            if (list != null && list.isNotEmpty()) {
                try {
                    val fm = supportFragmentManager
                    // The whole response is passed to the fragment as JSON. A null fragment or any
                    // exception during this block shows nothing.
                    val json = Gson().toJson(model, ApiResponseModel::class.java)
                    val sheetFragment = createMaintenanceFragment(json)
                    sheetFragment?.let {
                        // Setting the callback to this routes the fragment's SubscriptionCallback
                        // events back to this activity.
                        it.callback = this
                        it.show(fm, "fragment_maintenance")
                    }
                } catch (_: Exception) {
                }
            }
        } else {
            handleError(error)
        }
    }

    private var appUpdateManager: AppUpdateManager? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the update request is handled here. Any result other than RESULT_OK, including
        // cancel, shows the toast.
        if (requestCode == AppConstants.instance.pageSize) {
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(activityContext, "not update", Toast.LENGTH_SHORT).show()
            }
        }
    }

    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViews()
        transporterTracker = TransporterTracker(
            this,
        )
        updateNotifier = AnnouncementPresenter(this)
        startupChecker = AuthoritiesPresenter(this)
        activityContext = this

        // Cached authorities skip the network call. Otherwise onAuthoritiesLoaded continues the
        // startup when the presenter answers.
        if (AppPreferences.accessor.getAuthorities() == null) {
            startupChecker?.loadAuthorities()
        } else {
            openDefaultActivity()
        }
    }
}
