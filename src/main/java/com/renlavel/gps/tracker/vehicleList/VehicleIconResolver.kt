package com.renlavel.gps.tracker.vehicleList

import android.content.Context
import androidx.core.content.ContextCompat
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType

/**
 * The icons and colours that stand for a vehicle's status, in the list and on the map.
 */
object VehicleIconResolver {

    /** The list icon of a vehicle. */
    fun getVehicleIcon(status: VehicleStatus?, type: VehicleType?): Int = getStatusIcon(status, type)

    /** The icon of a vehicle type, in the running colour. */
    fun getVehicleIcon(type: VehicleType?): Int = getStatusIcon(VehicleStatus.RUNNING, type)

    /** The map marker of a vehicle. */
    fun getStatusIcon(status: VehicleStatus?, type: VehicleType?): Int = when (status) {
        VehicleStatus.IDLE -> R.drawable.live_map_yellow
        VehicleStatus.OVERSPEED -> R.drawable.live_map_red
        VehicleStatus.RUNNING, VehicleStatus.STARTED, VehicleStatus.AC_ON, VehicleStatus.AC_OFF -> R.drawable.live_map_green
        else -> R.drawable.live_map_gray
    }

    fun getStatusColor(context: Context, status: VehicleStatus?): Int = ContextCompat.getColor(
        context, when (status) {
            VehicleStatus.UNREACHABLE -> R.color.n_blue_dot
            VehicleStatus.STOPPED -> R.color.n_red_dot
            VehicleStatus.IDLE -> R.color.n_yellow_dot
            VehicleStatus.OVERSPEED -> R.color.n_orange_dot
            VehicleStatus.NEW -> R.color.n_grey_dot
            else -> R.color.n_green_dot
        }
    )
}
