/*
 * Stand-in for the tracking server's REST API: support tickets and their chat, a vehicle's notifications,
 * its document vault, and the vehicle lock with its history (the ApiService calls of the tickets,
 * notifications, vault and lock screens); plus the S3 bucket the vault images go to (AWS S3 can't be had
 * here; the app's S3 stand-in, com.amazonaws.services.s3.AmazonS3Client, stores objects under s3/).
 *
 * Data: seed.json "tickets" {tickets, notifications, vaults, lockReports, s3Objects}, kept and changed in
 * memory; s3Objects names, for each bucket/owner/name, the file beside the seed that the bucket starts with.
 * Tickets: a user's raised list is what it created; its answered list is what its transporters raised.
 * Writing in the chat of a pending ticket as the answerer makes it Answered; closed tickets take no
 * messages; only closed tickets can be reopened or deleted. Each message says whether the asking user
 * wrote it (userMsg). A vehicle is named by its ouid or vehicleId and must be one of the user's.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class TicketsEndpoints {
    private TicketsEndpoints() {
    }

    private static final String[] STATUS = {"Pending", "Answered", "Closed"};

    static void register(TrackingServer s) throws IOException {
        Store store = s.store();
        JsonElement section = store.seedSection("tickets");
        JsonObject seed = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
        JsonArray tickets = kept(store, seed, "tickets");
        JsonArray notifications = kept(store, seed, "notifications");
        JsonArray vaults = kept(store, seed, "vaults");
        JsonArray lockReports = kept(store, seed, "lockReports");
        AtomicInteger nextId = new AtomicInteger(1000 + tickets.size());
        Map<String, String> objects = new ConcurrentHashMap<>();
        if (seed.has("s3Objects")) {
            for (Map.Entry<String, JsonElement> o : seed.getAsJsonObject("s3Objects").entrySet()) {
                objects.put(o.getKey(), Base64.getEncoder().encodeToString(store.seedFile(o.getValue().getAsString())));
            }
        }

        // ---- tickets
        s.route("GET", "rest/v3/ticket/raise/list", req -> {
            synchronized (store) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : tickets) {
                    if (req.user().equals(str(e.getAsJsonObject(), "createdBy"))) out.add(view(e.getAsJsonObject(), req.user()));
                }
                return out;
            }
        });
        s.route("GET", "rest/v3/ticket/answer/list", req -> {
            synchronized (store) {
                Store.User u = store.user(req.user());
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : tickets) {
                    if (u.transporters.contains(str(e.getAsJsonObject(), "createdBy"))) out.add(view(e.getAsJsonObject(), req.user()));
                }
                return out;
            }
        });
        s.route("POST", "rest/v3/ticket/save", req -> {
            String description = req.requireQuery("description");
            String type = req.requireQuery("type");
            synchronized (store) {
                JsonObject t = new JsonObject();
                t.addProperty("id", "TKT" + nextId.incrementAndGet());
                t.addProperty("type", type);
                t.addProperty("status", STATUS[0]);
                t.addProperty("createdBy", req.user());
                t.addProperty("phoneNo", req.query("phoneNo"));
                t.addProperty("email", req.query("email"));
                t.addProperty("description", description);
                t.addProperty("added", now());
                t.addProperty("updated", now());
                JsonArray messages = new JsonArray();
                messages.add(message(req.user(), description));
                t.add("messages", messages);
                tickets.add(t);
                return Reply.ok(view(t, req.user()), "Ticket raised");
            }
        });
        s.route("POST", "rest/v3/ticket/refresh/chat/{ticketId}", req -> {
            synchronized (store) {
                return view(ticket(store, tickets, req), req.user());
            }
        });
        s.route("POST", "rest/v3/ticket/chat/{ticketId}", req -> {
            String msg = req.requireQuery("msg");
            synchronized (store) {
                JsonObject t = ticket(store, tickets, req);
                if (STATUS[2].equals(str(t, "status"))) throw new ApiException(400, "Ticket is closed");
                t.getAsJsonArray("messages").add(message(req.user(), msg));
                if (!req.user().equals(str(t, "createdBy")) && STATUS[0].equals(str(t, "status"))) {
                    t.addProperty("status", STATUS[1]);
                }
                t.addProperty("updated", now());
                return Reply.ok(view(t, req.user()), "Message sent");
            }
        });
        s.route("GET", "rest/v3/ticket/chat/complete/{ticketId}", req -> {
            synchronized (store) {
                JsonObject t = ticket(store, tickets, req);
                if (STATUS[2].equals(str(t, "status"))) throw new ApiException(400, "Ticket is already closed");
                t.addProperty("status", STATUS[2]);
                t.addProperty("updated", now());
                return Reply.ok(null, "Ticket closed");
            }
        });
        s.route("POST", "rest/v3/ticket/reopen/chat/{ticketId}", req -> {
            synchronized (store) {
                JsonObject t = ticket(store, tickets, req);
                if (!STATUS[2].equals(str(t, "status"))) throw new ApiException(400, "Only a closed ticket can be reopened");
                t.addProperty("status", STATUS[0]);
                t.addProperty("updated", now());
                return Reply.ok(view(t, req.user()), "Ticket reopened");
            }
        });
        s.route("GET", "rest/v3/ticket/delete/{ticketId}", req -> {
            synchronized (store) {
                JsonObject t = ticket(store, tickets, req);
                if (!STATUS[2].equals(str(t, "status"))) throw new ApiException(400, "Only a closed ticket can be deleted");
                tickets.remove(t);
                return Reply.ok(null, "Ticket deleted");
            }
        });

        // ---- notifications of one vehicle (the vehicle in the ouid header)
        s.route("GET", "rest/gcm/getnotifications", req -> {
            synchronized (store) {
                JsonObject v = vehicle(store, req.user(), req.header("ouid"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : notifications) {
                    if (str(v, "ouid").equals(str(e.getAsJsonObject(), "ouid"))) out.add(e.getAsJsonObject());
                }
                out.sort((a, b) -> str(b, "notiTime").compareTo(str(a, "notiTime")));
                return Reply.ok(null, "Success").with("notifications", out);
            }
        });

        // ---- vault
        s.route("GET", "rest/v3/vault/list", req -> {
            synchronized (store) {
                JsonObject v = vehicle(store, req.user(), req.requireQuery("ouid"));
                JsonObject vault = vaultOf(vaults, str(v, "ouid"));
                if (vault != null) return vault;
                JsonObject empty = new JsonObject();
                empty.addProperty("ouid", str(v, "ouid"));
                empty.add("other", new JsonArray());
                return empty;
            }
        });
        s.route("POST", "rest/v3/vault/save", req -> {
            JsonObject body = req.json().getAsJsonObject();
            synchronized (store) {
                JsonObject v = vehicle(store, req.user(), str(body, "ouid"));
                JsonObject old = vaultOf(vaults, str(v, "ouid"));
                if (old != null) vaults.remove(old);
                body.addProperty("ouid", str(v, "ouid"));
                vaults.add(body);
                return Reply.ok(body, "Vault saved");
            }
        });

        // ---- vehicle lock and its history
        s.route("POST", "rest/v1/vehicle/lock", req -> {
            String type = req.requireQuery("requestType");
            if (!type.equals("LOCK") && !type.equals("UNLOCK")) throw new ApiException(400, "Unknown requestType: " + type);
            synchronized (store) {
                if (!store.user(req.user()).authorities.contains("USER_VEHICLE_LOCK_AUTHORITY")) {
                    throw new ApiException(403, "Not allowed to lock vehicles");
                }
                JsonObject v = vehicle(store, req.user(), req.requireQuery("ouid"));
                boolean lock = type.equals("LOCK");
                v.addProperty("lock", lock);
                String status = lock ? "Engine Cut off" : "Engine Restore";
                JsonObject entry = new JsonObject();
                entry.addProperty("ouid", str(v, "ouid"));
                entry.addProperty("vehicleNo", str(v, "vehicleNo"));
                entry.addProperty("requestType", type);
                entry.addProperty("status", status);
                entry.addProperty("medium", req.query("medium"));
                entry.addProperty("added", now());
                lockReports.add(entry);
                return Reply.ok(null, str(v, "vehicleNo") + ": " + status);
            }
        });
        s.route("GET", "rest/v3/lock/report/detail", req -> {
            synchronized (store) {
                List<String> ouids = new ArrayList<>();
                for (String o : req.requireQuery("ouids").split(",")) ouids.add(str(vehicle(store, req.user(), o.trim()), "ouid"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : lockReports) {
                    if (ouids.contains(str(e.getAsJsonObject(), "ouid"))) out.add(e.getAsJsonObject());
                }
                out.sort((a, b) -> str(b, "added").compareTo(str(a, "added")));
                return out;
            }
        });

        // ---- the S3 bucket of the vault images (bodies Base64)
        s.publicRoute("PUT", "s3/{bucket}/{owner}/{name}", req -> {
            // The object is kept as the trimmed request text, which the section comment says is
            // Base64, and the caller gets the JSON success envelope back. Amazon S3 stores the
            // body bytes exactly as sent, answers a PUT with an empty body and refuses requests
            // without a valid signature, whereas this public route takes any caller.
            objects.put(req.pathParam("bucket") + "/" + req.pathParam("owner") + "/" + req.pathParam("name"), req.body().trim());
            return Reply.ok(null, "Stored");
        });
        s.publicRoute("GET", "s3/{bucket}/{owner}/{name}", req -> {
            String o = objects.get(req.pathParam("bucket") + "/" + req.pathParam("owner") + "/" + req.pathParam("name"));
            // A missing key gives 404 with a JSON {code, message} body, where S3 reports NoSuchKey
            // in an XML error document. A found object comes back as a JSON string inside the
            // success envelope, not as the raw object bytes S3 returns.
            if (o == null) throw new ApiException(404, "NoSuchKey");
            return o;
        });
    }

    private static JsonArray kept(Store store, JsonObject seed, String name) {
        JsonArray kept = store.collection("tickets." + name);
        synchronized (store) {
            if (kept.size() == 0 && seed.has(name)) kept.addAll(seed.getAsJsonArray(name));
        }
        return kept;
    }

    /** The ticket of the path, if the user raised it or answers for its raiser; else 404. */
    private static JsonObject ticket(Store store, JsonArray tickets, Request req) {
        String id = req.pathParam("ticketId");
        Store.User u = store.user(req.user());
        for (JsonElement e : tickets) {
            JsonObject t = e.getAsJsonObject();
            String by = str(t, "createdBy");
            if (id.equals(str(t, "id")) && (req.user().equals(by) || u.transporters.contains(by))) return t;
        }
        throw new ApiException(404, "No such ticket: " + id);
    }

    /** The ticket as the user sees it: its messages as ticketDescriptionData, the user's own marked. */
    private static JsonObject view(JsonObject t, String username) {
        JsonObject out = t.deepCopy();
        out.remove("messages");
        JsonArray messages = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("messages")) {
            JsonObject m = new JsonObject();
            m.addProperty("message", str(e.getAsJsonObject(), "message"));
            m.addProperty("added", str(e.getAsJsonObject(), "added"));
            m.addProperty("userMsg", username.equals(str(e.getAsJsonObject(), "by")));
            messages.add(m);
        }
        out.add("ticketDescriptionData", messages);
        return out;
    }

    private static JsonObject message(String by, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("by", by);
        m.addProperty("message", text);
        m.addProperty("added", now());
        return m;
    }

    /** One of the user's vehicles, named by ouid or vehicleId; 400 when none is named, 403 when not the user's. */
    private static JsonObject vehicle(Store store, String username, String id) {
        if (id == null || id.isEmpty()) throw new ApiException(400, "Missing vehicle");
        JsonObject v = store.vehicleOf(username, id);
        if (v == null) throw new ApiException(403, "Not your vehicle: " + id);
        return v;
    }

    private static JsonObject vaultOf(JsonArray vaults, String ouid) {
        for (JsonElement e : vaults) {
            if (ouid.equals(str(e.getAsJsonObject(), "ouid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
