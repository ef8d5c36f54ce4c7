/*
 * VehicleData holds one tracked vehicle's live state as a map cluster item and turns its raw
 * fields into UI values: status colors and icons, battery, GSM and satellite indicators chosen by
 * device type, and an address fetched on demand. Several methods map the state string through
 * VehicleStatus.getByUiValue on every call, but getVehicleStatusEnum caches its result, so after
 * state changes setVehicleStatusEnum must be called to refresh it. Equality and hashing depend
 * only on vehicleNo, ignoring case, and stateComparator orders vehicles by status ordinal, then by
 * vehicle number. getAddressFromAPI shares address and isGettingAddress across calls so that each
 * vehicle has at most one lookup in flight.
 */
package com.renlavel.gps.tracker.model

import android.content.Context
import android.view.View
import android.widget.TextView
import app.api.AddressService
import app.callbacks.AddressResponseListener
import app.callbacks.StringResultCallback
import app.errors.ApiError
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.gson.annotations.SerializedName
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType

class VehicleData :ClusterItem {
    var stoppageHaltTime: String? = null
    var mileage: Double = 0.0
    var elapsedTime: String? = null
    var durationFromLastStop: String? = null
    var distanceFromLastStop: String? = null
    var todayKm: Int = 0
    var todayFuelConsumed: Double = 0.0
    var todayDu: String? = null
    var since: String? = null
    var loadingStatus: String? = null
    @get:JvmName("isActive")
    var active: Boolean= false
    var vehicleNo: String? = null
    var alias: String? = null
    var company: String? = null
    var deviceType: String? = null
    @get:JvmName("isLockEnable")
    var lockEnable: Boolean= false
    var lastUpdated: String? = null
    var imei: String? = null
    var lat: Double= 0.0
    /**
     * The setter is exposed to Java as setLon while the getter stays getLng, so Java callers use
     * different names to read and write the same value.
     */
    @set:JvmName("setLon")
    var lng: Double= 0.0
    /**
     * Nullable internally; getDirection reports 0 when no direction has been set.
     */
    private var direction: Int? =null

    var ouid: String? = null
    var driverName: String? = null
    var driverPhoneNo: String? = null
    @get:JvmName("isAnalog")
    var analog: Boolean= false
    @get:JvmName("isAcCompatible")
    var acCompatible:Boolean = false
    var fuelRemain: Double = 0.0
    @get:JvmName("isAc")
    var ac: Boolean = false
    var remark: String? = null
    var simNo: String? = null
    var odometer: Long = 0
    @get:JvmName("isLock")
    var lock: Boolean= false
    @get:JvmName("isIgnition")
    var ignition: Boolean= false

    var address: String? = null
    var poi: String? = null
    var state: String? = null
    var speed: Int? = null
    var overspeed: Int = 0
    var icon: BitmapDescriptor? = null
    var vehicleId: String? = null
    var vehicleType: String? = null
    var extraRemark: String? = null
    private var devicePassword: String? = null
    var transporterUsername: String? = null
    /**
     * Set before an address request starts and cleared when it finishes, so repeated calls show a
     * placeholder instead of sending duplicate requests.
     */
    var isGettingAddress: Boolean? = false
    var sensor: Sensor? = null
    var terminalPacketMeta: TerminalPacketMeta?= null
    @get:JvmName("isLockFromApi")
    var lockFromApi: Boolean= false

    class TerminalPacketMeta {
        @field:SerializedName("e_battery")
        var eBattery: Int = 0
        @get:JvmName("isPanic")
        var panic: Boolean= false
        @get:JvmName("isParked")
        var parked: Boolean= false
        var satellites: Int = 0
        var battery: Int = 0
        @get:JvmName("isBatteryConnected")
        var batteryConnected: Boolean= false
        @get:JvmName("isTempered")
        var tempered: Boolean= false
        @get:JvmName("getpLoc")
        @set:JvmName("setpLoc")
        var pLoc: Array<Double>?= null
        var gsmSignals: Int = 0
    }
    /**
     * As an inner class, each Sensor keeps a reference to its enclosing VehicleData and can only
     * be created through an instance of it.
     */
    inner class Sensor {
        var temp: Double? = null
        var tempVoltage: Double? = null
        var load: Double? = null
        var loadVoltage: Double? = null
        var fuel: Double? = null
        var fuelVoltage: Double? = null
    }

    private var vehicleStatusEnum: VehicleStatus? = null
    /**
     * Returns the cached status if one exists; otherwise it derives the status from state and
     * stores it.
     */
    fun getVehicleStatusEnum() = vehicleStatusEnum?:setVehicleStatusEnum()
    fun setVehicleStatusEnum(): VehicleStatus? {
        vehicleStatusEnum = VehicleStatus.getByUiValue(this.state)
        return vehicleStatusEnum
    }

    // Visibility of the unreachable indicator
     fun isUnreachable(): Int {

        // Returns a View visibility constant rather than a Boolean, so the result can be passed
        // straight to setVisibility.
        return if (state == VehicleStatus.UNREACHABLE.uiValue) {
            View.VISIBLE
        }else View.GONE
    }
    fun getDirection() = direction?:0
    fun setDirection(direction:Int?) {
        this.direction = direction
    }

    fun getStatusColor(context: Context):Int {
        // Maps state afresh on each call instead of using the cached enum; any status not listed
        // here, such as RUNNING, falls through to green.
        return when(VehicleStatus.getByUiValue(this.state)){
            VehicleStatus.UNREACHABLE->{
                context.resources.getColor(R.color.n_blue_dot)
            }
            VehicleStatus.STOPPED->{
                context.resources.getColor(R.color.n_red_dot)
            }
            VehicleStatus.IDLE->{
                context.resources.getColor(R.color.n_yellow_dot)
            }
            VehicleStatus.OVERSPEED->{
                context.resources.getColor(R.color.n_orange_dot)
            }
            VehicleStatus.NEW->{
                context.resources.getColor(R.color.n_grey_dot)
            }
            else->{
                context.resources.getColor(R.color.n_green_dot)
            }
        }
    }

    fun getStatusIcon():Int{

        // Only moving or started states get colored markers; every other status, for example NEW
        // or UNREACHABLE, gets the gray marker.
        return when(VehicleStatus.getByUiValue(this.state)) {
            VehicleStatus.IDLE ->R.drawable.live_map_yellow
            VehicleStatus.OVERSPEED ->R.drawable.live_map_red
            VehicleStatus.RUNNING ->R.drawable.live_map_green
            VehicleStatus.STARTED ->R.drawable.live_map_green
            VehicleStatus.AC_ON ->R.drawable.live_map_green
            VehicleStatus.AC_OFF->R.drawable.live_map_green
            else-> {
                 R.drawable.live_map_gray
            }
        }
    }
    /**
     * A return of 0 means no drawable, and only AC-compatible vehicles get an on or off icon.
     */
    fun getACDrawable(): Int {
        return if(acCompatible){
            if (ac) {
                R.drawable.ac_on
            } else {
                R.drawable.ac_off
            }
        }
        else 0
    }
    fun getBatteryIcon(): Int {
        // COBAN devices always show a full battery. For other devices: no packet meta gives btry2,
        // a disconnected battery gives the disconnected icon, and otherwise the level picks the
        // icon, so a battery of 4 shows btry2 and 7 or -1 shows btry3.
        return when(DeviceTypes.getByUiValue(deviceType)){
                DeviceTypes.COBAN -> {R.drawable.btry3}
                  else -> {
                      terminalPacketMeta?.let {
                          if ( it.batteryConnected !=true)
                              R.drawable.btry_disconnected
                          else{
                              when (it.battery) {
                                  0 -> R.drawable.btry0
                                  1 -> R.drawable.btry1
                                  2,3,4,5 -> R.drawable.btry2
                                  else -> { R.drawable.btry3}
                              }}
                      }?:return R.drawable.btry2
                  }
            }
    }
    fun getSatelliteText():String {
        // COBAN devices, and devices without packet meta, both report "20"; otherwise the raw
        // satellite count is shown as text.
        return when (DeviceTypes.getByUiValue(deviceType)) {
                DeviceTypes.COBAN -> {"20"}
                  else -> {
                      terminalPacketMeta?.let {
                          "${it.satellites}"
                      }?:"20"
                  }
            }
    }
    fun getGSMSignalIcon(): Int {
        // Signal levels 1 to 4 map to their own icons, and any other level, including 0, shows
        // network1; without packet meta the result is network2.
        return when(DeviceTypes.getByUiValue(deviceType)){
            DeviceTypes.COBAN -> {R.drawable.network4}
            else -> { terminalPacketMeta?.let { when(it.gsmSignals){
                1-> R.drawable.network1
                2->R.drawable.network2
                3->R.drawable.network3
                4-> R.drawable.network4
                else-> R.drawable.network1
            } }?:return R.drawable.network2}
        }
    }
    fun getSinceText():String? {
        return elapsedTime
    }
    private var vehicleTypeEnum:VehicleType? = null
    fun getVehicleTypeEnum() = vehicleTypeEnum?:setVehicleTypeEnum()
    private fun setVehicleTypeEnum():VehicleType {
        // A null or empty vehicleType defaults to Truck; the result is cached in vehicleTypeEnum,
        // so later changes to vehicleType are not picked up.
        vehicleTypeEnum = if(vehicleType.isNullOrEmpty())
            VehicleType.Truck
        else VehicleType.getBytype(vehicleType)
        return vehicleTypeEnum!!
    }
    /**
     * Every space becomes a line break, so a value with a date and a time separated by one space
     * renders on two lines.
     */
    fun getLastUpdatedWith2Lines() = lastUpdated?.replace(" ","\n")
    companion object {

        val stateComparator = Comparator<VehicleData> { a, b ->
            compareByState(a, b)
        }
        private fun compareByState(a:VehicleData?,b:VehicleData?): Int {
            val aState = VehicleStatus.getByUiValue(a?.state)
            val bState = VehicleStatus.getByUiValue(b?.state)
            return when {

                //Compare by the order of the state
                else -> {
                    // Status ordinals give the primary order, so statuses declared earlier in
                    // VehicleStatus sort first.
                    val result = aState.ordinal - bState.ordinal

                    //If they are equal, compare by the vehicleNo
                    if (result == 0) {
                        // On ties, vehicle numbers are compared ignoring case. A null vehicleNo on
                        // a returns 0, and a null vehicleNo on b is compared as the text "null".
                        return a?.vehicleNo?.compareTo(b?.vehicleNo.toString(), ignoreCase = true) ?: 0
                    }

                    return result
                }
            }
        }

    }

    override fun equals(other: Any?): Boolean {
        // The unchecked cast throws for null or non-VehicleData arguments; two vehicles whose
        // vehicleNo values are both null count as equal.
        return vehicleNo.equals((other as VehicleData).vehicleNo, ignoreCase = true)
    }
    override fun hashCode(): Int {
        // Matches equals: vehicleNo folded per character, ignoring case, and 0 for null.
        return vehicleNo?.map { Character.toLowerCase(Character.toUpperCase(it)) }
            ?.joinToString("")?.hashCode() ?: 0
    }
    fun getAddressFromAPI(addressText: TextView, listener: StringResultCallback?){
        // A request starts only when no address is cached and none is in flight.
        if (address==null&&isGettingAddress==false) {
            addressText.text = "Searching..."
            // The flag is set before the asynchronous call, so a second call made before the
            // response arrives takes the placeholder branch below.
            isGettingAddress = true
            AddressService().fetchAddress(lat, lng,object :
                AddressResponseListener {
                override fun onApiResponse(resModel: AddressResponseModel?, error: ApiError?) {
                    try {
                        // A null response or an exception clears the flag without storing an
                        // address, so the next call retries the lookup.
                        if(resModel!=null) {
                            address = resModel.getAddressFromResponse()
                            isGettingAddress = false
                            // Writes into the TextView that was passed when the request began.
                            addressText.text = address
                        }
                        else{
                            isGettingAddress = false
                        }
                    }
                    catch (e:Exception){
                        isGettingAddress = false
                    }
                    finally {
                        // Runs on every response, including failures, and passes the address,
                        // which is null if the lookup failed.
                        listener?.onResult(error,address)
                    }
                }
            })
        }
        else if (address==null&&isGettingAddress?:false==true) {
            addressText.text = "Searching..."
        }
        else{
            // Once an address is cached it is shown directly and no further request is made.
            addressText.text = address
        }
    }

    /**
     * A new LatLng is built from the current lat and lng on every call, so the clustering position
     * follows field updates.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat,lng)
    }

    /**
     * No title or snippet is provided, so cluster markers carry neither.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

}
