/*
 * Shows the TbLite vehicle list with a row of status tiles and per-vehicle actions. onCreateView
 * inflates the binding, and onViewCreated wires the list, the swipe refresh and the tile clicks.
 * After that it marks All as the highlighted tile. When vehicles load, the status counts are
 * recomputed and written into the tiles. A tile click repaints the old and new tiles and sets the
 * adapter's status filter. Selecting a vehicle opens a bottom sheet whose item taps close the
 * sheet and go back through onMenuItemClick.
 */
package com.lantetro.gps.tracker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VehicleListAdapter
import app.binding.VehicleListBinding
import app.livemap.ActionSheetItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.vehicleList.VehicleActionsFragment

class TbLiteVehicleListFragment: VehicleActionsFragment()  {
    /**
     * Set in onCreateView; every other member reads it, so reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : VehicleListBinding
    /**
     * These three hold the label, count and container of the highlighted tile, so onClick can
     * un-highlight them before painting the new tile.
     */
    lateinit var lblCurrentView: TextView
    lateinit var tvCurrentView: TextView
    lateinit var currentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = VehicleListBinding.bind(inflater.inflate(R.layout.vehicle_list_fragment, container, false))
        return binding.root
    }
    /**
     * Builds a new dialog on every call. The grid shows four action items per row, built from
     * buildMenuItems for the current selectedVehicle.
     */
    override fun showBottomSheet(){
        val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.HomeBottomDialog)
        val view1 =
            requireActivity().layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)
        // The !! throws a NullPointerException if bottom_sheet_dialog has no
        // bottomsheet_recyclerView.
        val recyclerView1 =
            view1.findViewById<RecyclerView>(R.id.bottomsheet_recyclerView)!!
        recyclerView1.setHasFixedSize(true)
        recyclerView1.setLayoutManager(GridLayoutManager(mContext, 4))
        recyclerView1.setAdapter(
            BottomSheetAdapter(
                selectedVehicle,
                buildMenuItems(),
                mContext,
                VehicleSelectListener(bottomSheetDialog ,this )
            )
        )
        bottomSheetDialog.setContentView(view1)
        bottomSheetDialog.show()
    }

    /**
     * A nested class, not an inner one, so it gets the fragment through its constructor. With a
     * null dialog, the tap is ignored and onMenuItemClick is not called. showBottomSheet always
     * passes a non-null dialog.
     */
    class VehicleSelectListener( private val dialog : BottomSheetDialog?, private val fragment: TbLiteVehicleListFragment): BottomSheetAdapter.OnItemClickListener {
        override fun onItemClick(e: ActionSheetItem?) {
            if (dialog != null) {
                dialog.dismiss()
                fragment.onMenuItemClick(e)
            }
        }
    }

    override fun openParking() {
        // A vehicle without terminal packet data gets a short toast and no dialog.
        if (selectedVehicle.terminalPacketMeta == null){
            Toast.makeText(mContext,"vehicle is not connected" , Toast.LENGTH_SHORT).show()
            return
        }
        // Passes the vehicle's current parked state, so the dialog opens in that state. This
        // fragment is set as its callback.
        val dr: ParkDeviceDialog? = selectedVehicle.terminalPacketMeta?.let { ParkDeviceDialog.FACTORY.newInstance(it.parked) }
        dr?.setCallback(this)
        dr?.show(parentFragmentManager, "parkingFragment")
    }

    override fun openReportFilter() {
            // Takes the selected vehicle's number, type, id and analog value as the dialog's
            // arguments, so the vehicle must be selected before this runs.
            val reportMenuFragment = ReportMenuFragment.FACTORY.newInstance(
                selectedVehicle.vehicleNo,
                selectedVehicle.vehicleType,
                selectedVehicle.vehicleId,
                selectedVehicle.analog)
            reportMenuFragment.show(parentFragmentManager, "report filter Dialog")
    }

    override fun onVehicleSelected(data: VehicleData?) {
        // A null keeps the earlier selection, and the sheet still opens for that earlier vehicle.
        if (data != null) {
            selectedVehicle = data
        }
        showBottomSheet()
    }

    override fun createLiveMapIntent(): Intent {
        // Uses the fragment's context, which is null while the fragment is detached from its
        // activity.
        return Intent(context, TbLiteLiveMapActivity::class.java)
    }

    override fun onVehiclesLoaded(data: List<VehicleData>?) {
        // The superclass handles the list first. The counts are then rebuilt from the same list
        // and shown, so the tiles match the data just loaded.
        super.onVehiclesLoaded(data)
        vehicleStatusCount.doStateCount(data)
        updateCounts()
    }

    override fun setSpecialAccess(specialAccess: Boolean) {
        // Each call makes a fresh adapter from specialAccess; it doesn't change the adapter that
        // already exists.
        vehicleListAdapter = VehicleListAdapter(requireActivity(), specialAccess)
    }

    /**
     * All eight status tiles send clicks to onClick in this fragment. This needs binding, so it
     * can only run after onCreateView.
     */
    fun bindClickListeners() {
        binding.flAll.setOnClickListener(this)
        binding.flOverspeed.setOnClickListener(this)
        binding.flRunning.setOnClickListener(this)
        binding.flIdle.setOnClickListener(this)
        binding.flStop.setOnClickListener(this)
        binding.flUnr.setOnClickListener(this)
        binding.flNodata.setOnClickListener(this)
        binding.flInactive.setOnClickListener(this)
    }

    /**
     * Writes each status count as plain digits, for example a running count of 7 becomes "7". It
     * reads vehicleStatusCount as last filled by doStateCount.
     */
    @SuppressLint("SetTextI18n")
    fun updateCounts(){
        val vb : VehicleListBinding = binding
        vb.tvAll.text = "" + vehicleStatusCount.total
        vb.tvOverspeed.text = "" + vehicleStatusCount.overspeed
        vb.tvRunning.text = "" + vehicleStatusCount.running
        vb.tvIdle.text = "" + vehicleStatusCount.idle
        vb.tvStop.text = "" + vehicleStatusCount.stop
        vb.tvUnr.text = "" + vehicleStatusCount.unr
        vb.tvNodata.text = "" + vehicleStatusCount.noData
        vb.tvInactive.text = "" + vehicleStatusCount.inactive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both are assigned before super.onViewCreated, so anything that call does with them uses
        // this fragment's list and refresh views.
        mRecyclerView = binding.vehicleList
        swipeRefreshLayout = binding.swipeRefresh
        bindClickListeners()
        super.onViewCreated(view, savedInstanceState)
        // All starts out as the highlighted tile, which matches the null status filter that the
        // All tile stands for.
        lblCurrentView = binding.lblAll
        tvCurrentView = binding.tvAll
        currentView = binding.flAll
    }

    override fun onClick(v: View) {
        // A null filter means All was active. It is set to RUNNING here, so the restore step below
        // paints the running strip back in its own colour. For example, going from All to Idle:
        // the filter becomes RUNNING, then the all and running strips get their own colours, then
        // the Idle branch sets IDLE.
        if (vehicleListAdapter.getStatusFilter() == null) {
            vehicleListAdapter.setStatusFilter(VehicleStatus.RUNNING)
        }
        // The All strip is restored on every click, because the All tile's null filter can't match
        // any case of the next when.
        binding.allView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.all))
        // restore the colour of the previously selected status indicator
        when (vehicleListAdapter.getStatusFilter()) {
            VehicleStatus.OVERSPEED -> binding.overspeedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.route_overspeed))
            VehicleStatus.RUNNING -> binding.runningView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.running))
            VehicleStatus.IDLE -> binding.idleView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.idle))
            VehicleStatus.STOPPED -> binding.stopView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.stop))
            VehicleStatus.UNREACHABLE -> binding.unrView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.unr))
            VehicleStatus.NEW -> binding.nodataView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nodata))
            VehicleStatus.INACTIVE -> binding.inactiveView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.inactive))
            else -> {}
        }
        // reset the previously selected filter before highlighting the clicked one
        currentView.setBackgroundResource(R.drawable.status_all)
        lblCurrentView.setTextColor(ContextCompat.getColor(requireContext(), R.color.fltr_text_color))
        tvCurrentView.setTextColor(ContextCompat.getColor(requireContext(), R.color.fltr_text_color))
        // Each branch gives the clicked tile its highlighted background and white label, count and
        // strip, and records it as the current tile. It then sets the matching status. The status
        // tiles turn filterOnUpdate on, and the nodata tile maps to VehicleStatus.NEW.
        when (v.id) {
            R.id.fl_overspeed -> {
                v.setBackgroundResource(R.drawable.fltr_overspeed_clicked_bg)
                binding.lblOverspeed.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvOverspeed.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.overspeedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                currentView = v
                lblCurrentView = binding.lblOverspeed
                tvCurrentView = binding.tvOverspeed
                vehicleListAdapter.setFilterOnUpdate(true)
                vehicleListAdapter.setStatusFilter(VehicleStatus.OVERSPEED)
            }
            R.id.fl_running -> {
                v.setBackgroundResource(R.drawable.fltr_running_clicked_bg)
                binding.lblRunning.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvRunning.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.runningView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                lblCurrentView = binding.lblRunning
                tvCurrentView = binding.tvRunning
                currentView = v
                vehicleListAdapter.setFilterOnUpdate(true)
                vehicleListAdapter.setStatusFilter(VehicleStatus.RUNNING)
            }
            R.id.fl_idle -> {
                v.setBackgroundResource(R.drawable.fltr_idle_clicked_bg)
                binding.lblIdle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvIdle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.idleView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                lblCurrentView = binding.lblIdle
                tvCurrentView = binding.tvIdle
                currentView = v
                vehicleListAdapter.setFilterOnUpdate(true)
                vehicleListAdapter.setStatusFilter(VehicleStatus.IDLE)
            }
            R.id.fl_stop -> {
                v.setBackgroundResource(R.drawable.fltr_stop_clicked_bg)
                binding.lblStop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvStop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.stopView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                lblCurrentView = binding.lblStop
                tvCurrentView = binding.tvStop
                currentView = v
                vehicleListAdapter.setFilterOnUpdate(true)
                vehicleListAdapter.setStatusFilter(VehicleStatus.STOPPED)
            }
            R.id.fl_unr -> {
                v.setBackgroundResource(R.drawable.fltr_unr_clicked_bg)
                binding.lblUnr.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvUnr.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.unrView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                lblCurrentView = binding.lblUnr
                tvCurrentView = binding.tvUnr
                currentView = v
                vehicleListAdapter.setFilterOnUpdate(true)
                vehicleListAdapter.setStatusFilter(VehicleStatus.UNREACHABLE)
            }
            R.id.fl_nodata -> {
                v.setBackgroundResource(R.drawable.fltr_nodata_clicked_bg)
                binding.lblNodata.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvNodata.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.nodataView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                lblCurrentView = binding.lblNodata
                tvCurrentView = binding.tvNodata
                currentView = v
                vehicleListAdapter.setFilterOnUpdate(true)
                vehicleListAdapter.setStatusFilter(VehicleStatus.NEW)
            }
            R.id.fl_inactive -> {
                v.setBackgroundResource(R.drawable.fltr_inactive_clicked_bg)
                binding.lblInactive.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvInactive.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.inactiveView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                lblCurrentView = binding.lblInactive
                tvCurrentView = binding.tvInactive
                currentView = v
                vehicleListAdapter.setFilterOnUpdate(true)
                vehicleListAdapter.setStatusFilter(VehicleStatus.INACTIVE)
            }
            R.id.fl_all -> {
                v.setBackgroundResource(R.drawable.fltr_all_clicked_bg)
                binding.lblAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.tvAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                binding.allView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                lblCurrentView = binding.lblAll
                tvCurrentView = binding.tvAll
                currentView = v
                // All turns filterOnUpdate off and clears the status filter, so the list is no
                // longer limited to one status.
                vehicleListAdapter.setFilterOnUpdate(false)
                vehicleListAdapter.setStatusFilter(null)
            }
            else -> return
        }
        // Runs once after whichever branch matched. An unknown view id returns above and skips
        // this call, even though the status filter may have been set to RUNNING at the top.
        vehicleListAdapter.applyFilters()
    }

}
