/*
 * Shared base for live-map screens: a Google map plus vehicle data that arrives through
 * onVehicleResponse and is drawn as clustered or plain markers. initializeMap must run first. It
 * requests the map asynchronously, and onMapReady stores it, sets mapReady and arms boundsPending
 * so the first drawn list fits the camera. With no addressText the whole list is redrawn;
 * otherwise a single vehicle goes either through the pending and queued vehicle queues or straight
 * to showVehicle. Subclasses supply the icons, the single-vehicle view and the details intent, and
 * a Timer calls updateAddress to request fresh data at refreshInterval.
 */
package app.livemap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.reflect.TypeToken
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.gson.Gson
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleDataCluster
import app.base.VehicleRefresher
import app.errors.ApiError
import app.login.AnalyticsLogger
import app.login.AppConstants
import app.login.AppPreferences
import app.login.DateTimeUtils
import app.login.DistanceUnit
import app.login.DurationUnit
import app.login.GpsLog
import app.login.UserClientHolder
import app.reports.MarkerIconGenerator
import app.vehicle.VehicleListener
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The map's ready, marker-click and camera-idle callbacks arrive here, along with the vehicle
 * responses passed to onVehicleResponse.
 */
abstract class BaseLiveMapActivity : BaseActivity(), OnMapReadyCallback, VehicleListener {


    /**
     * Assigned only in onMapReady, so every direct use before then throws because the property is
     * lateinit.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Set by onMapReady and cleared by the first showVehicles call; while set, the next list fits
     * the camera and single updates bypass the pending queue.
     */
    var boundsPending = false
    /**
     * While true, handleVehicleUpdate keeps adding to pendingVehicles but neither flushes them nor
     * calls onVehicleListChanged.
     */
    var dataPaused = false
    var selectedVehicle: VehicleData? = null
    /**
     * onVehicleResponse ignores all data while this is false.
     */
    private var mapReady = false
    lateinit var markerIconGenerator: MarkerIconGenerator
    private var addressLoader: VehicleRefresher? = null
    /**
     * Holds updates received while paused; flushed into queuedVehicles as soon as a non-paused
     * update arrives. Entries may be null.
     */
    var pendingVehicles: Queue<VehicleData?>? = null
        private set
    /**
     * Created in onCreate, so it is null before then and the safe calls in handleVehicleUpdate add
     * nothing.
     */
    var queuedVehicles: Queue<VehicleData?>? = null
        private set
    var refreshTimer: Timer? = null
        private set
    var vehicleDataList: ArrayList<VehicleData>? = null
        private set
    /**
     * Set only when the launching intent carries the "nearest vehicles" JSON; while it is non-null
     * the refresh timer and updateAddress do nothing.
     */
    var nearestVehicles: ArrayList<VehicleData>? = null
        private set
    private var mapFragment: SupportMapFragment? = null
    /**
     * True only for the six account names compared in onCreate; it lets showAddress ask the API
     * for missing addresses.
     */
    private var privilegedUser = false
    private var clusterManager: ClusterManager<VehicleData>? = null
    private var boundsBuilder: LatLngBounds.Builder? = null
    /**
     * Milliseconds used both as the first delay and as the period of the refresh timer.
     */
    var refreshInterval = 5000
    var vehicleKey: String? = null
    var vehicleType: String? = null
    /**
     * Filled from the intent extra under vehicleIdKey, or else resolved from preferences; when it
     * is empty, responses are drawn as a full list rather than as one vehicle.
     */
    var addressText: String? = null
        private set

    init {
        // Default region bounds; constructed but not stored
        LatLngBounds(LatLng(23.63936, 68.14712), LatLng(28.20453, 97.34466))
    }

    /**
     * Assets always face 360; other vehicles face from the previous packet location to the current
     * one, and a vehicle with no previous location keeps its old direction.
     */
    private fun updateDirection(data: VehicleData) {
        if (data.vehicleType == "Asset") {
            data.setDirection(360)
        } else {
            // pLoc holds longitude at index 0 and latitude at index 1, the reverse of the lat/lng
            // pair.
            val startLocation = data.terminalPacketMeta?.pLoc
            if (startLocation.isNullOrEmpty().not()) {
                val endLat = data.lat
                val endLng = data.lng
                val startLng = startLocation?.get(0) ?: 0.0
                val startLat = startLocation?.get(1) ?: 0.0
                // atan2(dLng, dLat) is measured clockwise from north: moving from (10, 10) to (10,
                // 11) gives atan2(1, 0) = 90 degrees, that is, east.
                val movementDirection =
                    atan2(endLng - startLng, endLat - startLat) * 180.0 / Math.PI
                // This maps -180..180 onto 0..359: for -90, (-90 + 360) % 360 = 270.
                data.setDirection(((movementDirection + 360.0) % 360.0).toInt())
            }
        }
    }

    /**
     * Looks up vehicleKey in the key-to-id map stored in preferences; addressText stays null when
     * either is missing.
     */
    private fun resolveAddress() {
        val prefs = AppPreferences.accessor.getKeyAndOuid()
        addressText = vehicleKey?.let { prefs?.get(it) }
    }

    companion object GeoUtils {
        private fun toRadians(deg: Double): Double {
            return deg * Math.PI / 180.0
        }

        private fun toDegrees(rad: Double): Double {
            return rad * 180 / Math.PI
        }

        /**
         * Spherical law of cosines: the central angle in degrees times 60 nautical miles per
         * degree, times 1.1515 statute miles per nautical mile, gives miles, which the unit
         * branches then convert.
         */
        fun distance(
            lat1: Double,
            lng1: Double,
            lat2: Double,
            lng2: Double,
            unit: DistanceUnit
        ): Double {
            return when {
                lat1 == lat2 && lng1 == lng2 -> {
                    0.0
                }
                else -> {
                    // Identical points return early because acos of a value rounded just above 1
                    // would give NaN.
                    val theta = lng1 - lng2
                    var dist = sin(toRadians(lat1)) * sin(toRadians(lat2)) +
                            (cos(toRadians(lat1)) * cos(toRadians(lat2)) * cos(toRadians(theta)))
                    dist = acos(dist)
                    dist = toDegrees(dist)
                    // One degree of arc becomes 69.09 miles; KILO_METER turns that into about
                    // 111.19, NAUTICAL into about 60.0 and METER into about 111189, while any
                    // other unit keeps miles.
                    dist *= 60.0 * 1.1515
                    if (unit == DistanceUnit.KILO_METER) {
                        dist *= 1.609344
                    } else if (unit == DistanceUnit.NAUTICAL) {
                        dist *= 0.8684
                    } else if (unit == DistanceUnit.METER) {
                        dist *= 1000.0 * 1.609344
                    }
                    // acos returns NaN when rounding pushes its argument past 1, which happens for
                    // nearly identical points. NaN returns 0.0.
                    if (dist.isNaN().not()) {
                        dist
                    } else {
                        0.0
                    }
                }
            }
        }

        /**
         * Returns 0 when the end time is missing, when parsing throws or when the unit has no
         * branch below; the result is negative if the end comes before the start.
         */
        fun durationBetween(startTime: String?, endTime: String?, unit: DurationUnit): Long {
            var timeDifference = 0L
            try {
                val dateTimeUtils = DateTimeUtils.instance
                val strDate = dateTimeUtils.parseDateTimeSec(startTime)
                val newDate = dateTimeUtils.parseDateTimeSec(endTime)
                // A missing start time counts as epoch 0, so the result becomes the end time's
                // whole age since 1970.
                val difference = if (newDate != null) {
                    newDate.time - (strDate?.time ?: 0L)
                } else {
                    0L
                }
                // TimeUnit conversions truncate toward zero: 90,000 ms gives 1 minute and 89
                // seconds are lost.
                when (unit) {
                    DurationUnit.MINUTE -> {
                        timeDifference = TimeUnit.MILLISECONDS.toMinutes(difference)
                    }
                    DurationUnit.SECOND -> {
                        timeDifference = TimeUnit.MILLISECONDS.toSeconds(difference)
                    }
                    DurationUnit.HOUR -> {
                        timeDifference = TimeUnit.MILLISECONDS.toHours(difference)
                    }
                    DurationUnit.DAY -> {
                        timeDifference = TimeUnit.MILLISECONDS.toDays(difference)
                    }
                    else -> {
                    }
                }
            } catch (ignore: Exception) {
            }
            return timeDifference
        }
    }

    /**
     * Subclasses adjust or enrich one incoming vehicle before it is queued.
     */
    abstract fun prepareVehicle(vehicle: VehicleData?): VehicleData?

    private fun handleVehicleUpdate(data: VehicleData?) {
        // Null data stays null and is still queued, because the queues accept null entries.
        val vehicle = data?.let { prepareVehicle(it) }
        // Right after onMapReady the first single update skips the pending queue, hides the loader
        // and is selected and shown at once; boundsPending itself is cleared only by showVehicles.
        if (boundsPending) {
            loadingAnimation.hide()
            queuedVehicles?.add(vehicle)
            selectedVehicle = vehicle
            refreshVehicleView()
        } else {
            // Updates always pass through pendingVehicles, so ones that arrive while paused are
            // kept and delivered together once an update arrives with dataPaused false.
            pendingVehicles?.add(vehicle)
            if (dataPaused) {
                return
            }
            // Order is kept: pending entries are appended to queuedVehicles in arrival order, and
            // then pending is emptied so nothing is delivered twice.
            pendingVehicles?.let { queuedVehicles?.addAll(it) }
            pendingVehicles?.clear()
        }
        onVehicleListChanged()
    }

    /**
     * The base returns null, so subclasses that open a details screen must override this; the
     * extras are added only to a non-null intent.
     */
    open fun createDetailsIntent(): Intent? {
        return null
    }

    private fun openVehicleDetails(vehicle: VehicleData?) {
        if (vehicle == null) return
        val intent = createDetailsIntent()
        intent?.putExtra(AppConstants.vehicleIdKey, vehicle.vehicleId)
        intent?.putExtra(AppConstants.vehicleNoKey, vehicle.vehicleNo)
        intent?.putExtra(AppConstants.vehicleTypeKey, vehicle.vehicleType)
        intent?.putExtra(AppConstants.instance.ph, vehicle.driverPhoneNo)
        startActivity(intent)
    }


    fun clearMap() {
        // googleMap is lateinit, and reading it before onMapReady would throw, hence the guard.
        if (mapReady) googleMap.clear()
    }

    /**
     * This requires googleMap to be set by onMapReady. There is no mapReady check here, nor in the toggles
     * below.
     */
    fun enableZoomControls() {
        val settings = googleMap.uiSettings
        settings.setZoomControlsEnabled(true)
    }

    abstract fun refreshVehicleView()

    abstract fun onVehicleListChanged()

    abstract fun getMarkerIcon(vehicle: VehicleData?): BitmapDescriptor?

    fun computeBearing(currentPoint: VehicleCoordinate, previousPoint: VehicleCoordinate): Double {
        // Returns the north-clockwise angle plus 360 without reducing it, so results fall in
        // 180..540: a due-east move gives 450, not 90.
        val angle = atan2(currentPoint.longitude - previousPoint.longitude, currentPoint.latitude - previousPoint.latitude) * 180.0 / Math.PI
        return angle + 360.0
    }

    /**
     * Any running timer is cancelled first so that repeated calls never leave two timers firing.
     */
    fun startRefreshTimer() {
        if(nearestVehicles != null) return
        refreshTimer?.let {
            it.cancel()
            refreshTimer = null
        }
        refreshTimer = Timer()
        // TimerTask runs on the Timer's own background thread, not the UI thread; the first run
        // comes after refreshInterval, which is 5000 ms by default.
        refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateAddress()
            }
        }, refreshInterval.toLong(), refreshInterval.toLong())
    }

    /**
     * With an addressText the refresher asks for that one vehicle; otherwise it refreshes without
     * an argument.
     */
    fun updateAddress() {
        if(nearestVehicles != null) return
        if (TextUtils.isEmpty(addressText)) {
            addressLoader?.refresh()
        } else {
            addressText?.let { addressLoader?.refresh(it) }
        }
    }

    /**
     * States that VehicleStatus does not map to RUNNING, OVERSPEED or IDLE all get the gray icon.
     */
    fun getStatusIcon(vehicle: VehicleData): BitmapDescriptor {
        return when (VehicleStatus.getByUiValue(vehicle.state)) {
            VehicleStatus.RUNNING -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_green)
            VehicleStatus.OVERSPEED -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_red)
            VehicleStatus.IDLE -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_yellow)
            else -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_gray)
        }
    }

    // A moving vehicle without updates for more than 15 minutes is treated as stopped
    fun zeroStaleSpeed(vehicle: VehicleData?, status: VehicleStatus): Boolean {
        // An unparseable or missing lastUpdated leaves timeDiff at 0, so the speed is left alone.
        var modified = false
        try {
            var timeDiff: Long? = 0
            val lastUpdated = DateTimeUtils.instance.parseDateMinute(vehicle?.lastUpdated)
            if (lastUpdated != null) {
                timeDiff = DateTimeUtils.instance.diffInUnit(lastUpdated, Date(), TimeUnit.MINUTES)
            }
            if (VehicleStatus.RUNNING == status || VehicleStatus.OVERSPEED == status) {
                // The threshold is strict: a running vehicle last updated 20 minutes ago has its
                // speed set to 0 and true returned, but at exactly 15 minutes nothing changes.
                if ((timeDiff ?: 0L) > 15) {
                    vehicle?.speed = 0
                    modified = true
                }
            }
        } catch (e: NullPointerException) {
        }
        return modified
    }

    /**
     * Call from onCreate after the layout holding R.id.map is set; getMapAsync later calls back
     * into onMapReady.
     */
    fun initializeMap(savedInstanceState: Bundle?) {
        // onVehicleResponse drops responses until onMapReady receives the map and sets this back to true.
        mapReady = false
        mapFragment =
            fragmentManagerHolder?.findFragmentById(R.id.map) as SupportMapFragment?
        if (savedInstanceState == null && mapFragment != null) {
            mapFragment?.setRetainInstance(true)
        }
        mapFragment?.getMapAsync(this)
        GpsLog.instance.logInfo("initializeMap")
    }

    /**
     * Only flips between hybrid and normal; any other map type is left as it is.
     */
    fun toggleMapType(ivSatellite: ImageView?) {
        when (googleMap.mapType) {
            GoogleMap.MAP_TYPE_HYBRID -> {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            }
            GoogleMap.MAP_TYPE_NORMAL -> {
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)
            }
            else -> {
            }
        }
    }

    /**
     * Flips traffic and shows the icon for the new state: selected when traffic was just enabled.
     */
    fun toggleTraffic(ivTraffic: ImageView) {
        val imageResId = if (googleMap.isTrafficEnabled()) {
            googleMap.setTrafficEnabled(false)
            R.drawable.traffic_deselected
        } else {
            googleMap.setTrafficEnabled(true)
            R.drawable.traffic_selected
        }

        ivTraffic.setImageDrawable(ContextCompat.getDrawable(this, imageResId))
    }

    /**
     * Reads the vehicle identifiers and the optional nearest-vehicles list from the launching
     * intent, then creates the two update queues before any response can reach
     * handleVehicleUpdate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markerIconGenerator = MarkerIconGenerator(this)
        addressLoader = VehicleRefresher(this)
        vehicleKey = intent.getStringExtra(AppConstants.vehicleNoKey)
        addressText = intent.getStringExtra(AppConstants.vehicleIdKey)

        // The JSON is read as a list of VehicleData; when present, it switches off the timer and
        // updateAddress.
        val vehiclesJson = intent.getStringExtra("nearest vehicles")
        if (vehiclesJson != null) {
            nearestVehicles = Gson().fromJson<ArrayList<VehicleData>>(
                vehiclesJson,
                object : TypeToken<List<VehicleData>>() {}.type
            )
        }

        // The preference lookup runs only when the id was not passed and a vehicle key exists.
        if (addressText == null && vehicleKey != null) {
            resolveAddress() // fetch if not passed
        }
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        intent.getStringExtra(AppConstants.instance.ph)
        pendingVehicles = LinkedList()
        queuedVehicles = LinkedList()
        AnalyticsLogger.instance.logLivePage()
        val holder = UserClientHolder()
        val userData = holder.userData
        // Usernames are compared ignoring case; with no user data privilegedUser stays false.
        if (userData != null) {
            val clientData: UserClientData = userData
            privilegedUser = clientData.username.equals(
                "client_one",
                true
            ) || clientData.username.equals(
                "client_two",
                true
            ) || clientData.username.equals(
                "client_three",
                true
            ) || clientData.username.equals(
                "client_four",
                true
            ) || clientData.username.equals(
                "client_five",
                true
            ) || clientData.username.equals(
                "client_six",
                true
            )
        }
    }

    override fun onStop() {
        super.onStop()
        refreshTimer?.cancel()
    }


    /**
     * Builds the address text in priority order: POI with address, then address alone, then either
     * an API lookup or "Not found".
     */
    fun showAddress(vehicle: VehicleData, tvAddress: TextView) {
        val result = StringBuilder()
        result.append("")
        // With neither POI nor address, privileged users get an API lookup that receives the text
        // view, and the view is set to an empty string here; all other users see "Not found".
        if (TextUtils.isEmpty(vehicle.poi)) {
            if (TextUtils.isEmpty(vehicle.address)) {
                if (privilegedUser) {
                    // These accounts look up missing addresses through the API
                    vehicle.getAddressFromAPI(tvAddress, null)
                } else {
                    result.append("Not found")
                }
            } else {
                result.append(vehicle.address)
            }
        } else {
            // POI "Depot" with address "Main Rd" gives "At Depot\nMain Rd"; a POI beginning with
            // "from" is shown without "At".
            val poi = vehicle.poi
            if (poi != null && !poi.startsWith("from")) {
                result.append("At ")
            }
            result.append(vehicle.poi)
            result.append("\n")
            if (!TextUtils.isEmpty(vehicle.address)) {
                result.append(vehicle.address)
            }
        }
        tvAddress.text = result.toString()
    }

    /**
     * The intent is restricted to the Maps app package; resolveActivity checks that some installed
     * activity can handle it before starting, and a toast is shown otherwise.
     */
    private fun startGoogleNavigation(latitude: Double, longitude: Double) {
        val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        } else {
            Toast.makeText(this, resources.getString(R.string.Google_Maps_not_found), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reuses the builder filled by the last camera-fitting showVehicles call; before that the
     * builder is null and the camera does not move.
     */
    fun zoomToBounds() {
        val bounds = boundsBuilder?.build()
        if (bounds != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
        }
    }

    /**
     * With a selected vehicle this navigates and returns early, so the toast below only appears
     * when nothing is selected; missing coordinates default to 0.0.
     */
    fun openNavigation() {
        val message = if (selectedVehicle != null) {
            startGoogleNavigation(selectedVehicle?.lat ?: 0.0, selectedVehicle?.lng ?: 0.0)
            return
        } else {
            resources.getString(R.string.No_location_has_been_specified)
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Stores the map, unblocks onVehicleResponse, applies style and zoom limits, and wires the
     * cluster manager that showVehicles fills.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        // A missing style resource is ignored, and the default map style stays in place.
        GpsLog.instance.logInfo("onMapReady")
        googleMap = map
        mapReady = true
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json))
        } catch (ignore: Resources.NotFoundException) {
        }
        // Zoom is capped at 18 unless the zoom-in preference is on and no single vehicle was
        // requested, in which case the cap is 22.
        var bestZoom = 18f
        if (AppPreferences.accessor.isZoomInEnabled() && vehicleKey.isNullOrEmpty()) {
            bestZoom = 22f
        }
        map.setMaxZoomPreference(bestZoom)
        map.setMinZoomPreference(2.0f)
        // This makes the next showVehicles call fit the camera to all vehicles and lets the first
        // single update bypass the pending queue.
        boundsPending = true
        // Move the map's built-in location button to the top
        val locationButton =
            mapFragment?.view?.findViewById<View>("1".toInt())
        if (locationButton != null) {
            val rlp = (locationButton.parent as View).findViewById<View>("5".toInt())!!
                .layoutParams as RelativeLayout.LayoutParams
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            rlp.setMargins(0, 160, 30, 0)
        }
        // The my-location layer is enabled only when fine location has already been granted; no
        // permission request is made here.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.setMyLocationEnabled(true)
        }
        // The cluster manager takes camera-idle and marker clicks so it can re-cluster on zoom and
        // route clicks to clusters or items.
        clusterManager = ClusterManager(this, map)
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        val prov: VehicleDataCluster? = VehicleDataCluster(this, googleMap, clusterManager)
        prov?.let { clusterManager?.setRenderer(it) }
    }


    /**
     * Info-window taps go to a MarkerClickListener built with this activity.
     */
    @SuppressLint("PotentialBehaviorOverride")
    fun setMarkerClickListener() {
        googleMap.setOnInfoWindowClickListener(MarkerClickListener(this))
    }

    /**
     * Returns true to consume the click, so the default behaviour does not run; the camera is
     * fitted to every vehicle in the cluster with 50 px padding.
     */
    private fun onClusterClick(cluster: Cluster<VehicleData>?): Boolean {
        val bld = LatLngBounds.builder()
        cluster?.items?.forEach {
            it?.let { vehicle -> bld.include(vehicle.position) }
        }
        val bounds = bld.build()
        try {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return true
    }

    /**
     * Returns true so a tapped cluster item opens the details screen instead of the default marker
     * behaviour.
     */
    private fun openClusterItem(vehicle: VehicleData?): Boolean {
        openVehicleDetails(vehicle)
        return true
    }

    /**
     * Returns false, so after opening details the map still does its default marker handling.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        openVehicleDetails(marker.tag as VehicleData?)
        return false
    }

    abstract fun showVehicle(vehicle: VehicleData)

    /**
     * Redraws the whole list on each call: cluster items are cleared and unclustered markers go
     * into a new marker collection.
     */
    @SuppressLint("PotentialBehaviorOverride")
    fun showVehicles(list: ArrayList<VehicleData>?) {
        // The camera is fitted only for the first list after onMapReady sets boundsPending. The flag is
        // cleared below, so later refreshes keep the user's camera.
        if (boundsPending) boundsBuilder = LatLngBounds.Builder()

        // The clustering preference is read on every call, so changing it takes effect at the next
        // redraw.
        val useClustering = AppPreferences.accessor.isClustering()
        clusterManager?.clearItems()
        val clusterSet = clusterManager?.markerManager
        val opt = clusterSet?.newCollection()
        list?.forEach { vehicle ->
            updateDirection(vehicle)
            val markerIcon = getMarkerIcon(vehicle)
            vehicle.icon = markerIcon
            if (useClustering) {
                clusterManager?.addItem(vehicle)
            } else {
                val mOpt = MarkerOptions()
                    .icon(markerIcon)
                    .position(LatLng(vehicle.lat, vehicle.lng))

                // The vehicle is stored as the marker tag so that onMarkerClick can recover it.
                opt?.addMarker(mOpt)?.setTag(vehicle)
            }

            if (boundsPending) {
                boundsBuilder?.include(vehicle.position)
            }
        }

        // Fits the camera with 200 px padding, passing the screen size explicitly for the map's
        // dimensions.
        if (boundsPending) {
            val bounds = boundsBuilder?.build()
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels

            if (bounds != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, screenWidth, screenHeight, 200))
            }
            boundsPending = false
        }

        // Cluster mode routes clicks through the cluster manager's listeners; otherwise the map
        // sends clicks to the marker manager, which passes them to the new collection's listener.
        if (useClustering) {
            clusterManager?.cluster()
            clusterManager?.setOnClusterClickListener { cluster -> onClusterClick(cluster) }
            clusterManager?.setOnClusterItemClickListener { item -> openClusterItem(item) }
        } else {
            googleMap.setOnMarkerClickListener(clusterSet)
            if (opt != null) {
                opt.setOnMarkerClickListener { marker ->
                    onMarkerClick(marker)
                }
            }
        }
    }

    /**
     * Transport errors go to handleError; successful lists have NEW vehicles removed before
     * anything is drawn.
     */
    override fun onVehicleResponse(response: ApiResponseModel<Any>?, t: ApiError?) {
        if (!mapReady) return
        if (t == null) {
            vehicleDataList = response?.vehicleDataList
            // The response list is filtered in place: matching vehicles are copied out, the list
            // is cleared and refilled.
            val filteredVehicles = ArrayList<VehicleData>()
            vehicleDataList?.forEach {
                val state = it.state
                val status = VehicleStatus.getByUiValue(state)
                if (status != VehicleStatus.NEW) {
                    filteredVehicles.add(it)
                }
            }
            vehicleDataList?.clear()
            vehicleDataList?.addAll(filteredVehicles)
            // An empty list after filtering, including one with only NEW vehicles, hides the
            // loader and shows the "not available" toast.
            if ((vehicleDataList?.size ?: 0) > 0) {
                // With no addressText the map is cleared and every vehicle redrawn; otherwise only
                // the first vehicle is used, animated through the queues when the live-map
                // animation preference is on and shown directly when it is off.
                if (TextUtils.isEmpty(addressText)) {
                    clearMap()
                    showVehicles(vehicleDataList)
                } else if (AppPreferences.accessor.isLiveMapAnimation()) {
                    handleVehicleUpdate(
                        filteredVehicles[0]
                    )
                } else {
                    showVehicle(filteredVehicles[0])
                }
            } else {
                loadingAnimation.hide()
                Toast.makeText(
                    this,
                    resources.getString(R.string.Location_is_not_available),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            loadingAnimation.hide()
            handleError(t)
        }
    }

}
