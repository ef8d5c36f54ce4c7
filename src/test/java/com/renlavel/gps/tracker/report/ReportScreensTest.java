/*
 * Opens each report screen with the extras the report menu passes, signed in as transporter1 with
 * the vehicle list already loaded, and drives it either through its filter dialog's pickers and
 * check boxes or by calling the callback the dialog would call. Results are read from adapters,
 * from rows bound by hand through row(), from toasts and from started intents; exports are written
 * to files in a TemporaryFolder through export(). Helpers idle the main looper after each tap, so
 * a dialog is showing, and its result written back, before the next step runs. The menu test sets
 * the user's authorities before each show of ReportMenuFragment.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Exports.export;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.RouteFilterObject;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import app.binding.FilterReportBinding;
import app.binding.ReportFilterBinding;
import app.binding.StatusReportItemBinding;
import app.login.AppConstants;
import app.login.AppPreferences;
import app.reports.ReportFilterDialogFragment;
import app.reports.ReportMenuFragment;
import testing.StandIn;

/** The report screens, launched with the extras the report menu sends, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    /**
     * One whole day, 00:00 to 23:59, in the day/month/year format the filter fields produce.
     */
    private static final String DAY1 = "01/03/2024 00:00 - 01/03/2024 23:59";
    /**
     * Gives each test new files that are removed after it ends.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signIn() {
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        // The vehicle list is loaded before any screen opens, since the report screens and the
        // menu are given only a number and an ouid.
        testing.MapsLogin.firstVehicleList();
    }

    /** What ReportFilterFragment.onClick sends: the number under vehicleNoKey, the ouid under vehicleIdKey. */
    private static <T extends Activity> T open(Class<T> screen) {
        // Mileage is put as a double, 0.0, so the extra has the same type as the one the menu
        // sends.
        Intent i = new Intent().putExtra(AppConstants.vehicleNoKey, "MH12AB1001").putExtra(AppConstants.vehicleIdKey, "ou-101")
                .putExtra(AppConstants.vehicleTypeKey, "CAR").putExtra("mileage", 0.0);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Joins the text of every TextView under v, depth first, each followed by "|"; other leaf
     * views add nothing, so a row showing "Warehouse" and "01:30:00" gives "Warehouse|01:30:00|".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Creates and binds a new holder for the position without any layout, so any row can be read
     * or clicked even when it would be off screen.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static RouteFilterObject range(String dateRange) {
        RouteFilterObject r = new RouteFilterObject();
        r.setDateRange(dateRange);
        return r;
    }

    /** Taps a date field, sets its picker to the day (month 1-12) and presses OK. */
    private static void pickDate(View field, int day, int month, int year) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the dialog just opened to be the latest one shown; any other dialog
        // there would make it fail.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a time field, sets its picker and presses OK. */
    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The filter dialog the status report opens on start: 01/03/2024 07:30 - 05/03/2024 23:59, the named statuses ticked, OK. */
    private static void filterStatus(StatusReportActivity a, String... statuses) {
        // Lets the filter dialog shown on start attach, so the lookup by "fragment_edit_name"
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ReportFilterBinding b = ((ReportFilterDialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_edit_name")).getBinding();
        pickDate(b.filterDateFromDate, 1, 3, 2024);
        pickTime(b.filterDateFromTime, 7, 30);
        pickDate(b.filterDateToDate, 5, 3, 2024);
        pickTime(b.filterDateToTime, 23, 59);
        RecyclerView items = b.statusReportRecyclerView;
        // Without a measure and layout pass the RecyclerView has no children, and no box would be
        // found to tick.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        for (String status : statuses) {
            for (int i = 0; i < items.getChildCount(); i++) {
                StatusReportItemBinding item = StatusReportItemBinding.bind(items.getChildAt(i));
                // Only unchecked boxes are clicked, so a status already ticked stays ticked; a
                // name with no matching row is skipped without error.
                if (status.equals(item.statusText.getText().toString()) && !item.checkBox.isChecked()) item.checkBox.performClick();
            }
        }
        b.filterReportOk.performClick();
    }

    @Test
    public void statusReportFiltersTotalsOpensHistoryAndEmails() {
        StatusReportActivity a = open(StatusReportActivity.class);
        filterStatus(a, "Ignition on", "Ignition off", "Idle");
        // Four rows come back for the three ticked statuses in the picked range.
        StandIn.await(() -> a.getAdapter().getItemCount() == 4);
        assertTrue(a.getBinding().repotBottomLayout.totalDistanceTextview.getText().toString().endsWith(":-60.5 km"));
        assertTrue(a.getBinding().repotBottomLayout.totalDurationTextview.getText().toString().contains("H"));
        // Each row reads its own status: only the trips (Ignition on) show a distance.
        RecyclerView list = a.getBinding().vehicleReportRecyclerView;
        // Rows 0 and 3 are the trips, so only they show a distance.
        int[] distance = {View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 4; i++) assertEquals("row " + i, distance[i], row(list, i).findViewById(R.id.report_total_distance).getVisibility());

        // Row 0 is a freshly bound copy, so the click reaches the adapter's listener and starts
        // the history screen.
        row(list, 0).performClick(); // the RUNNING trip
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("route", history.getStringExtra(AppConstants.behaviourKey));
        // The key of the start-date extra comes from AppConstants.instance; the value is the
        // trip's start time to the second.
        assertEquals("01/03/2024 08:00:00", history.getStringExtra(AppConstants.instance.getStartDate()));

        // An invalid address is rejected with a toast and nothing is sent.
        a.onComplete("not-an-address");
        assertEquals(a.getString(R.string.Please_enter_a_valid_email_address), ShadowToast.getTextOfLatestToast());
        a.onComplete("fleet@example.com");
        // Sending completes later, so the test polls for the toast naming the row count and the
        // address.
        StandIn.await(() -> "Report of 4 rows sent to fleet@example.com".equals(ShadowToast.getTextOfLatestToast()));

        // A range without records: the totals no longer describe the earlier rows.
        ReportFilterObject none = new ReportFilterObject();
        none.setDateRange("01/01/2020 00:00 - 01/01/2020 23:59");
        // Reuses the report types already applied, so only the range differs from the earlier
        // filter.
        none.setReportTypes(a.getReportFilterObject().getReportTypes());
        a.onFilterApplied(none); // what the filter dialog's OK hands back
        StandIn.await(() -> a.getString(R.string.No_record_found).equals(ShadowToast.getTextOfLatestToast()));
        // The distance total reads 0 km once the empty result has been applied.
        assertTrue(a.getBinding().repotBottomLayout.totalDistanceTextview.getText().toString().endsWith(":-0 km"));
    }

    @Test
    public void statusReportExportsExcelAndPdfIntoTheChosenFiles() throws Exception {
        StatusReportActivity a = open(StatusReportActivity.class);
        // Ticks one status only, and waits for any rows at all.
        filterStatus(a, "Ignition off");
        StandIn.await(() -> a.getAdapter().getItemCount() > 0);
        File xls = folder.newFile("status.xls");
        File pdf = folder.newFile("status.pdf");
        export(a, R.id.download_excel, xls, 1);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            // The sheet holds more rows than the adapter, so something besides one row per record
            // is written.
            assertTrue(book.getSheetAt(0).getPhysicalNumberOfRows() > a.getAdapter().getItemCount());
        }
        export(a, R.id.download_pdf, pdf, 2);
        // For the PDF only a non-empty file is checked.
        assertTrue(pdf.length() > 0);
    }

    /** The fuel fill/eject filter the screen opens on start: each time field opens its picker on the field's time. */
    @Test
    public void fuelFillFilterTimesOpenTheirPickers() {
        FillAndEjectReportActivity fill = open(FillAndEjectReportActivity.class);
        // Lets the filter view shown on start appear before its binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        FilterReportBinding b = fill.getFuelFilterView().getBinding();
        b.filterDateFromTime.performClick();
        TimePickerDialog from = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The From picker opens on 00:00 and, further down, the To picker on 23:59, the times the
        // fields hold before any edit.
        assertEquals(0, shadowOf(from).getHourOfDay());
        assertEquals(0, shadowOf(from).getMinute());
        // Closes the first picker so that pickTime's tap opens a new one and reads that one.
        from.dismiss();
        pickTime(b.filterDateFromTime, 6, 15);
        // The field shows the picked time zero-padded as HH:mm.
        assertEquals("06:15", b.filterDateFromTime.getText().toString());
        b.filterDateToTime.performClick();
        TimePickerDialog to = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(23, shadowOf(to).getHourOfDay());
        assertEquals(59, shadowOf(to).getMinute());
    }

    /** Excel chosen and a file picked before any fill report came back: a report without rows is written. */
    @Test
    public void fuelFillExportBeforeAnyReport() throws Exception {
        FillAndEjectReportActivity fill = open(FillAndEjectReportActivity.class);
        // Makes no assertion: it passes as long as exporting an empty report does not throw.
        export(fill, R.id.download_excel, folder.newFile("fill.xls"), 1);
    }

    @Test
    public void fuelFillEjectAndConsumedTables() {
        FillAndEjectReportActivity fill = open(FillAndEjectReportActivity.class);
        FuelReportRequestData data = new FuelReportRequestData();
        data.setDateRange("01/03/2024 00:00 - 02/03/2024 23:59");
        // Asks for the fuel fill report only, by the value FUEL_FILL gives from getReport().
        data.setReportTypes(List.of(com.renlavel.gps.tracker.enums.DownloadReportType.FUEL_FILL.getReport()));
        fill.onFuelReportRequested(data); // the filter dialog's OK with Fuel Fill ticked
        StandIn.await(() -> fill.getAdapter().getCellRecyclerViewAdapterItems().size() == 1);
        // Column 3 of the single fill row holds 60 written with two decimals.
        assertEquals("60.00", fill.getAdapter().getCellRecyclerViewAdapterItems().get(0).get(3).getmData());
        assertEquals(6, fill.getAdapter().getColumnHeaderRecyclerViewAdapterItems().size());

        FuelConsumedReportActivity used = open(FuelConsumedReportActivity.class);
        // This screen takes a RouteFilterObject with only the range set, built by range().
        used.onFilterComplete(range("01/03/2024 00:00 - 02/03/2024 23:59"));
        StandIn.await(() -> used.getAdapter().getCellRecyclerViewAdapterItems().size() == 2);
        // Column 9 of the first row holds 28 with two decimals.
        assertEquals("28.00", used.getAdapter().getCellRecyclerViewAdapterItems().get(0).get(9).getmData());
        // Engine hours: running and idle; in motion: running alone.
        assertEquals(" 2H 20M  0S", used.getAdapter().getCellRecyclerViewAdapterItems().get(0).get(3).getmData());
        // A zero minute part is left out while zero seconds still show, as the two expected
        // strings differ only there.
        assertEquals(" 2H  0S", used.getAdapter().getCellRecyclerViewAdapterItems().get(0).get(4).getmData());
        // String.valueOf turns the cell's data into text whatever its type before comparing it
        // with "15.0".
        assertEquals("15.0", String.valueOf(used.getAdapter().getCellRecyclerViewAdapterItems().get(1).get(8).getmData()));
    }

    @Test
    public void geofenceReportListsVisitsOfTheRange() {
        GeofenceReportActivity a = open(GeofenceReportActivity.class);
        a.onFilterComplete(range(DAY1));
        // The adapter can still be null before the response arrives, hence the null check before
        // counting rows.
        StandIn.await(() -> a.binding.geofenceRecycler.getAdapter() != null && a.binding.geofenceRecycler.getAdapter().getItemCount() == 2);
        String rows = texts(row(a.binding.geofenceRecycler, 0)) + texts(row(a.binding.geofenceRecycler, 1));
        // The joined texts are passed as the failure message, so a failing run shows what the two
        // rows held.
        assertTrue(rows, rows.contains("Warehouse") && rows.contains("Depot") && rows.contains("01:30:00"));
    }

    @Test
    public void speedVsDistancePieAndList() {
        SpeedVsDistanceReportActivity a = open(SpeedVsDistanceReportActivity.class);
        a.onFilterComplete(range(DAY1));
        StandIn.await(() -> a.getBinding().recyclerView.getAdapter().getItemCount() == 1);
        // Checks only that the pie has centre text and a first data set with entries, not their
        // values.
        assertTrue(a.getPieChart().getCenterText().length() > 0);
        assertTrue(a.getPieChart().getData().getDataSetByIndex(0).getEntryCount() > 0);
    }

    @Test
    public void sensorReportOfThePickedVehicle() {
        // Starts with an empty Intent; the vehicle is given afterwards through onSee.
        SensorReportActivity a = Robolectric.buildActivity(SensorReportActivity.class, new Intent()).setup().get();
        a.onSee("MH12AB1001", "ou-101"); // the vehicle picker's "see"
        ReportFilterObject filter = new ReportFilterObject();
        filter.setDateRange(DAY1);
        // Here report types are set from a single string, "1", while the other screens take a
        // list.
        filter.setReportTypes("1");
        a.onFilterApplied(filter);
        StandIn.await(() -> a.getBinding().sensorReportList.getAdapter() != null);
        assertEquals(1, a.getBinding().sensorReportList.getAdapter().getItemCount());
        // The row shows the vehicle number, two spaces, then the sensor number and its state.
        assertEquals("MH12AB1001  1: Door open", text(row(a.getBinding().sensorReportList, 0), android.R.id.text1));
    }

    @Test
    public void reportMenuRowsFollowAuthorityAndAnalogFlag() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A row hidden by the rules hides its item.
        View digital = menu(host, false, "FUEL_VIEW_AUTHORITY");
        assertFalse(digital.findViewById(R.id.tv_fill_eject_report).isShown());
        assertTrue(digital.findViewById(R.id.tv_km_summary_report).isShown());
        // Analog, without the fuel authority: fuel consumed is hidden, geofence is shown.
        View analogNoFuel = menu(host, true, "GEOFENCE_VIEW_AUTHORITY");
        assertFalse(analogNoFuel.findViewById(R.id.tv_fuel_consumed_report).isShown());
        assertTrue(analogNoFuel.findViewById(R.id.tv_geo_fence_report).isShown());
        // Analog, with the fuel authority and the client role: fuel consumed is shown, km summary
        // and geofence are hidden.
        View analogClient = menu(host, true, "FUEL_VIEW_AUTHORITY", "ROLE_CLIENT");
        assertTrue(analogClient.findViewById(R.id.tv_fuel_consumed_report).isShown());
        assertFalse(analogClient.findViewById(R.id.tv_km_summary_report).isShown());
        assertFalse(analogClient.findViewById(R.id.tv_geo_fence_report).isShown());

        // The status row starts StatusReportActivity carrying the number and ouid the menu was
        // built with.
        analogClient.findViewById(R.id.tv_status_report).performClick();
        Intent status = shadowOf(host).getNextStartedActivity();
        assertEquals(StatusReportActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("MH12AB1001", status.getStringExtra(AppConstants.vehicleNoKey));
        assertEquals("ou-101", status.getStringExtra(AppConstants.vehicleIdKey));
    }

    /** The menu as the vehicle's action sheet opens it, for a user holding the given authorities. */
    private static View menu(AppCompatActivity host, boolean analog, String... authorities) {
        // Replaces the stored authorities with exactly the given set before the menu reads them.
        AppPreferences.accessor.setAuthorities(new java.util.HashSet<>(List.of(authorities)));
        ReportMenuFragment menu = (ReportMenuFragment) ReportMenuFragment.newInstance("MH12AB1001", "CAR", "ou-101", analog, 0.0);
        // The tag combines the analog flag with the authority count, giving "menufalse1",
        // "menutrue1" and "menutrue2" for the three shows above.
        menu.show(host.getSupportFragmentManager(), "menu" + analog + authorities.length);
        // Idling creates the fragment's view, so getBinding() returns a bound layout.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getBinding().getRoot();
    }
}
