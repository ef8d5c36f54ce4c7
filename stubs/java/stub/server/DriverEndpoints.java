/*
 * Stand-in for the tracking server's REST API: a transporter's drivers and their assignment to
 * vehicles (ApiService getDriverDetails, saveDriver, editDriver, assignDriver, getDrivers,
 * removeDriver). Drivers are kept in the "drivers" collection (seeded from the seed file), each
 * owned by a transporter (transUsername); assigning writes the vehicle's ouid/vehicleNo on the driver
 * and the driver's name and phone on the vehicle, removing clears both.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DriverEndpoints {
    private DriverEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();

        // GET rest/v3/driver/detail/list -> the user's drivers
        s.route("GET", "rest/v3/driver/detail/list", req -> {
            synchronized (store) {
                return driversOf(store, req.user());
            }
        });

        // POST rest/v3/driver/save/app DriverData -> the kept driver with a new id
        s.route("POST", "rest/v3/driver/save/app", req -> {
            JsonObject d = body(req);
            requireNames(d);
            synchronized (store) {
                JsonArray drivers = store.collection("drivers");
                int next = 1;
                for (JsonElement e : drivers) {
                    next = Math.max(next, Integer.parseInt(e.getAsJsonObject().get("id").getAsString().replaceAll("\\D", "")) + 1);
                }
                d.addProperty("id", "d-" + next);
                d.addProperty("transUsername", req.user());
                d.addProperty("assigned", false);
                d.remove("ouid");
                d.remove("vehicleNo");
                drivers.add(d);
                return Reply.ok(d, "Driver saved");
            }
        });

        // POST rest/v3/driver/edit/app DriverData -> the driver as changed (assignment kept)
        s.route("POST", "rest/v3/driver/edit/app", req -> {
            JsonObject d = body(req);
            requireNames(d);
            synchronized (store) {
                JsonObject kept = driver(store, req.user(), str(d, "id"));
                for (String k : new ArrayList<>(d.keySet())) {
                    if (!k.equals("id") && !k.equals("transUsername") && !k.equals("ouid")
                            && !k.equals("vehicleNo") && !k.equals("assigned")) kept.add(k, d.get(k));
                }
                return Reply.ok(kept, "Driver updated");
            }
        });

        // POST rest/v3/driver/assign DriverAssignData{driverId, ouid, vehicleNo}
        s.route("POST", "rest/v3/driver/assign", req -> {
            JsonObject a = body(req);
            synchronized (store) {
                JsonObject d = driver(store, req.user(), str(a, "driverId"));
                JsonObject v = store.vehicleOf(req.user(), str(a, "ouid"));
                if (v == null) throw new ApiException(404, "Vehicle not found");
                if (d.has("ouid") && !d.get("ouid").isJsonNull()) unassign(store, d);
                d.addProperty("ouid", v.get("ouid").getAsString());
                d.addProperty("vehicleNo", v.get("vehicleNo").getAsString());
                d.addProperty("assigned", true);
                v.addProperty("driverName", (str(d, "firstName") + " " + str(d, "lastName")).trim());
                v.addProperty("driverPhoneNo", str(d, "phoneNo"));
                return Reply.ok(a, "Driver assigned");
            }
        });

        // GET rest/v3/driver/fetch/all/{ouid} -> the drivers assigned to that vehicle
        s.route("GET", "rest/v3/driver/fetch/all/{ouid}", req -> {
            synchronized (store) {
                JsonObject v = store.vehicleOf(req.user(), req.pathParam("ouid"));
                if (v == null) throw new ApiException(404, "Vehicle not found");
                String ouid = v.get("ouid").getAsString();
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : driversOf(store, req.user())) {
                    if (d.has("ouid") && !d.get("ouid").isJsonNull() && ouid.equals(d.get("ouid").getAsString())) out.add(d);
                }
                return out;
            }
        });

        // GET rest/v3/driver/remove/{driverId} -> the driver, no longer assigned
        s.route("GET", "rest/v3/driver/remove/{driverId}", req -> {
            synchronized (store) {
                JsonObject d = driver(store, req.user(), req.pathParam("driverId"));
                if (!d.get("assigned").getAsBoolean()) throw new ApiException(400, "Driver is not assigned");
                unassign(store, d);
                return Reply.ok(d, "Driver removed");
            }
        });
    }

    private static void unassign(Store store, JsonObject d) {
        for (JsonElement e : store.collection("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("ouid").getAsString().equals(str(d, "ouid"))) {
                v.remove("driverName");
                v.remove("driverPhoneNo");
            }
        }
        d.remove("ouid");
        d.remove("vehicleNo");
        d.addProperty("assigned", false);
    }

    /** The drivers a user sees: a transporter its own, a client those of its transporters. */
    private static List<JsonObject> driversOf(Store store, String user) {
        List<String> owners = new ArrayList<>();
        owners.add(user);
        Store.User u = store.user(user);
        if (u != null) owners.addAll(u.transporters);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.collection("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (owners.contains(str(d, "transUsername"))) out.add(d);
        }
        return out;
    }

    private static JsonObject driver(Store store, String user, String id) {
        for (JsonObject d : driversOf(store, user)) {
            if (d.get("id").getAsString().equals(id)) return d;
        }
        throw new ApiException(404, "Driver not found");
    }

    private static void requireNames(JsonObject d) {
        if (isBlank(str(d, "firstName")) || isBlank(str(d, "lastName")) || isBlank(str(d, "phoneNo"))) {
            throw new ApiException(400, "First name, last name and phone number are required");
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject body(Request req) {
        JsonElement e = req.json();
        if (!e.isJsonObject()) throw new ApiException(400, "JSON object expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
