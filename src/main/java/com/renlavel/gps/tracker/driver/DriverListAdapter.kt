/*
 * Shows a searchable list of drivers in a RecyclerView. Each row gives the driver's name, the
 * assigned vehicle and a call button whose background depends on whether a phone number exists.
 * setDrivers stores the full list and shows it unfiltered. getFilter narrows the shown rows with a
 * lowercase substring match on "first last", and publishResults saves the lowercased query as
 * searchText, which each bind passes to the highlighter. Taps go to the listener: in select mode
 * the call button and the row both report a selection, otherwise the call button dials or shows a
 * toast.
 */
package com.renlavel.gps.tracker.driver

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.VehicleAssignBinding
import app.login.HighlightHelper
import com.hybrid.gps.R
import com.renlavel.gps.tracker.model.DriverData
import java.util.Locale

class DriverListAdapter(
    private val context: Context,
    private val selectMode: Boolean,
    private val vehicleOuid: String
) : RecyclerView.Adapter<DriverListAdapter.DriverViewHolder>(), Filterable {
    /**
     * Every filter pass searches this full list, not displayedDrivers, so a new query always
     * starts from the whole set; while it is null, filtering yields an empty list.
     */
    var allDrivers: List<DriverData>? = null
        private set
    var displayedDrivers: List<DriverData> = ArrayList()
    /**
     * Holds the lowercased query from the last published filter and stays null until one is
     * published.
     */
    var searchText: String? = null
    var listener: DriverClickListener? = null
    private val textHighlighter =
        HighlightHelper().setMatchMode(HighlightHelper.MatchMode.CHARACTERS)

    interface DriverClickListener {
        fun onDriverSelected(driver: DriverData)
        fun onCallNumber(number: String?)
    }

    private fun callDriver(driver: DriverData) {
        val phoneNum = driver.phoneNo
        // Null and empty numbers both end in the toast; a non-empty number is dropped silently
        // when no listener is set.
        if (phoneNum != null && !TextUtils.isEmpty(phoneNum)) {
            listener?.onCallNumber(phoneNum)
        } else {
            Toast.makeText(context, "Phone Number not added", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onCallClicked(driver: DriverData, view: View?) {
        // With selectMode on, the call button acts like a tap on the row and never dials.
        if (!selectMode) {
            callDriver(driver)
        } else {
            if (listener == null) return
            listener!!.onDriverSelected(driver)
        }
    }

    private fun onSelectClicked(driver: DriverData, view: View?) {
        if (listener == null) return
        listener!!.onDriverSelected(driver)
    }

    private fun highlightName(view: TextView, s: String, v: String, enabled: Boolean) {
        textHighlighter.setStatusText(view, s, searchText, v, enabled)
    }

    fun setDrivers(mList: List<DriverData>) {
        allDrivers = mList
        // Both fields point at the same list, so a new list discards any active filter result
        // until the filter runs again.
        displayedDrivers = mList
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        val driver = displayedDrivers[position]
        holder.binding.tvDriverName.text = "${driver.firstName} ${driver.lastName}"
        holder.binding.tvAssignedVehicle.text = driver.vehicleNo
        // Views are recycled, so both branches must set a background or a reused row would keep
        // the previous driver's look.
        if (driver.phoneNo != null && driver.phoneNo!!.isNotEmpty()) {
            holder.binding.btnCall.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.driver_list_call_btn
                )
            )
        } else {
            holder.binding.btnCall.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.driver_list_call_btn_red
                )
            )
        }
        // Listeners are reattached on every bind so a recycled row reports the driver now at its
        // position.
        holder.binding.btnCall.setOnClickListener { v: View? -> onCallClicked(driver, v) }
        holder.binding.rootView.setOnClickListener { v: View? -> onSelectClicked(driver, v) }
        // This runs after the plain name is set, and it hands the highlighter the same name
        // string, the current searchText, vehicleOuid and the enabled flag.
        highlightName(
            holder.binding.tvDriverName,
            driver.firstName + " " + driver.lastName,
            vehicleOuid,
            driver.isEnabled
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.driver_list_item, parent, false)
        return DriverViewHolder(view)
    }

    override fun getItemCount(): Int {
        return displayedDrivers.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = mutableListOf<DriverData>()
                // Lowercased here; the adapter copy that highlightName reads is set in
                // publishResults.
                val query = constraint.toString().lowercase(Locale.getDefault())
                // An empty query copies every driver, so clearing the text after "ann" restores
                // the full list.
                if (query.isEmpty()) {
                    if (allDrivers != null) filterResults.addAll(allDrivers!!)
                } else {
                    if (allDrivers != null) {
                        for (driver in allDrivers!!) {
                            // A null part becomes the text "null": firstName "Ann" with lastName
                            // null gives "ann null", which the query "nul" matches.
                            val name =
                                "${driver.firstName?.lowercase()} ${driver.lastName?.lowercase()}"
                            // The match runs across the joined name, so "n s" matches "Ann Smith".
                            if (name.contains(query)) {
                                filterResults.add(driver)
                            }
                        }
                    }
                }
                return FilterResults().apply {
                    values = filterResults
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The query is stored together with the new rows so that rebinding highlights
                // against the query that produced them.
                searchText = constraint.toString().lowercase(Locale.getDefault())
                // The cast holds because performFiltering always stores a list of DriverData.
                displayedDrivers = results.values as List<DriverData>
                notifyDataSetChanged()
            }
        }
    }

    inner class DriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: VehicleAssignBinding = VehicleAssignBinding.bind(itemView)
    }
}
