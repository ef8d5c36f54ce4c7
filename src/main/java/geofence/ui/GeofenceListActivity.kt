/*
 * Adds a search field to a BaseActivity screen's options menu and passes every change of its query
 * text to the geofence name adapter's filter. The list therefore narrows as the user types. While
 * geofenceAdapter is null, typing filters nothing.
 */
package geofence.ui

import android.util.Log
import android.view.Menu
import androidx.appcompat.widget.SearchView
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.GeoDetailData

open class GeofenceListActivity : BaseActivity() {

    var geofenceAdapter: GeofenceNameAdapter? = null
    var geofenceList: List<GeoDetailData>?=null
    lateinit var geofenceNameList: ArrayList<String>
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.geofencelist_menu, menu)
        var menuItem = menu.findItem(R.id.action_search)

        var searchView = menuItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.geofenceNameList_searchView_hint)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                // Returning false leaves submission to the SearchView's default handling, since
                // each keystroke has already filtered.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                Log.d("onQueryTextChange: ", newText)
                geofenceAdapter?.filter?.filter(newText)
                return true
            }


        })


        return true
    }
}
