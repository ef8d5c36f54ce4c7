/*
 * Narrows a vehicle list to the transporters selected in preferences when the signed-in role calls
 * for it. filterForRole reads the role and two all-selected flags on each call. It then returns
 * either the input list itself or a new list built by filterByTransporterUsername.
 */
package app.login;

import com.renlavel.gps.tracker.model.VehicleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleFilter {

    public static final Companion Companion = new Companion();

    public static List<VehicleData> filterForRole(List<VehicleData> vehicles) { return Companion.filterForRole(vehicles); }

    public static final ArrayList<VehicleData> filterVehicles(VehicleFilter vehicleFilter, List<VehicleData> vehicles) {
        return vehicleFilter.filterByTransporterUsername(vehicles);
    }

    /**
     * Keeps, in input order, each non-null vehicle whose transporter username is in the selected
     * set. A null list or null set gives an empty list, never null.
     */
    private ArrayList<VehicleData> filterByTransporterUsername(List<VehicleData> vehicles) {

        ArrayList<VehicleData> filteredByTransporterList = new ArrayList<VehicleData>();
        Set<String> selectedTransporterKeys = AppPreferences.accessor.getSelectedTransporterKeys();

        if (vehicles != null) {
            for (VehicleData vehicle : vehicles) {
                if (selectedTransporterKeys != null && CollectionsKt.contains(selectedTransporterKeys, vehicle != null ? vehicle.getTransporterUsername() : null)) {
                    // Add the entry to the filtered list
                    if (vehicle != null) {
                        filteredByTransporterList.add(vehicle);
                    }
                }
            }
        }
        return filteredByTransporterList;
    }

    public static final class Companion {

        private Companion() {
        }

        public List<VehicleData> filterForRole(List<VehicleData> vehicles) {
            VehicleFilter vehicleFilter = new VehicleFilter();
            boolean isAllClient = AppPreferences.accessor.isAllClientSelected();
            boolean isAllTransporter = AppPreferences.accessor.isAllTransporterSelected();
            String currentRole = AppPreferences.accessor.getRole();

            // All four CLIENT branches apply the same filter, so a CLIENT list is filtered unless
            // both all-client and all-transporter are selected. In that case, and for any other
            // role, the caller's own list is returned unchanged.
            if (Intrinsics.areEqual(currentRole, "CLIENT") && isAllClient && !isAllTransporter) {
                return VehicleFilter.filterVehicles(vehicleFilter, vehicles);
            } else if (Intrinsics.areEqual(currentRole, "CLIENT") && !isAllClient && isAllTransporter) {
                return VehicleFilter.filterVehicles(vehicleFilter, vehicles);
            } else if (Intrinsics.areEqual(currentRole, "CLIENT") && !isAllClient && !isAllTransporter) {
                return VehicleFilter.filterVehicles(vehicleFilter, vehicles);
            } else if (Intrinsics.areEqual(currentRole, "CLIENT") && !isAllTransporter) {
                return VehicleFilter.filterVehicles(vehicleFilter, vehicles);
            } else {
                return vehicles;
            }
        }
    }
}
