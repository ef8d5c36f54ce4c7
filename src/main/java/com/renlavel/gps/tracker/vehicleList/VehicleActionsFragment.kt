/*
 * Base fragment for vehicle list screens that wires the list, pull-to-refresh and a per-vehicle
 * action sheet. A tap or left swipe on a row stores the vehicle in selectedVehicle and opens a
 * bottom sheet. The sheet's grid of items is filtered by the user's stored authorities. Picking an
 * item dismisses the sheet and onMenuItemClick dispatches on the item id, either to another
 * activity or to a dialog. Those dialogs call back into this fragment, which sends sensor updates
 * through the presenter or passes a share to the host. onAttach must run before anything that uses
 * mContext, and a subclass must assign mRecyclerView before onViewCreated reaches its list setup.
 */
package com.renlavel.gps.tracker.vehicleList

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.livemap.LiveMapActivity
import com.renlavel.gps.tracker.lock.LockActivity
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity
import com.renlavel.gps.tracker.model.DefaultVehicleStatusCount
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.model.SensorDTO
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.notifications.NotificationsActivity
import com.renlavel.gps.tracker.route.RouteActivity
import com.renlavel.gps.tracker.vault.VaultActivity
import com.renlavel.gps.tracker.view.AnimatingAdapter
import com.renlavel.gps.tracker.view.EmptyRecyclerView
import com.renlavel.gps.tracker.view.WebViewActivity
import app.driver.ui.DriverListFragment
import app.livemap.ActionSheetItem
import app.login.AppConstants
import app.login.AppPreferences
import app.vehicle.AbstractVehicleFragment
import app.callbacks.GeofenceSaveListener
import app.callbacks.VehicleSelectionListener
import app.reports.FadeInAnimator
import app.reports.NearbyPlacesFragment
import app.reports.PanicModeDialog
import app.reports.ParkDialogFragment
import app.reports.ReportMenuFragment
import app.reports.ShareDurationDialog
import app.reports.SwipeLeftCallback

abstract class VehicleActionsFragment :
    AbstractVehicleFragment(),
    View.OnClickListener,
    VehicleSelectionListener,
    SwipeRefreshLayout.OnRefreshListener,
    ParkDialogFragment.ParkCallback,
    PanicModeDialog.PanicModeListener,
    SwipeLeftCallback.SwipeLeftListener,
    ShareDurationDialog.OnShareListener {
    /**
     * Assigned in onViewCreated as a FadeInAnimator wrapping vehicleListAdapter; the recycler view
     * is given this wrapper rather than the bare adapter.
     */
    lateinit var animationAdapter: AnimatingAdapter
    /**
     * Set in onAttach and used for toasts and the sheet adapter, so these calls are only valid
     * once the fragment is attached.
     */
    lateinit var mContext: Context

    /**
     * Never assigned here; a subclass must set it before super.onViewCreated runs, or the lateinit
     * read in onViewCreated throws.
     */
    lateinit var mRecyclerView: EmptyRecyclerView
    /**
     * Nullable so screens without a refresh layout still work; every use is a safe call.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Open and lateinit; it gets a fresh empty DefaultVehicleStatusCount in onCreate, so it is
     * readable from then on.
     */
    open lateinit var vehicleStatusCount: DefaultVehicleStatusCount

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // A host that shares a vehicle's position (the home, the vehicle list) takes the sheet's share.
        if (context is GeofenceSaveListener) geofenceSaveListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleStatusCount = DefaultVehicleStatusCount()
    }

    /**
     * Reduced menu used for school users: live map and nearby places always, plus history, share
     * and notifications when not denied. That is at most 5 items, one row of the 5-column grid.
     */
    private fun buildDefaultMenuItems(): List<ActionSheetItem> {
        val authorities = AppPreferences.accessor.getAuthorities()
        val menuItems = mutableListOf<ActionSheetItem>()
        menuItems.add(ActionSheetItem(1, R.drawable.location_btm, resources.getString(R.string.drawer_Live_Map)))

        // The comparison with false means a null authorities list adds nothing, because null ==
        // false is false; only the unconditional items remain.
        if (authorities?.contains(Authorities.HISTORY_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(2, R.drawable.vehicehistory_btm, resources.getString(R.string.vehicle_history_title)))
        }
        if (authorities?.contains(Authorities.SHARE_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(5, R.drawable.share_btm, resources.getString(R.string.bottomSheet_share)))
        }
        if (authorities?.contains(Authorities.NOTIFICATION_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(6, R.drawable.notification_sidebar, resources.getString(R.string.notifications_title)))
        }
        menuItems.add(ActionSheetItem(10, R.drawable.nearby_btm, resources.getString(R.string.near_by)))
        return menuItems
    }

    /**
     * Items appear in the grid in the order they are added. Ids must match the branches in
     * onMenuItemClick. With every grant present the list holds 13 items, which the 5-column sheet
     * shows as rows of 5, 5 and 3.
     */
    open fun buildMenuItems(): List<ActionSheetItem> {
        // Each gated item follows the same null rule as the reduced menu. If authorities is null,
        // no "NO_ACCESS" item and no transporter item is added, leaving live map, nearby and vault
        // plus any panic or dash cam item.
        val mPreferences = AppPreferences.accessor
        val authorities = mPreferences.getAuthorities()
        val menuItems = mutableListOf<ActionSheetItem>()
        menuItems.add(ActionSheetItem(1, R.drawable.location_btm, resources.getString(R.string.drawer_Live_Map)))
        if (authorities?.contains(Authorities.HISTORY_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(2, R.drawable.vehicehistory_btm, resources.getString(R.string.vehicle_history_title)))
        }
        if (authorities?.contains(Authorities.REPORTS_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(3, R.drawable.report_btm, resources.getString(R.string.vehicle_report_title)))
        }
        if (authorities?.contains(Authorities.SHARE_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(5, R.drawable.share_btm, resources.getString(R.string.bottomSheet_share)))
        }
        if (authorities?.contains(Authorities.NOTIFICATION_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(6, R.drawable.notification_sidebar, resources.getString(R.string.notification)))
        }
        // Unlike the deny checks above, this one is a grant check, so it needs the role to be
        // present.
        if (authorities?.contains(Authorities.ROLE_TRANSPORTER.toString()) == true) {
            menuItems.add(ActionSheetItem(7, R.drawable.service_alert_btm, resources.getString(R.string.bottomSheet_servieAlerts)))
        }
        if (authorities?.contains(Authorities.PARKING_NO_ACCESS.toString()) == false) {
            menuItems.add(ActionSheetItem(9, R.drawable.parked_btm, resources.getString(R.string.vehicle_parking)))
        }
        menuItems.add(ActionSheetItem(10, R.drawable.nearby_btm, resources.getString(R.string.near_by)))
        menuItems.add(ActionSheetItem(12, R.drawable.vault_btm, resources.getString(R.string.vault)))

        // The drivers item needs both the authority check to pass and a role other than "CLIENT";
        // a client with no driver restriction still gets no drivers item.
        if (authorities?.contains(Authorities.DRIVER_NO_ACCESS.toString()) == false &&
            mPreferences.getRole() != "CLIENT"
        ) {
            menuItems.add(ActionSheetItem(14, R.drawable.btm_driver_icon, resources.getString(R.string.drivers)))
        }
        // Matched against a raw authority string rather than an Authorities value.
        if (authorities?.contains("USER_VEHICLE_LOCK_AUTHORITY") == true) {
            menuItems.add(ActionSheetItem(8, R.drawable.lock_btm, resources.getString(R.string.lock_device)))
        }

        // Panic appears only for a connected vehicle whose last packet already reports panic; a
        // null packet meta adds nothing.
        selectedVehicle.terminalPacketMeta?.let {
            if (it.panic) {
                menuItems.add(ActionSheetItem(15, R.drawable.panic_badge, "Panic"))
            }
        }

        // Dash cam is offered only for the two device types that onMenuItemClick maps to a stream
        // path.
        if (DeviceTypes.getByUiValue(selectedVehicle.deviceType) == DeviceTypes.HOWEN ||
            DeviceTypes.getByUiValue(selectedVehicle.deviceType) == DeviceTypes.STREMAX
        ) {
            menuItems.add(ActionSheetItem(11, R.drawable.dash_cam, resources.getString(R.string.dash_cam)))
        }
        return menuItems
    }

    // Pull-to-refresh is only enabled while the list is scrolled to its top
    private fun setupScrollListener() {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the pixel top of the first visible child view, not an adapter position.
                // If the first row is scrolled up by 12px, top is -12 and refresh is turned off
                // even before canScrollVertically is consulted.
                val firstPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                swipeRefreshLayout?.isEnabled = firstPosition >= 0 && !recyclerView.canScrollVertically(-1)
            }
        })
    }

    /**
     * Open so a subclass can point the live map action and the nearest-vehicle view at a different
     * activity.
     */
    open fun createLiveMapIntent(): Intent = Intent(context, LiveMapActivity::class.java)
    /**
     * The dialog is seeded with the selected vehicle's coordinates and reports back through
     * onVehicleSelected(byNearest) on this fragment.
     */
    private fun openNearbyPlaces() {
        NearbyPlacesFragment.newInstance(selectedVehicle.lat, selectedVehicle.lng)
            .apply {
                setListener(this@VehicleActionsFragment)
                show(this@VehicleActionsFragment.requireActivity().supportFragmentManager, "nearByFragment")
            }
    }

    private fun openPanic() {
        // A vehicle with no terminal packet meta is treated as not connected and gets only a
        // toast.
        if (selectedVehicle.terminalPacketMeta == null) {
            Toast.makeText(mContext, "vehicle is not connected", Toast.LENGTH_SHORT).show()
        } else {
            val fragment =
                selectedVehicle.terminalPacketMeta?.let {
                    // The dialog starts from the vehicle's current panic flag; the user's choice
                    // comes back through onPanicModeChanged.
                    PanicModeDialog.factory.newInstance(it.panic)
                }
            fragment?.setListener(this)
            fragment?.show(requireActivity().supportFragmentManager, "panicFragment")
        }
    }

    open fun createRouteIntent(): Intent = Intent(context, RouteActivity::class.java)

    /**
     * Dispatches on the ids set by buildMenuItems and buildDefaultMenuItems. A null item gives a
     * null id, and it matches no branch, as does any id without a branch; in both cases nothing
     * happens.
     */
    open fun onMenuItemClick(item: ActionSheetItem?) {
        val id = item?.id
        when (id) {
            1 -> {
                // An UNREACHABLE vehicle has no usable position, so a toast is shown instead of
                // opening the map.
                if (VehicleStatus.getByUiValue(selectedVehicle.state) == VehicleStatus.UNREACHABLE) {
                    Toast.makeText(
                        mContext,
                        mContext.resources.getString(R.string.Location_is_not_available),
                        Toast.LENGTH_LONG,
                    ).show()
                } else {
                    val i = createLiveMapIntent()
                    i.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                    i.putExtra(
                        AppConstants.vehicleIdKey,
                        selectedVehicle.vehicleId,
                    )
                    requireActivity().startActivity(i)
                }
            }

            2 -> {
                // Besides vehicle number and id, the route screen also gets the vehicle type and
                // mileage.
                val i = createRouteIntent()
                i.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                i.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                i.putExtra(AppConstants.vehicleTypeKey, selectedVehicle.vehicleType)
                i.putExtra("mileage", selectedVehicle.mileage)
                requireActivity().startActivity(i)
            }

            3 -> {
                openReportFilter()
            }

            5 -> {
                // The share dialog reports its result to onShare, which forwards it to the host's
                // listener.
                val manager = requireActivity().supportFragmentManager
                val newInstance = ShareDurationDialog.newInstance(
                    selectedVehicle.vehicleNo,
                    selectedVehicle.vehicleId,
                )
                newInstance.shareListener = this
                newInstance.show(manager, "fragment_time_to_live")
            }

            6 -> {
                val i1 = Intent(context, NotificationsActivity::class.java)

                i1.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                i1.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                requireActivity().startActivity(i1)
            }

            7 -> {
                val maintenance = Intent(context, MaintenanceAlertActivity::class.java)
                maintenance.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                maintenance.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                requireActivity().startActivity(maintenance)
            }

            8 -> {
                val lock = Intent(context, LockActivity::class.java)
                lock.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                lock.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                // The lock screen receives the device type under the vehicle type key, unlike the
                // route screen, which gets vehicleType.
                lock.putExtra(
                    AppConstants.vehicleTypeKey,
                    selectedVehicle.deviceType,
                )
                lock.putExtra(AppConstants.instance.apiLock, selectedVehicle.lockFromApi)
                lock.putExtra(AppConstants.instance.isLock, selectedVehicle.lock)
                lock.putExtra(
                    AppConstants.instance.ph,
                    selectedVehicle.simNo,
                )
                requireActivity().startActivity(lock)
            }

            9 -> {
                openParking()
            }

            10 -> {
                openNearbyPlaces()
            }

            11 -> {
                // Picks the stream path segment from the device type; buildMenuItems only offers
                // id 11 for STREMAX or HOWEN devices.
                val url: String =
                    if (DeviceTypes.getByUiValue(selectedVehicle.deviceType) ==
                        DeviceTypes.STREMAX
                    ) {
                        "streamx"
                    } else if (DeviceTypes.getByUiValue(selectedVehicle.deviceType) ==
                        DeviceTypes.HOWEN
                    ) {
                        "howen"
                    } else {
                        ""
                    }

                val intent = Intent(requireContext(), WebViewActivity::class.java)
                // The stream address is built from that segment and the vehicle's IMEI and opened
                // in the in-app web view, with the dash cam title.
                intent.putExtra(
                    "URL",
                    "https://www.vendor.example/gps/web/video/" + url + "/live/stream?imei=" + selectedVehicle.imei,
                )
                intent.putExtra("TITLE", resources.getString(R.string.dash_cam))
                startActivity(intent)
            }

            12 -> {
                val i = Intent(context, VaultActivity::class.java)
                i.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                i.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                startActivity(i)
            }

            // Opens a driver list dialog scoped to the selected vehicle.
            14 -> {
                showDriverList()
            }

            15 -> {
                openPanic()
            }
        }
    }

    @SuppressLint("InflateParams")
    open fun showBottomSheet() {
        // The inflated view has no parent because the dialog hosts it; this is why the lint
        // warning is suppressed.
        val dialog = BottomSheetDialog(requireActivity(), R.style.HomeBottomDialog)
        val bottomSheetView = requireActivity().layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)

        val bottomSheetRecyclView = bottomSheetView.findViewById<RecyclerView>(R.id.bottomsheet_recyclerView)!!
        bottomSheetRecyclView.setHasFixedSize(true)

        // Five columns, so for example a 7-item menu shows as rows of 5 and 2.
        bottomSheetRecyclView.layoutManager = GridLayoutManager(mContext, 5)

        // The two branches differ only in the item list: the reduced menu when the school-user
        // authority exists, otherwise the full one.
        bottomSheetRecyclView.adapter = if (Authorities.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
            BottomSheetAdapter(
                selectedVehicle,
                buildDefaultMenuItems(),
                mContext,
                object : BottomSheetAdapter.OnItemClickListener {
                    override fun onItemClick(item: ActionSheetItem?) {
                        // The sheet is closed before the action runs, so any dialog or activity
                        // the action opens is not covered by the sheet.
                        dialog.dismiss()
                        onMenuItemClick(item)
                    }
                },
            )
        } else {
            BottomSheetAdapter(
                selectedVehicle,
                buildMenuItems(),
                mContext,
                object : BottomSheetAdapter.OnItemClickListener {
                    override fun onItemClick(item: ActionSheetItem?) {
                        dialog.dismiss()
                        onMenuItemClick(item)
                    }
                },
            )
        }

        dialog.setContentView(bottomSheetView)
        dialog.show()
    }

    open fun showDriverList() {
        val driverListFragment =
            DriverListFragment.companion.newInstance(
                selectedVehicle.vehicleId,
                selectedVehicle.vehicleNo,
            )
        driverListFragment.show(requireActivity().supportFragmentManager, "vehicle driver")
    }

    /**
     * A null selection keeps the previously selected vehicle, and the sheet still opens for it.
     */
    override fun onVehicleSelected(data: VehicleData?) {
        if (data != null) {
            selectedVehicle = data
        }
        showBottomSheet()
    }

    /**
     * Ends the refresh spinner started by onRefresh once a load completes; the loaded list itself
     * is not used here.
     */
    override fun onVehiclesLoaded(vehicles: List<VehicleData>?) {
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onRefresh() {
        // If refreshTask is null, nothing reloads and the spinner keeps running until some other
        // load calls onVehiclesLoaded.
        refreshTask?.refresh()
    }

    open fun openParking() {
        // Same connection check as openPanic; the dialog starts from the current parked flag and
        // answers through onParkChanged.
        if (selectedVehicle.terminalPacketMeta == null) {
            Toast.makeText(mContext, "vehicle is not connected", Toast.LENGTH_SHORT).show()
        } else {
            val fragment =
                selectedVehicle.terminalPacketMeta?.let {
                    ParkDialogFragment.newInstance(it.parked)
                }
            fragment?.callback = this
            fragment?.show(requireActivity().supportFragmentManager, "parkingFragment")
        }
    }

    open fun openReportFilter() {
        // Shown on parentFragmentManager, while the other dialogs here use the activity's fragment
        // manager.
        ReportMenuFragment.newInstance(
            selectedVehicle.vehicleNo,
            selectedVehicle.vehicleType,
            selectedVehicle.vehicleId,
            selectedVehicle.analog,
            selectedVehicle.mileage,
        ).show(parentFragmentManager, "report filter Dialog")
    }

    /**
     * Called back from the nearby places dialog. Both paths look up the nearest vehicle through
     * the list adapter and show a toast when there is none.
     */
    override fun onVehicleSelected(byNearest: Boolean) {
        if (byNearest) {
            val nearestVehicle = vehicleListAdapter.findNearestVehicle(selectedVehicle)
            if (nearestVehicle != null) {
                // Coordinates are joined as "lat,lng"; a vehicle at 12.9 and 77.6 gives origin
                // "12.9,77.6" in the directions query.
                val origin = "${selectedVehicle.lat},${selectedVehicle.lng}"
                val destination = "${nearestVehicle.lat},${nearestVehicle.lng}"

                val uri = "https://www.google.com/maps/dir/?api=1&origin=$origin&destination=$destination"
                val googleMapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Limiting the intent to the Google Maps package makes resolveActivity return null
                // when that app is missing, which leads to the toast.
                googleMapsIntent.setPackage("com.google.android.apps.maps")

                // Check if Google Maps app is installed
                if (googleMapsIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(googleMapsIntent)
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.Google_Map_application_not_found),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            } else {
                Toast.makeText(mContext, "no nearest vehicle", Toast.LENGTH_SHORT).show()
            }
        } else {
            val nearestVehicle = vehicleListAdapter.findNearestVehicle(selectedVehicle)
            if (nearestVehicle != null) {
                // The selected vehicle comes first and the nearest one second. The pair is sent as
                // one JSON string under the "nearest vehicles" extra, which the live map screen
                // must parse.
                val data = mutableListOf<VehicleData?>()
                data.add(selectedVehicle)
                data.add(nearestVehicle)

                val json = Gson().toJson(data)
                val i = createLiveMapIntent()
                i.putExtra("nearest vehicles", json)
                startActivity(i)
            } else {
                Toast.makeText(mContext, "no nearest vehicle", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Receives the parking dialog's choice and sends it as a "PARKED" sensor update for the
     * selected vehicle; with no presenter, nothing is sent.
     */
    override fun onParkChanged(isParked: Boolean) {
        val sensor =
            SensorDTO()
        sensor.vehicleNo = selectedVehicle.vehicleNo
        sensor.isParked = isParked
        sensor.medium = "Android"
        sensor.notificationType = "PARKED"
        presenter?.send(sensor)
    }

    /**
     * Swiping a row left acts like selecting it: a non-null row becomes the selection and the
     * action sheet opens.
     */
    override fun onSwipeLeft(data: VehicleData?) {
        if (data != null) {
            selectedVehicle = data
        }
        showBottomSheet()
    }

    /**
     * Receives the panic dialog's choice and sends it for the selected vehicle through the
     * presenter, when one is set.
     */
    override fun onPanicModeChanged(isPanic: Boolean) {
        val sensor =
            SensorDTO()
        sensor.vehicleNo = selectedVehicle.vehicleNo
        sensor.panic = isPanic
        sensor.medium = "Android"
        sensor.notificationType = "PANIC_OFF"
        presenter?.send(sensor)
    }

        fun onDialogDismissed() {
    }

    /**
     * Adds the selected vehicle's number, address, id and coordinates to the chosen duration and
     * recipients. If no host listener was captured in onAttach, the safe call skips it.
     */
    override fun onShare(durationInHours: Long, emails: MutableList<DriverData?>?) {
        geofenceSaveListener?.onSaved(durationInHours, selectedVehicle.vehicleNo, emails, selectedVehicle.address, selectedVehicle.vehicleId, selectedVehicle.lat, selectedVehicle.lng)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of mRecyclerView, so its lateinit must already be set.
        mRecyclerView.setLayoutManager(LinearLayoutManager(context))
        animationAdapter = FadeInAnimator(vehicleListAdapter)

        // The fade wrapper is installed with its animation turned off.
        animationAdapter.setAnimationEnabled(false)
        // Row clicks are routed to this fragment, which leads to onVehicleSelected and the action
        // sheet.
        vehicleListAdapter.setClickListener(this)
        mRecyclerView.setAdapter(animationAdapter)
        swipeRefreshLayout?.setOnRefreshListener(this)
        // Added after the refresh listener so the scroll rule controls a layout that is already
        // wired.
        setupScrollListener()
    }
}
