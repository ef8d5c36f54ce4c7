/*
 * Stand-in for the tracking server's REST API: the summary reports (km, day-wise km, travel, trip by
 * day, stoppages, fuel summary), temperature chart, fuel prices, SIM tracking, driving behaviour
 * (DB violations), fuel chart and subscription reports. Each answer is computed from the seed section "summaries" (day records with daysAgo counted
 * back from the server's start day) for the requesting user's vehicles and the requested dates.
 * A vehicle is named by its ouid; the screens opened from a vehicle's report menu send its vehicleId
 * in that place, so either is accepted.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SummaryEndpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);
    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm", Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.US);

    private SummaryEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();
        JsonObject seed = store.seedSection("summaries") == null ? new JsonObject() : store.seedSection("summaries").getAsJsonObject();
        LocalDate today = LocalDate.now();

        s.route("POST", "rest/v3/km/summary/group/report", req -> {
            JsonObject body = req.json().getAsJsonObject();
            LocalDateTime[] range = range(str(body, "dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject v : vehicles(store, req.user(), body.get("ouids"))) {
                List<JsonObject> trips = records(seed, "trips", v, range, today);
                if (trips.isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("vehicleNo", str(v, "vehicleNo"));
                row.put("vehicleType", str(v, "vehicleType"));
                row.put("totalDistance", sum(trips, "distance"));
                row.put("totalTime", (long) sum(trips, "running"));
                row.put("milage", v.has("mileage") ? v.get("mileage").getAsDouble() : 0);
                out.add(row);
            }
            return out;
        });

        s.route("POST", "rest/v3/km/summary/daywise/report", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject v = store.vehicleOf(req.user(), str(body, "ouid"));
            if (v == null) throw new ApiException(404, "Vehicle not found");
            LocalDateTime[] range = range(str(body, "dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<LocalDate, List<JsonObject>> day : byDay(records(seed, "trips", v, range, today), today).entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", DAY.format(day.getKey()));
                row.put("totalDistance", sum(day.getValue(), "distance"));
                row.put("hhmmss", hms((long) sum(day.getValue(), "running")));
                out.add(row);
            }
            return out;
        });

        s.route("POST", "rest/v4/sr/report/stoppage/summary", req -> {
            JsonObject body = req.json().getAsJsonObject();
            LocalDateTime[] range = range(str(body, "dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject v : vehicles(store, req.user(), body.get("ouids"))) {
                List<JsonObject> trips = records(seed, "trips", v, range, today);
                if (trips.isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ouid", str(v, "ouid"));
                row.put("vehicleNo", str(v, "vehicleNo"));
                row.put("vehicleType", str(v, "vehicleType"));
                row.put("totalDistance", sum(trips, "distance"));
                row.put("runningDuration", (long) sum(trips, "running"));
                row.put("stopDuration", (long) sum(trips, "stop"));
                row.put("idleDuration", (long) sum(trips, "idle"));
                row.put("ovrSpdDuration", (long) sum(trips, "overspeed"));
                row.put("inactiveDuration", (long) sum(trips, "inactive"));
                row.put("stopCount", (long) sum(trips, "stops"));
                out.add(row);
            }
            return out;
        });

        s.route("POST", "rest/v3/sr/report/travel/summary/day", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject v = store.vehicleOf(req.user(), str(body, "ouid"));
            if (v == null) throw new ApiException(404, "Vehicle not found");
            LocalDateTime[] range = range(str(body, "dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<LocalDate, List<JsonObject>> day : byDay(records(seed, "trips", v, range, today), today).entrySet()) {
                List<JsonObject> trips = day.getValue();
                double distance = sum(trips, "distance");
                double running = sum(trips, "running");
                Map<String, Object> srt = new LinkedHashMap<>();
                srt.put("reportType", "srt");
                srt.put("distance", distance);
                srt.put("duration", running);
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("ouid", str(v, "ouid"));
                model.put("totalDistance", distance);
                model.put("totalWorkingHours", (long) (running + sum(trips, "idle")));
                model.put("maxSpeed", (int) max(trips, "maxSpeed"));
                model.put("startAddressFirst", str(trips.get(0), "startAddress"));
                model.put("endAddressLast", str(trips.get(trips.size() - 1), "endAddress"));
                model.put("reportTypeDatas", List.of(srt));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("reportDate", DAY.format(day.getKey()));
                row.put("travelSummaryModel", model);
                out.add(row);
            }
            return out;
        });

        s.route("GET", "rest/v1/report/stoppage", req -> {
            JsonObject v = store.vehicleOf(req.user(), req.query("ouid"));
            if (v == null) throw new ApiException(404, "Vehicle not found");
            LocalDateTime[] range = range(req.query("dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            LocalDateTime previous = null;
            for (JsonObject stop : records(seed, "stops", v, range, today)) {
                LocalDate day = today.minusDays(stop.get("daysAgo").getAsLong());
                LocalDateTime arrival = day.atTime(LocalTime.parse(str(stop, "arrival")));
                LocalDateTime departure = day.atTime(LocalTime.parse(str(stop, "departure")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("arrivalTime", STAMP.format(arrival));
                row.put("departureTime", STAMP.format(departure));
                row.put("stoppageHaltTime", hms(java.time.Duration.between(arrival, departure).getSeconds()));
                row.put("durationFromPrevious", previous == null ? "" : hms(java.time.Duration.between(previous, arrival).getSeconds()));
                row.put("distanceFromPrevious", str(stop, "distanceFromPrevious"));
                row.put("poi", str(stop, "poi"));
                row.put("address", str(stop, "address"));
                out.add(row);
                previous = departure;
            }
            return Reply.ok(null, "Success").with("stoppageModels", out);
        });

        s.route("POST", "rest/v3/fuel/detail/summary", req -> {
            JsonObject body = req.json().getAsJsonObject();
            LocalDateTime[] range = range(str(body, "dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject v : vehicles(store, req.user(), body.get("ouids"))) {
                List<JsonObject> trips = records(seed, "trips", v, range, today);
                if (trips.isEmpty()) continue;
                Map<String, Object> row = fuel(trips, str(body, "dateRange"));
                row.put("ouid", str(v, "ouid"));
                List<Map<String, Object>> days = new ArrayList<>();
                for (Map.Entry<LocalDate, List<JsonObject>> day : byDay(trips, today).entrySet()) {
                    days.add(fuel(day.getValue(), DAY.format(day.getKey())));
                }
                row.put("dayWiseFuelSummary", days);
                out.add(row);
            }
            return out;
        });

        s.route("GET", "rest/v3/fuel/price/state/city/wise", req -> {
            String city = req.query("city");
            String state = req.query("state");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : array(seed, "fuelPrices")) {
                JsonObject p = e.getAsJsonObject();
                if (city != null && !city.isEmpty() && !city.equalsIgnoreCase(str(p, "city"))) continue;
                if (state != null && !state.isEmpty() && !state.equalsIgnoreCase(str(p, "state"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("priceDate", DAY.format(today.minusDays(p.get("daysAgo").getAsLong())));
                row.put("petrolPrice", str(p, "petrolPrice"));
                row.put("petrolChange", p.get("petrolChange").getAsDouble());
                row.put("dieselPrice", str(p, "dieselPrice"));
                row.put("dieselChange", p.get("dieselChange").getAsDouble());
                out.add(row);
            }
            return out;
        });

        s.route("GET", "rest/v3/temperature/report/chart", req -> {
            JsonObject v = store.vehicleOf(req.user(), req.query("ouid"));
            if (v == null) throw new ApiException(404, "Vehicle not found");
            LocalDateTime[] range = range(req.query("dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject t : records(seed, "temperatures", v, range, today)) {
                LocalDate day = today.minusDays(t.get("daysAgo").getAsLong());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("added", STAMP.format(day.atTime(LocalTime.parse(str(t, "time")))));
                row.put("y", t.get("value").getAsDouble());
                row.put("loc", List.of(t.get("lat").getAsDouble(), t.get("lng").getAsDouble()));
                out.add(row);
            }
            return out;
        });

        s.route("GET", "rest/v4/fuel/report/chart", req -> {
            JsonObject v = store.vehicleOf(req.user(), req.query("ouid"));
            if (v == null) throw new ApiException(404, "Vehicle not found");
            LocalDateTime[] range = range(req.query("dateRange"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject f : records(seed, "fuelReadings", v, range, today)) {
                LocalDate day = today.minusDays(f.get("daysAgo").getAsLong());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("added", STAMP.format(day.atTime(LocalTime.parse(str(f, "time")))));
                row.put("y", f.get("litres").getAsDouble());
                row.put("qty", f.get("litres").getAsDouble());
                row.put("loc", List.of(f.get("lat").getAsDouble(), f.get("lng").getAsDouble()));
                out.add(row);
            }
            return out;
        });

        s.route("GET", "rest/v3/sim/tracking/report", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject v : store.vehiclesOf(req.user())) {
                for (JsonElement e : array(seed, "simTracking")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!str(t, "ouid").equals(str(v, "ouid"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("vehicleNo", str(v, "vehicleNo"));
                    row.put("simNo", str(v, "simNo"));
                    row.put("start", str(t, "start"));
                    row.put("end", str(t, "end"));
                    row.put("frequency", t.get("frequency").getAsInt());
                    row.put("trackCount", t.get("trackCount").getAsInt());
                    row.put("status", str(t, "status"));
                    row.put("vehicleStatus", t.get("active").getAsBoolean());
                    rows.add(row);
                }
            }
            return Map.of("trackingData", rows);
        });

        s.route("POST", "rest/v3/dbViolation/report", req -> {
            JsonObject body = req.json().getAsJsonObject();
            LocalDateTime[] range = range(str(body, "dateRange"));
            JsonArray types = body.has("reportTypes") && body.get("reportTypes").isJsonArray() ? body.getAsJsonArray("reportTypes") : new JsonArray();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject v : vehicles(store, req.user(), body.get("ouids"))) {
                for (JsonObject d : records(seed, "dbViolations", v, range, today)) {
                    if (!types.isEmpty() && !types.contains(d.get("violationType"))) continue;
                    LocalDate day = today.minusDays(d.get("daysAgo").getAsLong());
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("vehicleNo", str(v, "vehicleNo"));
                    row.put("added", STAMP.format(day.atTime(LocalTime.parse(str(d, "time")))));
                    row.put("violationType", str(d, "violationType"));
                    row.put("driverName", str(d, "driverName"));
                    row.put("remark", str(d, "remark"));
                    row.put("location", List.of(d.get("lat").getAsDouble(), d.get("lng").getAsDouble()));
                    row.put("address", str(d, "address"));
                    out.add(row);
                }
            }
            return out;
        });

        s.route("GET", "rest/v3/vehicle/get/subscriptionDueDate", req -> {
            List<String> ouids = req.queryAll("ouids");
            Map<String, String> out = new LinkedHashMap<>();
            for (JsonObject v : store.vehiclesOf(req.user())) {
                if (!ouids.contains(str(v, "ouid"))) continue;
                JsonObject sub = subscription(seed, v);
                out.put(str(v, "vehicleNo"), sub == null ? "" : DAY.format(today.plusDays(sub.get("dueInDays").getAsLong())));
            }
            return out;
        });

        s.route("GET", "rest/v3/vehicle/subscription/expired", req -> {
            String client = req.query("client");
            String transporter = req.query("transporter");
            Store.User c = client == null ? null : store.user(client);
            if (c == null) throw new ApiException(400, "Unknown client");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject v : store.vehiclesOf(req.user())) {
                String owner = str(v, "transporterUsername");
                boolean ofClient = c.transporters != null && c.transporters.contains(owner);
                if (!ofClient || !("all".equalsIgnoreCase(transporter) || owner.equals(transporter))) continue;
                JsonObject sub = subscription(seed, v);
                if (sub == null || sub.get("dueInDays").getAsLong() >= 0) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("transporter", owner);
                row.put("vehicleNo", str(v, "vehicleNo"));
                row.put("subscriptionStart", DAY.format(today.minusDays(sub.get("startDaysAgo").getAsLong())));
                row.put("subscriptionDue", DAY.format(today.plusDays(sub.get("dueInDays").getAsLong())));
                row.put("active", false);
                out.add(row);
            }
            return out;
        });
    }

    /** "dd/MM/yyyy HH:mm - dd/MM/yyyy HH:mm"; 400 when missing or malformed. */
    private static LocalDateTime[] range(String dateRange) {
        String[] parts = dateRange == null ? new String[0] : dateRange.split(" - ");
        try {
            if (parts.length != 2) throw new ParseException(String.valueOf(dateRange), 0);
            return new LocalDateTime[]{LocalDateTime.parse(parts[0].trim(), RANGE), LocalDateTime.parse(parts[1].trim(), RANGE)};
        } catch (ParseException | java.time.format.DateTimeParseException e) {
            throw new ApiException(400, "dateRange must read dd/MM/yyyy HH:mm - dd/MM/yyyy HH:mm");
        }
    }

    /** The user's vehicles among the ouids (all of them when none are given). */
    private static List<JsonObject> vehicles(Store store, String user, JsonElement ouids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (ouids == null || ouids.isJsonNull() || ouids.getAsJsonArray().isEmpty()
                    || ouids.getAsJsonArray().contains(v.get("ouid")) || ouids.getAsJsonArray().contains(v.get("vehicleId"))) {
                out.add(v);
            }
        }
        return out;
    }

    /** The vehicle's records of one kind whose day lies in the range, oldest first. */
    private static List<JsonObject> records(JsonObject seed, String kind, JsonObject v, LocalDateTime[] range, LocalDate today) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(seed, kind)) {
            JsonObject r = e.getAsJsonObject();
            LocalDate day = today.minusDays(r.get("daysAgo").getAsLong());
            String time = r.has("time") ? str(r, "time") : r.has("arrival") ? str(r, "arrival") : str(r, "start");
            LocalDateTime at = day.atTime(LocalTime.parse(time));
            if (str(r, "ouid").equals(str(v, "ouid")) && !at.isBefore(range[0]) && !at.isAfter(range[1].withSecond(59))) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("daysAgo").getAsLong(), a.get("daysAgo").getAsLong()));
        return out;
    }

    private static Map<LocalDate, List<JsonObject>> byDay(List<JsonObject> records, LocalDate today) {
        Map<LocalDate, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject r : records) {
            out.computeIfAbsent(today.minusDays(r.get("daysAgo").getAsLong()), k -> new ArrayList<>()).add(r);
        }
        return out;
    }

    private static Map<String, Object> fuel(List<JsonObject> trips, String date) {
        double distance = sum(trips, "distance");
        double running = sum(trips, "running");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("date", date);
        row.put("distance", distance);
        row.put("avgSpeed", running > 0 ? Math.round(distance / (running / 3600) * 100) / 100.0 : 0);
        row.put("maxSpeed", max(trips, "maxSpeed"));
        row.put("movementTime", (long) running);
        row.put("engineTime", (long) (running + sum(trips, "idle")));
        row.put("initialVolume", trips.get(0).get("fuelStart").getAsDouble());
        row.put("finalVolume", trips.get(trips.size() - 1).get("fuelEnd").getAsDouble());
        return row;
    }

    private static JsonObject subscription(JsonObject seed, JsonObject v) {
        for (JsonElement e : array(seed, "subscriptions")) {
            if (str(e.getAsJsonObject(), "ouid").equals(str(v, "ouid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray array(JsonObject seed, String kind) {
        return seed.has(kind) ? seed.getAsJsonArray(kind) : new JsonArray();
    }

    private static double sum(List<JsonObject> records, String field) {
        double total = 0;
        for (JsonObject r : records) total += r.get(field).getAsDouble();
        return total;
    }

    private static double max(List<JsonObject> records, String field) {
        double m = 0;
        for (JsonObject r : records) m = Math.max(m, r.get(field).getAsDouble());
        return m;
    }

    private static String hms(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
