/*
 * Drives the filter screen under Robolectric as a client with two transporters. The test seeds the
 * role and the client-to-transporter JSON in AppPreferences, opens FilterActivity with the
 * dashboard extra, switches to the transporter tab, ticks only transporter2 and taps the floating
 * button. It then checks that the activity finishes with RESULT_OK and has stored exactly that
 * key. Last, VehicleFilter.filterForRole is given client1's vehicles, taken from StandIn's store
 * and parsed as VehicleData, and must keep one. The preferences written here are the state that
 * links the screen to the filter.
 */
package com.renlavel.gps.tracker.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.model.VehicleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.login.AppPreferences;
import app.login.VehicleFilter;
import testing.StandIn;

/** The client's filter, opened from the vehicle list's filter item (extra activity=dashboard). */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void aClientPicksATransporterAndTheListKeepsOnlyItsVehicles() {
        // Role and mapping must be stored before the activity is built, because setup() runs its
        // creation at once. The mapping names one client with two transporters, which gives one
        // row on the client tab and two on the transporter tab.
        AppPreferences.accessor.setRole("CLIENT");
        AppPreferences.accessor.setClientTransporter(
                "[{\"clientUsername\":\"client1\",\"transporterUsernames\":[\"transporter1\",\"transporter2\"]}]");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("activity", "dashboard");
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class, i).setup().get();
        RecyclerView rows = a.getController().getBinding().userInfoRecyclerView;
        assertEquals(1, rows.getAdapter().getItemCount()); // the client tab lists client1

        // Transporter tab: both transporters of client1; tick transporter2 alone and save.
        a.getCriteria().getBinding().transporterView.performClick();
        assertEquals(2, rows.getAdapter().getItemCount());
        // A RecyclerView creates no child rows until it is measured and laid out; without these
        // two calls getChildCount() stays zero and no box is ticked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        for (int n = 0; n < rows.getChildCount(); n++) {
            View row = rows.getChildAt(n);
            android.widget.TextView label = row.findViewById(com.hybrid.gps.R.id.tvContent);
            android.widget.CheckBox box = row.findViewById(com.hybrid.gps.R.id.cbSelect);
            // Every box is set, not only transporter2's, so a box ticked by default is cleared
            // too; only the row labelled transporter2 ends up checked.
            box.setChecked(label.getText().toString().equals("transporter2"));
        }
        a.findViewById(com.hybrid.gps.R.id.group_report_fab_menu).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(Collections.singleton("transporter2"), AppPreferences.accessor.getSelectedTransporterKeys());

        // The client's list then keeps the chosen transporter's vehicles only.
        List<VehicleData> all = new ArrayList<>();
        for (JsonObject v : StandIn.server().store().vehiclesOf("client1")) all.add(new Gson().fromJson(v, VehicleData.class));
        // filterForRole reads the selected keys saved above, so it must run after the save; of
        // client1's vehicles the test expects only KA01EF3001 to remain.
        List<VehicleData> shown = VehicleFilter.filterForRole(all);
        assertEquals(1, shown.size());
        assertEquals("KA01EF3001", shown.get(0).getVehicleNo());
    }
}
