/*
 * Drives NotificationsActivity for one vehicle: the setup signs in as transporter1 with a token
 * from StandIn.server()'s store, launches the screen with the vehicle id and number extras, and
 * blocks until the list holds three rows. Each test then works on that loaded list: one reads the
 * first row's message, one clicks a row and checks the geo intent the activity starts, and one
 * clicks a row and checks the toast shown instead.
 */
package com.renlavel.gps.tracker.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.hybrid.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.binding.NotificationsBinding;
import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** A vehicle's notifications, opened from its action sheet, and a row opening the place in a maps app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    /**
     * Rebuilt before every test by open(), so no test sees another's clicks or started intents.
     */
    private NotificationsActivity activity;

    @Before
    public void open() {
        // The token is stored before the activity is built, so the notifications request sent
        // during setup carries transporter1's credentials.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)
                .putExtra(AppConstants.vehicleIdKey, "101")
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001");
        // setup() runs the activity through create, start and resume, which sends the load; the
        // await then polls until three rows arrive, so tests never read a half-filled list.
        activity = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        StandIn.await(() -> activity.binding.notificationList.getCount() == 3);
    }

    /**
     * Passes the position as both position and row id, with a null view, so the item-click
     * listener must work from the position alone.
     */
    private void click(int position) {
        NotificationsBinding b = activity.binding;
        b.notificationList.getWrappedList().performItemClick(null, position, position);
    }

    @Test
    public void listsTheVehiclesNotificationsNewestFirst() {
        // The row is built straight from the adapter, not from a laid-out child, so no measure or
        // layout pass is needed to read it.
        android.view.View row = activity.binding.notificationList.getAdapter().getView(0, null, activity.binding.notificationList);
        assertEquals("MH12AB1001 over speed 82 km/h", ((TextView) row.findViewById(R.id.tv_notification_message)).getText().toString());
    }

    @Test
    public void aRowOpensItsPlaceInAMapsApp() {
        // Registers an activity that accepts VIEW intents with a geo scheme and the default
        // category, so that the intent the row starts resolves to a handler.
        ComponentName maps = new ComponentName("com.maps", "com.maps.Map");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("geo");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, filter);
        click(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The expected URI carries latitude and longitude in the query, then the place name in
        // brackets with each space written as a plus sign.
        assertEquals("geo:0,0?q=18.5204,73.8567(Shivaji+Nagar,+Pune)", started.getData().toString());
    }

    @Test
    public void aRowWithoutAPlaceSaysSo() {
        // Row 2, the last of the three loaded rows, has no location, so no maps intent is expected
        // and only the toast is checked.
        click(2);
        assertEquals(activity.getString(R.string.No_location_has_been_specified), ShadowToast.getTextOfLatestToast());
    }
}
