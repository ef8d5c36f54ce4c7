package app.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.VehicleListBinding
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.vehicleList.VehicleActionsFragment
import com.renlavel.gps.tracker.vehicleList.VehicleListAdapter2

/**
 * The vehicle list of DefaultVehicleListActivity: rows refreshed by the base, pull to refresh, and a
 * row of status tiles that count the vehicles per status and filter the list by one.
 */
class VehicleListFragment : VehicleActionsFragment() {
    lateinit var binding: VehicleListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VehicleListBinding.bind(inflater.inflate(R.layout.vehicle_list_fragment, container, false))
        return binding.root
    }

    override fun setSpecialAccess(enabled: Boolean) {
        vehicleListAdapter = VehicleListAdapter2(requireActivity(), enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base wires the list and the swipe refresh, so both are set before it runs.
        mRecyclerView = binding.vehicleList
        swipeRefreshLayout = binding.swipeRefresh
        for (tile in listOf(binding.flAll, binding.flOverspeed, binding.flRunning, binding.flIdle,
            binding.flStop, binding.flUnr, binding.flNodata, binding.flInactive)) {
            tile.setOnClickListener(this)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onVehiclesLoaded(vehicles: List<VehicleData>?) {
        super.onVehiclesLoaded(vehicles)
        if (vehicles == null) return
        vehicleStatusCount.doStateCount(vehicles)
        binding.tvAll.text = "" + vehicleStatusCount.total
        binding.tvOverspeed.text = "" + vehicleStatusCount.overspeed
        binding.tvRunning.text = "" + vehicleStatusCount.running
        binding.tvIdle.text = "" + vehicleStatusCount.idle
        binding.tvStop.text = "" + vehicleStatusCount.stop
        binding.tvUnr.text = "" + vehicleStatusCount.unr
        binding.tvNodata.text = "" + vehicleStatusCount.noData
        binding.tvInactive.text = "" + vehicleStatusCount.inactive
    }

    /** A status tile shows only the vehicles of its status, also after each refresh; All shows every vehicle. */
    override fun onClick(v: View) {
        val status = when (v.id) {
            R.id.fl_overspeed -> VehicleStatus.OVERSPEED
            R.id.fl_running -> VehicleStatus.RUNNING
            R.id.fl_idle -> VehicleStatus.IDLE
            R.id.fl_stop -> VehicleStatus.STOPPED
            R.id.fl_unr -> VehicleStatus.UNREACHABLE
            R.id.fl_nodata -> VehicleStatus.NEW
            R.id.fl_inactive -> VehicleStatus.INACTIVE
            R.id.fl_all -> null
            else -> return
        }
        vehicleListAdapter.setStatusFilter(status)
        vehicleListAdapter.setFilterOnUpdate(status != null)
        vehicleListAdapter.applyFilters()
    }
}
