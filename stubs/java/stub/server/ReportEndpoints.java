/*
 * Stand-in for the tracking server's REST API: the report endpoints of the report screens and dialogs
 * (ApiService getStatusReport, emailStatusReport, getAdasReport, getDmsAnalysisReport, getFuelFillReport,
 * getFuelConsumptionReport, getPoiReport, getSpeedDistanceReport, getSensorReport,
 * saveEnquiry) and the DMS records' images. Records are kept per vehicle (ouid) in collections seeded from the "reports" section of
 * seed.json; each answer holds the records of the requested vehicle that the user may see, inside the
 * requested date range ("dd/MM/yyyy HH:mm - dd/MM/yyyy HH:mm") and of the requested types.
 * Enquiries and e-mailed reports are kept.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ReportEndpoints {
    private ReportEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();
        JsonElement seed = store.seedSection("reports");
        if (seed != null) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject().entrySet()) {
                JsonArray kept = store.collection("reports." + e.getKey());
                synchronized (store) {
                    if (kept.size() == 0) kept.addAll(e.getValue().getAsJsonArray().deepCopy());
                }
            }
        }

        // POST rest/v4/sr/report/status  ReportRequestData{ouid,dateRange,reportTypes} -> [StatusReportDTO]
        s.route("POST", "rest/v4/sr/report/status", req -> {
            JsonObject body = req.json().getAsJsonObject();
            return Reply.ok(asRowsRead(select(store, req.user(), "status", ouids(body), str(body, "dateRange"),
                    "startDateTime", "vehicleStatus", statuses(strings(body.get("reportTypes"))))), "Success");
        });

        // GET rest/v1/report/status/email ?vehicleNumber&reportTypes&dateRange&emailId
        s.route("GET", "rest/v1/report/status/email", req -> {
            String email = req.requireQuery("emailId");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiException(400, "Invalid email address");
            JsonObject v = store.vehicleOf(req.user(), req.requireQuery("vehicleNumber"));
            if (v == null) throw new ApiException(404, "Vehicle not found");
            String ouid = v.get("ouid").getAsString();
            List<String> types = req.query("reportTypes") == null ? null : statuses(List.of(req.query("reportTypes").split(",")));
            int rows = select(store, req.user(), "status", List.of(ouid), req.requireQuery("dateRange"),
                    "startDateTime", "vehicleStatus", types).size();
            JsonObject mail = new JsonObject();
            mail.addProperty("emailId", email);
            mail.addProperty("ouid", ouid);
            mail.addProperty("rows", rows);
            synchronized (store) {
                store.collection("reports.emails").add(mail);
            }
            return Reply.ok(null, "Report of " + rows + " rows sent to " + email);
        });

        // POST rest/v3/analysis/adas/report and dms/report  ReportRequestData -> [VideoAnalysisDataDTO]
        s.route("POST", "rest/v3/analysis/adas/report", req -> {
            JsonObject body = req.json().getAsJsonObject();
            return Reply.ok(select(store, req.user(), "adas", ouids(body), str(body, "dateRange"), "added",
                    "adasEvent", strings(body.get("reportTypes"))), "Success");
        });
        s.route("POST", "rest/v3/analysis/dms/report", req -> {
            JsonObject body = req.json().getAsJsonObject();
            return Reply.ok(select(store, req.user(), "dms", ouids(body), str(body, "dateRange"), "added",
                    "dmsEvent", strings(body.get("reportTypes"))), "Success");
        });

        // GET dms-images/{name}: the image of a kept DMS record (the seed's placeholder), else 404
        s.publicRoute("GET", "dms-images/{name}", req -> {
            synchronized (store) {
                for (JsonElement o : store.collection("reports.dms")) {
                    JsonElement path = o.getAsJsonObject().get("imagePath");
                    if (path != null && path.getAsString().equals(req.pathParam("name"))) {
                        return store.seedFile("vault-placeholder.png");
                    }
                }
            }
            throw new ApiException(404, "No such image");
        });

        // GET rest/v4/fuel/fill/report ?dateRange&ouid&reportTypes[] -> [FuelFillReportData]
        s.route("GET", "rest/v4/fuel/fill/report", req -> Reply.ok(select(store, req.user(), "fuelFill",
                List.of(req.requireQuery("ouid")), req.requireQuery("dateRange"), "added", "reportType",
                req.queryAll("reportTypes")), "Success"));

        // GET rest/v4/fuel/consumption/report ?ouid&dateRange -> [FuelConsumptionReportDTO]
        s.route("GET", "rest/v4/fuel/consumption/report", req -> Reply.ok(select(store, req.user(),
                "fuelConsumption", List.of(req.requireQuery("ouid")), req.requireQuery("dateRange"), "added",
                null, null), "Success"));

        // POST rest/v3/geofence/report/poi  PoiRequestModel{dateRange,type,ids} -> [PoiReportResponseModel]
        s.route("POST", "rest/v3/geofence/report/poi", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonArray out = new JsonArray();
            for (String ouid : strings(body.get("ids"))) {
                JsonObject poi = new JsonObject();
                poi.add("geoFenceReportModels", select(store, req.user(), "poi", List.of(ouid),
                        str(body, "dateRange"), "inTime", null, null));
                out.add(poi);
            }
            return Reply.ok(out, "Success");
        });

        // POST rest/v3/report/speed/distance  ReportRequestData -> [SpeedVsDistanceReport], km per band
        s.route("POST", "rest/v3/report/speed/distance", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonArray out = new JsonArray();
            for (String ouid : ouids(body)) {
                double[] bands = new double[4];
                for (JsonElement e : select(store, req.user(), "speed", List.of(ouid), str(body, "dateRange"),
                        "added", null, null)) {
                    JsonObject o = e.getAsJsonObject();
                    int speed = o.get("speed").getAsInt();
                    bands[speed < 40 ? 0 : speed < 60 ? 1 : speed < 80 ? 2 : 3] += o.get("km").getAsDouble();
                }
                JsonObject r = new JsonObject();
                r.addProperty("ouid", ouid);
                r.addProperty("zeroToForty", bands[0]);
                r.addProperty("fortyToSixty", bands[1]);
                r.addProperty("sixtyToEighty", bands[2]);
                r.addProperty("eightyPlus", bands[3]);
                out.add(r);
            }
            return Reply.ok(out, "Success");
        });

        // GET rest/v3/sensor/report ?ouids&dateRange&type -> [SensorReportData]
        s.route("GET", "rest/v3/sensor/report", req -> {
            String type = req.query("type");
            return Reply.ok(select(store, req.user(), "sensor", List.of(req.requireQuery("ouids").split(",")),
                    req.requireQuery("dateRange"), "added", "type", type == null ? null : List.of(type)), "Success");
        });

        // POST rest/v3/enquiry/save  EnquiryData{comment,enquiryType}
        s.route("POST", "rest/v3/enquiry/save", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String comment = str(body, "comment");
            if (comment == null || comment.isBlank()) throw new ApiException(400, "Comment is required");
            body.addProperty("username", req.user());
            synchronized (store) {
                store.collection("reports.enquiries").add(body);
            }
            return Reply.ok(null, "Enquiry saved");
        });
    }

    /** The records of one kind for the given vehicles the user sees, within the range and of the types. */
    static JsonArray select(Store store, String user, String kind, Collection<String> ouids, String dateRange,
                            String timeField, String typeField, List<String> types) {
        Date[] range = range(dateRange);
        JsonArray out = new JsonArray();
        synchronized (store) {
            // The app names a vehicle by its ouid or, on some screens, by its vehicleId.
            List<String> wanted = new ArrayList<>();
            for (JsonObject v : store.vehiclesOf(user)) {
                if (ouids.contains(v.get("ouid").getAsString()) || ouids.contains(v.get("vehicleId").getAsString())) {
                    wanted.add(v.get("ouid").getAsString());
                }
            }
            for (JsonObject o : store.ofVehicles("reports." + kind, user)) {
                if (!wanted.contains(o.get("ouid").getAsString())) continue;
                Date at = parse(o.get(timeField).getAsString().substring(0, 16));
                if (at.before(range[0]) || at.after(range[1])) continue;
                if (typeField != null && types != null && !types.isEmpty()
                        && !types.contains(o.get(typeField).getAsString())) continue;
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** The status codes the app sends (its VehicleStatus db values) as the records name the status; the empty entry a trailing comma leaves is dropped. */
    private static List<String> statuses(List<String> codes) {
        List<String> out = new ArrayList<>();
        for (String code : codes) if (!code.isEmpty()) out.add(STATUS_OF_CODE.getOrDefault(code, code));
        return out;
    }

    /** Each status record answered with the text the report's rows read (VehicleStatus' ui values). */
    private static JsonArray asRowsRead(JsonArray rows) {
        for (JsonElement row : rows) {
            String status = row.getAsJsonObject().get("vehicleStatus").getAsString();
            row.getAsJsonObject().addProperty("vehicleStatus", STATUS_TEXT.getOrDefault(status, status));
        }
        return rows;
    }

    private static final Map<String, String> STATUS_OF_CODE = Map.of("srt", "RUNNING", "rng", "RUNNING", "stp", "STOPPED",
            "idl", "IDLE", "ovr", "OVERSPEED", "unr", "UNREACHABLE", "acon", "AC_ON", "acoff", "AC_OFF");
    private static final Map<String, String> STATUS_TEXT = Map.of("RUNNING", "Ignition on", "STOPPED", "Ignition off",
            "IDLE", "Idle", "OVERSPEED", "Overspeed", "UNREACHABLE", "Unreachable", "AC_ON", "Ac on", "AC_OFF", "Ac off");

    private static Date[] range(String dateRange) {
        if (dateRange == null || !dateRange.contains(" - ")) throw new ApiException(400, "Invalid date range");
        String[] parts = dateRange.split(" - ");
        Date from = parse(parts[0].trim()), to = parse(parts[1].trim());
        if (to.before(from)) throw new ApiException(400, "Invalid date range");
        return new Date[]{from, new Date(to.getTime() + 59_999)};
    }

    private static Date parse(String text) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).parse(text);
        } catch (ParseException e) {
            throw new ApiException(400, "Invalid date " + text);
        }
    }

    private static List<String> ouids(JsonObject body) {
        List<String> out = new ArrayList<>(strings(body.get("ouids")));
        if (body.has("ouid") && !body.get("ouid").isJsonNull()) out.add(body.get("ouid").getAsString());
        return out;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
