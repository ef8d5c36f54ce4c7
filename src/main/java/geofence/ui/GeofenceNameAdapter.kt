/*
 * Feeds geofence names to a sticky-header list and narrows them by a case-insensitive substring
 * search. originalData keeps the constructor's list, while filteredData is what the rows show.
 * GeofenceFilter builds a new list from originalData, and publishResults swaps it in, stores the
 * query and refreshes the list. getView then highlights the query's characters in each name. Every
 * row reports header id 0, so the whole list sits under one header.
 */
package geofence.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.login.HighlightHelper
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import com.hybrid.gps.R
import java.util.Locale

class GeofenceNameAdapter (private val context: Context, var filteredData: List<String>):
    BaseAdapter(), StickyListHeadersAdapter, Filterable {
    val originalData: List<String>
    private val filter = GeofenceFilter()
    private val highlightHelper = HighlightHelper().setMatchMode(HighlightHelper.MatchMode.CHARACTERS)
    override fun getItem(position: Int): Any {
        return   filteredData.get(position)

    }

    // The id is the position of the item within the currently shown data
    override fun getItemId(position: Int): Long {
        // indexOf returns the first equal name, so rows with duplicate names share an id.
        return filteredData.indexOf(getItem(position)).toLong()

    }

    override fun getCount(): Int {
        return filteredData.size
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is ignored, hence the suppressed
        // lint warning.
        val view = LayoutInflater.from(context).inflate(R.layout.geofence_name_item, parent, false)
        val textView: TextView = view.findViewById<View>(R.id.geofence_name_view) as TextView
        textView.text = filteredData[position]
        // Before the first filter run filterText is null, so the highlighter receives an empty
        // query.
        highlightHelper.setHighlightedText(textView,filteredData[position],filterText.orEmpty())
        Log.d("getView","called")
        return view
    }
    var filterText: String?=null

    override fun getHeaderId(position: Int): Long {
        // The same id for every position puts all rows under one header.
        return 0
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view: View?=convertView
        if (view==null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.geofence_name_item, parent, false)
            val nameItemHolder =ItemHolder(view)
            // The header reuses the item layout with its name view hidden.
            nameItemHolder.nameView.visibility=View.GONE
            Log.d("getHeaderView","called")
            view.tag=nameItemHolder
        }
        return view
    }

    override fun getFilter(): Filter {

        return filter
    }




    inner class GeofenceFilter: Filter() {
        override fun performFiltering(filterText: CharSequence): FilterResults {
            // Lowercasing both sides with Locale.ROOT makes the match case-insensitive. For
            // example, the query "Ho" becomes "ho" and keeps both "Home" and "Shop". An empty
            // query matches every name.
            val search = filterText.toString().lowercase(Locale.ROOT)
            val data = ArrayList<String>(originalData.size)
            for(str in originalData) {
                if (str.lowercase(Locale.ROOT).contains(search.toString())) {
                    data.add(str)
                }
            }
            return FilterResults().apply { values = data }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(filterText: CharSequence, filterResults: FilterResults) {
            // The swap happens here rather than in performFiltering, because android.widget.Filter
            // runs performFiltering off the UI thread and publishResults on it.
            filteredData = filterResults.values as List<String>
            this@GeofenceNameAdapter.filterText = filterText.toString().lowercase(Locale.ROOT)
            notifyDataSetChanged()
        }
    }

    private class ItemHolder(view: View){


                val nameView: TextView = view.findViewById<View>(R.id.geofence_name_view) as TextView

    }

    init{
        originalData=filteredData
    }

}
