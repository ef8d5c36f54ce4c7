/*
 * Opens AdasReportActivity and DMSReportActivity with the vehicle number and id extras, signed in
 * as transporter1. Each test finds the filter fragment shown on start by its tag, sets its date
 * and time texts directly, ticks event boxes and submits, then waits for rows. The ADAS test reads
 * the address of its single row; the DMS test taps a row's image, finds the ZoomImageDialog by
 * tag, checks the image name it was given and runs the looper clock until Picasso has set the
 * image.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.DmsReportFilterBinding;
import app.binding.AdasReportFilterViewBinding;
import app.login.AppConstants;
import app.login.AppPreferences;
import app.reports.AdasReportFilterFragment;
import app.reports.DmsReportFilterFragment;
import app.reports.ZoomImageDialog;
import testing.StandIn;

/** ADAS and DMS reports opened from the report menu's rows (vehicle number and vehicle id extras). */
@RunWith(RobolectricTestRunner.class)
public class VideoAnalysisReportTest {

    @Before
    public void signIn() {
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
    }

    /**
     * Names the screen as an explicit component, and carries the vehicle id as "101".
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleIdKey, "101");
    }

    /**
     * Both screens extend BaseReportActivity, so their rows are read through the same binding.
     */
    private static RecyclerView rows(report.ui.BaseReportActivity activity) {
        return activity.getBinding().recyclerView;
    }

    @Test
    public void adasReportListsTheChosenEventsOfTheDay() {
        AdasReportActivity activity = Robolectric.buildActivity(AdasReportActivity.class, intent(AdasReportActivity.class)).setup().get();
        // Lets the filter fragment attach, so the lookup by "adasfilter" finds it.
        shadowOf(Looper.getMainLooper()).idle();
        AdasReportFilterFragment filter = (AdasReportFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("adasfilter");
        AdasReportFilterViewBinding b = filter.getBinding();
        // Setting the texts directly skips the date and time pickers.
        b.tvFrom.setText("01/03/2024");
        b.dateFromTime.setText("00:00");
        b.tvTo.setText("01/03/2024");
        b.dateToTime.setText("23:59");
        // One event box is ticked, and one matching row is expected.
        b.cbFrdColli.setChecked(true);
        b.submitButton.performClick();
        StandIn.await(() -> rows(activity).getAdapter().getItemCount() > 0);
        RecyclerView list = rows(activity);
        // A measure and layout pass creates the child views, so getChildAt(0) returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Baner Road, Pune", ((TextView) list.getChildAt(0).findViewById(R.id.address_text)).getText().toString());
    }

    @Test
    public void dmsImageOpensTheZoomDialog() {
        // Picasso.get() takes its context from the manifest's PicassoProvider, which StandIn starts as Android would.
        DMSReportActivity activity = Robolectric.buildActivity(DMSReportActivity.class, intent(DMSReportActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DmsReportFilterFragment filter = (DmsReportFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("dmsfilterview");
        DmsReportFilterBinding b = filter.getBinding();
        b.fromDateText.setText("01/03/2024");
        b.fromTimeText.setText("00:00");
        b.toDateText.setText("01/03/2024");
        b.toTimeText.setText("23:59");
        b.drowsinessCheck.setChecked(true);
        b.phoneCheck.setChecked(true);
        b.submitButton.performClick();
        // With two event kinds ticked, the test waits for exactly two rows.
        StandIn.await(() -> rows(activity).getAdapter().getItemCount() == 2);
        RecyclerView list = rows(activity);
        list.measure(0, 0);
        // A taller layout than in the ADAS test, so the image rows are laid out as children.
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).findViewById(R.id.image_view).performClick();
        // Idling lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment zoom = activity.getSupportFragmentManager().findFragmentByTag("zoom dialog");
        assertNotNull(zoom);
        // The dialog gets the image name through its arguments under "ImageName".
        assertEquals("ou-101-0905.jpg", zoom.requireArguments().getString("ImageName"));
        // Picasso batches its answers on a timer: let the clock run until the image shows
        StandIn.await(() -> {
            // Each poll moves the main looper's clock on by 100 ms, and the await repeats until
            // the photo view has a drawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((ZoomImageDialog) zoom).getBinding().photoView.getDrawable() != null;
        });
    }
}
