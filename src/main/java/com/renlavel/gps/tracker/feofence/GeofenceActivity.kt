/*
 * Screen for drawing a geofence on a Google map and saving it, built on GeoFenceActivity. onCreate
 * inflates the layout and resets the POI filter, point list and selected vehicles. It then
 * requests the map asynchronously and wires the save callback, shape spinner, vehicle button and
 * radius seek bar. The spinner switches between radius picking at position 0 and polygon drawing
 * at position 1, and each switch clears the map. The menu's cancel restores the mode from the
 * spinner's current item, and save hands off to the parent, whose result comes back through
 * onSaveSuccess.
 */
package com.renlavel.gps.tracker.feofence

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import app.errors.ApiError
import app.binding.GeofenceBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.hybrid.gps.R
import geofence.ui.GeofenceView
import geofence.ui.SaveCallback

class GeofenceActivity : GeoFenceActivity(), GeofenceView {

    /**
     * The cast is nullable, so getMapAsync is skipped when no SupportMapFragment is found under
     * that id.
     */
    private var mapFragment: SupportMapFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeofenceBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setupToolbar()

        binding?.geofenceNameView?.isFocusableInTouchMode = true
        // These collections are reset before the map callback and the listeners below can touch
        // them.
        setPoiFilter(HashSet())
        points = ArrayList()
        setSelectedVehicles(HashSet())

        mapFragment =
            supportFragmentManager.findFragmentById(R.id.myMap) as SupportMapFragment? //map
        mapFragment?.getMapAsync(this)

        Log.d("oncreate", "oncreate")

        setLaunchIntent(intent)
        setSaveListener(SaveCallback(this))

        // One object serves as both touch and selection listener so that it can tell user picks
        // from the spinner's first automatic selection.
        val listener = SpinnerListener()
        binding?.geofenceShapeView?.setOnTouchListener(listener)
        binding?.geofenceShapeView?.onItemSelectedListener = listener


        binding?.geofenceVehicleView?.setOnClickListener { view: View? -> onVehicleButtonClick(view) }
        binding?.radiusSeekbarView?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Progress is scaled by 100 with a floor of 100: progress 0 gives 100, and
                // progress 5 gives 500.
                this@GeofenceActivity.setRadius(i * 100)
                if (this@GeofenceActivity.radius < 100) {
                    this@GeofenceActivity.setRadius(100)
                }
                // Every progress change zooms the map again, including changes made while the
                // thumb is dragged.
                this@GeofenceActivity.zoomToCenter()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }


    private fun onVehicleButtonClick(view: View?) {
        // A new dialog is created on each tap and replaces the previous fragment.
        fragment = GeoFenceSelectionFragment.newInstance()

        // The dialog reports its save back to this activity.
        fragment?.setSaveListener(this)
        fragment?.show(supportFragmentManager, "vehicleDialog")
    }

    /**
     * Closes the screen once the save reports back; a refused save shows why and stays open.
     */
    override fun onSaveSuccess(apiError: ApiError?) {
        if (apiError != null) return handleError(apiError)
        Toast.makeText(this,"save successfully",Toast.LENGTH_SHORT).show()
        finish()
    }

    inner class SpinnerListener : View.OnTouchListener, AdapterView.OnItemSelectedListener {
        /**
         * This flag starts false and is never reset, so after the first touch later programmatic
         * selections also take effect.
         */
        private var touched = false
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            touched = true
            return false
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var seekBar: SeekBar?
            if (touched) {
                // Positions other than 0 and 1 change nothing.
                when (position) {
                    // Radius mode shows the seek bar, turns on location picking and turns off
                    // drawing.
                    0 -> {
                        setPickLocation(true)
                        seekBar = binding?.radiusSeekbarView
                        seekBar?.visibility = View.VISIBLE
                        map?.clear()
                        setDrawMode(false)
                    }
                    // Polygon mode hides the seek bar and empties the points so that a new shape
                    // starts from scratch.
                    1 -> {
                        seekBar = binding?.radiusSeekbarView
                        seekBar?.visibility = View.GONE
                        setDrawMode(true)
                        setPickLocation(false)
                        points?.clear()
                        map?.clear()
                    }
                }


            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.geofence_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchView = menuItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.geofenceNameList_searchView_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Only a submitted query searches for a location; typing alone does nothing.
                searchLocation(query) // search location
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.geofence_title_save_btn -> {
              save()
            }
            R.id.geofence_title_cancel_btn -> {
                map?.clear()
                points?.clear()
                val selectedItem = binding?.geofenceShapeView?.selectedItem
                // After the map and points are cleared, an item whose text is "polygon" (case
                // ignored) returns to drawing, and anything else, including no selection, returns
                // to location picking.
                if (selectedItem != null && selectedItem.toString()
                        .equals("polygon", ignoreCase = true)
                ) {
                    setDrawMode(true)
                } else { setPickLocation(true) }
            }
        }
        // Every item, including the ones handled above, is also passed to the parent.
        return super.onOptionsItemSelected(item)
    }



    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding?.tl?.myToolbar)
        supportActionBar?.title = "Geofences"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        loadingAnimation.hide()
        super.onMapReady(googleMap)
        Log.d("onMapReady", "map ready")
        // The click listener goes on map after the parent's onMapReady has run.
        map?.setOnMapClickListener(this)
    }

}
