/*
 * Shows one vehicle's history on an osmdroid map, either as a single last-known point or as a
 * route over a date range. onCreate reads the intent extras, and initMap then sends the request:
 * locate requests go through onComplete to HistoryLocationPresenter, and the rest go through
 * loadRoute to RoutePresenter. The answers come back in showHistory and onRootCoordinateResponse,
 * which hide the loading animation and then add markers or draw a polyline. Each marker keeps its
 * VehicleCoordinate as relatedObject, which onMarkerClick reads to fill an info window.
 * selectedMarker tracks the window last opened, so that a click or a zoom can close or reopen it.
 */
package com.renlavel.gps.tracker.historyLocation

import android.annotation.SuppressLint
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.binding.HistoryLocationBinding
import app.login.AnalyticsLogger
import app.login.AppConstants
import app.login.AppPreferences
import app.login.GpsLog
import app.reports.LocationFilterFragment
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.HistoryLocationRequestData
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.route.RoutePresenter
import com.renlavel.gps.tracker.vehicleList.VehicleIconResolver
import app.errors.ApiError
import history.HistoryLocationPresenter
import history.HistoryLocationView
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow
import views.RouteView

class HistoryLocationActivity : BaseActivity(), LocationFilterFragment.FilterResultListener, HistoryLocationView,
    RouteView {

    lateinit var binding: HistoryLocationBinding
    private var vehicleNo: String? = null
    /**
     * Most recent coordinate shown with the START marker. showHistory sets it from a single
     * result, and point-mode route responses set it to the last element of the list.
     */
    private var lastCoordinate: VehicleCoordinate? = null
    private var vehicleType: String? = null
    private var presenter: HistoryLocationPresenter? = null
    private var filterFragment: LocationFilterFragment? = null
    /**
     * Read from the behaviour extra. initMap uses it to choose between the locate lookup and the
     * route query, and onRootCoordinateResponse uses it to choose between one marker and a full
     * route.
     */
    private var requestType: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var mapController: MapController? = null
    /**
     * Marker whose info window onMarkerClick opened last. The zoom listener and the next marker
     * click read it to close or refresh that window.
     */
    var selectedMarker: Marker? = null
        private set
    private var routeDrawer: RoutePresenter? = null

    /**
     * Both presenters and all intent extras must be in place before initMap runs, because initMap
     * may send a request at once and branches on requestType and startDate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryLocationBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        presenter = HistoryLocationPresenter(this)
        routeDrawer = RoutePresenter(this)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        startDate = intent.getStringExtra(AppConstants.instance.startDate)
        requestType = intent.getStringExtra(AppConstants.behaviourKey)
        initToolbar()
        initMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.filterFragment = null
    }

    // Handle route history drawing
    fun loadRoute(dateTime: String?) {
        // The loading animation is hidden in onRootCoordinateResponse.
        loadingAnimation.show()
        AnalyticsLogger.instance.logHistoryQuery(dateTime, vehicleNo)
        // The answer arrives through the RouteView callback onRootCoordinateResponse.
        routeDrawer?.requestRootCoordinate(dateTime, vehicleNo)
    }


    //handle last point location
    private fun fetchHistory(data: HistoryLocationRequestData) {
        loadingAnimation.show()
        // The presenter answers through showHistory, which hides the loading animation shown
        // above.
        presenter?.loadHistory(data)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.tl.myToolbar)
        supportActionBar?.title = getString(R.string.locate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tl.myToolbar.setNavigationIcon(R.drawable.back_action)
        binding.tl.myToolbar.setNavigationOnClickListener { view ->
            this.finishOnNavigate(
                this,
                view
            )
        }
    }

    private fun finishOnNavigate(activity: HistoryLocationActivity, view: View) {
        activity.finish()
    }

    private fun initMap() {
        val ctx = applicationContext
        // Loads the osmdroid settings from the default shared preferences before the tile source
        // and controls are set, so the map uses them.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        binding.openMap.setTileSource(TileSourceFactory.MAPNIK)
        binding.openMap.setBuiltInZoomControls(true)
        binding.openMap.setMultiTouchControls(true)
        mapController = binding.openMap.getController() as MapController
        // Starting zoom only; showHistory later sets it to 18 and drawRoute sets it to 12.
        mapController?.setZoom(15)
        // The match here ignores case, but onRootCoordinateResponse compares requestType to "point" exactly.
        if (requestType.equals("locate", ignoreCase = true)) {
            binding.tl.myToolbar.title = this.resources.getString(R.string.locate)
            // With a start date in the intent, the filter dialog is skipped and the history
            // request goes out at once. Otherwise LocationFilterFragment collects the date, and
            // onComplete is this activity's FilterResultListener callback.
            if (startDate != null) {
                onComplete(startDate.toString())
            } else {
                filterFragment = LocationFilterFragment.FACTORY.newInstance(vehicleNo)
                filterFragment?.show(this.supportFragmentManager, "location filter view")
            }
        } else {
            startDate = intent.getStringExtra(AppConstants.instance.startDate)
            endDate = intent.getStringExtra(AppConstants.instance.endDate)
            // Both dates go into one string joined by a hyphen. A missing extra becomes the text
            // "null", so with neither extra set the string is "null-null".
            loadRoute(startDate.toString() + "-" + endDate.toString())
        }
        val mReceive: MapEventsReceiver = object : MapEventsReceiver {
            // A tap on empty map closes every open info window. Returning false leaves the tap
            // unconsumed for other overlays.
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                InfoWindow.closeAllInfoWindowsOn(binding.openMap)
                return false
            }

            override fun longPressHelper(p: GeoPoint): Boolean {
                return false
            }
        }
        binding.openMap.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent): Boolean {
                return false
            }

            // An open info window is closed and shown again so that it is laid out at its marker's
            // position for the new zoom level.
            override fun onZoom(event: ZoomEvent): Boolean {
                if (selectedMarker?.infoWindow != null && selectedMarker?.infoWindow?.isOpen() == true) {
                    selectedMarker?.infoWindow?.close()
                    selectedMarker?.showInfoWindow()
                }
                return true
            }
        })
        // Without this overlay, the receiver above never gets map taps.
        val evOverlay = MapEventsOverlay(mReceive)
        binding.openMap.overlays.add(evOverlay)
    }

    // Add marker on map
    @SuppressLint("SetTextI18n")
    fun addMarker(mark: GeoPoint?, marker: Int, coordinate: VehicleCoordinate?) {
        val marker1 = Marker(binding.openMap)
        marker1.position = mark
        marker1.setAnchor(0.5f, 1.0f)
        val icon = when (marker) {
            START -> {
                val status = VehicleStatus.getByUiValue(coordinate?.status)
                val vType = VehicleType.getBytype(vehicleType)
                VehicleIconResolver.getVehicleIcon(status, vType)
            }
            START_POINT -> R.drawable.play_start
            END_POINT -> R.drawable.play_stop
            DRAW_ICON -> {
                marker1.rotation = (coordinate?.directionDegree ?: 0).toFloat()
                R.drawable.route_arrow
            }
            else -> 0
        }
        // Stored so onMarkerClick can cast it back to a VehicleCoordinate and fill the info
        // window.
        marker1.relatedObject = coordinate
        marker1.icon = ContextCompat.getDrawable(this, icon)
        marker1.setOnMarkerClickListener { marker, view -> onMarkerClick(this, marker, view) }
        binding.openMap.overlays.add(marker1)
        binding.openMap.invalidate()
    }


    override fun onAddressResponse(model: ApiResponseModel<*>?, error: ApiError?) {

    }

    /**
     * Looks up the vehicle's ouid in the keyAndOuid map from preferences. A vehicle number missing
     * from that map gives a null ouid in the request.
     */
    override fun onComplete(dateTime: String) {
        val vehicleNoMap = AppPreferences.accessor.keyAndOuid
        val historyLocationRequestData = HistoryLocationRequestData()
        historyLocationRequestData.date = dateTime
        historyLocationRequestData.ouid = vehicleNoMap[vehicleNo]
        fetchHistory(historyLocationRequestData)
    }

    override fun showHistory(model: ApiResponseModel<Any>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            // A latitude or longitude that is null becomes 0.0 for both the marker and the map
            // centre.
            lastCoordinate = model?.data as VehicleCoordinate
            mapController?.setZoom(18)
            addMarker(GeoPoint(lastCoordinate?.latitude ?: 0.0, lastCoordinate?.longitude ?: 0.0), START, lastCoordinate)
            mapController?.setCenter(GeoPoint(lastCoordinate?.latitude ?: 0.0, lastCoordinate?.longitude ?: 0.0))
        } else {
            handleError(error)
        }
    }

    override fun onRootCoordinateResponse(model: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val coordinates: ArrayList<VehicleCoordinate>? = model?.coordinates
            if (requestType == "point") {
                binding.tl.myToolbar.title = this.resources.getString(R.string.locate)
                if (coordinates != null && coordinates.isNotEmpty()) {
                    // In point mode only the final element is shown; a list of three coordinates
                    // puts the marker at index 2.
                    lastCoordinate = coordinates[(coordinates.size - 1)]
                    addMarker(
                        GeoPoint(
                            lastCoordinate?.latitude ?: 0.0, lastCoordinate?.longitude ?: 0.0
                        ), START, lastCoordinate
                    )
                    mapController?.setCenter(GeoPoint(lastCoordinate?.latitude ?: 0.0, lastCoordinate?.longitude ?: 0.0))
                } else {
                    Toast.makeText(this, getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
                }
            } else {
                if (coordinates != null && coordinates.isNotEmpty()) {
                    binding.tl.myToolbar.title = "Route"
                    drawRoute(coordinates)
                } else {
                    Toast.makeText(this, getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
                }
            }

        } else {
            handleError(error)
        }
    }

    // Draw route on map
    private fun drawRoute(coordinates: ArrayList<VehicleCoordinate>) {
        mapController?.setZoom(12)
        var previousPoint: VehicleCoordinate? = null
        val geoPoints = ArrayList<GeoPoint>()
        val line = Polyline()
        for (point in coordinates) {
            geoPoints.add(GeoPoint(point.latitude, point.longitude))
        }
        line.setPoints(geoPoints)
        mapController?.setCenter(geoPoints[geoPoints.size / 2])
        line.color = ContextCompat.getColor(this, R.color.route_normal)
        line.width = 7f
        binding.openMap.overlayManager.add(line)

        // A single coordinate skips the heading pass, and its start and end markers land on the
        // same spot.
        if (coordinates.size > 1) {
            var i = 0
            var bearing: Double
            for (point in coordinates) {
                bearing = if (i == 0) {
                    // The first point has no predecessor, so its heading is taken from point 0
                    // towards point 1.
                    calculateBearing(coordinates[1], point)
                } else {
                    calculateBearing(point, previousPoint)
                }
                // calculateBearing returns values in (180, 540], and the modulo brings them into
                // [0, 360). For example, a move due east gives 90 + 360 = 450, which becomes 90.
                bearing %= 360
                // A heading of exactly 0 covers both due north and two identical points; in that
                // case the point reuses the previous point's heading.
                if (bearing != 0.0) {
                    point.directionDegree = bearing.toInt()
                } else if (previousPoint != null) {
                    point.directionDegree = previousPoint.directionDegree
                }
                // After a reset, i is incremented to 1, so arrows fall on indices 15, 30, 45 and
                // so on, one every 15 points.
                if (i == 15) {
                    addMarker(GeoPoint(point.latitude, point.longitude), DRAW_ICON, point)
                    i = 0
                }
                i++
                previousPoint = point
            }
        }
        // Added after the line and arrows, so these two markers are drawn over them.
        addMarker(geoPoints[0], START_POINT, coordinates[0])
        addMarker(geoPoints[geoPoints.size - 1], END_POINT, coordinates[coordinates.size - 1])
        binding.openMap.invalidate()
    }


    // to calculate angle of the icon
    fun calculateBearing(currentPoint: VehicleCoordinate, previousPoint: VehicleCoordinate?): Double {
        // Longitude difference is passed as atan2's first argument and latitude difference as its
        // second. As a result, 0 means north and angles grow clockwise toward east. A null
        // previous point is treated as 0,0.
        val x = currentPoint.longitude - (previousPoint?.longitude ?: 0.0)
        val y = currentPoint.latitude - (previousPoint?.latitude ?: 0.0)
        return Math.atan2(x, y) * 180 / Math.PI + 360
    }

    /**
     * Inflates history_location_info_window. The empty onOpen and onClose replace the base class
     * handling, so the text set by onMarkerClick is what appears.
     */
    class HistoryInfoWindow(view: MapView?) : MarkerInfoWindow(R.layout.history_location_info_window, view) {
        override fun onOpen(item: Any?) {
        }

        override fun onClose() {
        }
    }

    /**
     * Creates a fresh info window for each click and fills it from the marker's coordinate. For
     * example, speed 42 shows as "42 kmph" and distance 3.456 as "3.46 km". It closes the
     * previously selected window so only that one is open, then returns true to consume the click.
     */
    @SuppressLint("SetTextI18n")
    private fun onMarkerClick(
        activity: HistoryLocationActivity,
        marker: Marker,
        mapView: MapView?
    ): Boolean {
        val markerInfoWindow = HistoryInfoWindow(activity.binding.openMap)
        GpsLog.instance.logInfo("Openmap marker clicked.........")
        val coordinate: VehicleCoordinate = marker.relatedObject as VehicleCoordinate
        val whatsapp_view = markerInfoWindow.view
        val btn_VehicleNumber: TextView = whatsapp_view.findViewById<View>(R.id.tv_info_vehicle_no) as TextView
        val btn_VehicleAddress: TextView = whatsapp_view.findViewById<View>(R.id.tv_info_address) as TextView
        val btn_VehicleSpeed: TextView = whatsapp_view.findViewById<View>(R.id.tv_info_speed) as TextView
        val btn_Distance: TextView = whatsapp_view.findViewById<View>(R.id.tv_info_distance) as TextView
        val btn_Duration: TextView = whatsapp_view.findViewById<View>(R.id.tv_info_duration) as TextView
        val btn_PacketTime: TextView = whatsapp_view.findViewById<View>(R.id.tv_info_time) as TextView
        btn_VehicleNumber.text = activity.vehicleNo
        btn_VehicleAddress.text = coordinate.address
        btn_VehicleSpeed.text = coordinate.speed.toString() + " kmph"
        btn_Distance.text = String.format("%.2f", coordinate.distance) + " km"
        btn_Duration.text = "" + coordinate.duration
        btn_PacketTime.text = coordinate.added
        if (selectedMarker?.infoWindow != null && selectedMarker?.infoWindow?.isOpen() == true) {
            selectedMarker?.infoWindow?.close()
        }
        marker.infoWindow = markerInfoWindow
        selectedMarker = marker
        marker.showInfoWindow()

        return true
    }

    /**
     * Marker kinds accepted by addMarker to select the icon and rotation.
     */
    private companion object {
        private const val START = 0
        private const val START_POINT = 1
        private const val END_POINT = 2
        private const val DRAW_ICON = 3
    }
}
