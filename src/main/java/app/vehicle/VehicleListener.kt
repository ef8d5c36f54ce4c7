package app.vehicle

import app.errors.ApiError
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.VehicleCoordinate

/**
 * Hears the vehicles and their live data that VehicleRefresher loads; a screen overrides what it
 * shows.
 */
interface VehicleListener {
    fun onVehicleResponse(response: ApiResponseModel<Any>?, error: ApiError?) {}

    fun onCoordinatesLoaded(coordinates: List<VehicleCoordinate>) {}
}
