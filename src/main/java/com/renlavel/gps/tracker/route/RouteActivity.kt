/*
 * Shows a vehicle's recorded route on a map and plays it back, building on RoutePlaybackActivity
 * and answering the RouteView callbacks. onCreate reads the vehicle key and type from the intent,
 * wires the toolbar, buttons, speed seek bar, trip summary list and presenter, then opens the
 * filter dialog straight away. Coordinates arrive in onRootCoordinateResponse and are drawn by
 * showRoute, after which the playback callbacks refresh the speed, distance and time readouts and
 * the play/pause icon. Tapping a stoppage marker fills and expands the stoppage bottom sheet.
 * StoppageModel's index is reset before each draw so stoppage numbering restarts.
 */
package com.renlavel.gps.tracker.route

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RouteActivityBinding
import app.livemap.RoutePlaybackActivity
import app.login.AppConstants
import app.login.AppPreferences
import app.login.DateTimeUtils
import app.login.ProgressOverlay
import app.reports.RouteFilterDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.StoppageModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.vehicleList.VehicleIconResolver
import app.errors.ApiError
import views.RouteView

@SuppressLint("SetTextI18n")
class RouteActivity : RoutePlaybackActivity(), RouteView,
    SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RouteActivityBinding
    /**
     * Stays null until the end of onCreate, which is why clearMarkers and onStoppageSelected reach
     * it only through safe calls.
     */
    private var bottomSheet: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Mirrors whether rlForStoppageOverspeed is shown; every path that hides that panel also
     * clears this flag, so the next toggle opens it again.
     */
    private var stoppageFilterVisible = false

    /**
     * The title uses vehicleKey, so onCreate reads the intent extras before calling this; a
     * missing extra makes the template print "null".
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.tl.myToolbar)
        supportActionBar?.title = "${vehicleKey} ${getString(R.string.vehicle_history_title)}"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tl.myToolbar.setNavigationIcon(R.drawable.back_action)
        binding.tl.myToolbar.setNavigationOnClickListener { onToolbarNavigationClick(this, it) }
    }

    /**
     * Registers this activity as the click listener for the screen's buttons.
     */
    private fun setClickListeners() {
        binding.bottomSheet.playImage.setOnClickListener(this)
        binding.ivSatellite.setOnClickListener(this)
        binding.btnRedirectView.setOnClickListener(this)
        binding.bottomSheet.filterImage.setOnClickListener(this)
        binding.ivFilterStoppageOverspeed.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnView.setOnClickListener(this)
        binding.btnTripSummary.setOnClickListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Called for programmatic changes as well as user drags, so setting progress in code also
        // updates playbackSpeedLevel.
        playbackSpeedLevel = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

    /**
     * Direction drawing is on for every vehicle type except Asset.
     */
    override fun isDirectionEnabled(): Boolean = VehicleType.getBytype(vehicleType) != VehicleType.Asset

    /**
     * Handles all the click events for the view.
     */
    override fun onClick(v: View) {
        // Ids that match none of these branches are ignored.
        when (v.id) {
            R.id.iv_play -> onPlayButtonClicked()
            R.id.iv_filter -> showFilterDialog()
            R.id.iv_filter_stoppage_overspeed -> toggleStoppageFilter()
            R.id.iv_satellite -> toggleMapType(binding.ivSatellite)
            R.id.btn_view -> loadRouteData()
            R.id.btn_close -> resetRouteView()
            R.id.btn_trip_summary -> binding.drawerLayout.openDrawer(Gravity.START)
            R.id.btn_redirect_view -> openInMaps()
        }
    }

    /**
     * Handles the options menu item clicks; the home button finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is discarded and true is returned for every item, so every menu
        // selection counts as handled.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    /**
     * When the toolbar navigation click event occur we finish the activity
     */
    private fun onToolbarNavigationClick(routeActivity: RouteActivity, view: View) {
        routeActivity.finish()
    }

    /**
     * Toggles the visibility of the stoppage and overspeed filter.
     */
    private fun toggleStoppageFilter() {
        // Hiding also dismisses the keyboard, because the panel holds the two range text fields.
        if (!stoppageFilterVisible) {
            binding.rlForStoppageOverspeed.visibility = View.VISIBLE
            stoppageFilterVisible = true
        } else {
            hideKeyboard()
            binding.rlForStoppageOverspeed.visibility = View.GONE
            stoppageFilterVisible = false
        }
    }

    /**
     * Draws the route on the map using the stoppage and overspeed ranges entered.
     */
    private fun loadRouteData() {
        // Both ranges are read as raw text; validating or parsing them is left to the base class
        // that draws the route.
        speedText = binding.etStoppageRange.text.toString()
        speedLimitText = binding.etOverspeedRange.text.toString()
        hideKeyboard()
        binding.rlForStoppageOverspeed.visibility = View.GONE
        stoppageFilterVisible = false
        // Order matters: the index reset, clearMap and stopPlayback all run before showRoute, so
        // old markers and a running playback don't carry over and stoppages are numbered from the
        // start again.
        StoppageModel.resetIndex()
        clearMap()
        stopPlayback()
        // The route is drawn from the coordinates already held after stopPlayback(). A null or
        // empty list shows a toast instead of drawing.
        if (coordinates != null && coordinates!!.size > 0)
            showRoute(coordinates!!, this)
        else
            Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
    }

    /**
     * Zoom controls and marker clicks are enabled only after the base class has set up the map it
     * was given.
     */
    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        enableZoomControls()
        setMarkerClickListener()
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RouteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stoppage marker layout must be bound here, before any route is drawn, because
        // createDirectionIcon renders stoppage numbers through this generator.
        markerIconGenerator.bindViews(LayoutInflater.from(this).inflate(R.layout.stoppage_custom_marker, null) as ViewGroup)
        vehicleKey = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        setupToolbar()
        setClickListeners()
        // Progress bar visible before it gets the coordinates in the response.
        loadingAnimation = ProgressOverlay(this)
        initializeMap(savedInstanceState)
        // The activity itself receives trip clicks from the summary list shown in the drawer.
        tripSummaryView = RouteTripSummaryAdapter(this).apply {
            setOnTripClickListener(this@RouteActivity)
        }
        binding.tripSummaryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.tripSummaryRecyclerView.adapter = tripSummaryView

        routeListener = RoutePresenter(this)
        binding.bottomSheet.routePaceSeekBar.setOnSeekBarChangeListener(this  )
        // The filter dialog opens on every create, so no route is requested until the user picks a
        // range.
        showFilterDialog()

        // Taken last, after setContentView, because the bottom sheet's root view must already be
        // inflated.
        bottomSheet = BottomSheetBehavior.from(binding.stoppageBottomSheet.root)
    }

    /**
     * Play button on the bottom sheet is clicked; toggles the route playback.
     */
    private fun onPlayButtonClicked() = togglePlayback()

    /**
     * Filter option is clicked, Show the filter dialog.
     */
    fun showFilterDialog() {
        // The map is cleared before the dialog appears, and the dialog is kept in filterDialog
        // under the tag "fragment_route".
        clearMap()
        val routeFragmentDialog = RouteFilterDialog.newInstance(vehicleKey)
        filterDialog = routeFragmentDialog
        val fragmentManager = supportFragmentManager
        routeFragmentDialog.show(fragmentManager, "fragment_route")
    }

    override fun renderRoute() {
        // Drawing a route closes the trip summary drawer so the map is visible.
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    override fun onVehicleListChanged() = Unit

    override fun resetState() {
        clearRoute()
        // Readouts go back to zero before a new route: the speed shows "0" followed by the km/h
        // string, and the time shows "NA".
        binding.llTop.speed.text = 0.toString() + resources.getText(R.string.km_per_hour)
        binding.llTop.km.text = 0.toString() + resources.getText(R.string.vehicle_km)
        binding.llTop.time.text = "NA"
    }

    override fun clearMarkers() {
        // The sheet is collapsed only when it is fully expanded; other states are left as they
        // are.
        if (bottomSheet != null && bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.btnRedirectView.visibility = View.GONE
    }

    private fun resetRouteView() {
        hideKeyboard()
        binding.rlForStoppageOverspeed.visibility = View.GONE
        stoppageFilterVisible = false
    }

    /**
     * For each stoppage create a stoppage marker with the stop number
     */
    override fun createDirectionIcon(coordinate: VehicleCoordinate): BitmapDescriptor? {
        // If the coordinate has no stoppage model, toString on the null index yields the text
        // "null", which is then drawn on the marker.
        val text = coordinate?.stoppageModel?.index.toString()
                val bitmap = markerIconGenerator.renderText(text)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun prepareVehicle(vehicle: VehicleData?): VehicleData? = null

    override fun getMarkerIcon(vehicle: VehicleData?): BitmapDescriptor? = null

    override fun createMarkerIcon(position: Int): BitmapDescriptor {
        // 0 is the start flag and 1 is the stop flag. 2 is the running icon for this vehicle's
        // type, and any other value is the plain route arrow.
        return when (position) {
            0 -> BitmapDescriptorFactory.fromResource(R.drawable.play_start)
            1 -> BitmapDescriptorFactory.fromResource(R.drawable.play_stop)
            2 -> {
                val vehicleType = VehicleType.getBytype(vehicleType)
                BitmapDescriptorFactory.fromResource(VehicleIconResolver.getVehicleIcon(VehicleStatus.RUNNING, vehicleType))
            }
            else -> BitmapDescriptorFactory.fromResource(R.drawable.route_arrow)
        }
    }

    override fun onFilterComplete(filter: RouteFilterObject?) {
        super.onFilterComplete(filter)
        // After a new filter the stoppage range field is emptied, while the overspeed field keeps
        // its text.
        binding.etStoppageRange.setText("")
    }

    override fun onPlaybackStop() {
        // Playback stopping resets the icon to play, so the next press of the button resumes.
        binding.bottomSheet.playImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play))
    }

    override fun onPlaybackStart() {
        // The redirect button is hidden while playback runs. onPlaybackFinished() makes it visible
        // again.
        binding.btnRedirectView.visibility = View.GONE
        binding.bottomSheet.playImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pause))
        binding.llTop.time.visibility = View.VISIBLE
    }

    /**
     * For each coordinate drawn on the map, simultaneously coordinate information displayed with speed, added and distance.
     */
    override fun onCoordinateChanged(coordinate: VehicleCoordinate) {
        binding.llTop.speed.text = "${coordinate?.speed} ${resources.getText(R.string.km_per_hour)}"
        binding.llTop.km.text = "${coordinate?.let { DateTimeUtils.instance.formatMetersAsKm(it.totalDistance) }} ${resources.getText(R.string.vehicle_km)}"
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            val displayedTime = DateTimeUtils.instance.convertDateTime12h(coordinate?.added)
            binding.llTop.time.text = displayedTime
        } else {
            binding.llTop.time.text = coordinate?.added
        }
    }

    /**
     * Only the distance is refreshed at the last point; speed and time keep the values from the
     * previous step.
     */
    override fun onLastCoordinate(coordinate: VehicleCoordinate) {
        binding.llTop.km.text = "${coordinate?.let { DateTimeUtils.instance.formatMetersAsKm(it.totalDistance) }} ${resources.getText(R.string.vehicle_km)}"
    }

    override fun onAddressResponse(model: ApiResponseModel<*>?, error: ApiError?) {
        // The error is ignored; a null model posts the string "null", since toString is called on
        // a null data value.
        addressLiveData.value = model?.data.toString()
    }

    override fun onPlaybackFinished() {
        binding.btnRedirectView.visibility = View.VISIBLE
    }

    override fun onStoppageSelected(coordinate: VehicleCoordinate) {
        // The sheet is expanded first so the details filled in below are visible at once.
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.stoppageBottomSheet.let {
            it.tvAddress.text = coordinate?.let { coordinate -> buildAddressText(coordinate) }
            it.tvHaltTime.text = coordinate?.stoppageModel?.stoppageHaltTime
            it.tvAverageSpeed.text = coordinate?.stoppageModel?.averageSpeed.toString()
            // Each space in the arrival and departure strings becomes a line break, so a value
            // like "12-05 08:30" shows on two lines.
            it.tvArrivalTime.text = coordinate?.stoppageModel?.arrivalTime?.replace(" ", "\n")
            it.tvDepartureTime.text = coordinate?.stoppageModel?.departureTime?.replace(" ", "\n")
            it.tvDistanceFromPrevious.text = "${coordinate?.stoppageModel?.distanceFromPrevious} ${resources.getString(R.string.km)}"
            it.tvTotalDistance.text = "${coordinate?.let { elem -> DateTimeUtils.instance.formatMetersAsKm(elem.totalDistance) }} ${resources.getString(R.string.km)}"
            it.tvDurationFromPrevious.text = coordinate?.stoppageModel?.durationFromPrevious
            // The total duration comes from the coordinate's totalDuration via formatHmsDuration,
            // while the duration from the previous stop is shown as stored.
            it.tvTotalDuration.text = coordinate?.let { it1 -> DateTimeUtils.instance.formatHmsDuration(it1.totalDuration) }
            it.tvIndex.text = "${coordinate?.stoppageModel?.number}"
        }
    }

    override fun onRootCoordinateResponse(model: ApiResponseModel<*>?, error: ApiError?) {
        // The loading overlay is hidden first, on success, empty data and error alike.
        loadingAnimation.hide()
        if (error == null) {
            if (model?.coordinates != null && (model.coordinates?.size ?: 0) > 0) {
                binding.bottomSheet.routePaceSeekBar.visibility = View.VISIBLE
                // Playback restarts from the middle of the seek bar. playbackSpeedLevel is also set
                // directly, so it holds 50 even if no progress-change callback runs.
                binding.bottomSheet.routePaceSeekBar.progress = 50
                playbackSpeedLevel = 50
                StoppageModel.resetIndex()
                model.coordinates?.let { showRoute(it, this) }
            } else
                Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_LONG).show()
        } else {
            // Errors go to the shared handleError and no route or toast is shown here.
            handleError(error)
        }
    }
}
