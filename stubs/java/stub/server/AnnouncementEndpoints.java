/*
 * Stand-in for the tracking server's REST API: the announcements shown when the home opens
 * (ApiService getAnnouncementPopup, deleteAnnouncement). The kept "announcements" collection holds
 * each notice with the transporters and clients it is for (empty lists: everyone); a user's delete
 * hides that notice from the user.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class AnnouncementEndpoints {
    private AnnouncementEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();
        s.route("GET", "rest/v3/announcement/popup", req -> {
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.collection("announcements")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("active").getAsBoolean() && isFor(a, req.user()) && !dismissed(a, req.user())) {
                        list.add(a);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("announcementDetailList", list);
            return data;
        });
        s.route("GET", "rest/v3/announcement/delete/{id}", req -> {
            synchronized (store) {
                for (JsonElement e : store.collection("announcements")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("id").getAsString().equals(req.pathParam("id")) && isFor(a, req.user())) {
                        if (!a.has("dismissedBy")) a.add("dismissedBy", new JsonArray());
                        a.getAsJsonArray("dismissedBy").add(req.user());
                        return Reply.ok("Announcement removed", "Success");
                    }
                }
            }
            throw new ApiException(404, "No such announcement");
        });
    }

    private static boolean isFor(JsonObject a, String user) {
        JsonArray transporters = a.getAsJsonArray("transportersList");
        JsonArray clients = a.getAsJsonArray("clientsList");
        boolean everyone = transporters.size() == 0 && clients.size() == 0;
        return everyone || contains(transporters, user) || contains(clients, user);
    }

    private static boolean dismissed(JsonObject a, String user) {
        return a.has("dismissedBy") && contains(a.getAsJsonArray("dismissedBy"), user);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }
}
