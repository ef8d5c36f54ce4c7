package app.livemap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * A tap on a route marker's info window opens that point in the Google Maps app.
 */
class MarkerClickListener(private val activity: BaseLiveMapActivity) : GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        (activity as? RoutePlaybackActivity)?.openInMaps()
    }
}
