/*
 * Stand-in for the tracking server's REST API: the vehicles with their live data (ApiService
 * getOverview), answered in the envelope's vehicleDataList from the kept "vehicles" collection.
 */
package stub.server;

final class VehicleEndpoints {
    private VehicleEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();
        s.route("GET", "rest/v3/vehicle/overview",
                req -> Reply.ok(null, "Success").with("vehicleDataList", store.vehiclesOf(req.user())));
    }
}
