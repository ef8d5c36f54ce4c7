package com.renlavel.gps.tracker.route

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RouteActivityBinding
import livemap.LiveMapActivity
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
import com.renlavel.gps.tracker.vehicleList.VehicleIcons
import app.errors.ApiError
import app.callbacks.ApiResponseCallback

/**
 * Display texts are built by joining values with resource strings.
 */
@SuppressLint("SetTextI18n")
class RouteActivity : LiveMapActivity(), ApiResponseCallback,
    SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    lateinit var binding: RouteActivityBinding
    private var bottomSheet: BottomSheetBehavior<RelativeLayout>? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.title = "${getVehicleName()} ${getString(R.string.vehicle_history_title)}"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.root.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.root.setNavigationOnClickListener { onToolbarNavigationClick(this, it) }
    }

    /**
     * Registers this activity as the click listener for the screen's buttons.
     */
    private fun setClickListeners() {
        binding.bottomSheet.ivPlay.setOnClickListener(this)
        binding.ivSatellite.setOnClickListener(this)
        binding.btnRedirectView.setOnClickListener(this)
        binding.bottomSheet.ivFilter.setOnClickListener(this)
        binding.ivFilterStoppageOverspeed.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnView.setOnClickListener(this)
        binding.btnTripSummary.setOnClickListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Called for programmatic changes as well as user drags, so setting progress in code also
        // updates seekProgress.
        seekProgress = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

    /**
     * Only the Asset vehicle type is not trackable.
     */
    override fun isTrackable(): Boolean = VehicleType.getBytype(getVehicleTypeId()) != VehicleType.Asset

    /**
     * Handles all the click events for the view.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_play -> onPlayButtonClicked()
            R.id.iv_filter -> showFilterDialog()
            R.id.iv_filter_stoppage_overspeed -> toggleStoppageFilter()
            R.id.iv_satellite -> showSatelliteMenu(binding.ivSatellite)
            R.id.btn_view -> loadRouteData()
            R.id.btn_close -> resetRouteView()
            R.id.btn_trip_summary -> binding.drawerLayout.openDrawer(Gravity.START)
            R.id.btn_redirect_view -> onRedirectClicked()
        }
    }

    /**
     * Handles the options menu item clicks; the home button finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored. Every item is reported as handled, not only home.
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
        if (!stoppageFilterVisible) {
            binding.rlForStoppageOverspeed.visibility = View.VISIBLE
            stoppageFilterVisible = true
        } else {
            // Hiding the filter panel also removes its overlays from the map.
            clearMapOverlays()
            binding.rlForStoppageOverspeed.visibility = View.GONE
            stoppageFilterVisible = false
        }
    }

    /**
     * Draws the route on the map using the stoppage and overspeed ranges entered.
     */
    private fun loadRouteData() {
        stoppageRange = binding.etStoppageRange.text.toString()
        overspeedRange = binding.etOverspeedRange.text.toString()
        clearMapOverlays()
        binding.rlForStoppageOverspeed.visibility = View.GONE
        stoppageFilterVisible = false
        // The stoppage index is reset before the route is redrawn, so marker numbers do not carry
        // over from the previous draw.
        StoppageModel.resetIndex()
        clearMapData()
        fetchRouteData()
        // The route is drawn from the coordinates already held after fetchRouteData(). A null or
        // empty list shows a toast instead of drawing.
        if (coordinates != null && coordinates!!.size > 0)
            drawRouteCoordinates(coordinates!!, this)
        else
            Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        setUpMapUi()
        startRouteLoad()
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RouteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The marker generator gets its layout before any route can be drawn, because stoppage
        // markers are rendered from it.
        markerIconGenerator().bindViews(LayoutInflater.from(this).inflate(R.layout.stoppage_custom_marker, null) as ViewGroup)
        attachStoppage(intent.getStringExtra(AppConstants.vehicleNoKey))
        attachVehicleType(intent.getStringExtra(AppConstants.vehicleTypeKey))
        setupToolbar()
        setClickListeners()
        // Progress bar visible before it gets the coordinates in the response.
        attachProgressOverlay(ProgressOverlay(this))
        initRouteState(savedInstanceState)
        tripSummaryAdapter = RouteTripSummaryAdapter(this).apply {
            setOnTripClickListener(this@RouteActivity)
        }
        binding.tripSummaryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.tripSummaryRecyclerView.adapter = tripSummaryAdapter

        routePresenter = RoutePresenter(this)
        binding.bottomSheet.seekBar.setOnSeekBarChangeListener(this  )
        // The filter dialog opens as soon as the screen is created, so a route is chosen before
        // anything is loaded.
        showFilterDialog()

        // The behavior is attached last in onCreate, so any callback before this point sees a null
        // bottomSheet. The users of bottomSheet allow for that.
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
        // Map data is cleared before the dialog opens, so the old route is gone while a new filter
        // is picked.
        clearMapData()
        val routeFragmentDialog = RouteFilterDialog.FACTORY.create(getVehicleName())
        val fragmentManager = supportFragmentManager
        routeFragmentDialog.show(fragmentManager, "fragment_route")
    }

    override fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    override fun onDataCleared() = Unit

    override fun clearCoordinateInfo() {
        resetRouteInfo()
        binding.topBar.tvSpeed.text = 0.toString() + resources.getText(R.string.km_per_hour)
        binding.topBar.tvDistance.text = 0.toString() + resources.getText(R.string.vehicle_km)
        binding.topBar.tvAdded.text = "NA"
    }

    override fun collapseBottomSheet() {
        // Only an expanded sheet is collapsed. The redirect button is hidden in every case, even
        // when bottomSheet is still null.
        if (bottomSheet != null && bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.btnRedirectView.visibility = View.GONE
    }

    private fun resetRouteView() {
        clearMapOverlays()
        binding.rlForStoppageOverspeed.visibility = View.GONE
        stoppageFilterVisible = false
    }

    /**
     * For each stoppage create a stoppage marker with the stop number
     */
    override fun getStoppageMarker(coordinate: VehicleCoordinate?): BitmapDescriptor? {
        // If the coordinate or its stoppage model is null, this yields the text "null", which is
        // then rendered on the marker.
        val text = coordinate?.stoppageModel?.index.toString()
        // With no marker generator or no rendered bitmap, the stoppage gets no custom icon.
        val bitmap = markerIconGenerator()?.renderText(text) ?: return null
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun findVehicleData(data: VehicleData?): VehicleData? = null

    override fun getVehicleMarker(data: VehicleData?): BitmapDescriptor? = null

    /**
     * Position 0 is the start icon, 1 the stop icon and 2 the running icon for this vehicle's
     * type. Any other position gets the route arrow.
     */
    override fun getPlaybackIcon(position: Int): BitmapDescriptor {
        return when (position) {
            0 -> BitmapDescriptorFactory.fromResource(R.drawable.play_start)
            1 -> BitmapDescriptorFactory.fromResource(R.drawable.play_stop)
            2 -> {
                val vehicleType = VehicleType.getBytype(getVehicleTypeId())
                BitmapDescriptorFactory.fromResource(VehicleIcons.iconFor(VehicleStatus.RUNNING, vehicleType))
            }
            else -> BitmapDescriptorFactory.fromResource(R.drawable.route_arrow)
        }
    }

    override fun onFilterApplied(filter: RouteFilterObject?) {
        super.onFilterApplied(filter)
        // The stoppage range field is emptied after every applied filter.
        binding.etStoppageRange.setText("")
    }

    override fun showPlayState() {
        binding.bottomSheet.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play))
    }

    override fun showPauseState() {
        // The redirect button is hidden while playback runs. showProgress() makes it visible
        // again.
        binding.btnRedirectView.visibility = View.GONE
        binding.bottomSheet.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pause))
        binding.topBar.tvAdded.visibility = View.VISIBLE
    }

    /**
     * For each coordinate drawn on the map, simultaneously coordinate information displayed with speed, added and distance.
     */
    override fun showCoordinateInfo(coordinate: VehicleCoordinate?) {
        binding.topBar.tvSpeed.text = "${coordinate?.speed} ${resources.getText(R.string.km_per_hour)}"
        binding.topBar.tvDistance.text = "${coordinate?.let { DateTimeUtils.instance.formatMetersAsKm(it.totalDistance) }} ${resources.getText(R.string.vehicle_km)}"
        if (AppPreferences.accessor.is12HourFormat()) {
            val displayedTime = DateTimeUtils.instance.convertDateTime12h(coordinate?.added)
            binding.topBar.tvAdded.text = displayedTime
        } else {
            binding.topBar.tvAdded.text = coordinate?.added
        }
    }

    override fun showTotalDistance(coordinate: VehicleCoordinate?) {
        binding.topBar.tvDistance.text = "${coordinate?.let { DateTimeUtils.instance.formatMetersAsKm(it.totalDistance) }} ${resources.getText(R.string.vehicle_km)}"
    }

    override fun showApiResponse(model: ApiResponseModel<*>?, error: ApiError?) {
        // A null model posts the string "null".
        routeLiveData().value = model?.data.toString()
    }

    override fun showProgress() {
        binding.btnRedirectView.visibility = View.VISIBLE
    }

    override fun showStoppageDetails(coordinate: VehicleCoordinate?) {
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.stoppageBottomSheet.let {
            it.tvAddress.text = coordinate?.let { coordinate -> formatCoordinateTitle(coordinate) }
            it.tvHaltTime.text = coordinate?.stoppageModel?.stoppageHaltTime
            it.tvAverageSpeed.text = coordinate?.stoppageModel?.averageSpeed.toString()
            // Each space becomes a line break, so the parts of the time string are shown on
            // separate lines.
            it.tvArrivalTime.text = coordinate?.stoppageModel?.arrivalTime?.replace(" ", "\n")
            it.tvDepartureTime.text = coordinate?.stoppageModel?.departureTime?.replace(" ", "\n")
            it.tvDistanceFromPrevious.text = "${coordinate?.stoppageModel?.distanceFromPrevious} ${resources.getString(R.string.km)}"
            it.tvTotalDistance.text = "${coordinate?.let { elem -> DateTimeUtils.instance.formatMetersAsKm(elem.totalDistance) }} ${resources.getString(R.string.km)}"
            it.tvDurationFromPrevious.text = coordinate?.stoppageModel?.durationFromPrevious
            it.tvTotalDuration.text = coordinate?.let { it1 -> DateTimeUtils.instance.formatHmsDuration(it1.totalDuration) }
            it.tvIndex.text = "${coordinate?.stoppageModel?.number}"
        }
    }

    /**
     * The overlay is hidden before anything else, so it goes away on success, on an empty result
     * and on an error alike.
     */
    override fun onRouteResponse(model: ApiResponseModel<*>?, error: ApiError?) {
        progressOverlay().hide()
        if (error == null) {
            // A null or empty coordinate list counts as no data and only shows a toast. The map
            // and seek bar are left as they were.
            if (model?.coordinates != null && (model.coordinates?.size ?: 0) > 0) {
                binding.bottomSheet.seekBar.visibility = View.VISIBLE
                // Playback restarts from the middle of the seek bar. seekProgress is also set
                // directly, so it holds 50 even if no progress-change callback runs.
                binding.bottomSheet.seekBar.progress = 50
                seekProgress = 50
                // Resetting the index restarts stoppage numbering, so the markers drawn next are
                // numbered from the start again.
                StoppageModel.resetIndex()
                model.coordinates?.let { drawRouteCoordinates(it, this) }
            } else
                Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_LONG).show()
        } else {
            handleApiError(error)
        }
    }
}
