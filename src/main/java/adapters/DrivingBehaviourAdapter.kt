/*
 * Shows driving behaviour items in a RecyclerView, one violation_list_item row per item of the
 * base class's filteredItems. Each bind copies seven text fields of the item into the row's
 * TextViews. The init block sets both base lists to empty ArrayLists.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hybrid.gps.R
import com.renlavel.gps.tracker.DrivingBehaviour.VideoAnalysisAdapter

/**
 * The driving behaviour (DB violation) rows: vehicle, time, violation type, driver, remark,
 * location and address, one violation_list_item each.
 */
class DrivingBehaviourAdapter(private val context: Context) : VideoAnalysisAdapter() {

    init {
        // The base fills only lists that exist.
        items = ArrayList()
        filteredItems = ArrayList()
    }

    /**
     * The holder is anonymous and stores no views, so each bind looks its TextViews up again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.violation_list_item, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If filteredItems is null the bind is skipped and the row keeps its previous text. A
        // position past the list's end still throws IndexOutOfBoundsException.
        val data = filteredItems?.get(position) ?: return
        val row = holder.itemView
        row.text(R.id.vNo, data.vehicleNo)
        row.text(R.id.added, data.added)
        row.text(R.id.violationType, data.violationType)
        row.text(R.id.dvName, data.driverName)
        row.text(R.id.remark, data.remark)
        row.text(R.id.location, data.location)
        row.text(R.id.address, data.address)
    }

    private fun View.text(id: Int, value: String?) {
        // The !! makes a row layout lacking the id fail with NullPointerException. A null value
        // shows empty text.
        findViewById<TextView>(id)!!.text = value
    }
}
