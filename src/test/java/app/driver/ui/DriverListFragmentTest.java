package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.driver.DriverListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** A vehicle's drivers dialog, shown as the action sheet shows it (tag "vehicle driver"). */
@RunWith(RobolectricTestRunner.class)
public class DriverListFragmentTest {

    @Test
    public void listsTheVehiclesDriversRemovesOneAndOpensTheAssignList() {
        JsonObject kiran = null;
        // Finds driver d-4 in the store; if it were missing, the object would stay null and the
        // next line would throw.
        for (JsonElement e : StandIn.server().store().collection("drivers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("d-4")) kiran = e.getAsJsonObject();
        }
        // The removal check later reads assigned from this same object.
        kiran.addProperty("ouid", "ou-201");
        kiran.addProperty("vehicleNo", "KA01EF3001");
        kiran.addProperty("assigned", true);
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter2"));

        DriverListActivity host = Robolectric.buildActivity(DriverListActivity.class).setup().get();
        DriverListFragment f = DriverListFragment.companion.newInstance("201", "KA01EF3001");
        f.show(host.getSupportFragmentManager(), "vehicle driver");
        // Loading is asynchronous, so the test polls until the adapter exists and holds the one
        // seeded driver.
        StandIn.await(() -> f.getDriverAdapter() != null && f.getDriverAdapter().getItemCount() == 1);
        assertEquals("Drivers KA01EF3001", f.getBinding().reportFilterTitle.getText().toString());

        RecyclerView list = f.getBinding().vehicleDriverRecyclerView;
        // RecyclerView creates no child views until it is measured and laid out, so without these
        // two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(com.hybrid.gps.R.id.btn_remove).performClick();
        StandIn.await(() -> f.getDriverAdapter().getItemCount() == 0);
        assertFalse(kiran.get("assigned").getAsBoolean());

        f.getBinding().btnAssignDriver.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DriverListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(AppConstants.instance.getAssigningFlag(), false));
        // The id given to newInstance comes back unchanged as the vehicle id extra.
        assertEquals("201", next.getStringExtra(AppConstants.vehicleIdKey));
    }
}
