/*
 * Exercises ProfileActivity and VehicleProfileActivity signed in as transporter1, waiting each
 * time for the server's data to fill the form before editing it. A valid profile edit is
 * submitted, shown in a toast, finishes the screen and is saved in preferences under
 * "user_profile_data"; an invalid mobile number gets a toast and leaves the screen open. The
 * vehicle test selects one vehicle by number, renames it and raises its overspeed limit, then
 * checks both the server store and the number-to-ouid map, and finally puts the changed store
 * entry back as it was.
 */
package com.renlavel.gps.tracker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.AppPreferences;
import testing.StandIn;

/** My profile and a vehicle's profile, as Settings opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Before
    public void signIn() {
        // Runs before each test, so every activity here is built with a valid token already
        // stored.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
    }

    @Test
    public void profileLoadsAndSavesTheEdits() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A non-empty email field shows the profile response has been applied to the form.
        StandIn.await(() -> activity.getBinding().emailField.getText().length() > 0);
        assertEquals("anil@transporter1.test", activity.getBinding().emailField.getText().toString());

        activity.getBinding().addressField.setText("Kothrud, Pune");
        activity.getBinding().submitButton.performClick();
        // The toast comes before the screen finishes; the second check after finishing shows that
        // no later toast replaced it.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("user profile updated", ShadowToast.getTextOfLatestToast());
        StandIn.await(activity::isFinishing);
        assertEquals("user profile updated", ShadowToast.getTextOfLatestToast());
        // With "" as the default, contains fails when nothing was saved under the key.
        assertTrue(AppPreferences.getPreferences().getString("user_profile_data", "").contains("Kothrud, Pune"));
    }

    @Test
    public void badMobileNumberKeepsTheScreenOpen() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waiting for the loaded name first keeps the profile response from arriving after the
        // mobile field is edited.
        StandIn.await(() -> activity.getBinding().nameField.getText().length() > 0);
        activity.getBinding().mobileField.setText("12ab");
        activity.getBinding().submitButton.performClick();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());
        // The failed validation leaves the activity running, with only the toast shown.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void vehicleProfileShowsTheVehicleAndSavesItUnderItsNewNumber() {
        // Loads the vehicle list the spinner reads; the count check that follows ties the spinner
        // to the store's vehicles for transporter1.
        testing.MapsLogin.firstVehicleList();
        VehicleProfileActivity activity = Robolectric.buildActivity(VehicleProfileActivity.class).setup().get();
        android.widget.SpinnerAdapter vehicles = activity.binding.vehiclesSpinner.getAdapter();
        assertEquals(StandIn.server().store().vehiclesOf("transporter1").size(), vehicles.getCount());
        // Selects by number rather than by position, so a reordered list still picks the same
        // vehicle.
        for (int i = 0; i < vehicles.getCount(); i++) {
            if ("MH12AB1002".equals(vehicles.getItem(i))) activity.binding.vehiclesSpinner.setSelection(i);
        }
        // The name field showing the chosen number means that vehicle's profile has been loaded
        // into the form.
        StandIn.await(() -> "MH12AB1002".equals(activity.binding.vehicleNameEdit.getText().toString()));

        // The limit is saved before editing so it can be restored at the end; index 1 is the store
        // entry the later checks read.
        int overspeed = StandIn.server().store().vehiclesOf("transporter1").get(1).get("overspeed").getAsInt();
        activity.binding.vehicleNameEdit.setText("MH12ZZ0002");
        activity.binding.overSpeedSpinner.setSelection(9); // 140, the top limit
        activity.binding.updateButton.performClick();
        StandIn.await(activity::isFinishing);
        // After the save, the number-to-ouid map is keyed by the new number and still maps to the
        // same ouid.
        assertEquals("ou-102", AppPreferences.accessor.getKeyAndOuid().get("MH12ZZ0002"));
        // The store hands back its own JsonObject, so the addProperty calls below change the entry
        // that later tests read.
        JsonObject kept = StandIn.server().store().vehiclesOf("transporter1").get(1);
        assertEquals("MH12ZZ0002", kept.get("vehicleNo").getAsString());
        assertEquals(140, kept.get("overspeed").getAsInt());
        kept.addProperty("vehicleNo", "MH12AB1002"); // the seed's vehicle again, for other tests
        kept.addProperty("overspeed", overspeed);
    }
}
