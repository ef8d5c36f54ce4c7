/*
 * Opens the temperature report the way a vehicle's report menu would, with the vehicle number and
 * id as extras, and waits until three readings have loaded. One test checks the title, the chart's
 * three entries, the table's texts and the marker shown for a highlighted point. The other exports
 * to Excel and then PDF through Exports.export, and checks that each subtitle ends with today's
 * whole-day range. Each export writes to a file from a per-test TemporaryFolder.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Exports.export;
import static testing.Exports.pdfText;

import android.app.Activity;
import android.content.Intent;

import com.github.mikephil.charting.highlight.Highlight;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import app.login.AppConstants;
import app.login.DateTimeUtils;
import testing.StandIn;

/** Temperature report as a vehicle's report menu opens it: today's readings in the chart and the table, and its exports. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {
    /**
     * A new folder is created for each test and removed after it, so exported files never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static TemperatureReportActivity open() {
        Screens.signIn("transporter1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemperatureReportActivity.class)
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleIdKey, "101");
        TemperatureReportActivity a = Robolectric.buildActivity(TemperatureReportActivity.class, intent).setup().get();
        // The report loads asynchronously; its three readings for today are awaited before any
        // assertion.
        StandIn.await(() -> a.getReportData().size() == 3);
        return a;
    }

    @Test
    public void todaysReadingsInChartTableAndMarker() {
        TemperatureReportActivity a = open();
        assertEquals("MH12AB1001 Temperature Report", a.getSupportActionBar().getTitle().toString());
        assertEquals(3, a.getBinding().lineChart.getData().getEntryCount());
        List<String> table = Screens.texts(a.getBinding().tableView);
        assertTrue(table.toString(), table.contains("Temperature") && table.contains("6.8") && table.contains("3"));

        // Highlights x = 2, y = 6.8 in data set 0, which is the third reading; passing true calls
        // the listener so the marker is refreshed.
        a.getBinding().lineChart.highlightValue(new Highlight(2, 6.8f, 0), true);
        TemperatureReportActivity.TemperatureMarkerView marker =
                (TemperatureReportActivity.TemperatureMarkerView) a.getBinding().lineChart.getMarker();
        assertEquals("Temperature: 6.8", marker.getTvTemp().getText().toString());
    }

    /** The Excel and PDF subtitles end with the report's date range (today, whole day). */
    @Test
    public void exportSubtitlesCarryTheDateRange() throws Exception {
        TemperatureReportActivity a = open();
        String today = DateTimeUtils.instance.getCurrentDate();
        // The expected range is built with the same helper the screen uses, for today to today.
        String range = DateTimeUtils.instance.buildDateRange(today, today);
        File xls = folder.newFile("temperature.xls");
        // A done count of 1 waits for the first "Downloading Completed" notification.
        export(a, R.id.download_excel, xls, 1);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            // Row 1, cell 0 of the first sheet holds the subtitle under the title row.
            String subtitle = book.getSheetAt(0).getRow(1).getCell(0).getStringCellValue();
            assertTrue(subtitle, subtitle.endsWith("date range between " + range));
        }
        File pdf = folder.newFile("temperature.pdf");
        // The Excel notification is still posted, so two completed notifications are required
        // here.
        export(a, R.id.download_pdf, pdf, 2);
        // Whitespace is collapsed because the PDF text reader may split the heading across lines.
        String text = pdfText(a, pdf).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("MH12AB1001 Temperature report between " + range));
    }
}
