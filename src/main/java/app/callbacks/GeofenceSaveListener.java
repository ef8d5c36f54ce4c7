/*
 * Callback that reports a saved geofence with its id, new name, drivers, action, share link and
 * boxed latitude and longitude, which may be null.
 */
package app.callbacks;

import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

public interface GeofenceSaveListener {
    void onSaved(long id,
                 String newName,
                 List<? extends DriverData> savedUsers,
                 String action,
                 String shareLink,
                 Double lat,
                 Double lng);
}
