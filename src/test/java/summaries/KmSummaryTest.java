/*
 * Drives the km summary screen under Robolectric, with each test signed in as transporter1 and its
 * data fetched from the test server. Screens open through open(), which builds the activity and
 * then polls the main looper until the adapter has rows, because setup() returns before any answer
 * arrives. The tests check today's default list and its day-wise drill-down, the yesterday quick
 * pick combined with an open search, and the limits of the custom range picker. A last test opens
 * the km and travel summaries from a single vehicle's report menu, shown on a bare host activity.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;

import com.renlavel.gps.tracker.kmSummary.DayWiseKmActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.kmSummary.KmSummaryFilterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.login.AppConstants;
import app.login.DateTimeUtils;
import app.reports.ReportMenuFragment;
import testing.StandIn;

/** Km summary from the drawer (no extras), its quick picks, custom range and day-wise view. */
@RunWith(RobolectricTestRunner.class)
public class KmSummaryTest {

    @Before
    public void signIn() {
        // Runs before every test, since each test gets a fresh application; the token and the
        // saved vehicle map must exist before any summary screen is built.
        Screens.signIn("transporter1");
    }

    private static GroupSummaryKMActivity open() {
        GroupSummaryKMActivity a = Robolectric.buildActivity(GroupSummaryKMActivity.class, new Intent()).setup().get();
        // Setup only starts the request; await idles the main looper for up to ten seconds until
        // rows are published, and fails the test if none are.
        StandIn.await(() -> a.getMAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void todaysKmPerVehicleAndADayWiseRow() {
        GroupSummaryKMActivity a = open();
        List<String> rows = Screens.texts(a.getBinding().kmSummaryRecycler);
        // Sorted by km: the 124.5 km vehicle first, with its fuel (km / mileage 4.5).
        assertTrue(rows.toString(), rows.contains("MH12AB1001") && rows.contains("124.5") && rows.contains("27.67"));
        // This user has two vehicles with km today, and the chart below draws one entry per
        // vehicle.
        assertEquals(2, a.getMAdapter().getItemCount());
        assertEquals(2, a.getBarChart().getData().getEntryCount());

        // Child 0 is the top row, which holds the 124.5 km vehicle because of the sort.
        a.getBinding().kmSummaryRecycler.getChildAt(0).performClick();
        // The shadow only records the intent, so nothing starts; the day-wise screen is built from
        // that same intent and receives whatever extras the row put on it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DayWiseKmActivity.class.getName(), next.getComponent().getClassName());
        DayWiseKmActivity day = Robolectric.buildActivity(DayWiseKmActivity.class, next).setup().get();
        StandIn.await(() -> day.getAdapter().getItemCount() > 0);
        // The day-wise list for today's range has a row dated with the current date.
        assertTrue(Screens.texts(day.getBinding().dateWiseList).contains(DateTimeUtils.instance.getCurrentDate()));
    }

    @Test
    public void yesterdayQuickPickAndUpperCaseSearch() {
        GroupSummaryKMActivity a = open();
        // The search is switched on before the quick pick, so the fresh data passes through the
        // filter; the list reference is kept so a new publish can be detected by identity.
        a.getMAdapter().setFilterEnabled(true); // search opened, nothing typed yet
        List<?> shown = a.getMAdapter().getFilteredVehicles();
        a.selectYesterday();
        // Yesterday's two totals must add up to 222.4; the sum of doubles is compared within 1e-6
        // rather than exactly.
        StandIn.await(() -> a.getMAdapter().getAllVehicles().size() == 2
                && Math.abs(a.getMAdapter().getAllVehicles().get(0).getTotalDistance()
                + a.getMAdapter().getAllVehicles().get(1).getTotalDistance() - 222.4) < 1e-6);
        StandIn.await(() -> a.getMAdapter().getFilteredVehicles() != shown); // the re-run search has published
        assertEquals(2, a.getMAdapter().getItemCount());
        // Filtering runs off the main thread and publishes on it, so the result is awaited rather
        // than read straight away.
        a.getMAdapter().getFilter().filter("MH14");
        StandIn.await(() -> a.getMAdapter().getFilteredVehicles().size() == 1);
        assertEquals("MH14CD2003", a.getMAdapter().getFilteredVehicles().get(0).getVehicleNo());
    }

    @Test
    public void customRangeAllowsNoFutureDayAndAtMostThirtyDays() {
        GroupSummaryKMActivity a = open();
        a.showCustomDatePicker();
        // Idling runs the pending fragment transaction; without it findFragmentByTag returns null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        KmSummaryFilterFragment f = (KmSummaryFilterFragment) a.getSupportFragmentManager()
                .findFragmentByTag(AppConstants.instance.getFragmentGroupSummary());
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -60);
        // The from date is set 60 days back, beyond the allowed span, to test the to-date limit.
        f.getBinding().fromDate.setText(DateTimeUtils.instance.getDateFormat().format(from.getTime()));

        f.getBinding().toDate.performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        from.add(Calendar.DATE, 30);
        // The to-date picker's maximum is from plus 30 days, which is 30 days ago here; both sides
        // are formatted as dates, so the time of day is ignored.
        assertEquals(DateTimeUtils.instance.getDateFormat().format(from.getTime()),
                DateTimeUtils.instance.getDateFormat().format(picker.getMaxDate()));

        f.getBinding().fromDate.performClick();
        picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The from-date picker's maximum is no later than now, so no future day can be chosen.
        assertTrue(picker.getMaxDate() <= System.currentTimeMillis());

        f.getBinding().ok.performClick();
        // The custom range returns three vehicles, one more than today's list.
        StandIn.await(() -> a.getMAdapter().getAllVehicles().size() == 3);
        // The range label ends at 23:59, so the last chosen day counts in full.
        assertTrue(a.getBinding().dateText.getText().toString().endsWith("23:59"));
    }

    /** From one vehicle's report menu (the vehicle sheet's Report), the km and travel summaries show that vehicle alone. */
    @Test
    public void reportMenuSummariesShowTheOneVehicle() {
        // A bare host is enough, since the menu is a dialog fragment and its clicks only start
        // activities.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        menu(host, R.id.tv_km_summary_report);
        GroupSummaryKMActivity km = Robolectric.buildActivity(GroupSummaryKMActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandIn.await(() -> km.getMAdapter().getItemCount() > 0);
        assertEquals(1, km.getMAdapter().getItemCount());
        assertTrue(Screens.texts(km.getBinding().kmSummaryRecycler).contains("MH12AB1001"));

        menu(host, R.id.tv_travel_summary_report);
        TravelSummaryActivity travel = Robolectric.buildActivity(TravelSummaryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandIn.await(() -> travel.getMAdapter().getItemCount() > 0);
        assertEquals(1, travel.getMAdapter().getItemCount());
        assertTrue(Screens.texts(travel.getBinding().groupKmsummaryRecyclerView).contains("MH12AB1001"));
    }

    /**
     * Each call shows a fresh menu under a tag that includes the item id, so the second show does
     * not collide with the first.
     */
    private static void menu(AppCompatActivity host, int item) {
        ReportMenuFragment menu = (ReportMenuFragment) ReportMenuFragment.newInstance("MH12AB1001", "CAR", "ou-101", false, 0.0);
        menu.show(host.getSupportFragmentManager(), "menu" + item);
        // Idling commits the show transaction, so the menu's binding and views exist before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        menu.getBinding().getRoot().findViewById(item).performClick();
    }
}
