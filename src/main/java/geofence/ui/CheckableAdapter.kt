/*
 * Shows each key of a map as a checkable row in a RecyclerView. It tracks the checked rows as a
 * set of the map's values, not its keys. The set starts as the one AppPreferences holds under
 * selectedOuids, and row taps, check box changes and selectAll either edit it in place or replace
 * it. Each holder's listener finds its row's value by reading the key back from the row's text
 * view, so that text must match a map key. getSelectedItems hands the same set to callers.
 */
package geofence.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.AppPreferences
import com.hybrid.gps.R

class CheckableAdapter(private val context: Context?, private val keysAndValues: Map<String, String>) :
    RecyclerView.Adapter<CheckableAdapter.CheckableViewHolder?>() {
    /**
     * Row order is the map's keys, copied once at construction in the map's iteration order.
     */
    private val keys: List<String>
    /**
     * Holds values from keysAndValues, and a row is checked when its key's value is in here.
     */
    private var selectedValues: MutableSet<String>
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(selectAll: Boolean) {
        if (selectAll) {
            // A new HashSet replaces the current set before every value is added, so the set read
            // from preferences is no longer the one edited.
            selectedValues = HashSet()
            for (key in keys) {
                selectedValues.add(keysAndValues[key].toString())
            }
        } else selectedValues.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of an empty set, so callers get null after selectAll(false) or when
     * nothing is checked.
     */
    fun getSelectedItems(): Set<String>? {
        return if (selectedValues.size == 0) null else selectedValues
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.textView.text = keys[position]
        // The text is set first because changing isChecked fires onCheckedChanged, which reads the
        // key from this text view. If the order were swapped, a recycled holder would add or
        // remove the previous row's value.
        holder.checkBox.isChecked = (selectedValues.contains(keysAndValues[keys[position]]))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.checkable_item_view, parent, false)
        return CheckableViewHolder(view)
    }

    override fun getItemCount(): Int {
        return keys.size
    }

    inner class CheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById<View>(R.id.cbSelect) as CheckBox
        var textView: TextView = itemView.findViewById<View>(R.id.tvContent) as TextView

        init {
            // One listener per holder serves both the label and the box, so tapping either one
            // toggles the same row.
            val listener = SelectionListener(checkBox, textView)
            textView.setOnClickListener(listener)
            checkBox.setOnCheckedChangeListener(listener)
        }
    }

    inner class SelectionListener(
        private val checkBox: CheckBox,
        private val textView: TextView
    ) : View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        /**
         * Flipping isChecked here fires onCheckedChanged, which does the set update.
         */
        override fun onClick(view: View) {
            if (checkBox.isChecked) {
                checkBox.isChecked = false
                Log.d("" + textView.text, checkBox.isChecked.toString() + "")
            } else {
                checkBox.isChecked = true
                Log.d("" + textView.text, checkBox.isChecked.toString() + "")
            }
        }

        // Keeps the selected values in sync with the check box of this row
        override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
            // An empty set, whether it came from preferences or was left by clear, is swapped for
            // a new HashSet before this row adds to it.
            if (selectedValues.isEmpty()) {
                selectedValues = HashSet()
            }
            val key = textView.text.toString()
            // The value is added only if it is absent and the box is checked, and removed only if
            // it is present and unchecked. The other two cases change nothing, such as a rebind
            // whose state already matches the set.
            if (!selectedValues.contains(keysAndValues[key])) {
                if (checkBox.isChecked) {
                    selectedValues.add(keysAndValues[key].toString())
                }

            }else {
                if (selectedValues.contains(keysAndValues[key])) {
                    if (!checkBox.isChecked) {
                       selectedValues.remove(keysAndValues[key])
                    }

                }
            }
            Log.d("selected items", selectedValues.size.toString() + "")

        }
    }

    init {

        keys = ArrayList(keysAndValues.keys)
        // The cast does not copy, so edits reach the object AppPreferences returned until
        // selectAll(true) or onCheckedChanged replaces it.
        selectedValues = AppPreferences.accessor.selectedOuids as MutableSet<String>
    }
}
