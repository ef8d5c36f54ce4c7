/*
 * Opens FuelChartReportActivity for one vehicle and waits until the activity's report data holds
 * three readings. It then checks that the line chart has one entry per reading and that the table
 * shows its header and a value. Last, it highlights a point and checks that the marker view shows
 * that point's fuel value.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.github.mikephil.charting.highlight.Highlight;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.login.AppConstants;
import testing.StandIn;

/** Fuel chart report as a vehicle's report menu opens it: today's fuel readings in the chart and the table. */
@RunWith(RobolectricTestRunner.class)
public class FuelChartTest {

    @Test
    public void todaysFuelInChartTableAndMarker() {
        Screens.signIn("transporter1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuelChartReportActivity.class)
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleIdKey, "101");
        FuelChartReportActivity a = Robolectric.buildActivity(FuelChartReportActivity.class, intent).setup().get();
        // Loading finishes after setup returns, so the data size is polled rather than read at
        // once.
        StandIn.await(() -> a.getReportData().size() == 3);
        assertEquals(3, a.getBinding().lineChart.getData().getEntryCount());
        List<String> table = Screens.texts(a.getBinding().tableView);
        assertTrue(table.toString(), table.contains("Fuel") && table.contains("166.4"));

        // Highlight with x 2, y 152.5 and dataset 0 selects the third reading; true also notifies
        // the chart's selection listener, as a tap would.
        a.getBinding().lineChart.highlightValue(new Highlight(2, 152.5f, 0), true);
        // The marker writes the highlighted y value after the "Fuel: " label.
        assertEquals("Fuel: 152.5", ((FuelChartReportActivity.FuelMarkerView) a.getBinding().lineChart.getMarker()).getTvFuel().getText().toString());
    }
}
