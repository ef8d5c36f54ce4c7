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
     * Vehicles are used unchanged on this screen.
     */
    override fun prepareVehicle(vehicle: VehicleData?): VehicleData? = vehicle

    override fun getMarkerIcon(vehicle: VehicleData?): BitmapDescriptor {

        val iconRes = VehicleIconResolver.getStatusIcon(
                vehicle?.vehicleStatusEnum,
                vehicle?.vehicleTypeEnum
        )

        // The vehicle number label is drawn only when the preference is on. Otherwise null is
        // passed and the marker has no label.
        val vehicleNo = if (AppPreferences.accessor.isVehicleNo) vehicle?.vehicleNo else null

        val bitmap = markerIconGenerator.createMarkerBitmap(
                vehicleNo,
                iconRes,
                vehicle?.direction ?: 0
        )

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun createDetailsIntent(): Intent {
        // The details intent reopens this same live map screen.
        return Intent(this, LiveMapActivity::class.java)
    }

    override fun createDetailIntent(): Intent {
        // The detail intent leads to the route screen, not to a details screen.
        return Intent(this, RouteActivity::class.java)
    }

    override fun createLockIntent(): Intent {
        return Intent(this, NotificationsActivity::class.java)
    }

    override fun loadVehicle() {
        binding.clusterVehicleNoLayout.visibility = View.GONE
    }


    override fun onLockUnavailable() {

        // The lock button is removed from layout entirely rather than just hidden.
        binding.liveInfoContainer.tvLock.visibility = View.GONE

    }

    override fun onAnimationEnd() {
        val vehicleStatus = VehicleStatus.getByUiValue(selectedVehicle?.state)

        val color: Int
        // Statuses other than IDLE, STOPPED and UNREACHABLE return here, leaving the speedometer
        // and the marker as they were.
        color = when (vehicleStatus) {
            VehicleStatus.IDLE -> ContextCompat.getColor(this, R.color.n_yellow_dot)
            VehicleStatus.STOPPED -> ContextCompat.getColor(this, R.color.n_red_dot)
            VehicleStatus.UNREACHABLE -> ContextCompat.getColor(this, R.color.n_blue_dot)
            else -> return
        }
        updateSpeedometer(color, false, 0f)
        val iconType: Int = VehicleIconResolver.getStatusIcon(
                selectedVehicle?.vehicleStatusEnum,
                selectedVehicle?.vehicleTypeEnum
        )
        updateMarkerZoom(vehicleMarker, iconType)

    }

    override fun onRouteUpdated() {
        val binding = binding
        hideLoader()
        if (AppPreferences.accessor.isTwelveHourTimeFormat) {
            val convertedTime = DateTimeUtils.convertDateTime12h(selectedVehicle?.lastUpdated)
            binding.toolbarLayout.myToolbar.subtitle = convertedTime
        } else {
            // In 24-hour mode the raw lastUpdated string is shown unconverted.
            binding.toolbarLayout.myToolbar.subtitle = selectedVehicle?.lastUpdated

        }
        binding.liveInfoContainer.tvTodayKm.text = "${selectedVehicle?.todayKm} km"
        binding.liveInfoContainer.tvLastStopDistance.text = "${selectedVehicle?.distanceFromLastStop} km"
        binding.liveInfoContainer.tvTodayDuration.text = selectedVehicle?.todayDu
        binding.liveInfoContainer.tvLastStopDuration.text = selectedVehicle?.durationFromLastStop
        // elapsedTime is recomputed from since on every route update rather than kept from the
        // previous value.
        selectedVehicle?.elapsedTime = DateTimeUtils.timeAgo(selectedVehicle?.since, this)
        binding.liveInfoContainer.speedView.speedTo(
                (selectedVehicle?.speed ?: 0).toFloat(),
                0
        )

        binding.liveInfoContainer.tvOdometer.text = "${selectedVehicle?.odometer}"

        val acDrawable = selectedVehicle?.ACDrawable
        // Only an explicit 0 hides the AC icon. A null value keeps it visible and leaves its
        // current image unchanged.
        if (acDrawable == null || acDrawable != 0) {
            binding.liveInfoContainer.ivAc.visibility = View.VISIBLE
            if (acDrawable != null) {
                binding.liveInfoContainer.ivAc.setImageResource(acDrawable)
            }
        } else {
            binding.liveInfoContainer.ivAc.visibility = View.INVISIBLE
        }

        selectedVehicle?.let { showAddress(it, binding.liveInfoContainer.tvLiveAddress) }

        var syncVehicleStatus = VehicleStatus.getByUiValue(selectedVehicle?.state)

        var indicatorColor: Int = VehicleIconResolver
                .getStatusColor(this, syncVehicleStatus)

        var iconType: Int
        // Only when live data is paused and no bounds update is pending are IDLE and STOPPED shown
        // as RUNNING. The local status is reassigned too, so the tremble check below also sees
        // RUNNING.
        if (isDataPaused && !isBoundsPending) {
            if (syncVehicleStatus == VehicleStatus.IDLE ||
                    syncVehicleStatus == VehicleStatus.STOPPED
            ) {

                // Show the vehicle as moving while live data is paused
                syncVehicleStatus = VehicleStatus.RUNNING
                indicatorColor = ContextCompat.getColor(this, R.color.n_green_dot)
                iconType = VehicleIconResolver.getStatusIcon(
                        VehicleStatus.RUNNING,
                        selectedVehicle?.vehicleTypeEnum
                )
                updateMarkerZoom(vehicleMarker, iconType)
                binding.liveInfoContainer.speedView.speedTo(
                        (selectedVehicle?.speed ?: 0).toFloat(),
                        0
                )

            } else {
                iconType = VehicleIconResolver.getStatusIcon(
                        selectedVehicle?.vehicleStatusEnum,
                        selectedVehicle?.vehicleTypeEnum
                )
                updateMarkerZoom(vehicleMarker, iconType)

            }
        } else {
            iconType = VehicleIconResolver.getStatusIcon(
                    selectedVehicle?.vehicleStatusEnum,
                    selectedVehicle?.vehicleTypeEnum
            )
            updateMarkerZoom(vehicleMarker, iconType)

        }
        // A null speed is not equal to 0, so a vehicle with no speed value still trembles unless
        // its status is UNREACHABLE or STOPPED.
        binding.liveInfoContainer.speedView.setWithTremble(selectedVehicle?.speed != 0
                && syncVehicleStatus != VehicleStatus.UNREACHABLE
                && syncVehicleStatus != VehicleStatus.STOPPED)

        setSpeedometerColor(indicatorColor)

        selectedVehicle?.let { BatteryDisplay.bindBattery(binding.liveInfoContainer.ivBtry, binding.liveInfoContainer.tvBtry, it) }
        selectedVehicle?.let { binding.liveInfoContainer.ivGsmSignal.setImageResource(it.GSMSignalIcon) }
        binding.liveInfoContainer.tvSatellite.text = selectedVehicle?.satelliteText

    }

    override fun onPointsSame() {
        val vehicleStatus = VehicleStatus.getByUiValue(selectedVehicle?.state)
        val color: Int
        val iconType: Int

        // When the position has not changed but the status is RUNNING or OVERSPEED, the needle
        // stops trembling and the loader stays up until onRouteUpdated hides it.
        if (vehicleStatus == VehicleStatus.RUNNING
                || vehicleStatus == VehicleStatus.OVERSPEED
        ) {
            binding.liveInfoContainer.speedView.setWithTremble(false)

            showLoader()

        } else {

            selectedVehicle?.elapsedTime = DateTimeUtils.timeAgo(selectedVehicle?.since, this)
            iconType = VehicleIconResolver.getStatusIcon(
                    selectedVehicle?.vehicleStatusEnum,
                    selectedVehicle?.vehicleTypeEnum
            )
            updateMarkerZoom(vehicleMarker, iconType)
            selectedVehicle?.let { BatteryDisplay.bindBattery(binding.liveInfoContainer.ivBtry, binding.liveInfoContainer.tvBtry, it) }
            selectedVehicle?.let { binding.liveInfoContainer.ivGsmSignal.setImageResource(it.GSMSignalIcon) }
            binding.liveInfoContainer.tvSatellite.text = selectedVehicle?.satelliteText
            // This path always shows the raw lastUpdated, even when the 12-hour format preference
            // is on.
            binding.toolbarLayout.myToolbar.subtitle = selectedVehicle?.lastUpdated

            color = VehicleIconResolver.getStatusColor(this, vehicleStatus)

            // Same moving rule as onRouteUpdated, but without the paused-data override, so the
            // real status decides.
            val isMoving = selectedVehicle?.speed != 0
                    && vehicleStatus != VehicleStatus.UNREACHABLE
                    && vehicleStatus != VehicleStatus.STOPPED

            binding.liveInfoContainer.speedView.setWithTremble(isMoving)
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
        val toolbar = binding.toolbarLayout.myToolbar
        // With a vehicle key the title becomes the key directly followed by the live-title string.
        // With an empty or null key it is the live-title string alone.
        val addressResponse = if (TextUtils.isEmpty(vehicleKey)) getString(R.string.vehicle_live_title)
        else vehicleKey + getString(R.string.vehicle_live_title)
        setupToolbar(toolbar, addressResponse)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        setupListeners()
        GpsLog.logInfo("on onMapReady live map...")
        restartTracking()
        // School users always get the info sheet. The speedometer is INVISIBLE so it keeps its
        // space, while the action row is GONE and takes none.
        if (Authorities.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
            binding.liveInfoContainer.root.visibility = View.VISIBLE
            binding.liveInfoContainer.speedView.visibility = View.INVISIBLE
            binding.liveInfoContainer.actionsLayout.visibility = View.GONE
            binding.showAllIcon.setBackgroundResource(R.drawable.direction)
        } else {
            // Priority: a nearest-vehicles list wins, then an empty addressText. Only a non-empty
            // addressText with no list shows the single-vehicle sheet.
            val requestModels = nearestVehicles
            if (requestModels != null) {
                binding.liveInfoContainer.root.visibility = View.GONE
                binding.showAllIcon.setBackgroundResource(R.drawable.showall_selected)
                showVehicles(requestModels)
            } else if (TextUtils.isEmpty(addressText)) {
                binding.liveInfoContainer.root.visibility = View.GONE
                binding.showAllIcon.setBackgroundResource(R.drawable.showall_selected)
                map.r(20f)
            } else {
                binding.liveInfoContainer.root.visibility = View.VISIBLE
                binding.showAllIcon.setBackgroundResource(R.drawable.direction)
            }
        }

    }

    override fun initComponents() {
        binding = MapsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onLockResult(response: Boolean?) {
        // Only an explicit true shows the unlock action. False and null both show the lock action.
        if (response == true) {
            binding.liveInfoContainer.tvLock.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unlock_icon, 0, 0)
            binding.liveInfoContainer.tvLock.text = resources.getString(R.string.unlock_device)
        } else {
            binding.liveInfoContainer.tvLock.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lock_icon, 0, 0)
            binding.liveInfoContainer.tvLock.text = resources.getString(R.string.lock_device)
        }
    }

    private fun fetchAddress() {
        AddressService().fetchAddress(selectedVehicle?.lat, selectedVehicle?.lng, object : AddressResponseListener {
            override fun onApiResponse(responseModel: AddressResponseModel?, error: ApiError?) {
                // The address button is hidden on every callback, including one with an error. The
                // text then becomes the response's address, or null when there is no response.
                binding.liveInfoContainer.btnAddress.visibility = View.GONE
                binding.liveInfoContainer.tvLiveAddress.text = responseModel?.addressFromResponse

            }
        })
    }

    /**
     * Listeners are attached before the switches are set from preferences. Any switch whose stored
     * value differs from its current state therefore fires the toggle listener once here.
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

        binding.liveInfoContainer.tvLock.setOnClickListener(this)
        binding.liveInfoContainer.tvHistory.setOnClickListener(this)
        binding.liveInfoContainer.tvDriver.setOnClickListener(this)
        binding.liveInfoContainer.tvShare.setOnClickListener(this)
        binding.liveInfoContainer.tvNotification.setOnClickListener(this)
        binding.settingIcon.setOnClickListener(this)
        binding.showAllIcon.setOnClickListener(this)
        binding.satelliteIcon.setOnClickListener(this)
        binding.ivTraffic.setOnClickListener(this)
        binding.liveInfoContainer.btnAddress.setOnClickListener(this)
    }

    fun showAllVehicles() {

        // With addressText set, the show-all button opens navigation instead of fitting the map to
        // all vehicles, matching the direction icon set in onMapReady.
        if (!TextUtils.isEmpty(addressText)) {
            openNavigation()
        } else {
            zoomToBounds()
        }
    }

    fun updateSpeedometer(color: Int, tremble: Boolean, speed: Float) {
        // Tremble is set before the needle moves, so the new speed animates in the new mode.
        binding.liveInfoContainer.speedView.setWithTremble(tremble)
        binding.liveInfoContainer.speedView.speedTo(speed, 0)
        setSpeedometerColor(color)
    }

    /**
     * All three speed ranges and the indicator get the same color, so the gauge shows the status
     * color at any speed.
     */
    fun setSpeedometerColor(color: Int) {
        binding.liveInfoContainer.speedView.setLowSpeedColor(color)
        binding.liveInfoContainer.speedView.setMediumSpeedColor(color)
        binding.liveInfoContainer.speedView.setHighSpeedColor(color)
        binding.liveInfoContainer.speedView.setIndicatorColor(color)
    }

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

            R.id.iv_traffic -> toggleTraffic(binding.ivTraffic)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        GpsLog.logInfo("on create live map...")
        super.onCreate(savedInstanceState)
        val iconGenerator = markerIconGenerator
        // The marker view is inflated only when an icon generator exists. Without one, no custom
        // marker layout is bound.
        if (iconGenerator != null) {
            val view = LayoutInflater.from(this).inflate(R.layout.custom_marker, null)
            iconGenerator.bindViews(view as ViewGroup)
        }

        // binding is lateinit and is assigned only in initComponents, which must have run before
        // this read.
        val sheet = BottomSheetBehavior.from(binding.liveInfoContainer.rlInfoBottom)
        sheet.G0(BottomSheetBehavior.STATE_EXPANDED)

        sheet.W(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, ratio: Float) {
            }

            override fun onStateChanged(bottomSheet: View, i: Int) {
                // Re-center the map on the vehicle when the sheet settles
                if ((i == BottomSheetBehavior.STATE_EXPANDED || i == BottomSheetBehavior.STATE_COLLAPSED) && vehicleMarker != null) {
                    val latLng = vehicleMarker?.a()
                    // The camera moves only when the marker yields a position.
                    if (latLng != null) {
                        map.e(CameraUpdateFactory.newLatLng(latLng))
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The refresh period depends on addressText: requestTimeoutMs when it is empty,
        // pollIntervalMs otherwise.
        setRefreshInterval(if (TextUtils.isEmpty(addressText)) AppConstants.requestTimeoutMs else AppConstants.pollIntervalMs)
        startRefreshTimer()
    }

    open fun showDriverDialog() {
        val driverListDialog = DriverListFragment.newInstance(selectedVehicle?.vehicleId, selectedVehicle?.vehicleNo)
        driverListDialog.z2(G1(), "vehicle driver")
    }

    /**
     * isAnimating is used here as the open/closed flag of the settings panel and flips on every
     * call.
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
        binding.wifiView.m()
    }

    private fun showLoader() {
        binding.wifiLayout.visibility = View.VISIBLE
        binding.wifiView.j(9000)
    }

}
