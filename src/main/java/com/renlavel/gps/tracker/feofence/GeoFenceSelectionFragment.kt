/*
 * Vehicle-selection dialog built on VehicleSelectDialog. onCreate resets the selected set and
 * loads key/OUID pairs from app preferences, and onViewCreated feeds those pairs into a
 * CheckableAdapter list. All four buttons send their clicks to this fragment as listener. The tag
 * passed to show is kept as selectedType, and the "report" tag hides save and select-all while
 * showing the see button. Toolbar search attaches a SearchView whose query listener returns false
 * for every change and submit.
 */
package com.renlavel.gps.tracker.feofence

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiSelectBinding
import app.login.AppPreferences
import com.hybrid.gps.R
import geofence.ui.CheckableAdapter
import java.util.HashSet

class GeoFenceSelectionFragment : VehicleSelectDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation starts with an empty set, so picks from an earlier dialog are not carried
        // over.
        this.setSelectedVehicles(HashSet())
        this.setContext(requireContext())
        // This must be loaded before onViewCreated, which hands keyAndValueData to the adapter.
        keyAndValueData = AppPreferences.accessor.keyAndOuid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = MultiSelectBinding.bind(
            inflater.inflate(
                R.layout.vehicle_selection_layout,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        vehicleSelector = CheckableAdapter(context, keyAndValueData)
        binding.recyclerView.adapter = vehicleSelector
        binding.toolbar.title = "Vehicle Selection"
        binding.toolbar.inflateMenu(R.menu.geofencelist_menu)
        binding.selectAllButton.setOnClickListener(this)
        binding.saveSelectedButton.setOnClickListener(this)
        binding.cancelAndDialogButton.setOnClickListener(this)
        binding.seeButton.setOnClickListener(this)
        // Only the exact tag "report" changes the buttons; a null tag or any other tag keeps save
        // and select-all.
        if (selectedType != null && selectedType == "report") {
            binding.saveSelectedButton.visibility = View.GONE
            binding.selectAllButton.visibility = View.GONE
            binding.seeButton.visibility = View.VISIBLE
        }

        binding.toolbar.setOnMenuItemClickListener { item->

              onSearchMenuItemClick(item)
        }
    }

    private fun onSearchMenuItemClick(menuItem: MenuItem): Boolean {
        // The SearchView is set up only when the search item is clicked; other items fall through.
        if (menuItem.itemId == R.id.action_search) {
            val searchManager =
                activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchView = menuItem.actionView as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            searchView.queryHint = "search vehicle"
            searchView.setOnQueryTextListener(VehicleSearchListener())
        }
        // The click is never reported as consumed, whichever item it was.
        return false
    }


    /**
     * Both callbacks return false, so the SearchView keeps its default handling and this listener
     * filters nothing.
     */
    private class VehicleSearchListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            return false
        }

        override fun onQueryTextChange(s: String): Boolean {
            return false
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The tag is recorded after super.show queues the fragment transaction, which commits
        // asynchronously, so onViewCreated reads it later.
        selectedType = tag
    }

    companion object {
        fun newInstance(): GeoFenceSelectionFragment {
            return GeoFenceSelectionFragment()
        }
    }
}
