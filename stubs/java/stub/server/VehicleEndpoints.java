/*
 * Stand-in for the tracking server's REST API: the vehicles with their live data (ApiService
 * getOverview), answered in the envelope's vehicleDataList from the kept "vehicles" collection.
 * POST rest/v3/sensor/mode parks/unparks a vehicle or sets its panic state in its packet data.
 */
package stub.server;

final class VehicleEndpoints {
    private VehicleEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();
        s.route("GET", "rest/v3/vehicle/overview",
                req -> Reply.ok(null, "Success").with("vehicleDataList", store.vehiclesOf(req.user())));

        // POST rest/v3/sensor/mode SensorDTO{vehicleNo, parked, panic, medium, notificationType}: parks
        // or unparks (PARKED) the vehicle, or sets its panic state (PANIC_OFF), in its packet data.
        s.route("POST", "rest/v3/sensor/mode", req -> {
            com.google.gson.JsonObject b = req.json().getAsJsonObject();
            String no = b.has("vehicleNo") ? b.get("vehicleNo").getAsString() : null;
            String type = b.has("notificationType") ? b.get("notificationType").getAsString() : "";
            synchronized (store) {
                com.google.gson.JsonObject v = store.vehicleOf(req.user(), no);
                if (v == null) throw new ApiException(404, "Vehicle not found");
                if (!v.has("terminalPacketMeta")) throw new ApiException(409, "Vehicle is not connected");
                com.google.gson.JsonObject meta = v.getAsJsonObject("terminalPacketMeta");
                if (type.equals("PARKED")) {
                    boolean parked = b.has("parked") && b.get("parked").getAsBoolean();
                    meta.addProperty("parked", parked);
                    return Reply.ok(parked ? "Parking enabled" : "Parking disabled", "Success");
                }
                if (type.equals("PANIC_OFF")) {
                    boolean panic = b.has("panic") && b.get("panic").getAsBoolean();
                    meta.addProperty("panic", panic);
                    return Reply.ok(panic ? "Panic on" : "Panic off", "Success");
                }
                throw new ApiException(400, "Unknown notification type");
            }
        });
    }
}
