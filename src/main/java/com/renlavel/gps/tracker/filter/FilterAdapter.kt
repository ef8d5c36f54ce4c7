/*
 * A RecyclerView adapter that shows a sorted list of strings with checkboxes and records the
 * checked entries in the selected set. In plain mode the item text itself is stored. After
 * loadValueMap, each displayed key stands for a mapped value, and that value is stored instead.
 * Filtering narrows the displayed items to keys containing the query, ignoring case, then clears
 * the selection and tells the listener false. Checkbox changes update selected and report true to
 * the listener once the selection size equals the number of displayed items.
 */
package com.renlavel.gps.tracker.filter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.AppPreferences
import app.login.HighlightHelper
import com.hybrid.gps.R
import java.util.Locale

class FilterAdapter(private val context: Context?, list: ArrayList<String>) : RecyclerView.Adapter<FilterAdapter.CheckableViewHolder>(), Filterable {
    /**
     * keys is the full, unfiltered list that filtering reads from, while items is whatever is
     * currently displayed.
     */
    private var keys: List<String>? = null
    var listener: SelectionListener? = null
    private var filterText: String? = null
    private var notifyPending = false
    private var items: ArrayList<String>
    private var filteredItems: ArrayList<String>? = null
    private var selected: MutableSet<String>? = null // stores items or mapped values
    private var valueMap: Map<String, String>? = null // stores Key -> Value
    private val formatter = HighlightHelper().setMatchMode(HighlightHelper.MatchMode.CHARACTERS)

    init {
        items = list
    }

    private fun formatText(view: TextView, text: String) {
        formatter.setHighlightedText(view, text, filterText ?: "")
    }

    /**
     * selected becomes the caller's own set object, so later checks and unchecks change that set
     * directly. With selectAll, a set whose size differs from the item count is refilled: five
     * items and a set of two leave the set holding all five. If selectedSet is null, selected
     * stays null.
     */
    fun updateData(dataSet: Set<String>, selectedSet: MutableSet<String>?, selectAll: Boolean) {
        selected = null
        items.clear()
        this@FilterAdapter.items = ArrayList(dataSet)
        this@FilterAdapter.items.sort()
        // Here keys and items are the same list. publishResults later replaces items with a new
        // list, which leaves keys holding every entry.
        this@FilterAdapter.keys = this@FilterAdapter.items
        selected = selectedSet

        if (selectAll) {
            if (selectedSet == null || items.size != selectedSet.size) {
                selectedSet?.clear()
                selectedSet?.addAll(items)
            }
        }
    }

    /**
     * Unchecking clears the whole set. Checking adds every displayed item, or its mapped value, to
     * what is already there, and keys with no mapping are skipped. The adapter is not notified, so
     * the caller must refresh the rows.
     */
    fun selectAll(checked: Boolean) {
        if (selected == null) {
            selected = HashSet<String>()
        }

        if (!checked) {
            if(selected != null) {
                selected!!.clear()
            }
        } else if (checked && items.isNotEmpty()) {
            if (valueMap == null) {
                selected?.addAll(items)
            } else {
                for (item in items) {
                    val value: String? = valueMap?.get(item)
                    if (value != null) {
                        selected?.add(value)
                    }
                }
            }
        }
    }

    /**
     * An empty set is reported as null, so BaseFilterActivity's null checks treat "nothing
     * checked" the same as "no selection".
     */
    val selectedOrNull: Set<String>?
        get() = if (selected == null || !selected!!.isEmpty()) selected else null

    /**
     * Only the sizes are compared: four keys and four selected entries count as all selected,
     * whatever the entries are.
     */
    fun isAllSelected(): Boolean {
        return keys != null && selected != null && keys!!.size == selected!!.size
    }

    /**
     * Setting isChecked below fires the holder's OnCheckedChangeListener when the box changes
     * state. Because that listener compares set membership with the box state, a bind that matches
     * selected leaves the set unchanged.
     */
    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.textView.text = items[position]

        formatText(holder.textView, items[position])
        val isSelected =
            if (valueMap == null) {
                selected?.contains(items[position]) == true
            } else {
                selected?.contains(valueMap?.get(items[position])) == true
            }
        holder.checkBox.isChecked = (isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.checkable_item_view, parent, false)
        return CheckableViewHolder(view)
    }

    /**
     * The map's keys are appended to the existing items rather than replacing them. The initial
     * selection is a copy of the saved report selection when one exists. Otherwise every mapped
     * value starts checked.
     */
    fun loadValueMap(mapData: Map<String, String>) {
        this.valueMap = mapData
        items.addAll(mapData.keys) // Keys as list items
        items.sort()
        keys =
            if (this.valueMap == null
            )
                null else
                    ArrayList(this.valueMap!!.keys)
        selected = if(AppPreferences.accessor.selectedOuidsForFilterReport != null) {
            AppPreferences.accessor.selectedOuidsForFilterReport?.toMutableSet()
        } else  {
            if (this.valueMap == null) null else HashSet(this.valueMap!!.values)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query returns all keys. Otherwise both sides are lowercased with
             * Locale.ROOT and compared as substrings, so "ab" matches "CAB" and "Abc".
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                filteredItems = arrayListOf()
                val query = constraint.toString().lowercase(Locale.ROOT)
                if (query.isEmpty()) {
                    keys?.let { filteredItems?.addAll(it) }
                } else {
                    val tempList = mutableListOf<String>()
                    keys?.forEach {
                        val text = it.lowercase(Locale.ROOT)
                        if (text.contains(query)) {
                            tempList.add(it)
                        }
                    }
                    filteredItems = ArrayList(tempList)
                }
                val results = FilterResults()
                results.values = filteredItems
                return results
            }

            /**
             * Every filter change clears the selection and reports false, so rows that were
             * checked before filtering come back unchecked. The lowercased query is kept for
             * highlighting.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                items = results.values as ArrayList<String>
                filterText = constraint.toString().lowercase(Locale.ROOT)
                if (items.size == 0) {
                    items = arrayListOf()
                }
                if(selected != null) {
                    selected?.clear()
                }
                listener?.onSelectionChanged(false)

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Receives true when every displayed item is checked, and false when an item is unchecked or a
     * filter is applied.
     */
    interface SelectionListener {
        fun onSelectionChanged(selected: Boolean)
    }

    /**
     * One listener serves both the label click and the checkbox change. It reads the key from
     * textView when the event happens, so it stays correct after the holder is rebound to another
     * row.
     */
    inner class CheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.cbSelect)!!

        @JvmField
        val textView: TextView = itemView.findViewById<TextView>(R.id.tvContent)!!

        init {
            val itemClickListener = ItemClickListener(checkBox, textView)
            textView.setOnClickListener(itemClickListener)
            checkBox.setOnCheckedChangeListener(itemClickListener)
        }
    }

    inner class ItemClickListener(
        private val checkBox: CheckBox,
        private val textView: TextView
    ) : View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
        /**
         * The key, or its mapped value, is added or removed according to the box's current state.
         * The membership checks stop repeated events from notifying twice, and keys without a
         * mapped value are never added. For example, with three items displayed, checking the
         * third one makes the selection size 3, which reports true.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (selected == null) {
                selected = HashSet<String>()
            }
            val key = textView.text.toString()
            val map: Map<String, String>? = valueMap

            if (map == null) {
                // No value map: the item text itself is stored
                if (selected!=null && !selected!!.contains(key) && checkBox.isChecked) {
                    selected!!.add(key)
                } else if (selected!=null && selected!!.contains(key) && !(checkBox.isChecked)) {
                    selected!!.remove(key)
                    notifyPending = false
                    if (listener != null) listener!!.onSelectionChanged(false)
                }
            } else {
                // Value map: the mapped value of the item is stored
                if (selected!=null && !selected!!.contains(valueMap?.get(key)) && checkBox.isChecked) {
                    val value: String? = valueMap?.get(key)
                    if (value != null) {
                        selected!!.add(value)
                    }
                } else if (selected!=null && selected!!.contains(valueMap?.get(key)) && !(checkBox.isChecked)) {
                    if(selected != null) {
                        selected!!.remove(valueMap?.get(key))
                    }
                    if (listener != null) listener!!.onSelectionChanged(false)
                    notifyPending = false
                }
            }
            if(selected != null) {
                if (items.size == selected!!.size) {
                    listener?.onSelectionChanged(true)
                    notifyPending = true
                }
            }
        }

        /**
         * Toggling isChecked fires onCheckedChanged, so tapping the label and tapping the box go
         * through the same selection path.
         */
        override fun onClick(v: View) {
            if (checkBox.isChecked) {
                checkBox.isChecked = false
                Log.d("" + textView.text, checkBox.isChecked.toString() + "")
            } else {
                checkBox.isChecked = true
                Log.d("" + textView.text, checkBox.isChecked.toString() + "")
            }
        }
    }
}
