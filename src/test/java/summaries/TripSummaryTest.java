/*
 * Builds the trip summary intent the way the travel summary's sheet does, for a seven-day range
 * ending today, and waits for three day cards. It then checks the title and the oldest card's
 * distance, average speed and place.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import app.login.AppConstants;
import app.login.DateTimeUtils;
import testing.StandIn;

/** Trip summary as the travel summary's sheet opens it: one card a day of the vehicle's range. */
@RunWith(RobolectricTestRunner.class)
public class TripSummaryTest {

    @Test
    public void oneCardADayWithAverageSpeed() {
        Screens.signIn("transporter1");
        Calendar weekAgo = Calendar.getInstance();
        // Going back six days gives a seven-day range that includes today.
        weekAgo.add(Calendar.DATE, -6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripSummaryActivity.class)
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleTypeKey, "Truck")
                .putExtra(AppConstants.instance.getDateRange(), DateTimeUtils.instance.buildDateRange(
                        DateTimeUtils.instance.getDateFormat().format(weekAgo.getTime()), DateTimeUtils.instance.getCurrentDate()))
                .putExtra(AppConstants.vehicleIdKey, "ou-101");
        TripSummaryActivity a = Robolectric.buildActivity(TripSummaryActivity.class, intent).setup().get();
        // Only three days of the range produce cards, and they arrive asynchronously.
        StandIn.await(() -> a.getBinding().tripSummaryRecyclerview.getAdapter().getItemCount() == 3);
        assertEquals("Trip Summary MH12AB1001", a.getSupportActionBar().getTitle().toString());
        // The oldest day first: 96 km in 5 h running = 19 km/h.
        List<String> card = Screens.texts(a.getBinding().tripSummaryRecyclerview.getChildAt(0));
        // 96 / 5 gives 19.2, shown without decimals as "19 km/h"; the distance is shown with two
        // decimals and no space before "km".
        assertTrue(card.toString(), card.contains("96.00km") && card.contains("19 km/h") && card.contains("Lonavala"));
    }
}
