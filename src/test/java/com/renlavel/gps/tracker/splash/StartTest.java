/*
 * Drives the app's start under Robolectric. The splash picks login or home from the logged-in
 * flag, LoginActivity2 signs in against StandIn's server (transporter2 through a one-time-code
 * dialog), and HomeActivity shows the vehicle list, a drawer filtered by authorities,
 * announcements, logout and the account switcher. NotificationService turns alarm messages into
 * full-screen notifications. Helpers either sign in through the login screen and build the home
 * from the intent it started, or fill AppPreferences directly and build the home. Each home built
 * is kept in homes for close(), and tests that change the store or Realm undo the change in
 * finally.
 */
package com.renlavel.gps.tracker.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.gcm.NotificationService;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.model.LoginedUserDao;
import com.renlavel.gps.tracker.view.BtryDisconnectedVoilationActivity;
import com.renlavel.gps.tracker.view.PanicButtonViolationActivity;
import com.renlavel.gps.tracker.view.ParkingVoilationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.login.AppPreferences;
import app.login.LoggedUsersDialog;
import app.login2.LoginActivity2;
import app.reports.OtpDialogFragment;
import testing.StandIn;

/** The app's start: splash, login (with and without a one-time code), the home and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        // StandIn.server() is touched before each test so the server is in place before the first
        // activity is built.
        StandIn.server();
    }

    private static void idle(long ms) {
        // Runs the main-looper tasks that fall due within the next ms milliseconds, advancing the
        // clock by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Class<?> next(Activity activity) {
        // getNextStartedActivity consumes the intent it returns, so each call reports the next
        // start. The method returns null when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intentClass(intent);
    }

    private static Class<?> intentClass(Intent intent) {
        try {
            // The class named by the intent's component is loaded. An unknown name fails the test
            // as an AssertionError.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Class<?> splashLandsOn() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The test first checks that the manifest's launcher entry is the splash. It starts the
        // splash with that launch intent and returns where it went after 100 ms of looper time.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(100);
        return next(splash);
    }

    private static LoginActivity2 signIn(String user, String password) {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        login.binding.edtUserName.setText(user);
        login.binding.edtPassword.setText(password);
        // The method only taps submit; callers await the outcome themselves.
        login.binding.btnSubmit.performClick();
        return login;
    }

    @Test
    public void splashOpensLoginWithoutSessionAndHomeWithOne() {
        assertEquals(LoginActivity2.class, splashLandsOn());
        // Setting the logged-in flag alone is enough for the splash to go to the home.
        AppPreferences.accessor.setLoggedIn(true);
        assertEquals(HomeActivity.class, splashLandsOn());
    }

    @Test
    public void signInSavesTheSessionAndOpensHome() {
        LoginActivity2 login = signIn("transporter1", "Trans@101");
        // peekNextStartedActivity waits without consuming the intent, so next() can still read it.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class, next(login));
        assertTrue(AppPreferences.accessor.isLoggedIn());
        assertEquals("TRANSPORTER", AppPreferences.accessor.getRole());
        // The saved token carries the Bearer prefix, and the saved role is TRANSPORTER.
        assertTrue(AppPreferences.accessor.getAccessToken().startsWith("Bearer "));
    }

    /** The home a typed sign-in opens, started from the login's intent. */
    private HomeActivity homeAfterSignIn(String user, String password) {
        // Started intents are recorded for the whole application. Clearing them first makes the
        // one awaited next come from this sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity2 login = signIn(user, password);
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The home is built from the login's own intent, and its controller is kept so close() can
        // tear it down.
        homes.add(Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup());
        return homes.get(homes.size() - 1).get();
    }

    @Test
    public void theHomesFirstListSavesEachVehicleNumberWithItsOuid() {
        homeAfterSignIn("transporter1", "Trans@101");
        // The map is saved once the home's first vehicle list arrives, so the wait ends when the
        // map is not empty.
        StandIn.await(() -> !AppPreferences.accessor.getKeyAndOuid().isEmpty());
        java.util.Map<String, String> expected = new java.util.HashMap<>();
        // The expected map pairs each of transporter1's vehicle numbers in the store with that
        // vehicle's ouid.
        for (com.google.gson.JsonObject v : StandIn.server().store().vehiclesOf("transporter1")) {
            expected.put(v.get("vehicleNo").getAsString(), v.get("ouid").getAsString());
        }
        assertEquals(expected, AppPreferences.accessor.getKeyAndOuid());
    }

    @Test
    public void theDrawerHidesWhatTheUsersAuthoritiesRuleOut() {
        // These are the items client1 must not see, and transporter1 must see each of them.
        int[] clientLacks = {R.id.nav_km_summary, R.id.nav_driver_list, R.id.nav_subscription_due_date};
        HomeActivity client = homeAfterSignIn("client1", "Client@100");
        android.view.Menu menu = client.binding.navView.getMenu();
        for (int item : clientLacks) assertFalse(menu.findItem(item).isVisible());
        assertTrue(menu.findItem(R.id.nav_ans_ticket).isVisible());
        assertTrue(menu.findItem(R.id.nav_raise_ticket).isVisible()); // client1's TICKET_RAISE_AUTHORITY
        // Logging out first lets the next sign-in build transporter1's home.
        menu.performIdentifierAction(R.id.nav_logout, 0);
        StandIn.await(() -> !AppPreferences.accessor.isLoggedIn());
        menu = homeAfterSignIn("transporter1", "Trans@101").binding.navView.getMenu();
        for (int item : clientLacks) assertTrue(menu.findItem(item).isVisible());
        // The answer-ticket item runs the other way: it is shown to client1 and hidden from
        // transporter1.
        assertFalse(menu.findItem(R.id.nav_ans_ticket).isVisible());
    }

    @Test
    public void wrongPasswordIsShownAndStaysOnLogin() {
        LoginActivity2 login = signIn("transporter1", "nope");
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Bad credentials", ShadowToast.getTextOfLatestToast());
        // After the Bad credentials toast no activity is started, and the logged-in flag stays
        // false.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppPreferences.accessor.isLoggedIn());
    }

    @Test
    public void oneTimeCodeStepThenHome() {
        LoginActivity2 login = signIn("transporter2", "Trans@202");
        // transporter2's sign-in stops at a dialog tagged otpDialog instead of opening the home.
        StandIn.await(() -> login.getSupportFragmentManager().findFragmentByTag("otpDialog") != null);
        OtpDialogFragment otp = (OtpDialogFragment) login.getSupportFragmentManager().findFragmentByTag("otpDialog");
        // Pending main-thread work is run before the code is typed.
        idle(10);
        // The typed code is the last one the server issued for transporter2.
        otp.getBinding().edtTxtOtp.setText(StandIn.server().lastOtp("transporter2"));
        otp.getBinding().tvSubmitOtp.performClick();
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class, next(login));
        assertFalse(StandIn.server().store().loginHistory("transporter2").isEmpty());
    }

    /**
     * These are the home controllers the current test built. JUnit makes a new test instance for
     * each test, so the list starts empty every time.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<HomeActivity>> homes = new java.util.ArrayList<>();

    /** Stopping the home cancels its vehicle list's refresh timer, so none of its requests outlives the test. */
    @org.junit.After
    public void close() {
        // Each home is paused, stopped and destroyed, in that order.
        for (org.robolectric.android.controller.ActivityController<HomeActivity> c : homes) c.pause().stop().destroy();
    }

    /** Adds an active announcement for transporter1 to the stand-in's store. */
    private static com.google.gson.JsonObject notice(String id, String type, String title, String body) {
        // String.format puts the values into the JSON unescaped, so titles and bodies must not
        // contain quotes. The notice is active and addressed only to transporter1, with no
        // clients.
        com.google.gson.JsonObject notice = new com.google.gson.Gson().fromJson(String.format("{\"id\":\"%s\",\"messageType\":\"%s\","
                + "\"messageTitle\":\"%s\",\"messageBody\":\"%s\",\"active\":true,\"transportersList\":[\"transporter1\"],"
                + "\"clientsList\":[]}", id, type, title, body), com.google.gson.JsonObject.class);
        // The collection is changed only while synchronized on the store, the same lock the tests
        // hold around their other store changes.
        synchronized (StandIn.server().store()) { StandIn.server().store().collection("announcements").add(notice); }
        return notice;
    }

    private static void removeNotice(com.google.gson.JsonObject notice) {
        synchronized (StandIn.server().store()) { StandIn.server().store().collection("announcements").remove(notice); }
    }

    /** Waits for the home to show the announcement with this title. */
    private static announcement.AnnouncementDetailFragment shownNotice(HomeActivity home, String title) {
        // A one-element array lets the lambda hand back its find. Each poll scans every fragment
        // and skips those whose binding is not set yet.
        announcement.AnnouncementDetailFragment[] shown = new announcement.AnnouncementDetailFragment[1];
        StandIn.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof announcement.AnnouncementDetailFragment && ((announcement.AnnouncementDetailFragment) f).binding != null
                        && title.contentEquals(((announcement.AnnouncementDetailFragment) f).getBinding().tvAnnouncementTitle.getText())) {
                    shown[0] = (announcement.AnnouncementDetailFragment) f;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private HomeActivity home() {
        return home("transporter1");
    }

    private HomeActivity home(String transporter) {
        // This skips the login screen. It sets a fresh token, the logged-in flag, the role and the
        // user name, then builds the home.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken(transporter));
        AppPreferences.accessor.setLoggedIn(true);
        AppPreferences.accessor.setRole("TRANSPORTER");
        AppPreferences.accessor.setUserName(transporter);
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        HomeActivity home = homes.get(homes.size() - 1).get();
        // Nothing here sets the authorities, so the wait ends only once the home's own start has
        // saved them.
        StandIn.await(() -> AppPreferences.accessor.getAuthorities() != null);
        idle(100);
        return home;
    }

    @Test
    public void homeShowsTheVehicleListAndEachDrawerItemOpensItsScreen() {
        HomeActivity home = home();
        Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The content frame holds a fragment at once, and the announcement dialog follows once the
        // notices arrive.
        assertNotNull(content);
        StandIn.await(() -> home.getSupportFragmentManager().findFragmentByTag("announcement dialog") != null);
        // Each of these 19 drawer items must start an activity; the item's resource entry name
        // labels a failing assertion.
        int[] items = {R.id.nav_live, R.id.nav_km_summary, R.id.nav_travel_summary, R.id.nav_fuel_summary,
                R.id.nav_check_fuel_price, R.id.nav_sensor_report, R.id.nav_driver_list, R.id.nav_geofence,
                R.id.nav_subscription_due_date, R.id.nav_subscription_expired_report, R.id.nav_add_sim_device,
                R.id.nav_sim_tracking_report, R.id.nav_raise_ticket, R.id.nav_ans_ticket, R.id.nav_settings,
                R.id.check_license, R.id.check_vehicle, R.id.contact_us_menu, R.id.privacy_policy_menu};
        shadowOf(home).clearNextStartedActivities();
        for (int item : items) {
            assertTrue(home.binding.navView.getMenu().performIdentifierAction(item, 0));
            assertNotNull(home.getResources().getResourceEntryName(item), shadowOf(home).getNextStartedActivity());
        }
        // Enquiry is the exception: it opens a fragment tagged enquiry instead of an activity.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_enquiry, 0);
        idle(10);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("enquiry"));
    }

    @Test
    public void closingAPaymentNoticeDeletesItAndOutlivesTheAnswer() {
        com.google.gson.JsonObject paid = notice("an-paid", "PAYMENT_SUCCESS", "Payment received", "MTE4MDAwJlJlbmV3YWw=");
        try {
            HomeActivity home = home();
            announcement.AnnouncementDetailFragment shown = shownNotice(home, "Payment received");
            // The detail screen shows a message built from the body, not the body itself, and the
            // message holds the amount 118000.
            assertEquals("We have received your payment of 118000", shown.getBinding().tvTextMessage.getText().toString());
            synchronized (StandIn.server().store()) { // a slow server: the delete is answered once the dialog is gone
                shown.getBinding().btnAnnounceClose.performClick(); // sends the delete, then closes
                idle(10);
                // While the test holds the store's lock, the delete cannot be answered. The dialog
                // is therefore gone before its answer comes.
                assertFalse(shown.isAdded());
            }
            // After the lock is released, the server marks the notice with dismissedBy.
            StandIn.await(() -> paid.has("dismissedBy"));
            long settled = System.currentTimeMillis() + 500; // the answer reaches the closed dialog
            // The test waits 500 ms of wall time so the late answer lands during this test.
            StandIn.await(() -> System.currentTimeMillis() > settled);
        } finally {
            removeNotice(paid);
        }
    }

    @Test
    public void aPaymentDueNoticeOffersPayInsteadOfClose() {
        com.google.gson.JsonObject due = notice("an-due", "RAZORPAY_MODE", "Payment due", "MTE4MDAw");
        try {
            HomeActivity home = home();
            // Service window is an active notice already in the store; it serves as the plain
            // case.
            announcement.AnnouncementDetailFragment plain = shownNotice(home, "Service window");
            announcement.AnnouncementDetailFragment payment = shownNotice(home, "Payment due");
            // The plain notice offers close and no pay, and the payment-due notice offers the
            // reverse.
            assertEquals(View.GONE, plain.getBinding().btnPayment.getVisibility());
            assertEquals(View.VISIBLE, plain.getBinding().btnAnnounceClose.getVisibility());
            assertEquals(View.VISIBLE, payment.getBinding().btnPayment.getVisibility());
            assertEquals(View.GONE, payment.getBinding().btnAnnounceClose.getVisibility());
            shadowOf(home).clearNextStartedActivities();
            payment.getBinding().btnPayment.performClick();
            Intent pay = shadowOf(home).getNextStartedActivity();
            assertEquals(com.renlavel.gps.tracker.payment.PaymentActivity.class, intentClass(pay));
            // The notice body is passed on unchanged as paymentDetailData.
            assertEquals("MTE4MDAw", pay.getStringExtra("paymentDetailData"));
        } finally {
            removeNotice(due);
        }
    }

    @Test
    public void aTransporterWithoutVehiclesGetsAnEmptyList() {
        com.google.gson.JsonArray vehicles = StandIn.server().store().collection("vehicles");
        com.google.gson.JsonObject own = StandIn.server().store().vehiclesOf("transporter2").get(0);
        // transporter2's first vehicle is removed from the shared collection, which leaves it with
        // none.
        synchronized (StandIn.server().store()) { vehicles.remove(own); }
        try {
            HomeActivity home = home("transporter2");
            StandIn.await(() -> AppPreferences.getPreferences().contains("keyAndOuid")); // the first list has come
            app.vehicle.VehicleListFragment list = (app.vehicle.VehicleListFragment)
                    home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertEquals(0, list.vehicleListAdapter.getItemCount());
            // Both the adapter and the all-count label show zero.
            assertEquals("0", list.binding.tvAll.getText().toString());
        } finally {
            // The vehicle is put back under the same lock so other tests find it.
            synchronized (StandIn.server().store()) { vehicles.add(own); }
        }
    }

    @Test
    public void logoutUnregistersAndRestarts() {
        HomeActivity home = home();
        shadowOf(home).clearNextStartedActivities();
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Logout starts the splash and clears the logged-in flag.
        assertEquals(SplashActivity.class, next(home));
        assertFalse(AppPreferences.accessor.isLoggedIn());
    }

    @Test
    public void accountSwitcherRemovesOnlyAnotherAccount() {
        // This stores client1 and then transporter1 in the switcher's account list.
        signInTwice();
        HomeActivity home = home();
        LoggedUsersDialog dialog = LoggedUsersDialog.Companion.newInstance();
        dialog.show(home.getSupportFragmentManager(), "users");
        idle(10);
        int current = dialog.loadUsers().indexOf("transporter1");
        // Removing the current account is refused with a toast.
        dialog.onUserClick(current);
        assertEquals("switch user first", ShadowToast.getTextOfLatestToast());
        // Removing client1 works, and transporter1 stays.
        dialog.onUserClick(dialog.loadUsers().indexOf("client1"));
        assertTrue(dialog.loadUsers().contains("transporter1"));
        assertFalse(dialog.loadUsers().contains("client1"));
    }

    private static void signInTwice() {
        for (String[] account : new String[][]{{"client1", "Client@100"}, {"transporter1", "Trans@101"}}) {
            LoginActivity2 login = signIn(account[0], account[1]);
            // Each sign-in is awaited before the next, so the accounts are stored in order.
            StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        }
    }

    /** Five accounts are kept (client1 signed in first): a sixth, once confirmed, takes the oldest one's place. */
    @Test
    public void aSixthAccountReplacesOnlyTheOldest() {
        io.realm.Realm realm = new app.login.RealmHelper().getRealmInstance();
        // Starting from an empty account list in Realm makes the five-account count exact.
        realm.where(LoginedUserDao.class).findAll().deleteAllFromRealm();
        try {
            LoginActivity2 first = signIn("client1", "Client@100");
            StandIn.await(() -> shadowOf(first).peekNextStartedActivity() != null);
            // Four driver accounts after client1 make five kept accounts.
            for (int i = 1; i <= 4; i++) {
                LoginedUserDao user = new LoginedUserDao();
                user.setUserName("driver" + i);
                realm.copyToRealmOrUpdate(user);
            }
            AppPreferences.accessor.setLoggedIn(false); // as the switcher's add-account leaves it
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            LoginActivity2 sixth = signIn("transporter1", "Trans@101");
            // The sixth sign-in asks first, and its alert's positive button confirms the
            // replacement.
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            StandIn.await(() -> shadowOf(sixth).peekNextStartedActivity() != null);
            java.util.List<String> kept = new java.util.ArrayList<>();
            for (LoginedUserDao user : realm.where(LoginedUserDao.class).findAll()) kept.add(user.getUserName());
            // client1, the oldest, is gone, and transporter1 follows the four drivers in the order
            // findAll returns them.
            assertEquals(java.util.Arrays.asList("driver1", "driver2", "driver3", "driver4", "transporter1"), kept);
        } finally {
            // Realm's accounts are emptied again so other tests start clean.
            realm.where(LoginedUserDao.class).findAll().deleteAllFromRealm();
        }
    }

    private static LoggedUsersDialog openUsers(HomeActivity home) {
        // The header icon opens the switcher dialog tagged users.
        home.findViewById(R.id.header_icon).performClick();
        idle(10);
        return (LoggedUsersDialog) home.getSupportFragmentManager().findFragmentByTag("users");
    }

    @Test
    public void switchingAccountSignsInAsThePickedOne() {
        signInTwice();
        HomeActivity home = home();
        openUsers(home).onItemClick("client1");
        // Picking client1 signs in as that account, after which the saved role is CLIENT.
        StandIn.await(() -> "client1".equals(AppPreferences.accessor.getUserName()));
        assertEquals("CLIENT", AppPreferences.accessor.getRole());
    }

    @Test
    public void addingAnAccountRestartsAtTheLogin() {
        HomeActivity home = home();
        shadowOf(home).clearNextStartedActivities();
        // Adding an account clears the logged-in flag and restarts at the splash.
        openUsers(home).binding.addUserButton.performClick();
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class, next(home));
        assertFalse(AppPreferences.accessor.isLoggedIn());
    }

    @Test
    public void eachAlarmKindOpensItsScreen() {
        // Notifications are enabled so the service shows the alarms.
        AppPreferences.accessor.setNotificationEnabled(true);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Each alarm type code is paired with the activity its full-screen intent must open.
        Object[][] kinds = {{38, PanicButtonViolationActivity.class}, {27, BtryDisconnectedVoilationActivity.class},
                {22, ParkingVoilationActivity.class}};
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] kind : kinds) {
            // Clearing every round leaves only this message's notifications to check.
            manager.cancelAll();
            String message = "{\"type\":" + kind[0] + ",\"vehicleNo\":\"MH12AB1001\",\"message\":\"alarm\"}";
            service.onMessageReceived(new RemoteMessage("server", Collections.singletonMap("message", message), null));
            boolean found = false;
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (n.fullScreenIntent != null) {
                    Intent intent = shadowOf(n.fullScreenIntent).getSavedIntent();
                    // Only notifications with a full-screen intent count. found turns true if any
                    // of them opens the expected class.
                    found |= kind[1].equals(intentClass(intent));
                }
            }
            assertTrue(kind[1].toString(), found);
        }
    }

    /** Hooter alarms for two vehicles: each opens its own vehicle, and every notification has an icon. */
    @Test
    public void eachAlarmOpensItsOwnVehicle() {
        AppPreferences.accessor.setNotificationEnabled(true);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Sorted sets make the comparison independent of the order in which notifications are
        // listed.
        java.util.Set<String> vehicles = new java.util.TreeSet<>(java.util.Arrays.asList("MH12AB1001", "MH12AB1002")), opened = new java.util.TreeSet<>();
        for (String vehicle : vehicles) {
            String message = "{\"type\":27,\"vehicleNo\":\"" + vehicle + "\",\"message\":\"alarm\"}";
            service.onMessageReceived(new RemoteMessage("server", Collections.singletonMap("message", message), null));
        }
        for (Notification n : shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Every notification needs a small icon. The full-screen ones each add the vehicle
            // number they open.
            assertNotNull(n.getSmallIcon());
            if (n.fullScreenIntent != null) opened.add(shadowOf(n.fullScreenIntent).getSavedIntent().getStringExtra(app.login.AppConstants.vehicleNoKey));
        }
        // Each vehicle is opened by its own alarm.
        assertEquals(vehicles, opened);
    }
}
