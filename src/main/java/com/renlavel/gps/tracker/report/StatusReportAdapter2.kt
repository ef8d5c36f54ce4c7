/*
 * Shows vehicle status reports as RecyclerView rows, one per StatusReportDTO held in the adapter's
 * own list. The list is filled by the constructor and by replaceItems. onBindViewHolder reads one
 * item, resolves its VehicleStatus, picks the icon and decides whether the distance and end
 * address are shown, then stores the item as the row's tag. Row clicks pass from the holder
 * through that tag to a single ReportClickListener kept in the companion object, so the listener
 * set by setListener is shared by every adapter instance.
 */
package com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RouteReportItemBinding
import app.login.AppPreferences
import app.login.DateTimeUtils
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.model.StatusReportDTO

/**
 * Open for subclassing. context is kept for the drawable lookups made while binding.
 */
open class StatusReportAdapter2(
    val context: Context,
    initialReports: ArrayList<StatusReportDTO>?
) : RecyclerView.Adapter<StatusReportAdapter2.ReportViewHolder>() {

    /**
     * The adapter owns this copy. The constructor adds the given list's elements rather than
     * keeping that list, so later changes to the caller's list don't reach the adapter. A null
     * initial list leaves it empty.
     */
    val reports: ArrayList<StatusReportDTO> = ArrayList()

    init {
        initialReports?.let { reports.addAll(it) }
        context.resources
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed to setListener.
     */
    fun interface ReportClickListener {
        fun onReportClick(reportDTO: StatusReportDTO)
    }

    /**
     * Replace all items at once and refresh.
     */
    fun replaceItems(newItems: List<StatusReportDTO>) {
        // Clearing before adding drops every old row. notifyDataSetChanged then rebinds all
        // visible rows, since no finer-grained change notice is sent.
        reports.clear()
        reports.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Clear all items without resetting the adapter instance.
     */
    fun clearItems() {
        // No notify call follows, so rows already on screen stay as drawn until the caller
        // notifies the adapter.
        reports.clear()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ReportViewHolder,
        position: Int
    ) {
        // Rows are recycled, so each view touched here is set on every call, whether to show or
        // hide it, to avoid leftovers from an earlier item.
        val report = reports[position]
        val dateTimeUtils = DateTimeUtils.instance

        // getByUiValue maps the report's status string to the enum. A value matching none of the
        // listed cases falls to the else branch.
        val vehicleStatus = VehicleStatus.getByUiValue(report.vehicleStatus)
        val endAddress = getEndAddressText(report)
        val startAddress = getStartAddressText(report)

        holder.binding.startAddress.text = startAddress

        // isEmpty treats null and "" alike, so a missing fuel value hides the whole fuel layout.
        if (TextUtils.isEmpty(report.consumedFuel)) {
            holder.binding.fuelLayout.visibility = View.GONE
        } else {
            holder.binding.fuelLayout.visibility = View.VISIBLE
            holder.binding.consumedFuel.text = report.consumedFuel
        }

        // Stopped, idle and unreachable rows hide the distance and end address. Running, overspeed
        // and AC-on rows show the formatted distance and the end address text.
        when (vehicleStatus) {
            VehicleStatus.STOPPED -> {
                holder.binding.totalDistance.visibility = View.GONE
                holder.binding.statusIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.status_red)
                holder.binding.endAddress.visibility = View.GONE
            }

            VehicleStatus.RUNNING -> {
                holder.binding.totalDistance.visibility = View.VISIBLE
                holder.binding.totalDistance.text =
                    dateTimeUtils.formatDecimal(report.distance)
                holder.binding.statusIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.status_green)
                holder.binding.endAddress.apply {
                    visibility = View.VISIBLE
                    text = endAddress
                }
            }

            VehicleStatus.OVERSPEED -> {
                holder.binding.totalDistance.apply {
                    visibility = View.VISIBLE
                    visibility = View.VISIBLE
                    text = dateTimeUtils.formatDecimal(report.distance)
                }

                holder.binding.statusIcon.apply {
                    background = ContextCompat.getDrawable(this@StatusReportAdapter2.context, R.drawable.status_overspeed)
                }

                holder.binding.endAddress.apply {
                    visibility = View.VISIBLE
                    text = endAddress
                }
            }

            VehicleStatus.IDLE -> {
                holder.binding.statusIcon.apply {
                    background = ContextCompat.getDrawable(this@StatusReportAdapter2.context, R.drawable.status_yello)
                }
                holder.binding.totalDistance.visibility = View.GONE
                holder.binding.endAddress.visibility = View.GONE
            }

            VehicleStatus.AC_ON -> {
                holder.binding.statusIcon.apply {
                    background = ContextCompat.getDrawable(this@StatusReportAdapter2.context, R.drawable.ac_report)
                }
                holder.binding.totalDistance.apply {
                    visibility = View.VISIBLE
                    text =
                        dateTimeUtils.formatDecimal(report.distance)
                }
                holder.binding.endAddress.apply {
                    visibility = View.VISIBLE
                    text = endAddress
                }
            }

            VehicleStatus.UNREACHABLE -> {
                holder.binding.statusIcon.apply {
                    background = ContextCompat.getDrawable(
                        this@StatusReportAdapter2.context,
                        R.drawable.status_report_inactive
                    )

                }
                holder.binding.totalDistance.visibility = View.GONE
                holder.binding.endAddress.visibility = View.GONE
            }

            else -> {
                // Any other status hides both the distance and the end address.
                holder.binding.totalDistance.visibility = View.GONE
                holder.binding.endAddress.visibility = View.GONE
            }
        }

        // The distance's label shows and hides with the distance.
        holder.itemView.findViewById<View>(R.id.report_distance_label)?.visibility = holder.binding.totalDistance.visibility
        holder.binding.totalTime.text = report.time

        // In 12-hour mode both ends are converted before joining. Otherwise the raw strings are
        // joined as they are, so "10:00" and "11:30" become "10:00 to 11:30".
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            val startTime =
                dateTimeUtils.convertDateTime12h(report.startDateTime)
            val endTime =
                dateTimeUtils.convertDateTime12h(report.endDateTime)
            holder.binding.time.text = "$startTime to $endTime"
        } else {
            holder.binding.time.text =
                report.startDateTime + " to " + report.endDateTime
        }


        // The tag carries the item to the click handlers, which cast it back to StatusReportDTO.
        holder.binding.rootLayout.tag = report
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReportViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are built for it.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.vehicle_report_row_new,
            parent,
            false
        )
        return ReportViewHolder(itemView)
    }

    fun setListener(listener: ReportClickListener?) {
        // Writes the companion's listener, so the latest call on any instance applies to all
        // adapters. Passing null stops click callbacks.
        StatusReportAdapter2.listener = listener
    }

    override fun getItemCount(): Int = reports.size

    /**
     * Returns formatted end address (and POI when available).
     */
    fun getEndAddressText(reportDTO: StatusReportDTO?): String {
        val address = StringBuilder()

        // Returns "Not found" only when both the end address and the POI are null or empty.
        // Otherwise the POI line comes first: sPoi "Depot" with endAddress "Main St" gives
        // "Depot\nMain St", while an empty endAddress leaves "Depot\n".
        if (TextUtils.isEmpty(reportDTO?.endAddress) && TextUtils.isEmpty(reportDTO?.sPoi)) {
            return "Not found"
        } else {
            if (!TextUtils.isEmpty(reportDTO?.sPoi)) {
                address.append(reportDTO?.sPoi).append("\n")
            }
            if (!TextUtils.isEmpty(reportDTO?.endAddress)) {
                address.append(reportDTO?.endAddress)
            }
        }

        return address.toString()
    }

    /**
     * Returns formatted start address (and POI when available).
     */
    fun getStartAddressText(reportDTO: StatusReportDTO?): String {
        val address = StringBuilder()

        // Follows the same rule as getEndAddressText but uses startAddress. sPoi is the same field
        // in both, so a POI appears on both the start and end lines.
        if (TextUtils.isEmpty(reportDTO?.startAddress) && TextUtils.isEmpty(reportDTO?.sPoi)) {
            return "Not found"
        } else {
            if (!TextUtils.isEmpty(reportDTO?.sPoi)) {
                address.append(reportDTO?.sPoi).append("\n")
            }
            if (!TextUtils.isEmpty(reportDTO?.startAddress)) {
                address.append(reportDTO?.startAddress)
            }
        }

        return address.toString()
    }

    /**
     * ViewHolder for each report row.
     */
    class ReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeView: TextView? =
            itemView.findViewById(R.id.report_time)
        val totalDistanceView: TextView? =
            itemView.findViewById(R.id.report_total_distance)
        private val totalTimeView: TextView? =
            itemView.findViewById(R.id.report_total_time)
        val startAddressView: TextView? =
            itemView.findViewById(R.id.report_start_address)
        val endAddressView: TextView? =
            itemView.findViewById(R.id.report_end_address)
        private val statusIcon: ImageView? =
            itemView.findViewById(R.id.iv_status)
        val endAddressIcon: ImageView? =
            itemView.findViewById(R.id.iv_end_address)
        val sideLine: View? =
            itemView.findViewById(R.id.side_line)

        /**
         * Bound rows are written through this binding. The findViewById fields above are separate
         * lookups on the same itemView.
         */
        val binding: RouteReportItemBinding = RouteReportItemBinding.bind(itemView)

        init {
            // Property initializers and init blocks run in declaration order, so this listener is
            // attached while the holder is being built.
            binding.rootLayout.setOnClickListener { handleRowClick(it) }
        }

        private val rowView: View? = itemView


        private fun handleRowClick(view: View?) {
            // The tag must hold the StatusReportDTO set by onBindViewHolder. A null tag, or a tag
            // of another type, makes the cast throw.
            listener?.onReportClick(view?.tag as StatusReportDTO)
        }

        /**
         * Handles clicks on the row view itself (not the root layout).
         */
        private fun handleRowViewClick(view: View) {
            listener?.onReportClick(view.tag as StatusReportDTO)
        }

        /**
         * This block must stay below rowView's declaration. Placed above it, rowView would still
         * be null here and the safe call would skip the listener.
         */
        init {
            rowView?.setOnClickListener { handleRowViewClick(it) }
        }
    }

    companion object {
        /**
         * A single static slot shared by every adapter and holder. Holders read it at click time,
         * so a change applies to rows that already exist.
         */
        var listener: ReportClickListener? = null
    }


}
