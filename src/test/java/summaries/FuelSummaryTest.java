/*
 * Three tests of FuelSummaryActivity start the same way: sign in, build the activity, and deal
 * with the RouteFilterDialog it shows under the tag "select Date Range". The first passes a
 * today-to-today range straight to onFilterComplete and checks a vehicle row. It then builds the
 * day-wise activity from the intent that row's click starts. The second submits the dialog's
 * defaults, revokes the token and submits again, expecting the server's message in a toast and the
 * earlier rows kept. The third cancels the dialog and exports Excel, expecting the picked file to
 * stay empty and the screen open.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.hybrid.gps.R;

import com.renlavel.gps.tracker.fuelsummary.DayWiseFuelSummaryReportActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.model.RouteFilterObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.login.AppPreferences;
import app.login.DateTimeUtils;
import app.reports.RouteFilterDialog;
import testing.StandIn;

/** Fuel summary from the drawer: the range dialog's result, a row per vehicle, then its day-wise view. */
@RunWith(RobolectricTestRunner.class)
public class FuelSummaryTest {

    @Test
    public void rangeThenRowPerVehicleThenDayWise() {
        Screens.signIn("transporter1");
        FuelSummaryActivity a = Robolectric.buildActivity(FuelSummaryActivity.class, new Intent()).setup().get();
        RouteFilterObject range = new RouteFilterObject();
        // The range is built with the app's own DateTimeUtils, so it has the format the activity
        // expects.
        String today = DateTimeUtils.instance.getCurrentDate();
        range.setDateRange(DateTimeUtils.instance.buildDateRange(today, today));
        a.onFilterComplete(range); // what the range dialog's OK hands back
        StandIn.await(() -> a.binding.recyclerView.getAdapter().getItemCount() == 2);
        List<String> row = Screens.texts(a.binding.recyclerView.getChildAt(0));
        // The first row holds the vehicle number and two fuel figures from the server's data.
        assertTrue(row.toString(), row.contains("MH12AB1001") && row.contains("180.0") && row.contains("152.5"));

        a.binding.recyclerView.getChildAt(0).performClick();
        // The click only records an intent, so the day-wise activity is built from it by hand; its
        // extras decide the title asserted below.
        Intent next = shadowOf(a).getNextStartedActivity();
        DayWiseFuelSummaryReportActivity d = Robolectric.buildActivity(DayWiseFuelSummaryReportActivity.class, next).setup().get();
        StandIn.await(() -> d.binding.recyclerView.getAdapter().getItemCount() == 1);
        // A one-day range gives a single row labelled with today's date.
        assertTrue(Screens.texts(d.binding.recyclerView).contains(today));
        assertEquals("Fuel Summary MH12AB1001", d.getSupportActionBar().getTitle().toString());
    }

    /** The range dialog the screen opens with: whole days by default, so OK alone loads rows; a refused request is shown. */
    @Test
    public void rangeDialogStartsAtWholeDaysAndARefusalIsShown() {
        Screens.signIn("transporter1");
        FuelSummaryActivity a = Robolectric.buildActivity(FuelSummaryActivity.class, new Intent()).setup().get();
        // Idling attaches the dialog fragment committed during setup, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        RouteFilterDialog range = (RouteFilterDialog) a.getSupportFragmentManager().findFragmentByTag("select Date Range");
        assertEquals("00:00", range.binding.filterDateFromTime.getText().toString());
        assertEquals("23:59", range.binding.filterDateToTime.getText().toString());
        // OK with the default whole-day times loads the same two rows without any other input.
        range.binding.filterReportOk.performClick();
        StandIn.await(() -> a.binding.recyclerView.getAdapter().getItemCount() == 2);

        // The session ends on the server, so the next request is refused.
        StandIn.server().store().revokeToken(AppPreferences.accessor.getAccessToken().replace("Bearer ", ""));
        a.binding.btnDateRange.performClick();
        // The test expects the date-range button to show this same dialog instance again, so its
        // OK button is clicked once more after idling.
        shadowOf(Looper.getMainLooper()).idle();
        range.binding.filterReportOk.performClick();
        StandIn.await(() -> "Invalid or expired access token".equals(ShadowToast.getTextOfLatestToast()));
        // A refused request leaves the two earlier rows in place rather than clearing the list.
        assertEquals(2, a.binding.recyclerView.getAdapter().getItemCount());
    }

    /** The range dialog cancelled, then Excel chosen and a file picked: with no report loaded nothing is written. */
    @Test
    public void exportBeforeAnyReportWritesNothing() throws Exception {
        Screens.signIn("transporter1");
        FuelSummaryActivity a = Robolectric.buildActivity(FuelSummaryActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RouteFilterDialog) a.getSupportFragmentManager().findFragmentByTag("select Date Range")).binding.filterReportCancel.performClick();
        shadowOf(a).clickMenuItem(R.id.download_excel);
        // The menu item asks for a target file through startActivityForResult, and receiveResult
        // answers as a file picker would, with the URI of a new empty temp file.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("fuel-summary", ".xls");
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Zero length shows nothing was written, and the screen stays open rather than finishing.
        assertEquals(0, file.length());
        assertFalse(a.isFinishing());
    }
}
