/*
 * Exercises ReportExporter's status and kilometre-summary exports to Excel and PDF. Each test
 * writes to a temporary file and waits for the completion notification. It then reads the file
 * back with Apache POI or the PDF text helper and checks the title, header and rows. An empty list
 * must still yield a header and a completion notice.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Exports.pdfText;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.StatusReportDTO;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testing.StandIn;

/**
 * The exporter as a report screen calls it: the Uri the create-document launcher would return is a
 * file the test chose; the export thread writes it and posts "Downloading Completed".
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExporterTest {
    /**
     * Gives each test fresh files that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application context;
    private ReportExporter exporter;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The vehicle number given here appears in the sheet's second row.
        exporter = new ReportExporter(context, "KA01AB1234");
    }

    /**
     * Builds one status row that differs only in state and the two POIs; the other fields are
     * fixed.
     */
    private static StatusReportDTO status(String state, String sPoi, String ePoi) {
        StatusReportDTO dto = new StatusReportDTO();
        dto.setVehicleStatus(state);
        dto.setStartDateTime("01/03/2026 10:00:00");
        dto.setEndDateTime("01/03/2026 11:30:00");
        dto.setStartAddress("MG Road, Bengaluru");
        dto.setEndAddress("Hosur Road, Bengaluru");
        dto.setStartLocation("12.9716,77.5946");
        dto.setEndLocation("12.9150,77.6101");
        dto.setSPoi(sPoi);
        dto.setEPoi(ePoi);
        dto.setDistance(14.5);
        // 5400 equals the number of seconds between the start and end times.
        dto.setDuration(5400);
        return dto;
    }

    /**
     * Two rows, so the sheet holds data in rows 4 and 5.
     */
    private final List<StatusReportDTO> rows = Arrays.asList(
            status("RUNNING", "Depot", "Warehouse"), status("STOPPED", "Warehouse", "Yard"));

    /** Waits for the completion notification, with its share and open actions. */
    private Notification awaitCompletion() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the polling lambda, which needs effectively final locals, hand
        // back the match.
        Notification[] done = new Notification[1];
        StandIn.await(() -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if ("Downloading Completed".equals(n.extras.getCharSequence(Notification.EXTRA_TEXT))) {
                    done[0] = n;
                }
            }
            return done[0] != null;
        });
        // Beyond finding the notice, this checks that its channel exists, that it offers share
        // then open, and that it is not an ongoing notification, so it can be dismissed.
        assertNotNull(manager.getNotificationChannel("234233"));
        assertEquals(2, done[0].actions.length);
        assertEquals("share", done[0].actions[0].title.toString());
        assertEquals("open", done[0].actions[1].title.toString());
        assertEquals(0, done[0].flags & Notification.FLAG_ONGOING_EVENT);
        return done[0];
    }

    private static String cell(Row row, int column) {
        // Text cells only: POI throws for a numeric cell, which is why column 9 is read with
        // getNumericCellValue.
        return row.getCell(column).getStringCellValue();
    }

    @Test
    public void statusReportExcelIsReadBackWithHeaderAndRows() throws Exception {
        File file = folder.newFile("status.xls");
        exporter.exportStatusReportExcel("status.xls", Uri.fromFile(file), rows, "01/03/2026 - 02/03/2026");
        // The export runs on its own thread, so the file is read only after the notice says it is
        // done.
        awaitCompletion();

        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            // Layout: row 0 is the title, row 1 the subtitle with the vehicle number, row 2 the
            // header, and data starts at row 4. Column 0 is status, 2 the start address, 7 and 8
            // the POIs, and 9 the distance.
            assertEquals("Status Report", cell(sheet.getRow(0), 0));
            assertTrue(cell(sheet.getRow(1), 0).contains("KA01AB1234"));
            Row header = sheet.getRow(2);
            assertEquals("Status", cell(header, 0));
            assertEquals("Start POI", cell(header, 7));
            assertEquals("End POI", cell(header, 8));
            Row first = sheet.getRow(4);
            assertEquals("RUNNING", cell(first, 0));
            assertEquals("MG Road, Bengaluru", cell(first, 2));
            assertEquals("Depot", cell(first, 7));
            assertEquals("Warehouse", cell(first, 8));
            assertEquals(14.5, first.getCell(9).getNumericCellValue(), 0.0);
            assertEquals("Yard", cell(sheet.getRow(5), 8));
        }
    }

    @Test
    public void statusReportPdfIsParsedBackWithTheSameRows() throws Exception {
        File file = folder.newFile("status.pdf");
        exporter.exportStatusReportPdf("status.pdf", Uri.fromFile(file), rows, "01/03/2026 - 02/03/2026");
        awaitCompletion();

        // Only the presence of each text is checked, not its order or place on the page.
        String text = pdfText(context, file);
        assertTrue(text, text.contains("Status Report"));
        assertTrue(text, text.contains("End POI"));
        assertTrue(text, text.contains("RUNNING"));
        assertTrue(text, text.contains("STOPPED"));
        assertTrue(text, text.contains("Depot"));
        assertTrue(text, text.contains("Yard"));
        assertTrue(text, text.contains("14.5"));
    }

    @Test
    public void emptyListsStillWriteTheHeaderAndComplete() throws Exception {
        File xls = folder.newFile("empty.xls");
        exporter.exportStatusReportExcel("empty.xls", Uri.fromFile(xls), Collections.emptyList(), "none");
        awaitCompletion();
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("End POI", cell(sheet.getRow(2), 8));
            // No cell 11 in the header and no row 4 show that the header ends before column 11 and
            // that no data row was written.
            assertNull(sheet.getRow(2).getCell(11));
            assertNull(sheet.getRow(4));
        }

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The Excel export's notice was cleared just before this; otherwise the wait below would
        // match it at once, before the PDF is written.
        File pdf = folder.newFile("empty.pdf");
        exporter.exportKmSummaryPdf("empty.pdf", Uri.fromFile(pdf), new ArrayList<GroupSummaryKM>(), "none");
        awaitCompletion();
        String text = pdfText(context, pdf);
        assertTrue(text, text.contains("Total Distance(kms)"));
    }
}
