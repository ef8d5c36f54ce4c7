/*
 * Stand-in for the tracking server's REST API: the profile, settings, maintenance, SIM-device and
 * payment endpoints (ApiService getMyProfile, updateMyProfile, getTransporterVehicle, editVehicle,
 * changePassword, getVehicleService, addMaintenanceService, deleteVehicleService, addVehicle,
 * addSimTrackingSchedule, verifyPaymentSignature, checkSubscription). Profiles, alerts, schedules,
 * subscription notices, payment accounts and orders come from the seed's "profile" section and are
 * kept in memory; vehicles are the Store's.
 *
 * Payment verification works as Razorpay's does: the signature of a payment is the hex
 * HMAC-SHA256 of "orderId|paymentId" under the account's key secret. The app's checkout never
 * produces one here (the Razorpay stand-in answers unpaid); paymentSignature(...) is Razorpay's side,
 * for a test that plays a completed payment.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();
        JsonElement seeded = store.seedSection("profile");
        JsonObject seed = seeded != null ? seeded.getAsJsonObject() : new JsonObject();
        JsonArray profiles = array(seed, "profiles");
        JsonArray alerts = array(seed, "maintenanceAlerts");
        JsonArray schedules = array(seed, "simSchedules");
        JsonArray orders = array(seed, "paymentOrders");
        JsonArray subscriptions = array(seed, "subscriptions");

        // The user's subscription notices {message, applicationClosed}, from the kept ones.
        s.route("GET", "rest/v1/subscription/check", req -> {
            List<JsonObject> list = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : subscriptions) {
                    if (req.user().equals(str(e.getAsJsonObject(), "username"))) list.add(e.getAsJsonObject());
                }
            }
            return Reply.ok(null, "Success").with("subscriptionDataModels", list);
        });

        // My profile: the kept one, else one made from the account.
        s.route("GET", "rest/v3/setting/get/myprofile", req -> {
            synchronized (store) {
                return profileOf(store, profiles, req.user());
            }
        });
        s.route("POST", "rest/v3/setting/update/myprofile", req -> {
            JsonObject body = req.json().getAsJsonObject();
            synchronized (store) {
                String mobile = str(body, "myProfileMobileNumber");
                if (mobile != null && !mobile.isEmpty() && !mobile.matches("\\+?[0-9]{10,13}")) {
                    throw new ApiException(400, "Invalid mobile number");
                }
                JsonObject p = profileOf(store, profiles, req.user());
                for (String k : new String[]{"myProfileName", "myProfileMobileNumber", "myProfileEmailId", "myProfileAddress"}) {
                    if (body.has(k)) p.add(k, body.get(k));
                }
                return Reply.ok(p, "Profile updated");
            }
        });

        // One vehicle of the user's, by its id or ouid, in vehicleDataList.
        s.route("GET", "rest/v1/transporter/vehicle/{vehicleId}", req -> {
            JsonObject v = store.vehicleOf(req.user(), req.pathParam("vehicleId"));
            if (v == null) throw new ApiException(404, "No such vehicle");
            List<JsonObject> list = new ArrayList<>();
            list.add(v);
            return Reply.ok(null, "Success").with("vehicleDataList", list);
        });
        s.route("POST", "rest/v3/vehicle/edit", req -> {
            synchronized (store) {
                JsonObject v = store.vehicleOf(req.user(), req.requireQuery("ouid"));
                if (v == null) throw new ApiException(404, "No such vehicle");
                String no = req.requireQuery("vehicleNo");
                int overspeed = intQuery(req, "overspeed");
                if (overspeed < 40 || overspeed > 140) throw new ApiException(400, "Overspeed must be 40 to 140");
                v.addProperty("vehicleNo", no);
                v.addProperty("alias", req.query("alias"));
                v.addProperty("overspeed", overspeed);
                v.addProperty("vehicleType", req.query("type"));
                v.addProperty("odometer", intQuery(req, "odometer"));
                v.addProperty("mileage", Double.parseDouble(req.requireQuery("mileage")));
                v.addProperty("driverPhoneNo", req.query("driverNo"));
                v.addProperty("remark", req.query("remark"));
                v.addProperty("extraRemark", req.query("extraRemark"));
                if (req.query("loadingStatus") != null) v.addProperty("loadingStatus", req.query("loadingStatus"));
                return Reply.ok(v, "Vehicle updated");
            }
        });

        s.route("POST", "rest/v1/change/password", req -> {
            String password = req.requireQuery("newPassword");
            if (!password.equals(req.query("confirmPassword"))) throw new ApiException(400, "Passwords do not match");
            if (password.length() < 6) throw new ApiException(400, "Password must have at least 6 characters");
            synchronized (store) {
                store.user(req.user()).password = password;
            }
            return Reply.ok(null, "Password changed");
        });

        // Maintenance alerts of one vehicle; an alert names its vehicle in vehicleOuid (id or ouid).
        s.route("GET", "rest/v1/vehicle/service/{vehicleId}", req -> {
            synchronized (store) {
                JsonObject v = store.vehicleOf(req.user(), req.pathParam("vehicleId"));
                if (v == null) throw new ApiException(404, "No such vehicle");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : alerts) {
                    if (sameVehicle(v, str(e.getAsJsonObject(), "vehicleOuid"))) list.add(e.getAsJsonObject());
                }
                return Reply.ok(null, "Success").with("serviceAlertResponseDTOList", list);
            }
        });
        s.route("POST", "rest/v1/vehicle/service", req -> {
            JsonObject body = req.json().getAsJsonObject();
            synchronized (store) {
                if (store.vehicleOf(req.user(), str(body, "vehicleOuid")) == null) throw new ApiException(404, "No such vehicle");
                if (!body.has("code") || body.get("code").getAsInt() < 1) throw new ApiException(400, "Alert type required");
                String due = str(body, "dueDate");
                if (due == null || due.isEmpty()) throw new ApiException(400, "Due date required");
                String id = str(body, "serviceEntityId");
                JsonObject kept = id == null ? null : find(alerts, "serviceEntityId", id);
                if (kept == null) {
                    body.addProperty("serviceEntityId", UUID.randomUUID().toString());
                    alerts.add(body);
                } else {
                    for (String k : body.keySet()) kept.add(k, body.get(k));
                }
                return Reply.ok(kept == null ? body : kept, "Alert saved");
            }
        });
        s.route("DELETE", "rest/v1/vehicle/service/{serviceId}", req -> {
            synchronized (store) {
                JsonObject kept = find(alerts, "serviceEntityId", req.pathParam("serviceId"));
                if (kept == null) throw new ApiException(404, "No such alert");
                if (store.vehicleOf(req.user(), str(kept, "vehicleOuid")) == null) throw new ApiException(404, "No such vehicle");
                alerts.remove(kept);
                return Reply.ok(null, "Alert deleted");
            }
        });

        // A SIM (mobile phone) device becomes a vehicle of its transporter.
        s.route("POST", "rest/v1/vehicle/add", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject device = body.has("deviceDTO") && body.get("deviceDTO").isJsonObject()
                    ? body.getAsJsonObject("deviceDTO") : new JsonObject();
            String no = str(body, "vehicleNo"), sim = str(device, "simNo");
            if (no == null || no.isEmpty() || sim == null || sim.isEmpty()) throw new ApiException(400, "Vehicle number and SIM number required");
            synchronized (store) {
                String owner = str(body, "transporterUsername");
                if (owner == null || owner.isEmpty()) owner = req.user();
                Store.User u = store.user(req.user());
                if (!owner.equals(req.user()) && !u.transporters.contains(owner)) throw new ApiException(403, "Not your transporter");
                JsonArray vehicles = store.collection("vehicles");
                int next = 0;
                for (JsonElement e : vehicles) {
                    JsonObject v = e.getAsJsonObject();
                    if (no.equalsIgnoreCase(str(v, "vehicleNo"))) throw new ApiException(409, "Vehicle already exists");
                    try {
                        next = Math.max(next, Integer.parseInt(str(v, "vehicleId")));
                    } catch (NumberFormatException ignored) {
                    }
                }
                JsonObject v = new JsonObject();
                v.addProperty("vehicleId", String.valueOf(next + 1));
                v.addProperty("ouid", "ou-" + (next + 1));
                v.addProperty("vehicleNo", no);
                v.addProperty("transporterUsername", owner);
                v.addProperty("vehicleType", str(body, "type"));
                v.addProperty("deviceType", str(device, "deviceType"));
                v.addProperty("simNo", sim);
                v.addProperty("imei", str(device, "imei"));
                v.addProperty("operator", str(device, "operator"));
                v.add("mileage", body.get("mileage"));
                v.add("overspeed", body.get("overspeed"));
                v.addProperty("active", false);
                v.addProperty("state", "Unreachable");
                vehicles.add(v);
                return Reply.ok(v, "Vehicle added");
            }
        });
        s.route("POST", "rest/v3/sim/tracking/schedule/add", req -> {
            synchronized (store) {
                JsonObject v = store.vehicleOf(req.user(), req.requireQuery("ouid"));
                if (v == null) throw new ApiException(404, "No such vehicle");
                if (!"MOBILE".equals(str(v, "deviceType"))) throw new ApiException(400, "Not a SIM tracking device");
                int frequency = intQuery(req, "frequency");
                if (frequency <= 0 || frequency % 30 != 0) throw new ApiException(400, "Frequency must be a multiple of 30");
                String start = req.requireQuery("start"), end = req.requireQuery("end");
                if (!time(end).after(time(start))) throw new ApiException(400, "End must be after start");
                JsonObject sc = new JsonObject();
                sc.addProperty("ouid", str(v, "ouid"));
                sc.addProperty("vehicleNo", str(v, "vehicleNo"));
                sc.addProperty("start", start);
                sc.addProperty("end", end);
                sc.addProperty("frequency", frequency);
                schedules.add(sc);
                return Reply.ok(sc, "Scheduled");
            }
        });

        // A payment's signature is checked against the order's account; a good one marks it paid.
        s.route("POST", "rest/v3/razopay/verify/payment/signature", req -> {
            String orderId = req.requireQuery("orderId");
            synchronized (store) {
                JsonObject order = find(orders, "orderId", orderId);
                if (order == null || !req.user().equals(str(order, "username"))) throw new ApiException(404, "No such order");
                if (!str(order, "accountId").equals(req.query("accountId"))) throw new ApiException(400, "Wrong account");
                String expected = sign(str(order, "keySecret"), orderId + "|" + req.query("razorpayPaymentId"));
                boolean ok = expected.equals(req.query("razorpaySignature"));
                if (ok) {
                    order.addProperty("status", "paid");
                    order.addProperty("paymentId", req.query("razorpayPaymentId"));
                }
                return Reply.ok(ok, ok ? "Payment verified" : "Signature mismatch");
            }
        });
    }

    /** Razorpay's signature of a completed payment of the order (what its checkout hands the app). */
    public static String paymentSignature(Store store, String orderId, String paymentId) {
        JsonObject order = find(array(store.seedSection("profile").getAsJsonObject(), "paymentOrders"), "orderId", orderId);
        return sign(str(order, "keySecret"), orderId + "|" + paymentId);
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject profileOf(Store store, JsonArray profiles, String username) {
        JsonObject p = find(profiles, "username", username);
        if (p == null) {
            Store.User u = store.user(username);
            p = new JsonObject();
            p.addProperty("username", username);
            p.addProperty("myProfileName", username);
            p.addProperty("myProfileMobileNumber", u.phone);
            profiles.add(p);
        }
        return p;
    }

    private static boolean sameVehicle(JsonObject v, String idOrOuid) {
        return idOrOuid != null && (idOrOuid.equals(str(v, "vehicleId")) || idOrOuid.equals(str(v, "ouid")));
    }

    private static java.util.Date time(String text) {
        for (String pattern : new String[]{"dd-MM-yyyy HH:mm", "yyyy-MM-dd HH:mm", "dd/MM/yyyy HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        throw new ApiException(400, "Bad date: " + text);
    }

    private static int intQuery(Request req, String name) {
        try {
            return Integer.parseInt(req.requireQuery(name));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "Bad number: " + name);
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
