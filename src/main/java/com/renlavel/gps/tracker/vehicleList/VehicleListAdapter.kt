/*
 * Holds the vehicle data, decides which vehicles are shown, and gives subclasses shared binding
 * helpers for clicks, highlighting, addresses and stale speed. setVehicles refills allVehicles and
 * fills in elapsed times, then does one of three things: it reruns the text filter when a search
 * is pending, calls applyFilters when filterOnUpdate is set, or shows the incoming list as it is.
 * Text search goes through getFilter, which builds a new list from a copy of allVehicles off the
 * main thread. publishResults then swaps displayedVehicles and stores the lowercased query, which
 * highlightText and applyFilters reuse. findNearestVehicle searches all vehicles, whatever is
 * shown.
 */
package com.renlavel.gps.tracker.vehicleList

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.VehicleSelectionListener
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.model.VehicleData
import app.login.AppPreferences
import app.login.DateTimeUtils
import app.login.DistanceUnit
import app.login.GeoDistance
import app.login.HighlightHelper
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Two lists are kept. allVehicles is the latest full data. displayedVehicles is what the
 * RecyclerView counts and shows.
 */
abstract class VehicleListAdapter(
    activity: FragmentActivity, private val fetchAddressFromApi: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), Filterable {
    /**
     * setVehicles writes this list, and performFiltering reads its copy, while locked on this
     * list.
     */
    val allVehicles = ArrayList<VehicleData>()
    /**
     * This is a var because publishResults replaces the whole list; getItemCount reads it.
     */
    var displayedVehicles = ArrayList<VehicleData>()
    val context: Context

    /**
     * Empty means no text filter; publishResults stores it in lowercase.
     */
    var searchQuery: String = ""
    /**
     * When true and no search is pending, setVehicles rebuilds the shown list through
     * applyFilters.
     */
    private var filterOnUpdate = false
    /**
     * The activity sets it when the search view opens and clears it on close; it wins over
     * filterOnUpdate in setVehicles.
     */
    private var filterPending = false

    /**
     * Null means every status passes.
     */
    private var statusFilter: VehicleStatus? = null
    private val highlighter: HighlightHelper =
        HighlightHelper().setMatchMode(HighlightHelper.MatchMode.CHARACTERS)
    private var clickListener: VehicleSelectionListener? = null


    init {
        this.context = activity
    }

    fun getStatusFilter(): VehicleStatus? {
        return statusFilter
    }

    fun setStatusFilter(statusFilter: VehicleStatus?) {
        this.statusFilter = statusFilter
    }

    fun setClickListener(clickListener: VehicleSelectionListener?) {
        this.clickListener = clickListener
    }

    fun setFilterOnUpdate(filterOnUpdate: Boolean) {
        this.filterOnUpdate = filterOnUpdate
    }

    /**
     * Example: vehicleNo "AB12", empty alias, address "Main St", poi "Depot" gives "ab12  main st
     * at depot", so a query of "at" also matches any vehicle with a poi.
     */
    private fun buildSearchText(v: VehicleData): String {
        val search =
            v.vehicleNo + " " +
                    (if (TextUtils.isEmpty(v.alias)) "" else v.alias) + " " +
                    (if (TextUtils.isEmpty(v.address)) "" else v.address) + " " +
                    (if (!TextUtils.isEmpty(v.poi)) "At " + v.poi else "")

        return search.lowercase(Locale.ROOT)
    }

    fun bindClickListener(itemView: View?) {
        if (itemView != null) {
            // The click reads the VehicleData that subclass binding must leave in the view's tag.
            itemView.setOnClickListener { v -> onItemClick(this, v) }
        }
    }

    private fun onItemClick(adapter: VehicleListAdapter, v: View) {
        val data = v.tag as VehicleData?
        val status = VehicleStatus.getByUiValue(data?.state)
        // Inactive vehicles ignore clicks, and NEW vehicles only show a toast. Any other click
        // goes to the listener, with null data when the tag is missing.
        if (data != null && !data.active) {
            return
        }
        if (status == VehicleStatus.NEW) {
            Toast.makeText(
                adapter.context,
                adapter.context
                    .getResources().getString(R.string.Location_is_not_available),
                Toast.LENGTH_LONG
            ).show()
        } else {
            adapter.clickListener?.onVehicleSelected(data)
        }
    }

    fun highlightText(tv: TextView, text: String) {
        highlighter.setHighlightedText(tv, text, searchQuery)
    }

    fun resetStaleSpeed(vdata: VehicleData?, status: VehicleStatus?) {
        // Example: lastUpdated 10:00 and server time 10:20 give 20 minutes. If the vehicle is
        // RUNNING or OVERSPEED its speed is set to 0 on the object itself; exactly 15 minutes
        // keeps it.
        try {
            val diffMinutes = DateTimeUtils.instance.diffInUnit(
                DateTimeUtils.instance.parseDateMinute(vdata?.lastUpdated),
                DateTimeUtils.instance.parseDateMinute(DateTimeUtils.instance.formatCurrentServerDateTime()),
                TimeUnit.MINUTES
            )
            if ((status == VehicleStatus.RUNNING || status == VehicleStatus.OVERSPEED)
                && diffMinutes > 15 && vdata != null
            ) vdata.speed = 0
        } catch (ex: NullPointerException) {
            // timestamp missing or unreadable: the speed stays as it is
        }
    }

    fun bindAddress(data: VehicleData, tv: TextView) {
        val address = StringBuilder()
        address.append("")

        // A poi comes first. Example: poi "Depot" and address "Main St" give "At Depot\nMain St".
        // A poi containing "from" gets no "At ".
        if (TextUtils.isEmpty(data.poi)) {
            if (TextUtils.isEmpty(data.address)) {
                if (fetchAddressFromApi) {
                    // When nothing is known, the API lookup is handed the TextView, and
                    // highlightText below still runs with an empty string.
                    data.getAddressFromAPI(tv, null)
                } else {
                    address.append("Not found")
                }
            } else {
                address.append(data.address)
            }
        } else {
            if (data.poi != null && !data.poi!!.contains("from")) address.append("At ")
            address.append(data.poi)
            address.append("\n")
            if (!TextUtils.isEmpty(data.address)) address.append(data.address)
        }
        highlightText(tv, address.toString())
    }

    fun setVehicles(vehicles: List<VehicleData>) {
        // Only the copy is locked, so a background filter never sees a half-filled list.
        synchronized(allVehicles) {
            allVehicles.clear()
            allVehicles.addAll(vehicles)
        }

        // Elapsed times are set on the shared VehicleData objects, so the incoming list sees them
        // too.
        updateElapsedTimes(allVehicles)
        // Sorting acts on the passed list, so only the direct display branch below shows that
        // order. allVehicles keeps the order in which it was copied.
        if (AppPreferences.accessor.isSortEnabled()) {
            Collections.sort(
                vehicles as MutableList<VehicleData>,
                VehicleData.stateComparator
            )
        }

        if (filterPending) {
            // Runs asynchronously with the stored query; displayedVehicles changes later, in
            // publishResults.
            filter.filter(searchQuery)
        } else if (filterOnUpdate) {
            applyFilters()
        } else {
            displayedVehicles.clear()
            displayedVehicles.addAll(vehicles)
            notifyDataSetChanged()
        }
    }

    private fun updateElapsedTimes(vehicles: MutableList<VehicleData>) {
        for (`val` in vehicles) {
            val since = `val`.since
            // A null or empty since gives an empty elapsed time rather than a parse.
            val time = if (since.isNullOrEmpty()) "" else DateTimeUtils.instance.timeAgo(since, context)
            `val`.elapsedTime = time
        }
    }

    /**
     * This rebuilds displayedVehicles from allVehicles. searchQuery is matched as
     * stored, and only the filter lowercases it. The state sort applies only when there is
     * neither a status filter nor a query.
     */
    fun applyFilters() {
        displayedVehicles.clear()

        // Example: statusFilter RUNNING and query "ab" keep only running vehicles whose search
        // text contains "ab"; with no query, every running vehicle stays.
        if (statusFilter != null) {
            for (v in allVehicles) {
                val status = VehicleStatus.getByUiValue(v.state)

                if (searchQuery != ""
                    && status == statusFilter
                ) {
                    val search = buildSearchText(v)

                    if (search.contains(searchQuery)) {
                        displayedVehicles.add(v)
                    }
                } else if (status == statusFilter) {
                    displayedVehicles.add(v)
                }
            }
        } else {
            if (searchQuery != "") {
                for (v in allVehicles) {
                    val search = buildSearchText(v)

                    if (search.contains(searchQuery)) {
                        displayedVehicles.add(v)
                    }
                }
            } else {
                displayedVehicles.clear()
                displayedVehicles.addAll(allVehicles)

                if (AppPreferences.accessor.isSortEnabled()) {
                    Collections.sort(
                        displayedVehicles,
                        VehicleData.stateComparator
                    )
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Vehicles that are UNREACHABLE or NEW, or share the selected id, are skipped. A null
     * selection measures from 0.0, 0.0.
     */
    fun findNearestVehicle(selected: VehicleData?): VehicleData? {
        var nearest: VehicleData? = null
        var distanceToNearest: Double? = null

        for (v in allVehicles) {
            val s = VehicleStatus.getByUiValue(v.state)
            if (s == VehicleStatus.UNREACHABLE || s == VehicleStatus.NEW) continue
            if (v.vehicleId == selected?.vehicleId) continue

            val distance: Double = GeoDistance.calculateDistance(
                selected?.lat ?: 0.0, selected?.lng ?: 0.0,
                v.lat, v.lng,
                DistanceUnit.METER
            )

            // The strict comparison keeps the first of equal distances: meters 500, 200, 200 pick
            // the second vehicle. If none qualifies, the result is null.
            if (distanceToNearest == null || distance < distanceToNearest) {
                distanceToNearest = distance
                nearest = v
            }
        }

        return nearest
    }

    override fun getItemCount(): Int {
        return displayedVehicles.size
    }

    fun setFilterPending(filterPending: Boolean) {
        this.filterPending = filterPending
    }


    override fun getFilter(): Filter {
        // A new Filter is built on every call.
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                // Filter calls this off the main thread. It builds a new list from a copy of
                // allVehicles; searchQuery changes with the list in publishResults.
                val query = charSequence.toString().lowercase(Locale.ROOT)
                val snapshot = synchronized(allVehicles) { ArrayList(allVehicles) }
                val filteredVehicles = ArrayList<VehicleData>()

                // An empty query keeps what the status filter alone leaves.
                for (v in snapshot) {
                    // A vehicle passes when both the text test and the status test hold, for
                    // example any query with a null statusFilter tests the text only.
                    if ((query == "" || buildSearchText(v).contains(query))
                        && (VehicleStatus.getByUiValue(v.state) == statusFilter ||
                                statusFilter == null)
                    ) {
                        filteredVehicles.add(v)
                    }
                }
                val filterResults: Filter.FilterResults = Filter.FilterResults()
                filterResults.values = filteredVehicles
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: Filter.FilterResults?
            ) {
                // values is a new list built off the main thread, and it replaces displayedVehicles
                // before the refresh.
                displayedVehicles = filterResults?.values as ArrayList<VehicleData>
                // The query is stored only here, after the list is swapped, so the highlight and
                // later applyFilters calls use the same lowercase text.
                searchQuery = charSequence.toString().lowercase(Locale.ROOT)
                notifyDataSetChanged()
            }
        }
    }
}
