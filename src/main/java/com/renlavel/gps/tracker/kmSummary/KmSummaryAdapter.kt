/*
 * Holds a list of vehicle km summaries for a RecyclerView and narrows it by a search on vehicle
 * number. updateVehicles replaces the full list and then either redraws at once or reruns the last
 * search. The Filter works out the matches off the UI thread, and publishResults swaps in the
 * filtered list, tells the shared listener and redraws.
 */
package com.renlavel.gps.tracker.kmSummary

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.gps.tracker.model.GroupSummaryKM
import java.util.Locale

abstract class KmSummaryAdapter(mDataset: ArrayList<GroupSummaryKM>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This is the caller's own list, not a copy, so updateVehicles clears and refills the list
     * passed to the constructor.
     */
    val allVehicles = mDataset
    /**
     * Stays empty until updateVehicles or a filter pass fills it; publishResults replaces this
     * reference rather than refilling the list.
     */
    var filteredVehicles = ArrayList<GroupSummaryKM>()
    var filterEnabled = false

    private var searchText: String? = null

    fun updateVehicles(vehicles: List<GroupSummaryKM>) {
        allVehicles.clear()
        allVehicles.addAll(vehicles)
        filteredVehicles.clear()
        filteredVehicles.addAll(vehicles)
        // With filtering on, the last search is run again so new data stays narrowed, and
        // publishResults does the redraw.
        if (filterEnabled) {
            filter.filter(searchText)
        } else {
            notifyDataSetChanged()
        }

    }

    // The listener is shared by all adapter instances.
    fun setSummaryListener(summaryListener: SummaryListener?) {
        listener = summaryListener
    }

    @Override
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(p0: CharSequence?): FilterResults {
                // A null search becomes empty, and an empty search matches every vehicle.
                searchText = p0?.toString() ?: ""
                val results = if (searchText == "") {
                    ArrayList(allVehicles)
                } else {
                    // The match ignores case and looks for a substring, so searching "ab" keeps
                    // vehicleNo "KA01AB12"; a null vehicleNo never matches.
                    allVehicles.filter {
                        (it?.vehicleNo?.lowercase(Locale.getDefault())
                            ?.contains(searchText.toString().lowercase(Locale.getDefault())) == true)
                    } as ArrayList<GroupSummaryKM>
                }

                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                filteredVehicles = p1?.values as ArrayList<GroupSummaryKM>
                getSummaryListener()?.onFilterComplete()
                notifyDataSetChanged()
            }
        }
    }

    interface SummaryListener {
        fun onVehicleSelected(vehicle: GroupSummaryKM?)
        fun onFilterComplete()
    }

    companion object {
        private var listener: SummaryListener? = null

        fun getSummaryListener(): SummaryListener? = listener
    }
}
