/*
 * Shows fuel summary rows in a RecyclerView. Each card lists vehicle number, speeds, fuel volumes,
 * movement and engine time, date and distance. A tap on a card is sent to the hosting context as
 * OnItemClickListener. setItems replaces both allItems and displayedItems, and only displayedItems
 * drives the count and binding. Through Filterable the adapter offers a Filter whose
 * performFiltering records filterText and fills its results from allItems only when the query is
 * empty.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.TripSummaryCardBinding
import com.hybrid.gps.R
import com.renlavel.gps.tracker.model.FuelSummaryData

class FuelSummaryDataListAdapter(private val context: Context) : RecyclerView.Adapter<FuelSummaryDataListAdapter.ViewHolder>(), Filterable {
    var allItems: List<FuelSummaryData>? =
        null
        private set
    private var displayedItems: List<FuelSummaryData>? = ArrayList()
    /**
     * The context passed in must implement OnItemClickListener, otherwise creating the adapter
     * fails with a ClassCastException.
     */
    private val itemClickListener: OnItemClickListener<FuelSummaryData> =
        context as OnItemClickListener<FuelSummaryData>
    var filterText: String = ""

    /**
     * A null row is ignored, so the listener is only called with real data.
     */
    private fun onItemClicked(data: FuelSummaryData?, view: View, itemAdapter: FuelSummaryDataListAdapter) {
        if (data != null) {
            itemAdapter.itemClickListener.onItemClick(data)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 while displayedItems is null, so binding only happens against a
        // list.
        val data = displayedItems?.get(position)
        val binding = holder.binding
        binding.tvVehicleNo.text = data?.getVehicleNo()
        // toString on a nullable value turns null into the text "null". A speed of 42.5 shows as
        // "42.5".
        binding.tvAvgSpeed.text = data?.getAvgSpeed().toString() + ""
        binding.tvMaxSpeed.text = data?.getMaxSpeed().toString() + ""
        binding.tvInitVolume.text = data?.getInitialVolume().toString() + ""
        binding.tvFinalVolume.text = data?.getFinalVolume().toString() + ""

        // MTime and ETime hold the hour-minute strings set by FuelSummaryActivity.onReportLoaded.
        binding.tvMTime.text = data?.getMTime().toString() + ""

        binding.tvOTime.text = data?.getETime().toString() + ""
        binding.tvDate.text = data?.getDate()
        binding.tvMileage.text = data?.getDistance().toString() + ""

        // A new listener is attached on each bind and captures that row's data, so a recycled
        // holder reports its current row.
        binding.cardView.setOnClickListener { v ->
            onItemClicked(data, v, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.fuel_summary_item, parent, false)
        return ViewHolder(view)
    }

    fun setItems(items: List<FuelSummaryData>?) {
        // Both the filter source and the displayed list are replaced
        this.allItems = items
        this.displayedItems = items
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (this.displayedItems != null) this.displayedItems!!.size else 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            private val filteredItems: ArrayList<Any> = ArrayList()

            /**
             * filteredItems is one list reused across calls and cleared on each pass. Any
             * non-empty query returns an empty result.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                filterText = charSequence.toString()
                filteredItems.clear()
                if (TextUtils.isEmpty(filterText)) {
                    allItems?.let { filteredItems.addAll(it) }
                }

                val results = FilterResults()
                results.values = filteredItems
                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Filter results are not applied to the list
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TripSummaryCardBinding = TripSummaryCardBinding.bind(itemView)
    }

    /**
     * Implemented by FuelSummaryActivity, which opens the day-wise report for the tapped row.
     */
    interface OnItemClickListener<T> {
        fun onItemClick(`object`: FuelSummaryData)
    }
}
