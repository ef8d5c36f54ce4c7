package app.base

import app.api.ApiClient
import app.callbacks.ApiResponseCallback
import app.errors.ApiError
import app.vehicle.VehicleListener
import com.renlavel.gps.tracker.model.ApiResponseModel

/**
 * Loads the user's vehicles with their live data and hands each answer to the listener; with a
 * vehicle id, the answer holds that vehicle alone.
 */
class VehicleRefresher(private val listener: VehicleListener) : ApiResponseCallback<Any> {
    private var vehicleId: String? = null

    fun refresh() {
        vehicleId = null
        request()
    }

    fun refresh(vehicleId: String) {
        this.vehicleId = vehicleId
        request()
    }

    private fun request() {
        val apiClient = ApiClient()
        apiClient.setListener(this)
        apiClient.requestOverview()
    }

    override fun onResponse(response: ApiResponseModel<Any>?, error: ApiError?) {
        val id = vehicleId
        if (id != null) response?.vehicleDataList?.retainAll { it.vehicleId == id }
        listener.onVehicleResponse(response, error)
    }
}
