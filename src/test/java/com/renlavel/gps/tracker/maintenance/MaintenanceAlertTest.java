/*
 * Tests MaintenanceAlertActivity for vehicle 201 as transporter2. It covers listing and
 * swipe-deleting alerts, the add dialog's odometer prompt, editing by touch, and the refusal of
 * another transporter's vehicle. Before each test, signIn stores a token for transporter2. open
 * builds the screen with the vehicle id and number. rows returns the adapter's count, and shown
 * returns the alert stored as the first row container's tag. The first test reopens the screen to
 * see what the server kept after a delete.
 */
package com.renlavel.gps.tracker.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.view.MaintenanceAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** A vehicle's maintenance alerts, opened as the vehicle's action menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceAlertTest {

    private MaintenanceAlertActivity open(String vehicleId, String vehicleNo) {
        Intent intent = new Intent().putExtra(AppConstants.vehicleIdKey, vehicleId).putExtra(AppConstants.vehicleNoKey, vehicleNo);
        return Robolectric.buildActivity(MaintenanceAlertActivity.class, intent).setup().get();
    }

    private static int rows(MaintenanceAlertActivity activity) {
        RecyclerView list = activity.mRecyclerView;
        // The adapter count covers every item, not only the rows laid out on screen.
        return list.getAdapter().getItemCount();
    }

    private static MaintenanceAlertData shown(MaintenanceAlertActivity activity) {
        // The first child row is read, so the list must already be laid out; the alert is the
        // object stored as the row container's tag.
        return (MaintenanceAlertData) activity.mRecyclerView.getChildAt(0).findViewById(R.id.row_container).getTag();
    }

    @Before
    public void signIn() {
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter2"));
    }

    @Test
    public void listAddAndSwipeDelete() {
        MaintenanceAlertActivity activity = open("201", "KA01CD2001");
        // Waits for either a row or an error toast, so a failed load ends the wait at once and the
        // next assertion reports it.
        StandIn.await(() -> rows(activity) == 1 || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        MaintenanceAlertData data = new MaintenanceAlertData();
        data.setVehicleOuid("201");
        data.setCode(2);
        data.setStartDate("01/01/2026");
        data.setDueDate("01/01/2027");
        // onAlertSubmitted is called directly, bypassing the dialog, with a code 2 alert spanning
        // one year.
        activity.onAlertSubmitted(data);
        StandIn.await(() -> rows(activity) == 2);

        // the added alert, after the seeded one
        RecyclerView.ViewHolder row = activity.mRecyclerView.findViewHolderForAdapterPosition(1);
        // The swipe is simulated by calling the handler directly; the row leaves the list at once
        // while the server delete waits.
        activity.onItemSwiped(row, ItemTouchHelper.LEFT, 0);
        assertEquals(1, rows(activity));
        // The server delete waits four seconds for an UNDO; a fresh screen then shows what is kept.
        long until = System.currentTimeMillis() + 5000;
        // until is wall-clock time, so this wait lets the four-second undo window pass with a
        // second to spare.
        StandIn.await(() -> System.currentTimeMillis() > until);
        // A second screen loads from the server, so a single row there shows that the delete was
        // sent and the seeded alert was kept.
        MaintenanceAlertActivity again = open("201", "KA01CD2001");
        StandIn.await(() -> rows(again) == 1);
    }

    /** A Service alert added from the floating button with its odometer fields untouched is held back by the app's own prompt. */
    @Test
    public void serviceWithUntouchedOdometersAsksForTheReading() {
        MaintenanceAlertActivity activity = open("201", "KA01CD2001");
        StandIn.await(() -> rows(activity) == 1);
        activity.getBinding().maintenanceFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaintenanceAlertDialog dialog = (MaintenanceAlertDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_maintenance");
        // Selecting by the index of "Service" in MaintenanceType.getTypes keeps the test
        // independent of the type order; the odometer fields show once the looper runs.
        dialog.getBinding().typeSpinner.setSelection(MaintenanceType.getTypes().indexOf("Service"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.getBinding().odometerLayout.getVisibility());
        dialog.getBinding().filterReportOk.performClick();
        // The prompt is an AlertDialog, and the maintenance dialog stays added, so nothing was
        // submitted.
        assertEquals("Please Fill Odometer Reading", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(dialog.isAdded());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets any posted submit run; a count of one shows that no alert was added.
        assertEquals(1, rows(activity));

        // The last reading's "0" erased: the same prompt.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // An emptied reading must still bring up the prompt rather than pass as a value.
        dialog.getBinding().tvOdometer.setText("");
        dialog.getBinding().filterReportOk.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(dialog.isAdded());
    }

    /** A finger on the middle of a row opens that alert's edit dialog; the edited Service alert keeps its dates. */
    @Test
    public void touchingARowOpensItsEditDialog() {
        MaintenanceAlertActivity activity = open("201", "KA01CD2001");
        StandIn.await(() -> rows(activity) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = activity.mRecyclerView.getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch point is the row's centre in window coordinates, so events sent to the decor
        // view are routed down to that row.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // A down event and an up event 50 ms later at the same point make a tap rather than a
        // swipe or a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        MaintenanceAlertDialog dialog = (MaintenanceAlertDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_maintenance");
        // The isEdit flag in the dialog's arguments tells this dialog apart from the add dialog
        // opened by the floating button.
        assertTrue(dialog.requireArguments().getBoolean("isEdit"));
        assertEquals("01/01/2024", dialog.getBinding().tvLastDate.getText().toString());
        dialog.getBinding().tvRemark.setText("Oil change");
        dialog.getBinding().filterReportOk.performClick();
        // the screen fetches the saved list again
        StandIn.await(() -> {
            // The check idles the looper itself on each poll, so the reload posted after saving
            // can run between polls.
            shadowOf(Looper.getMainLooper()).idle();
            return "Oil change".equals(shown(activity).getRemark());
        });
        // Both dates are joined into one string, so a single assertion reports both on failure.
        assertEquals("01/01/2024 01/01/2031", shown(activity).getLastServiceDate() + " " + shown(activity).getDueDate());
    }

    @Test
    public void anotherTransportersVehicleIsRefused() {
        open("101", "MH12AB1001");
        // Vehicle 101 is not transporter2's, so the only result expected is the server's refusal
        // shown as a toast.
        StandIn.await(() -> "No such vehicle".equals(ShadowToast.getTextOfLatestToast()));
    }
}
