/*
 * Callback fired with the chosen vehicle's data when a vehicle is selected.
 */
package app.callbacks;

import com.renlavel.gps.tracker.model.VehicleData;

public interface VehicleSelectionListener {

    public void onVehicleSelected(VehicleData data);
}
