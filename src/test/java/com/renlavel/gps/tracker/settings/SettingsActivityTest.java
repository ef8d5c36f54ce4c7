/*
 * Exercises SettingsActivity under Robolectric, always starting from a named user's session. open
 * issues a token from StandIn's store and copies that user's authorities into AppPreferences. It
 * also fixes the device's ANDROID_ID to device-7 and then builds the screen. The tests operate the
 * switches, the default-screen group, the language spinner, the push switch and the password
 * dialog, then check AppPreferences or the store for the effect. Opening a second screen shows
 * what a fresh activity reads back.
 */
package com.renlavel.gps.tracker.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.hybrid.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;

import app.login.AppPreferences;
import app.reports.PasswordChangeDialogFragment;
import stub.server.Store;
import testing.StandIn;

/** The settings screen, opened from the drawer by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity open(String username) {
        Store store = StandIn.server().store();
        AppPreferences.accessor.setAccessToken(store.issueToken(username));
        AppPreferences.accessor.setAuthorities(new HashSet<>(store.user(username).authorities));
        // The fixed ANDROID_ID lets the push test find this device's key under device-7 in the
        // store.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void localSwitchesAndDefaultScreenAreKept() {
        SettingsActivity activity = open("transporter1");
        // sort is the state the switch must reach after one click, whatever state it starts in.
        boolean sort = !activity.binding.sortSwitch.isChecked();
        activity.binding.sortSwitch.performClick();
        // check() fires the group's listener, and that listener is what saves the default screen
        // as liveMap.
        activity.binding.defaultActivityGroup.check(R.id.live_map_activity);
        assertEquals(sort, AppPreferences.accessor.isSortEnabled());
        assertEquals("liveMap", AppPreferences.accessor.getDefaultActivity());

        // A second screen reads the same preferences, so it must show both saved values.
        SettingsActivity again = open("transporter1");
        assertEquals(sort, again.binding.sortSwitch.isChecked());
        assertEquals(R.id.live_map_activity, again.binding.defaultActivityGroup.getCheckedRadioButtonId());
    }

    @Test
    public void aTouchedLanguageIsAppliedAndTheHomeRecreated() {
        SettingsActivity activity = open("transporter1");
        // setSelection is called with no touch first. The activity ignores that selection, so it
        // does not finish.
        activity.binding.languageSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a selection without a touch changes nothing", activity.isFinishing());

        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (1,1) marks the spinner as touched by the user. The listener is then
        // called directly with position 3.
        activity.binding.languageSpinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.binding.languageSpinner.getOnItemSelectedListener().onItemSelected(activity.binding.languageSpinner, null, 3, 3);
        // Position 3 saves the es key and index 3. The screen then returns RESULT_OK and finishes,
        // so its caller can recreate the home.
        assertEquals("es", AppPreferences.accessor.getLanguageKey());
        assertEquals(3, AppPreferences.accessor.getIndex());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushOnRegistersThisDeviceAndOffUnregistersIt() {
        // Push starts off, and the voice switch stays disabled until push is on.
        AppPreferences.accessor.setNotificationEnabled(false);
        SettingsActivity activity = open("transporter1");
        assertFalse(activity.binding.voiceSwitch.isEnabled());
        Store store = StandIn.server().store();

        activity.binding.notificationSwitch.performClick();
        StandIn.await(AppPreferences.accessor::isNotificationEnabled);
        // Turning push on stores this device's Firebase token in transporter1's gcm keys, under
        // device-7.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), store.gcmKeys("transporter1").get("device-7"));
        assertTrue(activity.binding.voiceSwitch.isEnabled());

        activity.binding.notificationSwitch.performClick();
        StandIn.await(() -> !AppPreferences.accessor.isNotificationEnabled());
        // Turning push off removes the device-7 entry again.
        assertFalse(store.gcmKeys("transporter1").containsKey("device-7"));
    }

    @Test
    public void passwordChangeEndsTheSession() {
        Store.User user = StandIn.server().store().user("transporter1");
        // The server changes the store's user object in place, so the old password is kept here
        // and put back in finally. Later tests can then still sign in with it.
        String old = user.password;
        try {
            SettingsActivity activity = open("transporter1");
            // On this screen the languageLabel row opens the password dialog tagged
            // fragment_password.
            activity.binding.languageLabel.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PasswordChangeDialogFragment dialog = (PasswordChangeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_password");
            dialog.binding.oldValueInput.setText(old);
            dialog.binding.newValueInput.setText("Trans@999");
            dialog.binding.okButton.performClick();
            // The test waits until the store holds the new password.
            StandIn.await(() -> "Trans@999".equals(user.password));
            // The app restarts two seconds after the server's answer; the clock moves on meanwhile.
            StandIn.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // The session counts as ended once the saved access token is empty.
                return AppPreferences.accessor.getAccessToken().isEmpty();
            });
        } finally {
            user.password = old;
        }
    }

    @Test
    public void rowsFollowTheUsersAuthorities() {
        SettingsActivity transporter = open("transporter1");
        // transporter1 sees all three rows.
        assertEquals(View.VISIBLE, transporter.binding.languageLabel.getVisibility());
        assertEquals(View.VISIBLE, transporter.binding.vehicleProfileText.getVisibility());
        assertEquals(View.VISIBLE, transporter.binding.profileText.getVisibility());

        SettingsActivity client = open("client1");
        // client1's language row is INVISIBLE and keeps its space, while the vehicle-profile and
        // profile rows are GONE.
        assertEquals(View.INVISIBLE, client.binding.languageLabel.getVisibility());
        assertEquals(View.GONE, client.binding.vehicleProfileText.getVisibility());
        assertEquals(View.GONE, client.binding.profileText.getVisibility());
    }
}
