/*
 * Opens DrivingBehaviourActivity for one vehicle and submits the filter it shows on start, which
 * loads two violations. It checks the first row, and that both the Excel and PDF exports carry
 * that row's location. It then reopens the filter with cornering checked and expects a single
 * cornering violation. filter idles the main looper so a fragment committed during setup or by a
 * click is attached before it is looked up by tag.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Exports.export;
import static testing.Exports.pdfText;

import android.content.Intent;
import android.os.Looper;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;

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
import app.reports.DrivingBehaviourFilterFragment;
import testing.StandIn;

/** Driving behaviour as a vehicle's report menu opens it: the filter first, then today's violations. */
@RunWith(RobolectricTestRunner.class)
public class DrivingBehaviourTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static DrivingBehaviourFilterFragment filter(DrivingBehaviourActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        // A null here would mean no filter fragment is shown under this tag, and the following
        // click would throw.
        return (DrivingBehaviourFilterFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
    }

    @Test
    public void todaysViolationsThenOnlyTheCheckedType() throws Exception {
        Screens.signIn("transporter1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingBehaviourActivity.class)
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleIdKey, "101");
        DrivingBehaviourActivity a = Robolectric.buildActivity(DrivingBehaviourActivity.class, intent).setup().get();
        assertEquals("DB MH12AB1001", a.getSupportActionBar().getTitle().toString());

        // Submitting the untouched filter loads today's violations; the count is polled because
        // the rows arrive only after the request completes.
        filter(a).getBinding().submitIcon.performClick();
        StandIn.await(() -> a.getBinding().recyclerView.getAdapter().getItemCount() == 2);
        // Child 0 is the first laid-out row, and Screens.texts gathers the texts it shows.
        List<String> row = Screens.texts(a.getBinding().recyclerView.getChildAt(0));
        assertTrue(row.toString(), row.contains("Harsh Breaking") && row.contains("Swargate, Pune"));
        String location = "18.5011,73.8626";
        assertTrue(row.toString(), row.contains(location));

        // Both exports carry each violation's location as the screen shows it.
        File xls = folder.newFile("db.xls");
        // In the sheet, row index 4 is the fifth row and cell 2 the third column, where the first
        // violation's location is expected.
        export(a, R.id.download_excel, xls, 1);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            assertEquals(location, book.getSheetAt(0).getRow(4).getCell(2).getStringCellValue());
        }
        File pdf = folder.newFile("db.pdf");
        export(a, R.id.download_pdf, pdf, 2);
        // All whitespace is removed because text extracted from a PDF can carry breaks or spaces
        // inside the coordinates.
        String text = pdfText(a, pdf).replaceAll("\\s+", "");
        assertTrue(text, text.contains(location));

        // The add button shows the filter again, and filter idles once more so that this instance
        // is the one found.
        a.getBinding().addButton.performClick();
        DrivingBehaviourFilterFragment f = filter(a);
        f.getBinding().cbCornering.setChecked(true);
        // With cornering also checked, the second request keeps one of the two violations, and
        // getReportDataList is read directly to check its type.
        f.getBinding().submitIcon.performClick();
        StandIn.await(() -> a.getBinding().recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Harsh Cornering", a.getReportDataList().get(0).getViolationType());
    }
}
