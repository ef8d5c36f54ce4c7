/*
 * Exercises the vehicle list as DefaultVehicleListActivity shows it and as HomeActivity shows it
 * after a typed sign-in, plus the action sheet that each row opens. Tests open a screen through
 * open or openHome, which record its controller in screen for close() and its VehicleListFragment
 * in list. Rows and sheet items are then reached by scrolling a RecyclerView to a position and
 * laying it out by hand. sheet() stores the dialog it opened so that click() can pick items from
 * it, so sheet() must be called before click(). Some tests edit the server store's vehicle JSON
 * through kept() to change what the next load returns, and set the old values back afterwards.
 */
package com.renlavel.gps.tracker.vehicleList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.lock.LockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.login.AppConstants;
import app.login.AppPreferences;
import app.login2.LoginActivity2;
import app.reports.PasswordVerifyDialogFragment;
import app.reports.ShareDurationDialog;
import app.vehicle.VehicleListFragment;
import testing.MapsLogin;
import testing.StandIn;

/** The vehicle list as the drawer opens it (DefaultVehicleListActivity), and a vehicle's action sheet. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListTest {

    /**
     * Holds whichever screen the test opened last so close() can take it down; it stays null if
     * the test failed before opening one.
     */
    private org.robolectric.android.controller.ActivityController<?> screen;
    private DefaultVehicleListActivity activity;
    /**
     * The VehicleListFragment of the open screen, whose adapter and binding the tests read
     * directly.
     */
    private VehicleListFragment list;

    /** Stopping the screen cancels the list's 30-second refresh timer. */
    @org.junit.After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    private void open(String user) {
        MapsLogin.as(user);
        org.robolectric.android.controller.ActivityController<DefaultVehicleListActivity> c =
                Robolectric.buildActivity(DefaultVehicleListActivity.class).setup();
        screen = c;
        activity = c.get();
        list = (VehicleListFragment) activity.getVehicleListFragment();
        // Filtering and searching need the loaded rows, so opening waits for at least one.
        StandIn.await(() -> list.vehicleListAdapter.getItemCount() > 0);
    }

    /** The home a typed sign-in opens, its list in the content frame. */
    private HomeActivity openHome(String user, String password) {
        StandIn.server();
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        login.binding.edtUserName.setText(user);
        login.binding.edtPassword.setText(password);
        login.binding.btnSubmit.performClick();
        // peekNextStartedActivity only looks at the intent, leaving it for getNextStartedActivity
        // below, and HomeActivity is then built from that intent.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<HomeActivity> c =
                Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        screen = c;
        HomeActivity home = c.get();
        // The home screen hosts the list in its content frame, so the fragment is found by id
        // rather than through a getter.
        list = (VehicleListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        StandIn.await(() -> list.vehicleListAdapter.getItemCount() > 0);
        return home;
    }

    /**
     * Returns the live JSON object that client1's vehicles hold in the server store; edits to it
     * change what later requests return, as the swipe test shows.
     */
    private static JsonObject kept(String vehicleId) {
        for (JsonObject v : StandIn.server().store().vehiclesOf("client1")) {
            if (v.get("vehicleId").getAsString().equals(vehicleId)) return v;
        }
        throw new AssertionError(vehicleId);
    }

    private static List<View> children(RecyclerView rv) {
        // A spec of 0 is MeasureSpec.UNSPECIFIED. Measuring and laying out in a 1000 by 3000 box
        // makes the RecyclerView create and bind holders for the positions that fit.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    private View row(String vehicleNo) {
        RecyclerView rv = list.binding.vehicleList;
        // Each position is scrolled to and laid out in turn, so rows beyond the first screen are
        // found too; the first row whose number matches wins.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            if (text(v, R.id.tv_vehicle_number).equals(vehicleNo)) return v;
        }
        throw new AssertionError("no row " + vehicleNo);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int battery(View row) {
        // The ImageView's drawable is identified by the resource id its shadow recorded, which the
        // tests compare with R.drawable ids.
        return shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_btry)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the action sheet of a row and returns the labels of its shown items. */
    private List<String> sheet(String vehicleNo) {
        row(vehicleNo).findViewById(R.id.item_views_container).performClick();
        // The sheet is taken as the latest dialog shown and kept in the field for click.
        sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        List<String> labels = new ArrayList<>();
        RecyclerView rv = sheet.findViewById(R.id.bottomsheet_recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            // Hidden items are left out, so the list matches what a user sees; click below matches
            // hidden items too.
            if (v.getVisibility() == View.VISIBLE) labels.add(text(v, R.id.bottomsheet_textView));
        }
        return labels;
    }

    private Dialog sheet;

    private static View item(RecyclerView rv, int i) {
        // scrollToPosition only requests the scroll; the layout in children carries it out, so the
        // holder for i exists.
        rv.scrollToPosition(i);
        children(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Needs sheet() to have run first, and throws with the label when no item carries it.
     */
    private void click(String label) {
        RecyclerView rv = sheet.findViewById(R.id.bottomsheet_recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            if (text(v, R.id.bottomsheet_textView).equals(label)) { v.performClick(); return; }
        }
        throw new AssertionError(label);
    }

    @Test
    public void rowsShowStatusSpeedBatteryAndAddress() {
        open("transporter1");
        // transporter1 has three vehicles.
        assertEquals(3, list.vehicleListAdapter.getItemCount());
        View running = row("MH12AB1001");
        assertEquals("42 km/h", text(running, R.id.tv_vehicle_speed));
        assertEquals("Shivaji Nagar, Pune", text(running, R.id.tv_vehicle_address));
        // The alias comes with a leading space and parentheses, ready to follow the number.
        assertEquals(" (Tipper 1)", text(running, R.id.tv_vehicle_alias));
        // Battery icons are checked by resource id: btry2 for the running vehicle and
        // btry_disconnected for the stopped one.
        assertEquals(R.drawable.btry2, battery(running));
        View stopped = row("MH12AB1002");
        assertEquals("0 km/h", text(stopped, R.id.tv_vehicle_speed));
        assertEquals(R.drawable.btry_disconnected, battery(stopped));
        // Only the stopped row is checked for the park icon here.
        assertEquals(View.VISIBLE, stopped.findViewById(R.id.iv_park).getVisibility());
    }

    /** A terminal that reports its battery as text shows no level before its first packet. */
    @Test
    public void aTextBatteryWithoutAPacketShowsNoLevel() {
        JsonObject v = kept("103");
        // The device type is changed before opening so the first load already carries it; the
        // finally block puts "tltnk" back even when an assertion fails.
        v.addProperty("deviceType", "hhd");
        try {
            open("transporter1");
            View bus = row("MH14CD2003");
            assertEquals(View.VISIBLE, bus.findViewById(R.id.tv_btry).getVisibility());
            // The text battery view is shown but empty, because no packet has arrived for this
            // vehicle.
            assertEquals("", text(bus, R.id.tv_btry));
        } finally {
            v.addProperty("deviceType", "tltnk");
        }
    }

    @Test
    public void statusTilesCountAndFilterTheList() {
        open("transporter1");
        // The tiles count three in all, one each running, stopped and idle, and none over speed.
        assertEquals("3", list.binding.tvAll.getText().toString());
        assertEquals("1", list.binding.tvRunning.getText().toString());
        assertEquals("1", list.binding.tvStop.getText().toString());
        assertEquals("1", list.binding.tvIdle.getText().toString());
        assertEquals("0", list.binding.tvOverspeed.getText().toString());

        // Filter tiles act at once: the count is read straight after the click with no wait.
        list.binding.flStop.performClick();
        assertEquals(1, list.vehicleListAdapter.getItemCount());
        assertEquals("MH12AB1002", text(item(list.binding.vehicleList, 0), R.id.tv_vehicle_number));
        // The parked row's holder shows the idle MH14CD2003 next, which has no packet meta.
        list.binding.flIdle.performClick();
        View idle = item(list.binding.vehicleList, 0);
        assertEquals("MH14CD2003", text(idle, R.id.tv_vehicle_number));
        assertEquals(View.GONE, idle.findViewById(R.id.iv_park).getVisibility());
        // The all tile brings back all three rows.
        list.binding.flAll.performClick();
        assertEquals(3, list.vehicleListAdapter.getItemCount());
    }

    @Test
    public void searchMatchesNumberAliasAndAddress() {
        open("transporter1");
        SearchView search = (SearchView) activity.binding.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Queries are set without submitting, and results arrive later, hence the waits.
        search.setQuery("kothrud", false);
        StandIn.await(() -> list.vehicleListAdapter.getItemCount() == 1);
        assertEquals("MH12AB1002", text(item(list.binding.vehicleList, 0), R.id.tv_vehicle_number));
        search.setQuery("bus", false);
        // The vehicle is checked as well as the count, because the count was already one after the
        // previous query.
        StandIn.await(() -> list.vehicleListAdapter.getItemCount() == 1
                && list.vehicleListAdapter.getDisplayedVehicles().get(0).getVehicleNo().equals("MH14CD2003"));
        search.setQuery("", false); // clearing the search shows every vehicle again
        StandIn.await(() -> list.vehicleListAdapter.getItemCount() == 3);
    }

    @Test
    public void swipeToRefreshShowsTheServersNewPosition() {
        open("transporter1");
        JsonObject v = kept("101");
        v.addProperty("speed", 57);
        v.addProperty("address", "Deccan, Pune");
        // Setting refreshing by hand gives the wait something to watch, since the fragment clears
        // it when the reload ends.
        list.binding.swipeRefresh.setRefreshing(true);
        // onRefresh is called directly rather than through a swipe gesture.
        list.onRefresh();
        StandIn.await(() -> !list.binding.swipeRefresh.isRefreshing());
        assertEquals("57 km/h", text(row("MH12AB1001"), R.id.tv_vehicle_speed));
        assertEquals("Deccan, Pune", text(row("MH12AB1001"), R.id.tv_vehicle_address));
        // The stored vehicle gets back the speed and address that
        // rowsShowStatusSpeedBatteryAndAddress expects.
        v.addProperty("speed", 42);
        v.addProperty("address", "Shivaji Nagar, Pune");
    }

    @Test
    public void nearestVehicleOpensTheLiveMapWithBoth() {
        open("transporter1");
        sheet("MH12AB1001");
        click("Nearby");
        // Idling lets the nearby dialog fragment be added before the lookup by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment nearby = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("nearByFragment");
        nearby.getDialog().findViewById(R.id.btn_all_vehicles).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.renlavel.gps.tracker.livemap.LiveMapActivity", map.getComponent().getClassName());
        // The extra is one string holding the chosen vehicles' numbers, so their order is checked
        // by index.
        String both = map.getStringExtra("nearest vehicles");
        // The selected vehicle first, then the nearest one (Kothrud, not Pimpri).
        assertTrue(both, both.indexOf("MH12AB1001") < both.indexOf("MH12AB1002"));
        assertFalse(both.contains("MH14CD2003"));
    }

    @Test
    public void eachSheetItemOpensItsScreenOrDialog() {
        open("transporter1");
        assertEquals(java.util.Arrays.asList("Live Map", "History", "Report", "Share", "Notification", "Service Alerts",
                "Parking", "Nearby", "Vault", "Drivers"), sheet("MH12AB1001"));
        // Each pair holds a sheet label and either a class path under com.renlavel.gps.tracker or
        // a fragment tag; the path is told apart by its dot.
        String[][] expected = {
                {"Live Map", "livemap.LiveMapActivity"}, {"History", "route.RouteActivity"},
                {"Report", "report filter Dialog"}, {"Share", "fragment_time_to_live"},
                {"Notification", "notifications.NotificationsActivity"},
                {"Service Alerts", "maintenance.MaintenanceAlertActivity"}, {"Parking", "parkingFragment"},
                {"Nearby", "nearByFragment"}, {"Vault", "vault.VaultActivity"}, {"Drivers", "vehicle driver"}};
        for (String[] e : expected) {
            click(e[0]);
            // Idling lets any dialog fragment be added before the check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (e[1].contains(".")) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(e[0], "com.renlavel.gps.tracker." + e[1], next.getComponent().getClassName());
                // Every started screen must receive the row's vehicle id, which is 101 for
                // MH12AB1001.
                assertEquals("101", next.getStringExtra(AppConstants.vehicleIdKey));
            } else {
                assertNotNull(e[0], activity.getSupportFragmentManager().findFragmentByTag(e[1]));
            }
        }
    }

    /** transporter1's authorities (the lock without a password), its analog MH12AB1001, its lockable MH14CD2003 and its dash-cam MH12AB1002 as seeded. */
    @Test
    public void theSeedUserReachesTheGatedReportsTheLockAndANewGeofence() {
        HomeActivity home = openHome("transporter1", "Trans@101");
        // Each pair holds a report row's container, which must be visible under transporter1's
        // authorities, and the text inside it that gets clicked.
        int[][] rows = {{R.id.lnl_adas, R.id.tv_adas_report}, {R.id.lnl_dms, R.id.tv_dms_report},
                {R.id.lnl_driving_behaviour, R.id.tv_driving_behaviour}, {R.id.lnl_temperature_report, R.id.tv_temp_report},
                {R.id.lnl_fill_eject_report, R.id.tv_fill_eject_report}, {R.id.lnl_fuel_consumed_report, R.id.tv_fuel_consumed_report},
                {R.id.lnl_fuel_chart_report, R.id.tv_chart_report}};
        String[] screens = {"report.AdasReportActivity", "report.DMSReportActivity", "DrivingBehaviour.DrivingBehaviourActivity",
                "temperature.TemperatureReportActivity", "report.FillAndEjectReportActivity", "report.FuelConsumedReportActivity",
                "fuel.FuelChartReportActivity"};
        for (int i = 0; i < rows.length; i++) {
            // The sheet and the report menu are opened afresh on each pass, because the previous
            // pass moved on to a report screen.
            sheet("MH12AB1001");
            click("Report");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View menu = ((app.reports.ReportMenuFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("report filter Dialog")).getBinding().getRoot();
            assertEquals(screens[i], View.VISIBLE, menu.findViewById(rows[i][0]).getVisibility());
            menu.findViewById(rows[i][1]).performClick();
            assertEquals("com.renlavel.gps.tracker." + screens[i], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Idling again lets pending main-thread work finish before the next pass opens the
            // sheet.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(sheet("MH14CD2003").contains("Lock"));
        click("Lock");
        Intent lock = shadowOf(home).getNextStartedActivity();
        assertEquals("com.renlavel.gps.tracker.lock.LockActivity", lock.getComponent().getClassName());
        // The lock screen receives the vehicle's phone number under the getPh key.
        assertEquals("9900001003", lock.getStringExtra(AppConstants.instance.getPh()));
        LockActivity locker = Robolectric.buildActivity(LockActivity.class, lock).setup().get();
        locker.getBinding().btnLock.performClick(); // no password asked: the server locks it at once
        // Locking and unlocking are each confirmed through isLocked once the server answers.
        StandIn.await(locker::isLocked);
        locker.getBinding().btnUnlock.performClick();
        StandIn.await(() -> !locker.isLocked());
        // MH12AB1002's Howen device streams its dash cam
        assertTrue(sheet("MH12AB1002").contains("Dash Cam"));
        click("Dash Cam");
        // The dash cam starts a screen with the stream address under "URL"; only its scheme and
        // its ending are checked.
        String stream = shadowOf(home).getNextStartedActivity().getStringExtra("URL");
        assertTrue(stream, stream.startsWith("https://") && stream.endsWith("/howen/live/stream?imei=861000000001029"));

        // The drawer's geofence item is fired through the menu rather than by a tap.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_geofence, 0);
        com.renlavel.gps.tracker.feofence.GeofenceNameListActivity fences = Robolectric.buildActivity(
                com.renlavel.gps.tracker.feofence.GeofenceNameListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The adapter appears once the fence list has loaded, and only then is the add button
        // used.
        StandIn.await(() -> fences.getGeofenceAdapter() != null);
        fences.getBinding().addGeofenceFloadingBtn.performClick();
        Intent add = shadowOf(fences).getNextStartedActivity();
        assertEquals("com.renlavel.gps.tracker.feofence.GeofenceActivity", add.getComponent().getClassName());
        // The add screen learns which kind of user opened it through the geofence-user extra.
        assertEquals("transpoter", add.getStringExtra(AppConstants.instance.getGeofenceUser()));
    }

    /** client1 holds VEHICLE_LOCK_PASSWORD_AUTHORITY: its lock of MH14CD2003 waits for its own login password. */
    @Test
    public void theSeedClientConfirmsTheLockWithItsPassword() {
        HomeActivity home = openHome("client1", "Client@100");
        // After a typed sign-in, no stored preference equals the plain password.
        assertFalse(AppPreferences.getPreferences().getAll().containsValue("Client@100")); // only its hash is kept
        assertTrue(sheet("MH14CD2003").contains("Lock"));
        click("Lock");
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        lock.getBinding().btnLock.performClick();
        // The wrong password fails at once: the toast and the unlocked state are checked with no
        // wait.
        confirm(lock, "Trans@101"); // another user's password
        assertEquals("password wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isLocked());
        // The lock button is pressed again to bring up the dialog for the next try.
        lock.getBinding().btnLock.performClick();
        confirm(lock, "Client@100");
        StandIn.await(lock::isLocked);
        // The server store's vehicle 103 now records the lock.
        assertTrue(kept("103").get("lock").getAsBoolean());
        lock.getBinding().btnUnlock.performClick();
        confirm(lock, "Client@100");
        StandIn.await(() -> !lock.isLocked());
    }

    /** Types the password into the lock screen's password dialog and presses OK. */
    private static void confirm(LockActivity lock, String password) {
        // Idling lets the password dialog fragment be added, so the lookup by the "passwordview"
        // tag finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PasswordVerifyDialogFragment dialog = (PasswordVerifyDialogFragment) lock.getSupportFragmentManager().findFragmentByTag("passwordview");
        dialog.getBinding().passwordEdit.setText(password);
        dialog.getBinding().okButton.performClick();
    }

    @Test
    public void homeSheetSharesThePlaceForTheChosenTime() {
        HomeActivity home = openHome("transporter1", "Trans@101");
        sheet("MH12AB1001");
        click("Share");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShareDurationDialog share = (ShareDurationDialog) home.getSupportFragmentManager().findFragmentByTag("fragment_time_to_live");
        share.binding.radioGroup.check(R.id.radio_twelve_hr);
        // Clearing the started activities drops any intent queued earlier, so the next one read is
        // the chooser.
        shadowOf(home).clearNextStartedActivities();
        share.binding.okButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text joins the vehicle number, its address, a map link to its coordinates and
        // the chosen span, here 12 h from the twelve-hour radio button.
        assertEquals("MH12AB1001 Shivaji Nagar, Pune https://maps.google.com/?q=18.5204,73.8567 (12 h)",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void schoolUsersGetTheReducedSheet() {
        open("transporter1");
        // Authorities are replaced after the list loads but before the sheet opens, and the sheet
        // built then has five items; its notifications label is plural, unlike the full sheet's.
        AppPreferences.accessor.setAuthorities(Collections.singleton("ROLE_SCHOOLUSER"));
        assertEquals(java.util.Arrays.asList("Live Map", "History", "Share", "Notifications", "Nearby"),
                sheet("MH12AB1001"));
    }
}
