/*
 * Shows expired-subscription rows (transporter, vehicle number, subscription start and due) in a
 * RecyclerView and narrows them by vehicle number through a Filter. setSubscriptionData stores the
 * full list and also makes it the visible list. The filter always searches the full list and
 * replaces only the visible list, so an empty query brings every row back. Each view holder binds
 * its inflated item view through the generated binding.
 */
package com.renlavel.gps.tracker.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscriptionCardBinding
import com.hybrid.gps.R
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import java.util.Locale

class ExpiredReportAdapter(private val context: Context) :
    RecyclerView.Adapter<ExpiredReportAdapter.ExpiredReportViewHolder>(), Filterable {

    private var subscriptionData: MutableList<SubscriptionExpiredReportData>? = mutableListOf()

    /**
     * Rows currently shown; getItemCount and onBindViewHolder read only this list, so a null list
     * shows no rows.
     */
    var filteredData: MutableList<SubscriptionExpiredReportData>? = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredReportViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.subscription_expired_item, parent, false
        )
        return ExpiredReportViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredData?.size ?: 0
    }

    override fun onBindViewHolder(holder: ExpiredReportViewHolder, position: Int) {
        val data = filteredData?.get(position)
        val binding = holder.binding
        binding.transporterText.text = data?.transporter
        binding.vehicleNoText.text = data?.vehicleNo
        binding.subsStartText.text = data?.subscriptionStart
        binding.subsDueText.text = data?.subscriptionDue
    }

    fun setSubscriptionData(data: MutableList<SubscriptionExpiredReportData>?) {
        this.subscriptionData = data
        // Both fields reference the same list object until a filter result replaces filteredData.
        this.filteredData = data
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Matching is a case-insensitive substring test in the default locale: the query
                // "ab" keeps a row whose vehicle number is "XAB12".
                val queryString = constraint.toString().lowercase(Locale.getDefault())
                val filteredList: MutableList<SubscriptionExpiredReportData> = ArrayList()
                // An empty query copies every row of the full list into the result.
                if (queryString.isEmpty()) {
                    subscriptionData?.let { filteredList.addAll(it) }
                } else {
                    subscriptionData?.forEach {
                        // Rows with a null vehicle number never match a non-empty query.
                        if (it.vehicleNo?.lowercase(Locale.getDefault())
                                ?.contains(queryString) == true
                        ) {
                            filteredList.add(it)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(
                constraint: CharSequence?, results: FilterResults?
            ) {
                // Runs on the main thread after performFiltering, so the visible list is swapped
                // and redrawn where the RecyclerView reads it.
                filteredData = results?.values as ArrayList<SubscriptionExpiredReportData>
                notifyDataSetChanged()
            }
        }
    }

    class ExpiredReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = SubscriptionCardBinding.bind(itemView)
    }

}
