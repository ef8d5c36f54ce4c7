/*
 * Runs LockActivity for vehicle 102 in its two modes, chosen by the getApiLock extra. When it is
 * true, the lock and unlock buttons go through the server. When it is false, the lock command
 * leaves as an SMS intent to the number in the getPh extra. Before each test, signIn stores a
 * token issued by StandIn's store for transporter1 and a password, and open builds the activity
 * with the vehicle extras in the unlocked state. The history button's intent is then fed to
 * EvveTixActivity to check the recorded lock.
 */
package com.renlavel.gps.tracker.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hybrid.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** Locking a vehicle from its action sheet: through the server or by SMS, the history (the password prompt: VehicleListTest). */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    @Before
    public void signIn() {
        // Both values must be stored before open, because setup() runs the activity's creation at
        // once.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        AppPreferences.accessor.setUserPassword("Trans@101");
    }

    private LockActivity open(boolean apiLock) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockActivity.class)
                .putExtra(AppConstants.vehicleIdKey, "102")
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1002")
                .putExtra(AppConstants.vehicleTypeKey, "cx")
                .putExtra(AppConstants.instance.getApiLock(), apiLock)
                .putExtra(AppConstants.instance.getIsLock(), false)
                .putExtra(AppConstants.instance.getPh(), "9900001002");
        return Robolectric.buildActivity(LockActivity.class, intent).setup().get();
    }

    private static String status(LockActivity a) {
        // trim drops surrounding whitespace, so the label compares equal to the string resource.
        return a.getBinding().statusText.getText().toString().trim();
    }

    @Test
    public void locksThroughTheServerThenShowsTheHistory() {
        LockActivity activity = open(true);
        assertEquals(activity.getString(R.string.vehicle_unlock), status(activity));
        activity.getBinding().btnLock.performClick();
        // The lock state changes only after the server replies, so the label is checked once
        // isLocked turns true.
        StandIn.await(() -> activity.isLocked());
        assertEquals(activity.getString(R.string.vehicle_lock), status(activity));

        activity.getBinding().btnHistory.performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch the history intent, so the test builds the list activity
        // from it by hand.
        EvveTixActivity list = Robolectric.buildActivity(EvveTixActivity.class, history).setup().get();
        StandIn.await(() -> list.getHistoryView().getItemCount() == 1);
        // Measuring and laying out the list creates its row views, which getChildAt needs.
        list.getBinding().evveTixRecyclerView.measure(0, 0);
        list.getBinding().evveTixRecyclerView.layout(0, 0, 1000, 1000);
        android.view.View row = list.getBinding().evveTixRecyclerView.getChildAt(0);
        assertEquals("Engine Cut off", ((android.widget.TextView) row.findViewById(R.id.lock_state_condition)).getText().toString());
        // A hidden progress icon shows that the history load has finished.
        assertFalse(list.findViewById(R.id.iv_progress_icon).isShown());

        activity.getBinding().btnUnlock.performClick();
        // Unlocking goes through the same server path and turns the state back.
        StandIn.await(() -> !activity.isLocked());
    }

    @Test
    public void withoutTheServerTheCommandGoesBySmsToTheVehiclesSim() {
        LockActivity activity = open(false);
        activity.getBinding().btnLock.performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // The SMS is addressed, as an smsto URI, to the number passed in the getPh extra.
        assertEquals("smsto:9900001002", sms.getData().toString());
        assertNotNull(sms.getStringExtra("sms_body"));
        // The lock flag is saved under the vehicle id even though no server confirmed the lock.
        assertTrue(AppPreferences.accessor.isLockEnabled("102"));
        assertFalse(activity.findViewById(R.id.rl_progress_layout).isShown());
    }
}
