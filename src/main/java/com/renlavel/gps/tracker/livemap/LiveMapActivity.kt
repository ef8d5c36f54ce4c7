/*
 * Shows one tracked vehicle live on a Google map, with a bottom sheet holding a speedometer,
 * distance, duration, battery, signal and address views, by filling in the hooks of
 * VehicleMapActivity. The layout binding is inflated in initComponents and must exist before any
 * other member touches it. onMapReady wires the controls, restarts tracking and picks the sheet
 * layout, and onResume sets the refresh interval before starting the timer. The update callbacks
 * onRouteUpdated, onPointsSame and onAnimationEnd redraw the marker and the sheet from the shared
 * selectedVehicle, vehicleMarker, dataPaused and boundsPending state.
 */
package com.renlavel.gps.tracker.livemap

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.AddressService
import authority.visibility.ShowWithAuthority
import authority.visibility.ShowWithoutAuthority
import app.livemap.VehicleMapActivity
import app.callbacks.AddressResponseListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.model.AddressResponseModel
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.notifications.NotificationsActivity
import com.renlavel.gps.tracker.route.RouteActivity
import com.renlavel.gps.tracker.vehicleList.VehicleIconResolver
import app.driver.ui.DriverListFragment
import app.errors.ApiError
import app.login.AppConstants
import app.login.AppPreferences
import app.login.BatteryDisplay
import app.login.DateTimeUtils
import app.login.GpsLog
import app.binding.MapsActivityBinding

open class LiveMapActivity : VehicleMapActivity(), View.OnClickListener {

    /**
     * Each of these annotated fields ties a layout view id to a list of authorities; the
     * annotation classes, not this class, act on that pairing.
     */
    @ShowWithoutAuthority(authorities = [Authorities.USER_VEHICLE_LOCK_AUTHORITY], id = R.id.tv_lock)
    private lateinit var tvLock: TextView

    @ShowWithAuthority(authorities = [Authorities.NOTIFICATION_NO_ACCESS], id = R.id.tv_notification)
    private lateinit var tvNotification: TextView

    @ShowWithAuthority(authorities = [Authorities.SHARE_NO_ACCESS], id = R.id.tv_share)
    private lateinit var tvShare: TextView

    @ShowWithAuthority(authorities = [Authorities.DRIVER_NO_ACCESS, Authorities.ROLE_CLIENT], id = R.id.tv_driver)
    private lateinit var tvDriver: TextView

    @ShowWithAuthority(authorities = [Authorities.HISTORY_NO_ACCESS], id = R.id.tv_history)
    private lateinit var tvHistory: TextView

    lateinit var binding: MapsActivityBinding

    /**
     * Returns the vehicle unchanged, so the map works on the data exactly as received.
     */
    override fun prepareVehicle(vehicle: VehicleData?): VehicleData? = vehicle

    /**
     * Builds the marker bitmap from three inputs: the status and type icon, an optional text label
     * and the heading.
     */
    override fun getMarkerIcon(vehicle: VehicleData?): BitmapDescriptor {

        val iconRes = VehicleIconResolver.getStatusIcon(
                vehicle?.getVehicleStatusEnum(),
                vehicle?.getVehicleTypeEnum()
        )

        // The plate number appears on the marker only while the vehicle-number preference is on;
        // otherwise the label is null.
        val vehicleNo = if (AppPreferences.accessor.isVehicleNo) vehicle?.vehicleNo else null

        // A missing heading falls back to 0.
        val bitmap = markerIconGenerator.renderTextAndIcon(
                vehicleNo,
                iconRes,
                vehicle?.getDirection() ?: 0
        )

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun createDetailsIntent(): Intent {
        // The details screen is this same live map activity.
        return Intent(this, LiveMapActivity::class.java)
    }

    override fun createDetailIntent(): Intent {
        return Intent(this, RouteActivity::class.java)
    }

    /**
     * The lock action opens the notifications screen.
     */
    override fun createLockIntent(): Intent {
        return Intent(this, NotificationsActivity::class.java)
    }

    override fun loadVehicle() {
        binding.clusterVehicleNoLayout.visibility = View.GONE
    }


    override fun onLockUnavailable() {

        binding.liveInfo.lockText.visibility = View.GONE

    }

    /**
     * Runs once a marker animation finishes and settles the dial for a vehicle that is no longer
     * moving.
     */
    override fun onAnimationEnd() {
        val vehicleStatus = VehicleStatus.getByUiValue(selectedVehicle?.state)

        val color: Int
        color = when (vehicleStatus) {
            VehicleStatus.IDLE -> ContextCompat.getColor(this, R.color.n_yellow_dot)
            VehicleStatus.STOPPED -> ContextCompat.getColor(this, R.color.n_red_dot)
            VehicleStatus.UNREACHABLE -> ContextCompat.getColor(this, R.color.n_blue_dot)
            else -> return
        }
        // A stopped-type status drops the needle to 0 with no tremble, e.g. STOPPED gives a red
        // dial reading 0.
        updateSpeedometer(color, false, 0f)
        val iconType: Int = VehicleIconResolver.getStatusIcon(
                selectedVehicle?.getVehicleStatusEnum(),
                selectedVehicle?.getVehicleTypeEnum()
        )
        updateMarkerZoom(vehicleMarker, iconType)

    }

    /**
     * Redraws the toolbar, the sheet and the marker after new route data arrives, and ends the
     * loader shown by onPointsSame.
     */
    override fun onRouteUpdated() {
        val binding = binding
        hideLoader()
        // With the 12-hour preference on, lastUpdated goes through convertDateTime12h; otherwise
        // the raw string is shown.
        if (AppPreferences.accessor.isTwelveHourTimeFormat) {
            val convertedTime = DateTimeUtils.instance.convertDateTime12h(selectedVehicle?.lastUpdated)
            binding.toolbar.myToolbar.subtitle = convertedTime
        } else {
            binding.toolbar.myToolbar.subtitle = selectedVehicle?.lastUpdated

        }
        binding.liveInfo.todayKmText.text = "${selectedVehicle?.todayKm} km"
        binding.liveInfo.lastKmText.text = "${selectedVehicle?.distanceFromLastStop} km"
        binding.liveInfo.todayDurationText.text = selectedVehicle?.todayDu
        binding.liveInfo.lastDurationText.text = selectedVehicle?.durationFromLastStop
        // elapsedTime is recomputed from since on every update, so the relative time stays
        // current.
        selectedVehicle?.elapsedTime = DateTimeUtils.instance.timeAgo(selectedVehicle?.since, this)
        binding.liveInfo.speedView.speedTo(
                (selectedVehicle?.speed ?: 0).toFloat(),
                0
        )

        binding.liveInfo.odometerText.text = "${selectedVehicle?.odometer}"

        // A null drawable keeps the icon visible without changing its image, 0 hides it, and any
        // other value, e.g. a resource id, is shown.
        val acDrawable = selectedVehicle?.getACDrawable()
        if (acDrawable == null || acDrawable != 0) {
            binding.liveInfo.acIcon.visibility = View.VISIBLE
            if (acDrawable != null) {
                binding.liveInfo.acIcon.setImageResource(acDrawable)
            }
        } else {
            binding.liveInfo.acIcon.visibility = View.INVISIBLE
        }

        selectedVehicle?.let { showAddress(it, binding.liveInfo.liveAddressText) }

        // The status and color start from the reported state and may be overridden just below.
        var syncVehicleStatus = VehicleStatus.getByUiValue(selectedVehicle?.state)

        var indicatorColor: Int = VehicleIconResolver
                .getStatusColor(this, syncVehicleStatus)

        var iconType: Int
        // While live data is paused and no bounds change is pending, an IDLE or STOPPED vehicle is
        // drawn as RUNNING with a green dial and the running icon; every other case uses the real
        // status icon.
        if (dataPaused && !boundsPending) {
            if (syncVehicleStatus == VehicleStatus.IDLE ||
                    syncVehicleStatus == VehicleStatus.STOPPED
            ) {

                // Show the vehicle as moving while live data is paused
                syncVehicleStatus = VehicleStatus.RUNNING
                indicatorColor = ContextCompat.getColor(this, R.color.n_green_dot)
                iconType = VehicleIconResolver.getStatusIcon(
                        VehicleStatus.RUNNING,
                        selectedVehicle?.getVehicleTypeEnum()
                )
                updateMarkerZoom(vehicleMarker, iconType)
                binding.liveInfo.speedView.speedTo(
                        (selectedVehicle?.speed ?: 0).toFloat(),
                        0
                )

            } else {
                iconType = VehicleIconResolver.getStatusIcon(
                        selectedVehicle?.getVehicleStatusEnum(),
                        selectedVehicle?.getVehicleTypeEnum()
                )
                updateMarkerZoom(vehicleMarker, iconType)

            }
        } else {
            iconType = VehicleIconResolver.getStatusIcon(
                    selectedVehicle?.getVehicleStatusEnum(),
                    selectedVehicle?.getVehicleTypeEnum()
            )
            updateMarkerZoom(vehicleMarker, iconType)

        }
        // The needle trembles only when speed is not 0 and the effective status is neither
        // UNREACHABLE nor STOPPED; e.g. speed 12 with a paused STOPPED vehicle, now RUNNING,
        // trembles.
        binding.liveInfo.speedView.setWithTremble(selectedVehicle?.speed != 0
                && syncVehicleStatus != VehicleStatus.UNREACHABLE
                && syncVehicleStatus != VehicleStatus.STOPPED)

        setSpeedometerColor(indicatorColor)

        // Battery, GSM signal and satellite views are refreshed last, from the same vehicle.
        selectedVehicle?.let { BatteryDisplay.instance.bindBattery(binding.liveInfo.batteryIcon, binding.liveInfo.batteryText, it) }
        selectedVehicle?.let { binding.liveInfo.gsmSignalIcon.setImageResource(it.getGSMSignalIcon()) }
        binding.liveInfo.satelliteText.text = selectedVehicle?.getSatelliteText()

    }

    /**
     * Runs when a new position equals the previous one.
     */
    override fun onPointsSame() {
        val vehicleStatus = VehicleStatus.getByUiValue(selectedVehicle?.state)
        val color: Int
        val iconType: Int

        // A RUNNING or OVERSPEED vehicle that has not moved stops trembling and shows the loader
        // until onRouteUpdated hides it.
        if (vehicleStatus == VehicleStatus.RUNNING
                || vehicleStatus == VehicleStatus.OVERSPEED
        ) {
            binding.liveInfo.speedView.setWithTremble(false)

            showLoader()

        } else {

            // Any other status refreshes elapsed time, icon, battery, signal, satellites and the
            // raw lastUpdated subtitle in place.
            selectedVehicle?.elapsedTime = DateTimeUtils.instance.timeAgo(selectedVehicle?.since, this)
            iconType = VehicleIconResolver.getStatusIcon(
                    selectedVehicle?.getVehicleStatusEnum(),
                    selectedVehicle?.getVehicleTypeEnum()
            )
            updateMarkerZoom(vehicleMarker, iconType)
            selectedVehicle?.let { BatteryDisplay.instance.bindBattery(binding.liveInfo.batteryIcon, binding.liveInfo.batteryText, it) }
            selectedVehicle?.let { binding.liveInfo.gsmSignalIcon.setImageResource(it.getGSMSignalIcon()) }
            binding.liveInfo.satelliteText.text = selectedVehicle?.getSatelliteText()
            binding.toolbar.myToolbar.subtitle = selectedVehicle?.lastUpdated

            color = VehicleIconResolver.getStatusColor(this, vehicleStatus)

            // Same movement rule as onRouteUpdated, but using the reported status; e.g. IDLE at
            // speed 5 trembles, STOPPED at speed 5 does not.
            val isMoving = selectedVehicle?.speed != 0
                    && vehicleStatus != VehicleStatus.UNREACHABLE
                    && vehicleStatus != VehicleStatus.STOPPED

            binding.liveInfo.speedView.setWithTremble(isMoving)
            updateSpeedometer(
                    color,
                    isMoving,
                    (selectedVehicle?.speed ?: 0).toFloat()
            )
        }
    }

    override fun setupViews() {
        binding.wifiView.setViewColor(Color.BLACK)
    }

    override fun initListeners() {
        val toolbar = binding.toolbar.myToolbar
        // The title is the live-title string alone when vehicleKey is empty; otherwise vehicleKey
        // is placed directly before it with no separator.
        val addressResponse = if (TextUtils.isEmpty(vehicleKey)) getString(R.string.vehicle_live_title)
        else vehicleKey + getString(R.string.vehicle_live_title)
        setupToolbar(toolbar, addressResponse)
    }

    /**
     * Listeners are attached here rather than in onCreate, and tracking restarts once the map
     * exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        setupListeners()
        GpsLog.instance.logInfo("on onMapReady live map...")
        restartTracking()
        // School users always get the sheet, with the speedometer hidden and the address row
        // removed.
        if (Authorities.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
            binding.liveInfo.root.visibility = View.VISIBLE
            binding.liveInfo.speedView.visibility = View.INVISIBLE
            binding.liveInfo.addressLayout.visibility = View.GONE
            binding.showAllIcon.setBackgroundResource(R.drawable.direction)
        } else {
            // Otherwise the layout depends on the data available: nearby vehicles are plotted with
            // the sheet hidden, an empty addressText hides the sheet and caps zoom at 20, and a
            // non-empty one shows the sheet with the direction icon.
            val requestModels = nearestVehicles
            if (requestModels != null) {
                binding.liveInfo.root.visibility = View.GONE
                binding.showAllIcon.setBackgroundResource(R.drawable.showall_selected)
                showVehicles(requestModels)
            } else if (TextUtils.isEmpty(addressText)) {
                binding.liveInfo.root.visibility = View.GONE
                binding.showAllIcon.setBackgroundResource(R.drawable.showall_selected)
                googleMap.setMaxZoomPreference(20f)
            } else {
                binding.liveInfo.root.visibility = View.VISIBLE
                binding.showAllIcon.setBackgroundResource(R.drawable.direction)
            }
        }

    }

    override fun initComponents() {
        // Creates the binding that every other member reads, so it has to run before them.
        binding = MapsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * true shows the unlock icon and text; false and null both show the lock icon and text.
     */
    override fun onLockResult(response: Boolean?) {
        if (response == true) {
            binding.liveInfo.lockText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unlock_icon, 0, 0)
            binding.liveInfo.lockText.text = resources.getString(R.string.unlock_device)
        } else {
            binding.liveInfo.lockText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lock_icon, 0, 0)
            binding.liveInfo.lockText.text = resources.getString(R.string.lock_device)
        }
    }

    private fun fetchAddress() {
        // Started from the address button, using the coordinates held at the moment of the click.
        AddressService().fetchAddress(selectedVehicle?.lat, selectedVehicle?.lng, object : AddressResponseListener {
            override fun onApiResponse(responseModel: AddressResponseModel?, error: ApiError?) {
                // On an error or a missing response the button and text stay as they were, so the
                // lookup can be tried again. Otherwise the button is hidden and the text becomes
                // the response's address.
                if (error != null || responseModel == null) return
                binding.liveInfo.btnAddress.visibility = View.GONE
                binding.liveInfo.liveAddressText.text = responseModel?.addressFromResponse

            }
        })
    }

    /**
     * The toggle listener is attached before the switches are set from preferences. CompoundButton
     * calls its listener only when the checked state actually changes, so any switch whose stored
     * value differs from its current state fires that listener here.
     */
    fun setupListeners() {
        val toggleListener = LockToggleListener()

        binding.vehicleNoSwitch.setOnCheckedChangeListener(toggleListener)
        binding.clusterSwitch.setOnCheckedChangeListener(toggleListener)
        binding.trafficSwitch.setOnCheckedChangeListener(toggleListener)
        binding.satelliteSwitch.setOnCheckedChangeListener(toggleListener)

        val accessor = AppPreferences.accessor
        binding.clusterSwitch.isChecked = accessor.isClustering
        binding.vehicleNoSwitch.isChecked = accessor.isVehicleNo
        binding.trafficSwitch.isChecked = accessor.isTrafficView
        binding.satelliteSwitch.isChecked = accessor.isSatelliteView

        binding.liveInfo.lockText.setOnClickListener(this)
        binding.liveInfo.historyText.setOnClickListener(this)
        binding.liveInfo.driverText.setOnClickListener(this)
        binding.liveInfo.shareText.setOnClickListener(this)
        binding.liveInfo.notificationText.setOnClickListener(this)
        binding.settingIcon.setOnClickListener(this)
        binding.showAllIcon.setOnClickListener(this)
        binding.satelliteIcon.setOnClickListener(this)
        binding.trafficIcon.setOnClickListener(this)
        binding.liveInfo.btnAddress.setOnClickListener(this)
    }

    /**
     * With a non-empty addressText the button opens navigation; otherwise it zooms to fit the
     * shown vehicles, matching the icon chosen in onMapReady.
     */
    fun showAllVehicles() {

        if (!TextUtils.isEmpty(addressText)) {
            openNavigation()
        } else {
            zoomToBounds()
        }
    }

    /**
     * Sets tremble, moves the needle to speed, then recolors the dial.
     */
    fun updateSpeedometer(color: Int, tremble: Boolean, speed: Float) {
        binding.liveInfo.speedView.setWithTremble(tremble)
        binding.liveInfo.speedView.speedTo(speed, 0)
        setSpeedometerColor(color)
    }

    /**
     * All three speed bands and the indicator get one color, so the dial shows a single status
     * color at any speed.
     */
    fun setSpeedometerColor(color: Int) {
        binding.liveInfo.speedView.setLowSpeedColor(color)
        binding.liveInfo.speedView.setMediumSpeedColor(color)
        binding.liveInfo.speedView.setHighSpeedColor(color)
        binding.liveInfo.speedView.setIndicatorColor(color)
    }

    /**
     * Dispatches clicks from the views registered in setupListeners by view id; unmatched ids do
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.tv_share -> showTimeToLiveDialog()
            R.id.btn_address -> fetchAddress()

            R.id.tv_lock -> openLockActivity()

            R.id.tv_history -> openRouteScreen()

            R.id.tv_driver -> showDriverDialog()

            R.id.tv_notification -> openDetailScreen()

            R.id.iv_show_all -> showAllVehicles()

            R.id.iv_setting_view -> toggleSettingsView()

            R.id.iv_satellite -> toggleMapType(binding.satelliteIcon)

            R.id.iv_traffic -> toggleTraffic(binding.trafficIcon)
        }
    }

    /**
     * binding is read right after super.onCreate, so the base onCreate must already have inflated
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        GpsLog.instance.logInfo("on create live map...")
        super.onCreate(savedInstanceState)
        val iconGenerator = markerIconGenerator
        // The marker generator is bound to the custom marker layout before any marker bitmap is
        // rendered by getMarkerIcon.
        if (iconGenerator != null) {
            val view = LayoutInflater.from(this).inflate(R.layout.custom_marker, null)
            iconGenerator.bindViews(view as ViewGroup)
        }

        val sheet = BottomSheetBehavior.from(binding.liveInfo.rootContainer)
        // The info sheet starts expanded.
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED)

        sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, ratio: Float) {
            }

            override fun onStateChanged(bottomSheet: View, i: Int) {
                // Re-center the map on the vehicle when the sheet settles
                if ((i == BottomSheetBehavior.STATE_EXPANDED || i == BottomSheetBehavior.STATE_COLLAPSED) && vehicleMarker != null) {
                    val latLng = vehicleMarker?.position
                    if (latLng != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // An empty addressText selects requestTimeoutMs, otherwise pollIntervalMs. The interval is
        // assigned before the timer starts so that the timer picks it up.
        refreshInterval = (if (TextUtils.isEmpty(addressText)) AppConstants.instance.requestTimeoutMs else AppConstants.instance.pollIntervalMs)
        startRefreshTimer()
    }

    open fun showDriverDialog() {
        // The dialog receives the selected vehicle's id and number, either of which may be null.
        val driverListDialog = DriverListFragment.companion.newInstance(selectedVehicle?.vehicleId, selectedVehicle?.vehicleNo)
        driverListDialog.show(supportFragmentManager, "vehicle driver")
    }

    /**
     * isAnimating serves as the open flag for the switches panel, and each call flips it along
     * with the panel's visibility.
     */
    fun toggleSettingsView() {
        if (!isAnimating) {
            binding.switchViewsLayout.visibility = View.VISIBLE
            isAnimating = true
        } else {
            binding.switchViewsLayout.visibility = View.GONE
            isAnimating = false
        }
    }

    fun hideLoader() {
        binding.wifiLayout.visibility = View.GONE
        binding.wifiView.stopAnimation()
    }

    /**
     * Used by onPointsSame while a moving vehicle reports no new position.
     */
    private fun showLoader() {
        binding.wifiLayout.visibility = View.VISIBLE
        binding.wifiView.startAnimation(9000)
    }

}
