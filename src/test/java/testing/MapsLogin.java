package testing;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.HomeActivity;

import org.robolectric.Robolectric;

import java.util.HashSet;

import app.login.AppPreferences;
import app.vehicle.AbstractVehicleFragment;
import stub.server.Store;
import stub.server.TrackingServer;

/** Signs a seed user in as the login screen leaves it (token, name, authorities), then lets the home load its first list. */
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
        firstVehicleList();
        return s;
    }

    /** Opens the home as sign-in does and waits for its first vehicle list, from which the app saves its
     * vehicle-number → ouid map; then stops the list's refresh, so that no refresh outlives the call (the home
     * stays open for the answers it still awaits). */
    public static void firstVehicleList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.await(() -> !AppPreferences.accessor.getKeyAndOuid().isEmpty());
        ((AbstractVehicleFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).stopRefresh();
    }
}
