/*
 * Tests DriverListActivity in its two roles against StandIn's store. Opened with the assigning
 * flag and a vehicle's id and number, a row click assigns that driver to the vehicle, asking first
 * when the driver already has one. Opened plainly, a row click opens DriverDetailActivity for that
 * driver. keptDriver is package-visible and is also used by DriverDetailActivityTest.
 */
package com.renlavel.gps.tracker.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.model.DriverData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** The driver list, opened as the vehicle's drivers dialog opens it to assign a driver, and from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class DriverListActivityTest {

    @Before
    public void login() {
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        AppPreferences.accessor.setRole("TRANSPORTER");
    }

    /**
     * Returns the stored driver with that id, failing the test if the store has none.
     */
    static JsonObject keptDriver(String id) {
        for (JsonElement e : StandIn.server().store().collection("drivers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    static DriverListActivity open(Intent intent) {
        DriverListActivity a = Robolectric.buildActivity(DriverListActivity.class, intent).setup().get();
        // Waits until at least one driver has loaded, since every test clicks a row.
        StandIn.await(() -> a.getAdapter() != null && a.getAdapter().getItemCount() > 0);
        return a;
    }

    static RecyclerView.ViewHolder row(DriverListActivity a, String name) {
        RecyclerView list = a.getBinding().driverListRecyclerView;
        for (int i = 0; i < a.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out so its view holder exists before it is
            // read; matching uses startsWith on the shown name, so a first name is enough.
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            TextView tv = h.itemView.findViewById(com.hybrid.gps.R.id.tv_driver_name);
            if (tv.getText().toString().startsWith(name)) return h;
        }
        throw new AssertionError("no row " + name);
    }

    private static Intent assigning(String vehicleId, String vehicleNo) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DriverListActivity.class);
        i.putExtra(AppConstants.instance.getAssigningFlag(), true);
        i.putExtra(AppConstants.vehicleIdKey, vehicleId);
        i.putExtra(AppConstants.vehicleNoKey, vehicleNo);
        return i;
    }

    @Test
    public void assignsAFreeDriverAtOnceAndAnAssignedOneAfterConfirming() {
        DriverListActivity a = open(assigning("103", "MH14CD2003"));
        // Only enabled drivers are offered for a vehicle: Amit (disabled) is not listed.
        assertEquals(2, a.getAdapter().getItemCount());

        row(a, "Ravi").itemView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation names the vehicle the driver is already assigned to.
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("is already assigned to MH12AB1001"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(a::isFinishing);
        assertEquals("Driver Assigned", ShadowToast.getTextOfLatestToast());
        // Once the assignment is confirmed, the stored driver's ouid is the value asserted here.
        assertEquals("ou-103", keptDriver("d-1").get("ouid").getAsString());

        DriverListActivity b = open(assigning("102", "MH12AB1002"));
        // A driver with no vehicle is assigned straight away, without a confirmation dialog, and
        // the activity finishes.
        row(b, "Sunil").itemView.performClick();
        StandIn.await(b::isFinishing);
        assertEquals("MH12AB1002", keptDriver("d-2").get("vehicleNo").getAsString());
    }

    @Test
    public void fromTheDrawerARowOpensTheDriverForEditing() {
        DriverListActivity a = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DriverListActivity.class));
        row(a, "Amit").itemView.performClick();
        // Without the assigning flag, the click starts the detail screen with the chosen driver
        // parcelled under transferableModelKey.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DriverDetailActivity.class.getName(), next.getComponent().getClassName());
        DriverData d = next.getParcelableExtra(AppConstants.transferableModelKey);
        assertEquals("d-3", d.getId());
    }
}
