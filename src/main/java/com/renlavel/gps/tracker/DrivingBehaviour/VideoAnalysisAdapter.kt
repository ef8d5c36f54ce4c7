/*
 * Acts as a base RecyclerView adapter that keeps two lists: items, the full data, and
 * filteredItems, the rows that are displayed and counted. Its Filter rebuilds filteredItems from
 * items by case-insensitive substring matching on vehicleNo and then refreshes the view.
 * updateData copies new data into both lists and, when filterActive is set, re-runs the current
 * query instead of refreshing directly.
 */
package com.renlavel.gps.tracker.DrivingBehaviour

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import java.util.ArrayList
import java.util.Locale

abstract class VideoAnalysisAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var filterText: String? = null
    var items: ArrayList<VideoAnalysisDataDTO>? = null
    var filteredItems: ArrayList<VideoAnalysisDataDTO>? = null

    private var filterActive: Boolean = false

    fun setContext(context: Context?) {
    }

    override fun getItemCount(): Int {
        // filteredItems is created lazily as an empty list, so the item count is never taken from
        // null.
        if (filteredItems == null) filteredItems = ArrayList<VideoAnalysisDataDTO>()
        return filteredItems?.size ?: 0
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                filterText = charSequence.toString()
                var result = filteredItems
                // An empty query restores a copy of every item. If items is null, the current
                // filteredItems is republished unchanged.
                if (filterText?.isEmpty() == true) {
                    items?.let { result = ArrayList(it) }
                } else {
                    val resultList =
                        ArrayList<VideoAnalysisDataDTO>()

                    // For example, vehicleNo "AB12" matches the query "b1". Records whose
                    // vehicleNo is null never match.
                    items?.forEach { model ->
                        val contains =
                            model.vehicleNo?.lowercase(
                                Locale.getDefault()
                            )
                                ?.contains(filterText.toString(), ignoreCase = true) == true

                        if (contains) resultList.add(model)
                    }
                    result = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = result

                return filterResults
            }

            protected override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Filter delivers publishResults on the main thread, so the displayed list is
                // swapped there before the view is notified.
                filteredItems = filterResults.values as ArrayList<VideoAnalysisDataDTO>
                notifyDataSetChanged()
            }
        }
    }

    fun updateData(newItems: List<VideoAnalysisDataDTO>?) {
        this.items?.clear()
        newItems?.let { this.items?.addAll(it) }
        this.filteredItems?.clear()
        newItems?.let { this.filteredItems?.addAll(it) }

        // When filtering is active, the change notification comes later from publishResults, once
        // the re-run filter finishes.
        if (filterActive) {
            filter.filter(filterText)
        } else {
            notifyDataSetChanged()
        }
    }
}
