/*
 * Walks the TbLite screens end to end under Robolectric against StandIn.server(): launcher login,
 * the home screen and its vehicle list fragment, the drawer, and the per-vehicle bottom sheet with
 * the activities and dialogs it leads to. The helpers chain: home() logs in through preferences
 * and opens the home activity, list() waits for its vehicles, sheet() and sheetItem() open a
 * vehicle's sheet and click a row, and next() takes the intent a click started. Server answers
 * arrive asynchronously, so each check of loaded data goes through StandIn.await. Each opened
 * activity is kept so it can be torn down after the test.
 */
package com.lantetro.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.hybrid.gps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.MapsLogin;
import testing.StandIn;

/** The TbLite variant from its own launcher entry: login, home, drawer, vehicle sheet and its screens. */
@RunWith(RobolectricTestRunner.class)
public class TbLiteTest {
    /**
     * Every controller built by open(); close() walks this list after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void server() {
        // Obtains StandIn.server() before any activity is built, so it is in place before the
        // first screen loads data.
        StandIn.server();
    }

    /** Stopping the screens cancels their refresh timers. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /**
     * setup() runs the activity through create, start and resume; the controller is recorded so
     * close() can shut the activity down.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Consumes the next intent started from that activity and fails if there is none; because the
     * intent leaves the shadow's queue, a later call sees only later starts.
     */
    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * first. scrollToPosition only takes effect on the next layout, hence the second pass before
     * looking up position i; without both passes an off-screen row has no holder and the lookup
     * returns null.
     */
    private static View item(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.scrollToPosition(i);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Skips the login screen by setting the logged-in flag and the TRANSPORTER role directly, then
     * idles the main looper so the home screen's fragment transaction commits.
     */
    private TbLiteHomeActivity home() {
        MapsLogin.as("transporter1");
        AppPreferences.accessor.setLoggedIn(true);
        AppPreferences.accessor.setRole("TRANSPORTER");
        TbLiteHomeActivity home = open(TbLiteHomeActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static TbLiteVehicleListFragment list(TbLiteHomeActivity home) {
        // The vehicle list lives in content_frame; the cast fails the test if another fragment is
        // shown there.
        Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TbLiteVehicleListFragment list = (TbLiteVehicleListFragment) content;
        // The adapter fills only after the vehicle request answers, so callers get a loaded list.
        StandIn.await(() -> list.vehicleListAdapter.getItemCount() > 0);
        return list;
    }

    @Test
    public void launcherLoginOpensTheHomeWithTheVehicleList() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activities the manifest declares for this package, so the test
        // fails if TbLiteLoginActivity is not a launcher entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent entry = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(TbLiteLoginActivity.class.getName())) {
                entry = new Intent(launcher).setClassName(app, info.activityInfo.name);
            }
        }
        assertNotNull(entry);
        TbLiteLoginActivity login = open(TbLiteLoginActivity.class, entry);
        // The show button switches the password field to plain text, which is checked through its
        // transformation method.
        login.getBinding().btnShow.performClick();
        assertEquals(android.text.method.HideReturnsTransformationMethod.getInstance(),
                login.getBinding().edtPassword.getTransformationMethod());
        login.getBinding().edtUserName.setText("transporter1");
        login.getBinding().edtPassword.setText("Trans@101");
        login.getBinding().btnSubmit.performClick();
        // peekNextStartedActivity leaves the intent queued, so next(login) below can still take it
        // once the login request has answered.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent homeIntent = next(login);
        assertEquals(TbLiteHomeActivity.class.getName(), name(homeIntent));
        TbLiteHomeActivity home = open(TbLiteHomeActivity.class, homeIntent);
        TbLiteVehicleListFragment list = list(home);
        // Three vehicles are seeded for this user, and the All tile shows the same count.
        assertEquals(3, list.vehicleListAdapter.getItemCount());
        assertEquals("3", list.binding.tvAll.getText().toString());
    }

    @Test
    public void drawerItemsOpenTheTbLiteScreens() {
        TbLiteHomeActivity home = home();
        int[] items = {R.id.nav_live, R.id.nav_km_summary, R.id.nav_driver_list, R.id.nav_ans_ticket, R.id.nav_raise_ticket};
        Class<?>[] screens = {TbLiteLiveMapActivity.class, TbLiteGroupSummaryKMActivity.class, TbLiteDriverListActivity.class,
                TbLiteRaisedAnsweredTicketsActivity.class, TbLiteRaisedAnsweredTicketsActivity.class};
        // Drops intents started while the home screen opened, so next(home) sees only the starts
        // caused by the drawer items.
        shadowOf(home).clearNextStartedActivities();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only when the menu item was handled.
            assertTrue(home.binding.navView.getMenu().performIdentifierAction(items[i], 0));
            Intent intent = next(home);
            assertEquals(screens[i].getName(), name(intent));
            // A second queued intent would mean the item started more than one screen.
            assertNull("started once", shadowOf(home).getNextStartedActivity());
            tabs.add(intent.getStringExtra(AppConstants.instance.getFrom()));
        }
        // The first three screens get no extra under AppConstants' from key; the two ticket items
        // open the same activity and differ only by this extra.
        assertEquals(Arrays.asList(null, null, null, "answeredtickets", "raisedtickets"), tabs);
    }

    @Test
    public void statusTilesCountFilterAndHighlight() {
        TbLiteVehicleListFragment list = list(home());
        // One of the three seeded vehicles is running; clicking its tile filters the adapter down
        // to it and turns the tile text white.
        assertEquals("1", list.binding.tvRunning.getText().toString());
        list.binding.flRunning.performClick();
        assertEquals(1, list.vehicleListAdapter.getItemCount());
        assertEquals(Color.WHITE, list.binding.tvRunning.getCurrentTextColor());
        list.binding.flAll.performClick();
        assertEquals(3, list.vehicleListAdapter.getItemCount());
        assertEquals(Color.WHITE, list.binding.tvAll.getCurrentTextColor());
        // Selecting All highlights that tile and returns the running tile to the normal filter
        // text colour.
        assertEquals(list.getResources().getColor(R.color.fltr_text_color, null), list.binding.tvRunning.getCurrentTextColor());
    }

    /** Opens the action sheet of that vehicle. */
    private static RecyclerView sheet(TbLiteVehicleListFragment list, String vehicleNo) {
        // Selects each displayed vehicle whose number matches; the bottom sheet it shows is then
        // the latest dialog.
        for (com.renlavel.gps.tracker.model.VehicleData v : list.vehicleListAdapter.getDisplayedVehicles()) {
            if (v.getVehicleNo().equals(vehicleNo)) list.onVehicleSelected(v);
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.bottomsheet_recyclerView);
        // Confirms the dialog found is the vehicle action sheet and not some other dialog.
        assertTrue(rv.getAdapter() instanceof BottomSheetAdapter);
        return rv;
    }

    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.bottomsheet_textView)).getText().toString();
    }

    /** Opens the sheet of that vehicle and clicks the item with that label. */
    private static void sheetItem(TbLiteVehicleListFragment list, String vehicleNo, String label) {
        RecyclerView rv = sheet(list, vehicleNo);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            if (label(v).equals(label)) {
                // Idling after the click lets the dialogs and fragment transactions the row posts
                // take effect before the caller looks them up.
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing with the label names the row that was not found in the sheet.
        throw new AssertionError(label);
    }

    /** The labels of the sheet's shown rows. */
    private static List<String> labels(TbLiteVehicleListFragment list, String vehicleNo) {
        RecyclerView rv = sheet(list, vehicleNo);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            // Rows can stay in the adapter while hidden, so only VISIBLE ones count as offered.
            if (v.getVisibility() == View.VISIBLE) labels.add(label(v));
        }
        return labels;
    }

    @Test
    public void sheetHidesTheLockRowUnlessEnabledAndOffersUnlockWhenLocked() {
        TbLiteVehicleListFragment list = list(home());
        // This vehicle is not lock-enabled, so its sheet hides the Lock row.
        assertFalse(labels(list, "MH12AB1001").contains("Lock"));
        assertTrue(labels(list, "MH14CD2003").contains("Lock")); // the seed's lockable vehicle, its lock state from the server
        // Store record of vehicle id 103 for transporter1, marked locked before the list reloads.
        com.google.gson.JsonObject kept = StandIn.server().store().vehicleOf("transporter1", "103");
        kept.addProperty("lock", true); // as the server keeps it once locked
        // onRefresh reloads the vehicles; the wait ends once any displayed vehicle reports isLock.
        list.onRefresh();
        StandIn.await(() -> list.vehicleListAdapter.getDisplayedVehicles().stream().anyMatch(v -> v.isLock()));
        List<String> labels = labels(list, "MH14CD2003");
        // The property is removed before asserting, so a failed assertion does not leave it set on
        // the kept record.
        kept.remove("lock");
        assertTrue(labels.toString(), labels.contains("Unlock") && !labels.contains("Lock"));
    }

    @Test
    public void sheetOpensTheTbLiteLiveMapWithItsPanelAndInfoWindow() {
        TbLiteHomeActivity home = home();
        TbLiteVehicleListFragment list = list(home);
        // Clearing started intents keeps next(home) from returning one started while home opened.
        shadowOf(home).clearNextStartedActivities();
        sheetItem(list, "MH14CD2003", "Live Map");
        Intent intent = next(home);
        assertEquals(TbLiteLiveMapActivity.class.getName(), name(intent));
        TbLiteLiveMapActivity map = open(TbLiteLiveMapActivity.class, intent);
        // Waits until the marker is placed and the today-km text is filled, since both depend on
        // data the map screen loads.
        StandIn.await(() -> map.getVehicleMarker() != null && !map.binding.liveInfo.todayKmText.getText().toString().isEmpty());
        assertEquals("MH14CD2003", map.getSelectedVehicle().getVehicleNo());
        assertTrue(map.binding.liveInfo.todayKmText.getText().toString().endsWith(" km"));
        Marker marker = map.getVehicleMarker();
        // The marker's info window is read as a TextView and compared with the seeded packet time.
        TextView window = (TextView) map.getGoogleMap().infoWindowOf(marker);
        assertEquals("16/12/2026 10:15:00", window.getText().toString());
    }

    private static boolean parked(String vehicleId) {
        // True only when the store holds a vehicle with that id whose terminalPacketMeta.parked is
        // true; a missing vehicle reads as not parked.
        return StandIn.server().store().vehiclesOf("transporter1").stream().anyMatch(v -> v.get("vehicleId").getAsString()
                .equals(vehicleId) && v.getAsJsonObject("terminalPacketMeta").get("parked").getAsBoolean());
    }

    @Test
    public void sheetParkingAsksAndSwitchesParking() {
        TbLiteVehicleListFragment list = list(home());
        // The starting state decides which prompt the dialog shows, so the test works whichever
        // way the seed has the vehicle.
        boolean before = parked("101");
        sheetItem(list, "MH12AB1001", "Parking");
        ParkDeviceDialog dialog = (ParkDeviceDialog) list.getParentFragmentManager().findFragmentByTag("parkingFragment");
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) dialog.getDialog();
        assertEquals(list.getString(before ? R.string.un_park_device_message : R.string.park_device_message),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends the change; the wait passes once the store's parked flag differs from
        // the starting one.
        StandIn.await(() -> parked("101") != before);
    }

    @Test
    public void sheetReportMenuOpensTheStatusReportAndKmSummaryToDayWise() {
        TbLiteHomeActivity home = home();
        TbLiteVehicleListFragment list = list(home);
        sheetItem(list, "MH12AB1001", "Report");
        // The report menu is a dialog fragment found by its tag in the list's parent fragment
        // manager.
        ReportMenuFragment menu = (ReportMenuFragment) list.getParentFragmentManager().findFragmentByTag("report filter Dialog");
        shadowOf(home).clearNextStartedActivities();
        menu.getBinding().tvStatusReport.performClick();
        Intent status = next(home);
        assertEquals(TbLiteStatusReportActivity.class.getName(), name(status));
        TbLiteStatusReportActivity report = open(TbLiteStatusReportActivity.class, status);
        com.renlavel.gps.tracker.model.ReportFilterObject filter = new com.renlavel.gps.tracker.model.ReportFilterObject();
        filter.setDateRange("01/03/2024 00:00 - 01/03/2024 23:59");
        filter.setReportTypes("srt,stp,"); // what the filter dialog's OK sends with Ignition on and Ignition off ticked
        // The filter is applied straight to the report screen instead of through its filter
        // dialog; the adapter fills once the report request answers.
        report.onFilterApplied(filter);
        StandIn.await(() -> report.getAdapter().getItemCount() > 0);
        assertTrue(report.getAdapter() instanceof app.adapter.StatusReportAdapter);

        // A fresh sheet and menu are opened for the km summary report, and the menu is looked up
        // again by tag.
        sheetItem(list, "MH12AB1001", "Report");
        menu = (ReportMenuFragment) list.getParentFragmentManager().findFragmentByTag("report filter Dialog");
        menu.getBinding().tvKmSummaryReport.performClick();
        Intent km = next(home);
        assertEquals(TbLiteGroupSummaryKMActivity.class.getName(), name(km));
        TbLiteGroupSummaryKMActivity summary = open(TbLiteGroupSummaryKMActivity.class, km);
        StandIn.await(() -> summary.getMAdapter().getItemCount() > 0);
        // Choosing the first vehicle starts the day-wise screen from the summary activity, hence
        // next(summary).
        summary.onVehicleSelected(summary.getMAdapter().getAllVehicles().get(0));
        Intent day = next(summary);
        assertEquals(TbLiteDayWiseKmActivity.class.getName(), name(day));
        TbLiteDayWiseKmActivity dayWise = open(TbLiteDayWiseKmActivity.class, day);
        StandIn.await(() -> dayWise.getAdapter().getItemCount() > 0);
        assertTrue(dayWise.getAdapter() instanceof app.adapter.DayWiseKmAdapter);
        // 124.5 km at the vehicle's 4.5 km/L
        TextView fuel = item(dayWise.getBinding().dateWiseList, 0).findViewById(R.id.group_summary_total_fuel);
        assertTrue(fuel.isShown());
        // 124.5 / 4.5 = 27.666…, shown to two decimal places as 27.67.
        assertEquals("27.67", fuel.getText().toString());
    }

    @Test
    public void driverListAndRaisedTicketsLoad() {
        // Only the maps login is set here; both activities are opened directly instead of through
        // the drawer.
        MapsLogin.as("transporter1");
        TbLiteDriverListActivity drivers = open(TbLiteDriverListActivity.class, new Intent());
        StandIn.await(() -> drivers.getAdapter() != null && drivers.getAdapter().getItemCount() > 0);
        assertEquals(drivers.getAdapter(), drivers.getBinding().driverListRecyclerView.getAdapter());

        TbLiteRaisedAnsweredTicketsActivity tickets = open(TbLiteRaisedAnsweredTicketsActivity.class,
                new Intent().putExtra(AppConstants.instance.getFrom(), "raisedtickets"));
        // The wait is for exactly three raised tickets, the full unfiltered list.
        StandIn.await(() -> tickets.getAbstractTicketsAdapter().getItemCount() == 3);
        assertTrue(tickets.getAbstractTicketsAdapter() instanceof app.adapter.CompactTicketListAdapter);
        assertEquals(tickets.getString(R.string.raise_ticket), tickets.getSupportActionBar().getTitle().toString());
        tickets.getBinding().enquireButton.performClick();
        // The enquire filter narrows the list to one ticket and turns its label white.
        assertEquals(1, tickets.getAbstractTicketsAdapter().getItemCount());
        assertEquals(Color.WHITE, tickets.getBinding().enquireText.getCurrentTextColor());
    }
}
