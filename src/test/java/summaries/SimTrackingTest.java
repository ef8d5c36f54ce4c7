/*
 * Checks the SIM tracking report for transporter1: it waits for both of the user's rows, reads
 * each row's number, badge and phone text, then narrows the list with a search.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.StandIn;

/** SIM tracking report from the drawer: a row per tracked vehicle of the user, with its badge, and search. */
@RunWith(RobolectricTestRunner.class)
public class SimTrackingTest {

    @Test
    public void rowsWithActiveAndInactiveBadgesAndSearch() {
        Screens.signIn("transporter1");
        SimTrackingReportActivity a = Robolectric.buildActivity(SimTrackingReportActivity.class, new Intent()).setup().get();
        SimTrackingReportAdapter adapter = (SimTrackingReportAdapter) a.getBinding().simReportList.getAdapter();
        // The adapter fills asynchronously, so the test waits for exactly two rows before reading.
        StandIn.await(() -> adapter.getItemCount() == 2);
        List<String> shown = Screens.texts(a.getBinding().simReportList);
        assertTrue(shown.toString(), shown.contains("MH12AB1001") && shown.contains("Active") && shown.contains("9900001001"));

        adapter.getFilter().filter("MH14");
        StandIn.await(() -> adapter.getItemCount() == 1);
        shown = Screens.texts(a.getBinding().simReportList);
        // Only the MH14 vehicle remains, and it carries the Inactive badge.
        assertTrue(shown.toString(), shown.contains("MH14CD2003") && shown.contains("Inactive"));
        // Filtering narrows only the shown rows; the full list keeps both vehicles.
        assertEquals(2, adapter.getAllItems().size());
    }
}
