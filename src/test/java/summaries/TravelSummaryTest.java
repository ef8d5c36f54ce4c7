/*
 * Follows the travel summary for transporter1 from its two-vehicle list into one vehicle's bottom
 * sheet. From the sheet it checks the trip summary intent's extras, then builds the stoppage
 * summary from the recorded intent and checks its second stop. Finally it clicks the first stop
 * and checks the history screen intent it starts. Only intents are recorded, so each next screen
 * is built by hand from the intent taken off the shadow.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.login.AppConstants;
import app.login.DateTimeUtils;
import testing.StandIn;

/** Travel summary from the drawer: a row per vehicle, whose sheet opens its trip or stoppage summary. */
@RunWith(RobolectricTestRunner.class)
public class TravelSummaryTest {

    @Test
    public void rowPerVehicleThenTripAndStoppageSummaries() {
        Screens.signIn("transporter1");
        TravelSummaryActivity a = Robolectric.buildActivity(TravelSummaryActivity.class, new Intent()).setup().get();
        StandIn.await(() -> a.getMAdapter().getItemCount() == 2);
        List<String> row = Screens.texts(a.getBinding().groupKmsummaryRecyclerView.getChildAt(0));
        // The row shows the distance with two decimals and a "Km" suffix.
        assertTrue(row.toString(), row.contains("MH12AB1001") && row.contains("124.50 Km"));

        // The click goes on the row's inner container, which is where the sheet is opened from.
        a.getBinding().groupKmsummaryRecyclerView.getChildAt(0).findViewById(R.id.item_views_container).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.lnl_trip_summary).performClick();
        Intent trip = shadowOf(a).getNextStartedActivity();
        assertEquals(TripSummaryActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("MH12AB1001", trip.getStringExtra(AppConstants.vehicleNoKey));
        // The id extra is the "ou-101" form, not a bare number.
        assertEquals("ou-101", trip.getStringExtra(AppConstants.vehicleIdKey));

        // The same sheet stays open, so it can start the stoppage summary too.
        sheet.findViewById(R.id.lnl_stoppage_summary).performClick();
        Intent stops = shadowOf(a).getNextStartedActivity();
        StopppageSummaryActivity s = Robolectric.buildActivity(StopppageSummaryActivity.class, stops).setup().get();
        StandIn.await(() -> s.getStoppageAdapter().getItemCount() == 2);
        assertEquals("MH12AB1001", s.getSupportActionBar().getTitle().toString());
        // The second stop: 51.30 km and 2 h 15 min after leaving the first.
        List<String> second = Screens.texts(Screens.row(s.getBinding().stoppageRecyclerView, 1));
        assertTrue(second.toString(), second.contains("02:15:00") && second.contains("51.30"));

        s.getBinding().stoppageRecyclerView.getChildAt(0).performClick();
        Intent history = shadowOf(s).getNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), history.getComponent().getClassName());
        // The history screen opens in "point" mode at the first stop's time, which is today at
        // 10:15:00.
        assertEquals("point", history.getStringExtra(AppConstants.behaviourKey));
        assertEquals(DateTimeUtils.instance.getCurrentDate() + " 10:15:00",
                history.getStringExtra(AppConstants.instance.getStartDate()));
    }
}
