/*
 * Stand-in for the tracking server's REST API and for the reverse geocoder (AddressService): the maps
 * endpoints. Route history (ApiService getRouteHistory) and the historical location
 * (getHistoricalLocation) answer from the packets kept per vehicle ("maps"/"routePoints" in the seed),
 * filtered by the request's vehicle and dates; getAddressByRefk from the kept addresses by reference key;
 * the geofence list and save (getGeofenceDetails, saveGeofence) from the kept fences, which a save adds
 * to; revgeocode (AddressService.fetchAddress, pointed here by the gps.server.url setting) names the
 * nearest position the server knows, within 5 km.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class MapsEndpoints {
    private MapsEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();
        JsonElement seed = store.seedSection("maps");
        JsonObject maps = seed != null && seed.isJsonObject() ? seed.getAsJsonObject() : new JsonObject();
        JsonArray points = array(maps, "routePoints");
        JsonArray refkAddresses = array(maps, "refkAddresses");
        JsonArray geofences = array(maps, "geofences");

        // GET rest/v1/route/history, headers dateRange "dd/MM/yyyy HH:mm - dd/MM/yyyy HH:mm" and vehicleNo
        s.route("GET", "rest/v1/route/history", req -> {
            JsonObject v = store.vehicleOf(req.user(), req.header("vehicleNo"));
            if (v == null) throw new ApiException(404, "Vehicle not found: " + req.header("vehicleNo"));
            String ouid = v.get("ouid").getAsString();
            String range = req.header("dateRange");
            if (range == null || !range.contains("-")) throw new ApiException(400, "dateRange is required");
            int cut = range.indexOf(" - ") >= 0 ? range.indexOf(" - ") : range.indexOf('-');
            Date from = parse(range.substring(0, cut));
            Date to = parse(range.substring(cut + (range.indexOf(" - ") >= 0 ? 3 : 1)));
            List<JsonObject> out = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : points) {
                    JsonObject p = e.getAsJsonObject();
                    Date at = parse(p.get("added").getAsString());
                    if (ouid.equals(p.get("ouid").getAsString()) && !at.before(from) && !at.after(to)) out.add(p);
                }
            }
            out.sort((a, b) -> parse(a.get("added").getAsString()).compareTo(parse(b.get("added").getAsString())));
            return Reply.ok(null, out.isEmpty() ? "No data found" : "Success").with("coordinates", out);
        });

        // POST rest/v3/historical/location {date, ouid}: the last packet at or before the date
        s.route("POST", "rest/v3/historical/location", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String ouid = body.has("ouid") && !body.get("ouid").isJsonNull() ? body.get("ouid").getAsString() : null;
            if (ouid == null || !ouidsOf(store, req.user()).contains(ouid)) throw new ApiException(404, "Vehicle not found");
            if (!body.has("date") || body.get("date").isJsonNull()) throw new ApiException(400, "date is required");
            Date when = parse(body.get("date").getAsString());
            JsonObject best = null;
            synchronized (store) {
                for (JsonElement e : points) {
                    JsonObject p = e.getAsJsonObject();
                    Date at = parse(p.get("added").getAsString());
                    if (ouid.equals(p.get("ouid").getAsString()) && !at.after(when)
                            && (best == null || at.after(parse(best.get("added").getAsString())))) best = p;
                }
            }
            if (best == null) throw new ApiException(404, "No location found before " + body.get("date").getAsString());
            return best;
        });

        // GET rest/v4/tpr/fetch/refk/address?refk= : the address kept for the packet's reference key
        s.route("GET", "rest/v4/tpr/fetch/refk/address", req -> {
            String refk = req.requireQuery("refk");
            synchronized (store) {
                for (JsonElement e : refkAddresses) {
                    JsonObject a = e.getAsJsonObject();
                    if (refk.equals(a.get("refk").getAsString())) return a.get("address").getAsString();
                }
            }
            return Reply.ok("Not Found", "No address for this reference");
        });

        // GET rest/v3/geofence/detail/list: the fences the user made or that hold the user's vehicles
        s.route("GET", "rest/v3/geofence/detail/list", req -> fencesOf(store, geofences, req.user()));

        // POST rest/v3/geofence/save GeoDetailData -> the user's fences, the new one included
        s.route("POST", "rest/v3/geofence/save", req -> {
            JsonObject fence = req.json().getAsJsonObject();
            String name = fence.has("name") && !fence.get("name").isJsonNull() ? fence.get("name").getAsString().trim() : "";
            if (name.isEmpty()) throw new ApiException(400, "Geofence name is required");
            String geometry = fence.has("geometryType") && !fence.get("geometryType").isJsonNull()
                    ? fence.get("geometryType").getAsString() : "";
            int count = fence.has("points") && fence.get("points").isJsonArray() ? fence.getAsJsonArray("points").size() : 0;
            if ("CIRCLE".equals(geometry)) {
                if (count != 1 || !fence.has("radius") || fence.get("radius").isJsonNull()
                        || fence.get("radius").getAsDouble() <= 0) throw new ApiException(400, "A circle needs a centre and a radius");
            } else if ("POLYGON".equals(geometry)) {
                if (count < 2) throw new ApiException(400, "A polygon needs its points");
            } else {
                throw new ApiException(400, "Unknown geometryType: " + geometry);
            }
            List<String> mine = ouidsOf(store, req.user());
            if (fence.has("geoAssignTo") && fence.get("geoAssignTo").isJsonArray()) {
                for (JsonElement o : fence.getAsJsonArray("geoAssignTo")) {
                    if (!mine.contains(o.getAsString())) throw new ApiException(403, "Vehicle " + o.getAsString() + " is not yours");
                }
            }
            fence.addProperty("id", "gf-" + UUID.randomUUID());
            fence.addProperty("createdBy", req.user());
            synchronized (store) {
                geofences.add(fence);
            }
            return Reply.ok(fencesOf(store, geofences, req.user()), "Geofence saved");
        });

        // GET revgeocode?at=lat,lng (the reverse geocoder's call): {items:[{address:{label}}]}
        s.publicRoute("GET", "revgeocode", req -> {
            String[] at = req.requireQuery("at").split(",");
            double lat, lng;
            try {
                lat = Double.parseDouble(at[0]);
                lng = Double.parseDouble(at[1]);
            } catch (RuntimeException e) {
                throw new ApiException(400, "at must be lat,lng");
            }
            String label = null;
            double nearest = 5000;
            List<JsonObject> known = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : store.collection("vehicles")) known.add(e.getAsJsonObject());
                for (JsonElement e : points) known.add(e.getAsJsonObject());
            }
            for (JsonObject k : known) {
                if (!k.has("address")) continue;
                double klat = (k.has("lat") ? k.get("lat") : k.get("latitude")).getAsDouble();
                double klng = (k.has("lng") ? k.get("lng") : k.get("longitude")).getAsDouble();
                double d = metres(lat, lng, klat, klng);
                if (d <= nearest) {
                    nearest = d;
                    label = k.get("address").getAsString();
                }
            }
            List<Map<String, Object>> items = new ArrayList<>();
            if (label != null) {
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("label", label);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("address", address);
                items.add(item);
            }
            return Reply.ok(null, "Success").with("items", items);
        });
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<String> ouidsOf(Store store, String user) {
        List<String> out = new ArrayList<>();
        for (JsonObject v : store.vehiclesOf(user)) out.add(v.get("ouid").getAsString());
        return out;
    }

    private static List<JsonObject> fencesOf(Store store, JsonArray geofences, String user) {
        List<String> mine = ouidsOf(store, user);
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : geofences) {
                JsonObject f = e.getAsJsonObject();
                boolean assigned = false;
                if (f.has("geoAssignTo") && f.get("geoAssignTo").isJsonArray()) {
                    for (JsonElement o : f.getAsJsonArray("geoAssignTo")) assigned |= mine.contains(o.getAsString());
                }
                if (assigned || (f.has("createdBy") && user.equals(f.get("createdBy").getAsString()))) out.add(f);
            }
        }
        return out;
    }

    /** "dd/MM/yyyy HH:mm:ss" or "dd/MM/yyyy HH:mm", as the app writes dates. */
    private static Date parse(String text) {
        String t = text == null ? "" : text.trim();
        for (String pattern : new String[]{"dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setLenient(false);
                return f.parse(t);
            } catch (ParseException ignored) {
            }
        }
        throw new ApiException(400, "Unreadable date: " + text);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371009 * Math.asin(Math.sqrt(h));
    }
}
