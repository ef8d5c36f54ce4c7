/*
 * Draws a recorded vehicle route on the Google map, splits it into trips at stoppages, replays it
 * with a moving marker, and exports packet reports. Coordinates enter through onCoordinatesLoaded,
 * or through showRoute when a subclass calls it. showRoute draws the polylines, fills in running
 * distance, duration and heading on each point, places the markers and builds the trip summaries,
 * and then renderRoute lets the subclass finish. Playback runs as a chain of main-thread
 * runnables, step then animateSegment and back, and it shares currentIndex, wasStopped and
 * isAnimating with showRoute and with the controls. The handler, the exporter and the document
 * launcher are created in onCreate, so playback and export depend on onCreate having run first.
 */
package app.livemap

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.login.AppConstants
import app.login.AppPreferences
import app.login.AnalyticsLogger
import app.login.DateTimeUtils
import app.login.DistanceUnit
import app.login.DurationUnit
import app.login.ReportExporter
import app.login.TimeFormatter
import app.reports.RouteFilterDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.RouteTripSummaryModel
import com.renlavel.gps.tracker.model.StoppageModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.route.RoutePresenter
import com.renlavel.gps.tracker.route.RouteTripSummaryAdapter

/**
 * Base Activity for route and history playback screens.
 * Provides shared map rendering (polylines, markers), playback animation, and report export.
 */
abstract class RoutePlaybackActivity : BaseLiveMapActivity(), RouteTripSummaryAdapter.OnTripClickListener, RouteFilterDialog.OnCompleteListener {

    /**
     * Hold the last two-point speed segment added by drawSpeedSegment. Each call replaces them.
     */
    private var polylineOptions: PolylineOptions? = null
    private var polyline: Polyline? = null
    /**
     * The previous kept point and its coordinate. drawSpeedSegment starts each segment here and
     * colors it by this coordinate's speed. showRoute clears both, so a new route does not join
     * onto the old one.
     */
    private var lastLatLng: LatLng? = null
    private var lastCoordinate: VehicleCoordinate? = null
    /**
     * Parsed by parseSpeedLimit into the number of stoppage minutes a stoppage must reach before
     * it closes a trip. onFilterComplete clears it.
     */
    @JvmField var speedText: String? = null
    /**
     * When showRoute can parse this as an integer, the route is drawn as separate segments colored
     * by speed instead of as one polyline.
     */
    @JvmField var speedLimitText: String? = null
    /**
     * hasSpeedLimit is set by showRoute and speedLimitValid by parseSpeedLimit. Empty text leaves
     * each flag at its earlier value.
     */
    private var hasSpeedLimit = false
    private var speedLimitValid = false
    @JvmField var autoPlay = false
    /**
     * Collects copies of the points since the last counted stoppage. It is flushed into a trip
     * summary at each counted stoppage and at the last point. showRoute recreates it, so it must
     * run before anything reads this list.
     */
    lateinit var stopCoordinateList: MutableList<VehicleCoordinate?>
    private var tripSummaries: MutableList<RouteTripSummaryModel>? = null
    @JvmField
    var tripSummaryView: RouteTripSummaryAdapter? = null
    lateinit var filterDialog: RouteFilterDialog

    /**
     * Only ever set to true, by onCoordinatesLoaded. Once set, showRoute stops publishing trip
     * summaries and no longer places threshold-stoppage markers.
     */
    private var dataReceived = false
    private var exporter: ReportExporter? = null

    // Playback state
    @JvmField var playbackSpeedLevel = 0
    private var currentMarker: Marker? = null
    /**
     * Index in coordinates of the next segment for playback to animate. stopAnimation rewinds it,
     * and so does playNext when it is already on the last point.
     */
    private var currentIndex = 0
    /**
     * Kept between exportExcel or exportPdf and onExportResult, which runs after the document has
     * been picked.
     */
    private var exportType: String? = null
    private var exportFileName: String? = null
    @JvmField var routeListener: RoutePresenter? = null
    private var dateLabel: String? = null
    @JvmField var coordinates: ArrayList<VehicleCoordinate>? = null
    /**
     * The kept route points after stoppage runs are collapsed. playNext places the playback marker
     * at latLngs[0], and togglePlayback refuses to start while this list is empty.
     */
    private var latLngs: MutableList<LatLng> = ArrayList()

    // Selection
    private var selectedMarker: Marker? = null
    /**
     * The single pending address observer. onMarkerClick replaces it on each click.
     */
    private var addressCallback: AddressResolveCallback? = null

    // Animation
    var isAnimating = false
        private set
    private var animationIndex = 0
    /**
     * Forces the first coordinate into latLngs even when it is a stoppage.
     */
    private var firstPoint = true
    /**
     * Reset at the start of each animated segment. Elapsed time for the interpolation is measured
     * from it.
     */
    var animationStartTime = SystemClock.uptimeMillis()
        private set
    private val interpolator: Interpolator = LinearInterpolator()

    val addressLiveData = MutableLiveData<String>()
    /**
     * Departure time of the last counted stoppage, as text. While it is empty, a trip starts at
     * its first point's added time. Otherwise the trip starts when the vehicle left the stoppage,
     * so the halt is not counted as running time.
     */
    private var lastDepartureDate: String = ""

    // ---- Abstract hooks for subclasses ----

    abstract fun renderRoute()
    /**
     * playNext calls onPlaybackStart before the first step is posted. stopPlayback calls
     * onPlaybackStop.
     */
    protected abstract fun onPlaybackStart()
    protected abstract fun onPlaybackStop()
    /**
     * Called on each playback step whose point passes updateStoppageState.
     */
    abstract fun onCoordinateChanged(coordinate: VehicleCoordinate)
    /**
     * Called after a marker's details are shown, either from cache or once the address resolves.
     */
    abstract fun onPlaybackFinished()

    abstract fun onStoppageSelected(coordinate: VehicleCoordinate)

    /**
     * Called once per showRoute with the route's last point, and only when the route has more than
     * one point.
     */
    abstract fun onLastCoordinate(coordinate: VehicleCoordinate)
    abstract fun isDirectionEnabled(): Boolean
    /**
     * applyFilter calls this after clearing the map and before it requests new coordinates.
     */
    abstract fun resetState()

    // ---- Common implementations ----

    override fun refreshVehicleView() {}

    /**
     * Live vehicle updates draw nothing on this screen; this override and refreshVehicleView above
     * are empty.
     */
    override fun showVehicle(data: VehicleData) {}

    /** A trip picked from the summary drawer is drawn on its own. */
    override fun onTripClick(list: List<VehicleCoordinate>) {
        // Going through onCoordinatesLoaded sets dataReceived, so redrawing one trip leaves the
        // summary list unchanged.
        onCoordinatesLoaded(list)
    }

    /**
     * Resets the StoppageModel index so stoppage numbering restarts, and clears the map.
     * renderRoute runs only after showRoute has finished.
     */
    override fun onCoordinatesLoaded(coordinates: List<VehicleCoordinate>) {
        dataReceived = true
        StoppageModel.resetIndex()
        googleMap.clear()
        showRoute(coordinates as ArrayList<VehicleCoordinate>, this)
        renderRoute()
    }

    /**
     * Does nothing when no view has focus.
     */
    fun hideKeyboard(): Unit {
        val view = currentFocus
        view?.let {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    abstract fun clearMarkers()

    /**
     * Core route rendering: draws polylines, stoppage markers, trip summaries.
     */
    open fun showRoute(routeCoordinates: ArrayList<VehicleCoordinate>, liveMap: BaseLiveMapActivity) {
        // Resets all per-route state, so a second call starts from a clean route.
        lastDepartureDate = ""
        this.coordinates = routeCoordinates
        lastLatLng = null
        lastCoordinate = null
        firstPoint = true
        latLngs.clear()
        stopCoordinateList = ArrayList()
        tripSummaries = ArrayList()

        // Parse speed limit
        var maxSpeed = 0
        // For example, "80" gives maxSpeed 80 and turns on colored segments, while "abc" turns
        // them off. Empty text leaves hasSpeedLimit as it was on the previous call.
        if (!TextUtils.isEmpty(speedLimitText)) {
            try {
                maxSpeed = speedLimitText?.toInt() ?: 0
                hasSpeedLimit = true
            } catch (e: NumberFormatException) {
                hasSpeedLimit = false
            }
        }

        // Build polyline
        val latLngBuilder = LatLngBounds.Builder()
        for (coordinate in routeCoordinates) {
            // A point is kept only while the vehicle is moving, and the first moving point after a
            // run of stoppage points is dropped. For example, in A moving, B stopped, C stopped, D
            // moving, E moving, the points A (through firstPoint) and E are kept, so the line
            // jumps from A to E.
            if (updateStoppageState(coordinate) || firstPoint) {
                firstPoint = false
                val latLng = LatLng(coordinate.latitude, coordinate.longitude)
                latLngs.add(latLng)
                latLngBuilder.include(latLng)
                if (hasSpeedLimit) {
                    drawSpeedSegment(coordinate, latLng, maxSpeed)
                }
            }
        }

        // Because firstPoint always keeps the first coordinate, this list is empty only when
        // routeCoordinates is empty. The map has already been cleared by then.
        if (latLngs.size == 0) {
            Toast.makeText(this, resources.getString(R.string.No_record_found), Toast.LENGTH_SHORT).show()
            return
        }

        // Clears the flag left by the polyline pass, so playback's own updateStoppageState calls
        // start fresh.
        wasStopped = false
        val routeBounds = latLngBuilder.build()
        // Fits every kept point on screen with 100 px of padding.
        val update = CameraUpdateFactory.newLatLngBounds(routeBounds, 100)
        googleMap.animateCamera(update)

        // Draw simple polyline if no speed limit
        if (!hasSpeedLimit) {
            val options = PolylineOptions()
            options.addAll(latLngs).color(
                ContextCompat.getColor(this, R.color.route_normal)
            ).width(AppConstants.instance.maxRangeDays.toFloat())
            googleMap.addPolyline(options)
        }

        // Start marker
        coordinates?.get(0)?.let { addMarker(0, it) }

        // Process coordinates for markers, stoppages, trip summaries
        if ((coordinates?.size ?: 0) > 1) {
            // Starting lastCoord at the first point means i = 0 is measured against itself, giving
            // zero distance.
            var lastCoord: VehicleCoordinate? = coordinates?.get(0)
            // Also sets speedLimitValid, which decides below whether stoppages are filtered by
            // length.
            val limit = parseSpeedLimit()
            var totalDistance = 0.0
            var distance = 0.0
            var directionCount = 0

            for (i in coordinates?.indices ?: IntRange.EMPTY) {
                // A route starting on a stoppage measures from the second point
                if (i == 0 && coordinates?.get(0)?.stoppageModel != null) {
                    lastCoord = coordinates?.get(1)
                    continue
                }
                val nextCoord = coordinates?.get(i)
                if (nextCoord != null) {
                    // Distance in meters from the previous point. The running totals add up along
                    // the route. For example, steps of 0, 120 and 80 m give totalDistance values
                    // of 0, 120 and 200 when the first point starts at 0.
                    distance = BaseLiveMapActivity.distance(
                        nextCoord.latitude, nextCoord.longitude,
                        lastCoord?.latitude ?: 0.0, lastCoord?.longitude ?: 0.0, DistanceUnit.METER
                    )
                }
                // Seconds between the two points' added timestamps. They are added to the previous
                // point's totalDuration.
                val duration = BaseLiveMapActivity.durationBetween(
                    lastCoord?.added, nextCoord?.added, DurationUnit.SECOND
                ).toInt()
                totalDistance += distance
                nextCoord?.totalDistance = distance + (lastCoord?.totalDistance ?: 0.0)
                nextCoord?.totalDuration = duration + (lastCoord?.totalDuration ?: 0L)

                // Calculate direction bearing
                val bearing: Double
                // directionCount is 0 only on the first processed iteration, because a reset below
                // is followed at once by an increment. With no earlier point, that iteration
                // measures against coordinates[1].
                if (directionCount == 0) {
                    bearing = if (nextCoord != null) {
                        coordinates?.get(1)?.let { computeBearing(it, nextCoord) } ?: 0.0
                    } else {
                        0.0
                    }
                } else {
                    bearing = if (nextCoord != null && lastCoord != null) computeBearing(nextCoord, lastCoord) else 0.0
                }
                // Kotlin's % keeps the sign of the dividend, so -90 stays -90. A zero heading
                // copies the previous point's direction instead.
                val heading = bearing % 360
                if (heading != 0.0) {
                    nextCoord?.directionDegree = heading.toInt()
                } else {
                    nextCoord?.directionDegree = lastCoord?.directionDegree ?: 0
                }

                // Place directional marker every 15 points
                if (directionCount == 15) {
                    nextCoord?.let { addMarker(3, it) }
                    directionCount = 0
                }
                directionCount++

                // Stoppage processing
                if (nextCoord?.stoppageModel != null && i > 0) {
                    if (lastCoord?.stoppageModel == null) {
                        val stoppageMinutes = getStoppageMinutes(nextCoord)
                        // With a valid threshold, only stoppages at least limit minutes long close
                        // a trip and get a type 5 marker, and only before dataReceived is set.
                        // Without a threshold, every stoppage closes a trip.
                        if (speedLimitValid) {
                            if (!dataReceived && stoppageMinutes >= limit) {
                                // The stoppage point ends the current trip as a clone() copy. It
                                // also becomes the point the next trip starts from.
                                val stoppedCoord = copyCoordinate(nextCoord)
                                stopCoordinateList.add(stoppedCoord)
                                buildTripSummary(stopCoordinateList)
                                lastDepartureDate = stoppedCoord?.stoppageModel?.departureTime.toString()
                                stopCoordinateList.clear()
                                nextCoord.stoppageModel?.setIndex()
                                addMarker(5, nextCoord)
                            }
                        } else {
                            val stoppedCoord = copyCoordinate(nextCoord)
                            stopCoordinateList.add(stoppedCoord)
                            buildTripSummary(stopCoordinateList)
                            lastDepartureDate = stoppedCoord?.stoppageModel?.departureTime.toString()
                            stopCoordinateList.clear()
                            nextCoord.stoppageModel?.setIndex()
                            if (!dataReceived) {
                                addMarker(5, nextCoord)
                            }
                        }
                    }
                } else {
                    // On the last point, the trip still in progress is closed. Otherwise the
                    // moving point just joins it. A last point that is a stoppage goes through the
                    // branch above instead.
                    if (coordinates?.size == i + 1 && stopCoordinateList.size > 0) {
                        var stopCoord: VehicleCoordinate? = null
                        if (nextCoord != null) {
                            stopCoord = copyCoordinate(nextCoord)
                        }
                        stopCoordinateList.add(stopCoord)
                        buildTripSummary(stopCoordinateList)
                    } else {
                        var stopCoord: VehicleCoordinate? = null
                        if (nextCoord != null) {
                            stopCoord = copyCoordinate(nextCoord)
                        }
                        stopCoordinateList.add(stopCoord)
                    }
                }
                lastCoord = nextCoord
            }
            Log.i("TOTAL_DISTANCE", totalDistance.toString())
            // coordinates refers to the same list as routeCoordinates here, so this is the route's
            // final point.
            coordinates?.let {
                onLastCoordinate(routeCoordinates[it.size - 1])
            }
        }

        // dataReceived is already true on the onCoordinatesLoaded path, so the summary list is
        // published only when showRoute is called some other way.
        if (!dataReceived) {
            tripSummaries?.let { tripSummaryView?.setTrips(it) }
        }

        // End marker
        coordinates?.let {
            // The end marker is type 1. For a single-point route it sits on the start marker.
            val finalCoord = it[it.size - 1]
            addMarker(1, finalCoord)
        }

        // Cancels a pending segment runnable and rewinds currentIndex, so the next playback begins
        // at the new route's start.
        stopAnimation()

        // A tap on empty map hands marker cleanup to the subclass.
        googleMap.setOnMapClickListener { clearMarkers() }
    }

    abstract fun createMarkerIcon(type: Int): BitmapDescriptor

    abstract fun createDirectionIcon(coordinate: VehicleCoordinate): BitmapDescriptor?

    // ---- Export methods ----

    private fun exportExcel() {
        // The file name joins vehicleKey, dateLabel, the report suffix and the extension.
        exportFileName = "" + vehicleKey + dateLabel + "-packet report" + excelExtension
        exportType = "excel"
        createDocument(exportFileName.toString(), AppConstants.instance.excelMimeType)
    }

    private fun exportPdf() {
        exportFileName = "" + vehicleKey + dateLabel + "-packet report" + ".pdf"
        exportType = "pdf"
        createDocument(exportFileName.toString(), AppConstants.instance.pdfType)
    }

    /**
     * The stoppage-minute threshold is dropped before the new query. A null filter only dismisses
     * the dialog.
     */
    override fun onFilterComplete(filterData: RouteFilterObject?) {
        speedText = null
        filterData?.let { applyFilter(it) }
        filterDialog.dismiss()
    }

    private fun applyFilter(filterData: RouteFilterObject) {
        // Clears the map, resets the subclass, then requests coordinates. When getDateRange is
        // null the old dateLabel stays, but null is still logged and requested.
        clearMap()
        resetState()
        val dateRangeString = filterData.getDateRange()
        if (dateRangeString != null) {
            setDateLabel(dateRangeString)
        }
        AnalyticsLogger.instance.logHistoryQuery(filterData.getDateRange(), vehicleKey)
        routeListener?.requestRootCoordinate(filterData.getDateRange(), vehicleKey)
    }

    private fun setDateLabel(dateString: String) {
        // dateLabel becomes part of the export file name, so "A/B" becomes "A-B" and no path
        // separator remains.
        val safeDate = dateString.replace("/", "-")
        dateLabel = safeDate
    }

    /**
     * Map overlays are left in place. After this, togglePlayback reports no records.
     */
    fun clearRoute() {
        coordinates = null
        latLngs.clear()
    }

    /**
     * "10" returns 10 and marks the threshold valid. Non-numeric text returns 0 and marks it
     * invalid. Empty text returns 0 and leaves speedLimitValid unchanged.
     */
    private fun parseSpeedLimit(): Int {
        return try {
            if (TextUtils.isEmpty(speedText)) {
                0
            } else {
                speedLimitValid = true
                speedText?.toInt() ?: 0
            }
        } catch (exception: NumberFormatException) {
            speedLimitValid = false
            0
        }
    }

    // ---- Trip summary ----

    private fun buildTripSummary(coordinates: List<VehicleCoordinate?>) {
        // Expects a non-empty list, because it reads the first and last entries directly. Null
        // entries from failed copies are skipped wherever a field is read.
        val tripList = ArrayList<VehicleCoordinate>()
        val tripSummary = RouteTripSummaryModel()
        val departureTime = if (lastDepartureDate == "") {
            val firstCoord = coordinates[0]
            firstCoord?.added
        } else {
            lastDepartureDate
        }
        tripSummary.setSourceDate(departureTime)
        val lastCoord = coordinates[coordinates.size - 1]
        tripSummary.setDestinationDate(lastCoord?.added)
        val firstCoord = coordinates[0]
        tripSummary.setSourceAddress(firstCoord?.address)
        val lastCoordAddress = coordinates[coordinates.size - 1]
        tripSummary.setDestinationAddress(lastCoordAddress?.address)
        // Trip distance is the last entry's cumulative meters minus the first entry's, for example
        // 5400 − 1200 = 4200 m. It must be taken before the loop below zeroes totalDistance on
        // each entry.
        val totalDistance = if (coordinates[coordinates.size - 1] != null) {
            coordinates[coordinates.size - 1]!!.totalDistance - (coordinates[0]?.totalDistance ?: 0.0)
        } else {
            0.0
        }
        tripSummary.setDistance(DateTimeUtils.instance.formatMetersAsKm(totalDistance))
        // The speed sum is divided by the full list size, null entries included, with integer
        // division. For example, speeds 30, 40 and 45 give 115 / 3 = 38.
        var maxSpeed = 0
        var avgSpeed = 0
        for (i in coordinates.indices) {
            val coord = coordinates[i]
            coord?.let {
                val speed = it.speed
                avgSpeed += speed
                if (maxSpeed < speed) {
                    maxSpeed = speed
                }
                it.totalDistance = 0.0
                tripList.add(it)
            }
        }
        tripSummary.setMaxSpeed("" + maxSpeed)
        tripSummary.setAvgSpeed("" + avgSpeed / coordinates.size)
        // Running time runs from the departure time (or the first point) to the last point, in
        // seconds, formatted as hours and minutes.
        val runningTime = TimeFormatter.instance.formatHourMinute(
            BaseLiveMapActivity.durationBetween(
                if (lastDepartureDate == "") {
                    coordinates[0]?.added
                } else {
                    lastDepartureDate
                },
                coordinates[coordinates.size - 1]?.added,
                DurationUnit.SECOND
            )
        )
        tripSummary.setRunningTime(runningTime)
        tripSummary.setList(tripList.toMutableList())
        tripSummaries?.add(tripSummary)
    }

    // ---- Playback controls ----

    fun stopPlayback(): Unit {
        // Only clears the flag. The segment already animating finishes, but it does not post the
        // next step.
        isAnimating = false
        onPlaybackStop()
    }

    fun togglePlayback(): Unit {
        // Playback needs at least two coordinates and at least one kept point.
        if (coordinates == null || (coordinates?.size ?: 0) <= 1 || latLngs.size <= 0) {
            Toast.makeText(this, resources.getString(R.string.No_record_found), Toast.LENGTH_SHORT).show()
            return
        }
        if (isAnimating) {
            stopPlayback()
        } else {
            playNext()
        }
    }

    private fun playNext() {
        // step stops with currentIndex on the last point, so pressing play again rewinds and
        // removes the old playback marker.
        if (currentIndex == (coordinates?.size ?: 0) - 1) {
            currentIndex = 0
            currentMarker?.remove()
        }
        // A new playback marker (type 2) is placed at the start and rotated to the first point's
        // heading when direction is enabled. The camera is then moved there at zoom 13.
        if (currentIndex == 0) {
            val startLatLng = latLngs[currentIndex]
            val markerOptions = MarkerOptions()
            markerOptions.icon(createMarkerIcon(2)).position(startLatLng)
            if (isDirectionEnabled()) {
                markerOptions.rotation(coordinates?.get(0)?.directionDegree?.toFloat() ?: 0.0f)
                markerOptions.anchor(0.5f, 0.5f)
            }
            currentMarker = googleMap.addMarker(markerOptions)
            isAnimating = false
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 13.0f))
        }
        selectedMarker?.let {
            if (it.isInfoWindowShown) {
                selectedMarker?.hideInfoWindow()
            }
        }
        isAnimating = true
        currentMarker?.hideInfoWindow()
        onPlaybackStart()
        // step runs on the main-looper handler. handler is null until onCreate, and then nothing
        // is posted.
        outerRunnable = Runnable { step() }
        handler?.post(outerRunnable)
    }

    private var wasStopped = false

    /**
     * A small state machine. It returns true for a moving point that does not directly follow a
     * stoppage, and false for stoppage points and for the first moving point after them. showRoute
     * and stopAnimation both reset wasStopped before a pass uses it.
     */
    private fun updateStoppageState(coordinate: VehicleCoordinate): Boolean {
        return if (coordinate.stoppageModel == null) {
            if (!wasStopped) {
                true
            } else {
                wasStopped = false
                false
            }
        } else {
            wasStopped = true
            false
        }
    }

    /**
     * Reads the halt time as hours:minutes, so "02:15" gives 135. A missing halt time gives 0.
     */
    private fun getStoppageMinutes(coordinate: VehicleCoordinate): Int {
        val timeParts = coordinate.stoppageModel?.getStoppageHaltTime()?.split(":".toRegex())?.toTypedArray()
        val hours = if (timeParts?.get(0) != null) timeParts[0].toInt() else 0
        val minutes = if (timeParts?.get(1) != null) timeParts[1].toInt() else 0
        return hours * 60 + minutes
    }

    /**
     * Draws the segment from the previous point to [latLng], colored by whether the
     * previous point's speed reached [speedLimit].
     */
    private fun drawSpeedSegment(coordinate: VehicleCoordinate, latLng: LatLng, speedLimit: Int) {
        // The first call only records the point. Each later call adds a two-point polyline from
        // the previous kept point, colored by the previous point's speed. For example, with a
        // limit of 80 and a previous speed of 85, the segment gets the overspeed color.
        val previousLatLng = lastLatLng
        if (previousLatLng != null) {
            val options = PolylineOptions()
            polylineOptions = options
            options.add(previousLatLng)
            polylineOptions?.add(latLng)
            polylineOptions?.let { polyline = googleMap.addPolyline(it) }
            if ((lastCoordinate?.speed ?: 0) >= speedLimit) {
                polyline?.color = ContextCompat.getColor(this, R.color.route_overspeed)
            } else {
                polyline?.color = ContextCompat.getColor(this, R.color.route_normal)
            }
            polyline?.width = AppConstants.instance.maxRangeDays.toFloat()
        }
        lastLatLng = latLng
        lastCoordinate = coordinate
    }

    private fun stopAnimation() {
        // Rewinds playback and removes the pending segment runnable. The isInitialized check is
        // needed because no segment may have been animated yet.
        currentIndex = 0
        wasStopped = false
        if (::animate.isInitialized) {
            handler?.removeCallbacks(animate)
        }
    }

    // ---- Animation ----

    private fun animateSegment(start: VehicleCoordinate, end: VehicleCoordinate, duration: Int) {
        // t is the fraction of duration that has passed. For a 50 ms segment, a frame at 25 ms
        // puts the marker halfway between start and end. The runnable reposts itself until t
        // reaches 1, then posts step again if playback is still running.
        animationStartTime = SystemClock.uptimeMillis()
        animate = object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - animationStartTime
                val t = interpolator.getInterpolation(elapsed.toFloat() / duration).toDouble()
                val lat = end.latitude * t + start.latitude * (1 - t)
                val lng = end.longitude * t + (1 - t) * start.longitude
                val latLng = LatLng(lat, lng)
                currentMarker?.position = latLng
                if (t < 1) {
                    handler?.postDelayed(this, 0)
                } else {
                    animationIndex = 0
                    if (isAnimating) {
                        if (::animate.isInitialized) {
                            handler?.removeCallbacks(animate)
                        }
                        handler?.postDelayed(outerRunnable, 0)
                    }
                }
            }
        }
        handler?.post(animate)
    }

    /**
     * Created in onCreate on the main looper, so every playback runnable runs on the main thread.
     */
    var handler: Handler? = null
        private set
    /**
     * Both are lateinit, so code that removes them checks isInitialized first.
     */
    private lateinit var outerRunnable: Runnable
    private lateinit var animate: Runnable

    private fun step() {
        if (currentIndex < (coordinates?.size ?: 0) - 1) {
            // Segment time in ms. Level 0 gives 500 and level 90 gives 50. Levels of 100 or more
            // fall back to 30, while level 99 gives 5.
            var interval = 5 * (100 - playbackSpeedLevel)
            if (interval <= 0) {
                interval = 30
            }
            val current = coordinates?.get(currentIndex)
            val next = coordinates?.get(currentIndex + 1)
            // Every segment is animated, but the camera follow and onCoordinateChanged happen only
            // for points that pass updateStoppageState.
            if (current != null && updateStoppageState(current)) {
                val latLng = LatLng(current.latitude, current.longitude)
                currentMarker?.tag = current
                // The marker turns to the next point's heading, but only when the current point
                // has a non-zero heading.
                if (isDirectionEnabled() && current.directionDegree != 0) {
                    currentMarker?.rotation = (next?.directionDegree ?: 0).toFloat()
                }
                // Passed as the camera animation duration in ms: 400 for slow playback (segments
                // of 60 ms or more) and 100 otherwise.
                val zoomLevel = if (interval >= 60) 400 else 100
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), zoomLevel, null)
                onCoordinateChanged(current)
            }
            if (isAnimating && current != null && next != null) {
                animateSegment(current, next, interval)
            }
            // Advances even when playback has just been stopped, so resuming continues from the
            // following segment.
            currentIndex++
        } else {
            stopPlayback()
        }
    }

    /**
     * Returns null when cloning fails. Callers add the null to the trip list, and buildTripSummary
     * tolerates it.
     */
    private fun copyCoordinate(coordinate: VehicleCoordinate): VehicleCoordinate? {
        return try {
            coordinate.clone() as VehicleCoordinate
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            null
        }
    }

    // ---- Marker placement ----

    @SuppressLint("PotentialBehaviorOverride")
    fun addMarker(markerType: Int, currentCoordinate: VehicleCoordinate) {
        // Types 0 and 1 use a plain icon. Type 3 is rotated to the point's heading without
        // re-anchoring. Type 5 takes the subclass's per-coordinate icon. Any other type is rotated
        // and centered when direction is enabled. Only type 5 sets isStoppage, which onMarkerClick
        // uses to pick the stoppage path. The click listener is set again on every call.
        val latLng = LatLng(currentCoordinate.latitude, currentCoordinate.longitude)
        val markerOptions = if (markerType == 0 || markerType == 1) {
            MarkerOptions().icon(createMarkerIcon(markerType)).position(latLng)
        } else if (markerType != 3) {
            if (markerType != 5) {
                val options = MarkerOptions().icon(createMarkerIcon(markerType)).position(latLng)
                if (isDirectionEnabled()) {
                    options.rotation(currentCoordinate.directionDegree.toFloat())
                    options.anchor(0.5f, 0.5f)
                }
                options
            } else {
                MarkerOptions().icon(createDirectionIcon(currentCoordinate)).position(latLng)
            }
        } else {
            MarkerOptions().icon(createMarkerIcon(markerType)).rotation(currentCoordinate.directionDegree.toFloat()).position(latLng)
        }
        currentCoordinate.isStoppage = (markerType == 5)
        val marker = googleMap.addMarker(markerOptions)
        marker?.tag = currentCoordinate
        googleMap.setOnMarkerClickListener { marker ->
            onMarkerClick(marker)
        }
    }

    /**
     * Returning true consumes the click, so the map's default camera move and info window do not
     * happen. This method shows them itself.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        stopPlayback()
        selectedMarker = marker
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position), 200, null)
        val coordinate = marker.tag as VehicleCoordinate
        // A cached address opens details right away. Otherwise the address is fetched through
        // refk. With neither, the click only stops playback and moves the camera.
        if (coordinate.address != null && !coordinate.address!!.contains("Not found")) {
            if (coordinate.stoppageModel != null && coordinate.isStoppage) {
                onStoppageSelected(coordinate)
            } else {
                clearMarkers()
                marker.showInfoWindow()
                setMarkerClickListener()
            }
            onPlaybackFinished()
        } else if (coordinate.refk != null) {
            // Only the latest click's observer stays attached, so an earlier request's reply
            // cannot open a different marker.
            addressCallback?.let { addressLiveData.removeObserver(it) }
            val callback = AddressResolveCallback(coordinate, this, marker)
            addressCallback = callback
            // A value already held by the live data is delivered during observe and is skipped.
            addressLiveData.observe(this, callback)
            callback.armed = true
            routeListener?.requestAddressByRefKey(coordinate.refk)
        }
        return true
    }

    /**
     * A moving point with an address returns just the address. Otherwise the POI and address are
     * joined, for example "Depot\nMain Rd". When both are empty it returns "Not found", which
     * onMarkerClick treats as unresolved.
     */
    fun buildAddressText(data: VehicleCoordinate): String {
        val sb = StringBuilder()
        return if (data.stoppageModel == null && !TextUtils.isEmpty(data.address)) {
            sb.append(data.address).toString()
        } else {
            if (TextUtils.isEmpty(data.address) && TextUtils.isEmpty(data.stoppageModel?.getPoi())) {
                return "Not found"
            }
            if (!TextUtils.isEmpty(data.stoppageModel?.getPoi())) {
                sb.append(data.stoppageModel?.getPoi())
                sb.append("\n")
            }
            if (!TextUtils.isEmpty(data.address)) {
                sb.append(data.address)
            }
            sb.toString()
        }
    }

    /**
     * Builds a geo URI that uses the selected marker's position as both the center and the query,
     * and restricts the intent to the Google Maps package. Nothing happens when no marker is
     * selected.
     */
    fun openInMaps() {
        selectedMarker?.let {
            val position: LatLng = it.getPosition()
            val uri = Uri.parse("geo:${position.latitude},${position.longitude}?q=${position.latitude},${position.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
    }

    /**
     * One-shot observer. It removes itself on the first armed value, stores the address on the
     * coordinate, and opens the marker's details.
     */
    private class AddressResolveCallback(
        private val coordinate: VehicleCoordinate,
        private val playback: RoutePlaybackActivity,
        private val marker: Marker
    ) : Observer<String> {
        var armed = false

        override fun onChanged(address: String) {
            if (!armed) {
                return
            }
            playback.addressLiveData.removeObserver(this)
            // A "Not Found" reply is replaced by the "lat,lng" text. Since that text does not
            // contain "Not found", the next click treats it as cached.
            if (address == "Not Found") {
                coordinate.address = "${coordinate.latitude},${coordinate.longitude}"
            } else {
                coordinate.address = address
            }
            // Stoppage markers go to the subclass. All other markers show their own info window.
            if (coordinate.stoppageModel == null || !coordinate.isStoppage) {
                playback.clearMarkers()
                marker.showInfoWindow()
                playback.setMarkerClickListener()
            } else {
                playback.onStoppageSelected(coordinate)
            }
            playback.onPlaybackFinished()
        }
    }

    // ---- Export result ----

    private fun onExportResult(result: ActivityResult) {
        // A cancelled picker or a missing Uri does nothing. Otherwise exportType chooses the Excel
        // or PDF writer, which receives the current coordinates.
        if (result.resultCode == RESULT_OK) {
            if (exportType == "excel") {
                val uri = result.data?.data
                if (uri != null) {
                    exporter?.exportPacketReportExcel(exportFileName.toString(), uri, coordinates, dateLabel.toString())
                }
            } else if (exportType == "pdf") {
                val uri = result.data?.data
                if (uri != null) {
                    exporter?.exportPacketReportPdf(exportFileName.toString(), uri, coordinates, dateLabel.toString())
                }
            }
        }
    }

    // ---- Menu & lifecycle ----

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When authorities is null, the export menu is not shown either.
        val keyObject = AppPreferences.accessor.authorities
        // The export menu appears only for users without REPORTS_NO_ACCESS. true is returned
        // regardless.
        if (keyObject != null && !keyObject.contains(Authorities.REPORTS_NO_ACCESS.toString())) {
            menuInflater.inflate(R.menu.history_playback_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The export items are handled here, and the item is still passed to super.
            R.id.item_packet_excel -> exportExcel()
            R.id.item_packet_pdf -> exportPdf()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * registerForActivityResult must be called before the activity starts, so the launcher is
     * registered here together with the handler and the exporter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(mainLooper)
        exporter = ReportExporter(this, vehicleKey)
        createDocumentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onExportResult(result)
            }
    }

    /**
     * Removes any pending segment and step runnables so they do not run after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        if (::animate.isInitialized) {
            handler?.removeCallbacks(animate)
        }
        if (::animate.isInitialized) {
            handler?.removeCallbacks(outerRunnable)
        }
        super.onDestroy()
    }
}
