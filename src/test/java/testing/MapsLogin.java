package testing;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import app.login.AppPreferences;
import stub.server.Store;
import stub.server.TrackingServer;

/** Signs a seed user in as the login screen leaves it: token, name, authorities and vehicle map. */
public final class MapsLogin {
    private MapsLogin() {
    }

    public static TrackingServer as(String username) {
        TrackingServer s = StandIn.server();
        Store store = s.store();
        AppPreferences.PreferenceAccessor prefs = AppPreferences.accessor;
        prefs.setAccessToken(store.issueToken(username));
        prefs.setUserName(username);
        prefs.setAuthorities(new HashSet<>(store.user(username).authorities));
        Map<String, String> numberToOuid = new LinkedHashMap<>();
        for (JsonObject v : store.vehiclesOf(username)) {
            numberToOuid.put(v.get("vehicleNo").getAsString(), v.get("ouid").getAsString());
        }
        prefs.setKeyAndOuid(new Gson().toJson(numberToOuid));
        return s;
    }
}
