/*
 * Exercises adding a SIM device and scheduling its tracking against StandIn's store, signed in as
 * transporter2 before each test. The first test saves a new SIM vehicle and waits until the
 * store's vehicles collection holds it. It then schedules tracking for that vehicle and removes it
 * afterwards. The second test shows the server's refusals as toasts.
 */
package com.renlavel.gps.tracker.simtrack;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.AppPreferences;
import testing.StandIn;

/** Adding a SIM device (drawer) and scheduling its tracking (the add screen's menu). */
@RunWith(RobolectricTestRunner.class)
public class SimDeviceTest {

    @Before
    public void signIn() {
        // A fresh token and the user name are set before each test, so every screen opens with
        // transporter2's session.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter2"));
        AppPreferences.accessor.setUserName("transporter2");
    }

    @Test
    public void addTheDeviceThenScheduleIt() {
        SimDetailAddActivity add = Robolectric.buildActivity(SimDetailAddActivity.class).setup().get();
        add.getBinding().etSimNo.setText("9700000001");
        add.getBinding().etVehicleNo.setText("KA01SIM001");
        add.getBinding().btnSave.performClick();
        // The save completes later, so the test polls the store until mobile() finds the new
        // number.
        StandIn.await(() -> mobile() != null);
        assertEquals("transporter2", mobile().get("transporterUsername").getAsString());

        SimTrackScheduleActivity schedule = Robolectric.buildActivity(SimTrackScheduleActivity.class).setup().get();
        Spinner vehicles = schedule.getBinding().spinnerVehicle;
        // The vehicle spinner fills later; a count of one means only the new SIM vehicle is
        // listed.
        StandIn.await(() -> vehicles.getCount() == 1);
        assertEquals("KA01SIM001", vehicles.getSelectedItem());
        schedule.getBinding().filterDateFromDate.setText("01/01/2030");
        schedule.getBinding().filterDateFromTime.setText("08:00");
        schedule.getBinding().filterDateToDate.setText("01/01/2030");
        schedule.getBinding().filterDateToTime.setText("18:00");
        schedule.getBinding().etFrequency.setText("45");
        schedule.getBinding().btnSchedule.performClick();
        // The toast is checked without waiting: 45 is refused at once because the frequency must
        // be a multiple of 30, and 60 then passes.
        assertEquals("Frequency must be a multiple of 30", ShadowToast.getTextOfLatestToast());
        schedule.getBinding().etFrequency.setText("60");
        schedule.getBinding().btnSchedule.performClick();
        StandIn.await(() -> "Schedule saved".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.server().store().collection("vehicles").remove(mobile()); // leave the seed's vehicles to other tests
    }

    /** transporter2 has no SIM device yet: a taken vehicle number and a schedule without a vehicle get the server's answer. */
    @Test
    public void refusalsAreShown() {
        SimDetailAddActivity add = Robolectric.buildActivity(SimDetailAddActivity.class).setup().get();
        add.getBinding().etSimNo.setText("9700000002");
        // KA01EF3001 is already in the store, so the save is answered with Vehicle already exists.
        add.getBinding().etVehicleNo.setText("KA01EF3001");
        add.getBinding().btnSave.performClick();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Vehicle already exists", ShadowToast.getTextOfLatestToast());

        SimTrackScheduleActivity schedule = Robolectric.buildActivity(SimTrackScheduleActivity.class).setup().get();
        // No vehicle is picked, so the request goes without an ouid and the server's
        // missing-parameter message is shown.
        schedule.getBinding().etFrequency.setText("60");
        schedule.getBinding().btnSchedule.performClick();
        StandIn.await(() -> "Missing parameter: ouid".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject mobile() {
        // The method scans the vehicles collection for KA01SIM001 and returns null until the
        // server has stored it.
        for (JsonElement e : StandIn.server().store().collection("vehicles")) {
            if ("KA01SIM001".equals(e.getAsJsonObject().get("vehicleNo").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
