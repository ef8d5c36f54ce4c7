package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.github.mikephil.charting.highlight.Highlight;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.login.AppConstants;
import testing.StandIn;

/** Temperature report as a vehicle's report menu opens it: today's readings in the chart and the table. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {

    @Test
    public void todaysReadingsInChartTableAndMarker() {
        Screens.signIn("transporter1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemperatureReportActivity.class)
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleIdKey, "101");
        TemperatureReportActivity a = Robolectric.buildActivity(TemperatureReportActivity.class, intent).setup().get();
        StandIn.await(() -> a.getReportData().size() == 3);
        assertEquals("MH12AB1001 Temperature Report", a.getSupportActionBar().getTitle().toString());
        assertEquals(3, a.getBinding().lineChart.getData().getEntryCount());
        List<String> table = Screens.texts(a.getBinding().tableView);
        assertTrue(table.toString(), table.contains("Temperature") && table.contains("6.8") && table.contains("3"));

        a.getBinding().lineChart.highlightValue(new Highlight(2, 6.8f, 0), true);
        TemperatureReportActivity.TemperatureMarkerView marker =
                (TemperatureReportActivity.TemperatureMarkerView) a.getBinding().lineChart.getMarker();
        assertEquals("Temperature: 6.8", marker.getTvTemp().getText().toString());
    }
}
