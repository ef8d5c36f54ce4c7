/*
 * Shows a vehicle list fragment under a toolbar and connects the menu's search view to that
 * fragment's adapter filter. onCreate inflates the binding, reads the optional status extra, sets
 * up the toolbar and then places the list. The menu is built later, in onCreateOptionsMenu, which
 * keeps the search text field for onNewIntent to write into. Opening the search view marks the
 * adapter's filter as pending, closing it clears that flag, and each text change filters the list.
 * The filter item opens FilterActivity.
 */
package com.renlavel.gps.tracker.vehicleList

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import authority.visibility.AuthorityMenuBinder
import app.binding.VehicleListActivityBinding
import com.hybrid.gps.R
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.home.BaseActivity
import app.login.AppConstants
import app.vehicle.AbstractVehicleFragment
import app.vehicle.VehicleListFragment

open class DefaultVehicleListActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setupToolbar and showVehicleList, which both read it, so those
     * calls must stay after the inflate.
     */
    lateinit var binding: VehicleListActivityBinding
    /**
     * Null until onCreateOptionsMenu runs, so a search intent that arrives before the menu exists
     * leaves no text.
     */
    private var searchEditText: EditText? = null
    /**
     * Kept so the search listeners can reach the adapter; it stays null until showVehicleList
     * runs, and every use of it is a safe call.
     */
    private var vehicleListFragment: AbstractVehicleFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VehicleListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the caller sent no status extra; showVehicleList is open, so a subclass
        // decides what to do with it.
        val statusFilter: String? = intent.getStringExtra(AppConstants.vehicleStatusKey)

        setupToolbar()
        showVehicleList(statusFilter)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.vehicle_list)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.back_action)
            // The navigation click ends the screen, the same as the back press below.
            setNavigationOnClickListener { handleNavigationClick(this@DefaultVehicleListActivity, it) }
        }
    }

    private fun handleNavigationClick(activity: DefaultVehicleListActivity, view: View) {
        activity.finish()
    }

    /**
     * Finishing here skips the back stack entry added in showVehicleList, so one back press leaves
     * the screen instead of first removing the list fragment.
     */
    override fun onBackPressed() {
        finish()
    }

    fun getVehicleListFragment(): AbstractVehicleFragment? {
        return vehicleListFragment
    }

    open fun showVehicleList(statusFilter: String?) {
        vehicleListFragment = VehicleListFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.vehicle_content_frame, vehicleListFragment as VehicleListFragment, "list_fragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        AuthorityMenuBinder.applyToActivity(this, null, menu)
        // Associate searchable configuration with the SearchView
        val searchItem = menu.findItem(R.id.action_search)
        // The cast needs the menu item's action view to be an appcompat SearchView, or it throws.
        val searchView = searchItem.actionView as SearchView
        searchView.apply {
            queryHint = resources.getString(R.string.home_search_view_hint)
            // This is the SearchView's own text field, kept so onNewIntent can put a query into
            // it.
            searchEditText = findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText?
        }

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager

        searchView.apply {
            // The searchable info of this component lets a submitted query come back as a search
            // intent.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setupSearchView(searchView)
        }

        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Setting the field's text changes the SearchView query, so the text goes through
        // onQueryTextChange and the same adapter filter.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchEditText?.setText(query)
        }
    }

    fun setupSearchView(searchView: SearchView) {
        // Returning false lets the SearchView still run its default close.
        searchView.setOnCloseListener { onSearchClose(this@DefaultVehicleListActivity) }

        searchView.setOnSearchClickListener { onSearchOpen(this@DefaultVehicleListActivity, it) }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // False leaves submit handling to the SearchView; filtering already happened as
                // the text changed.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Runs on each change, including the empty text left after clearing, and the
                // filter works in the background.
                vehicleListFragment?.vehicleListAdapter?.getFilter()?.filter(newText)
                return true
            }
        })
    }

    private fun onSearchClose(activity: DefaultVehicleListActivity): Boolean {
        val vehicleListAdapter = activity.vehicleListFragment?.vehicleListAdapter
        // With the flag off, the next setVehicles no longer reruns the text filter.
        vehicleListAdapter?.setFilterPending(false)
        return false
    }

    private fun onSearchOpen(activity: DefaultVehicleListActivity, v: View) {
        val vehicleListAdapter = activity.vehicleListFragment?.vehicleListAdapter
        vehicleListAdapter?.setFilterPending(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item starts FilterActivity, with extra "activity" set to "dashboard";
        // every item still goes on to super.
        if (item.getItemId() == R.id.action_filter) {
            val intent = Intent(this@DefaultVehicleListActivity, FilterActivity::class.java)
            intent.putExtra("activity", "dashboard")
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }
}
