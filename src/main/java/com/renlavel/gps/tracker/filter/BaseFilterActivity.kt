/*
 * An abstract filter screen that tracks whether transporters or clients are being picked, writes
 * the chosen entries to AppPreferences.accessor and closes with RESULT_OK. onFilterSelected
 * switches the mode flags and then hands the tab string to the subclass's applyFilterType. The
 * search field forwards each keystroke to the adapter held by controller. onDoneClicked saves the
 * selection according to source and the active mode. Subclasses supply getSelectedItems,
 * isSelectAll and applyFilterType, and these are read again at every step, so they should reflect
 * the selection currently on screen.
 */
package com.renlavel.gps.tracker.filter

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import app.login.AppPreferences
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity

abstract class BaseFilterActivity : BaseActivity(), BaseFilterFragment.OnFilterSelectedListener {
    var criteria: FilterTabFragment? = null
    var controller: FilterUserInfoFragment? = null
    /**
     * Both flags start false, and the transporter and client branches of onFilterSelected each set
     * one flag and clear the other.
     */
    private var transporterMode = false
    private var clientMode = false
    /**
     * Only the exact value "dashboard" skips the vehicle-report save in onDoneClicked.
     */
    var source: String? = null

    abstract fun getSelectedItems(): Set<String>?
    abstract fun applyFilterType(filterStr: String)


    /**
     * Transporter and client are matched against localized strings, while vehicles is matched
     * against the literal constant. Any other string returns early, leaving the flags alone and
     * not calling applyFilterType. Before switching to transporter mode, the current selection and
     * its select-all state are stored as the client selection.
     */
    override fun onFilterSelected(filterStr: String) {
        if (filterStr == resources.getString(R.string.filter_transpoter)) {
            transporterMode = true
            clientMode = false
            AppPreferences.accessor.selectedClientSet = getSelectedItems()
            AppPreferences.accessor.isAllClientSelected = isSelectAll()
        } else if (filterStr == resources.getString(R.string.filter_Client)) {
            transporterMode = false
            clientMode = true
        } else if (filterStr != FILTER_VEHICLES) {
            return
        }
        applyFilterType(filterStr)
    }

    /**
     * The result Intent carries no extras, so the caller only learns the result code.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_activity_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search_user)
        // Submitting returns false so the SearchView keeps its default handling. Each text change
        // is passed to the adapter's filter, and it is dropped silently if controller or its
        // adapter is null.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                return false
            }

            override fun onQueryTextChange(text: String): Boolean {
                controller?.adapter?.filter?.filter(text)
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    abstract fun isSelectAll(): Boolean

    /**
     * For any source other than "dashboard", an empty or null selection shows a toast and stops.
     * Otherwise the set is saved as the report selection and the activity finishes, and the mode
     * checks below still run afterwards.
     */
    fun onDoneClicked() {
        if (source != "dashboard") {
            if (getSelectedItems() == null) {
                Toast.makeText(
                    this,
                    "Selected at least one vehicle",
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else {
                AppPreferences.accessor.selectedOuidsForFilterReport = getSelectedItems() as Set<String>
                finishWithResult()
            }
        }
        if (transporterMode) {
            applyTransporterFilter(
                getSelectedItems(),
                isSelectAll()
            )
        }
        if (clientMode) {
            applyClientFilter()
        }
    }

    /**
     * Saves the client set, expands it into transporter keys through controller, and records the
     * select-all flag before finishing. If controller is null, selectedTransporterKeys is set to
     * null.
     */
    private fun applyClientFilter() {
        if (getSelectedItems() == null) {
            Toast.makeText(
                this,
                "Selected at least one client",
                Toast.LENGTH_SHORT
            ).show()
        } else {

            AppPreferences.accessor.selectedClientSet = getSelectedItems()
            val selectedItems = getSelectedItems()
            if (selectedItems != null) {
                AppPreferences.accessor.selectedTransporterKeys =
                    controller?.expandTransporters(selectedItems)
            }
            AppPreferences.accessor.isAllClientSelected = isSelectAll()
            finishWithResult()
        }
    }

    /**
     * Both the passed set and a fresh getSelectedItems call must be non-null before the select-all
     * flag and the keys are saved.
     */
    private fun applyTransporterFilter(selectedItems: Set<String>?, selectAll: Boolean) {
        if (selectedItems == null || getSelectedItems() == null) {
            Toast.makeText(
                this,
                "Selected at least one transperter",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        AppPreferences.accessor.isAllTransporterSelected = selectAll
        AppPreferences.accessor.selectedTransporterKeys = selectedItems
        finishWithResult()
    }

    companion object {
        private const val FILTER_VEHICLES = "vehicles"
    }
}
