/*
 * Shows each dialog on a bare AppCompatActivity after signing in as transporter1, drives its
 * buttons, and checks the outcome by toast, stored data or listener value. The cases are an
 * enquiry saved, rejected when empty or answered after close; parking sent to the server; and
 * panic and email answers handed back.
 */
package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.SensorDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.AppPreferences;
import app.sensor.SensorPresenter;
import testing.StandIn;

/** The dialogs other screens open, shown as their openers show them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportDialogsTest {
    private AppCompatActivity host;

    @Before
    public void signIn() {
        // Each test runs with a fresh token for transporter1, so requests and stored enquiries are
        // made as that user.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void idle() {
        // Runs the main looper's queued work, which is when a shown dialog's fragment transaction
        // takes effect and posted clicks and toasts complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks a vehicle up by number among transporter1's vehicles and fails the test, naming the
     * number, if none matches.
     */
    private JsonObject vehicle(String vehicleNo) {
        for (JsonObject v : StandIn.server().store().vehiclesOf("transporter1")) {
            if (v.get("vehicleNo").getAsString().equals(vehicleNo)) return v;
        }
        throw new AssertionError(vehicleNo);
    }

    @Test
    public void enquiryIsSavedAndConfirmed() {
        EnquiryFragment dialog = EnquiryFragment.Companion.newInstance(null);
        dialog.show(host.getSupportFragmentManager(), "enquiry");
        idle();
        dialog.getBinding().commentInput.setText("Need two more trackers");
        dialog.getBinding().okButton.performClick();
        // The save goes to the server asynchronously; the confirmation toast shows that it
        // returned.
        StandIn.await(() -> host.getString(R.string.enquiry_respose_string).equals(ShadowToast.getTextOfLatestToast()));
        // Takes the first stored enquiry and checks its comment and the signed-in user.
        JsonObject saved = StandIn.server().store().collection("reports.enquiries").get(0).getAsJsonObject();
        assertEquals("Need two more trackers", saved.get("comment").getAsString());
        assertEquals("transporter1", saved.get("username").getAsString());
    }

    @Test
    public void enquiryAnsweredAfterTheDialogIsClosed() {
        EnquiryFragment dialog = EnquiryFragment.Companion.newInstance(null);
        dialog.show(host.getSupportFragmentManager(), "enquiry");
        idle();
        // Counting before sending lets the wait below detect the new enquiry whatever was stored
        // earlier.
        int sent = StandIn.server().store().collection("reports.enquiries").size();
        dialog.getBinding().commentInput.setText("Call me back");
        dialog.getBinding().okButton.performClick();
        // Cancel right after OK closes the dialog while its request is still out.
        dialog.getBinding().cancelButton.performClick();
        StandIn.await(() -> StandIn.server().store().collection("reports.enquiries").size() > sent);
        long end = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > end); // the answer reaches the closed dialog
        // After the late answer, the dialog must still be detached.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void enquiryWithoutCommentIsNotSent() {
        EnquiryFragment dialog = EnquiryFragment.Companion.newInstance(null);
        dialog.show(host.getSupportFragmentManager(), "enquiry");
        idle();
        dialog.getBinding().okButton.performClick();
        idle();
        // With no comment, OK only shows the prompt toast and the dialog stays open.
        assertEquals(host.getString(R.string.enquiry_input_comment), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
    }

    /** As VehicleActionsFragment.openParking does: the confirmation's answer goes out as the sensor mode. */
    @Test
    public void parkConfirmationParksTheVehicle() {
        // The callback mirrors the opener: it sends the answer as the parked flag, and done turns
        // true only if the send returns no error.
        ParkDialogFragment dialog = ParkDialogFragment.Companion.newInstance(false);
        boolean[] done = {false};
        dialog.setCallback(parked -> {
            SensorDTO dto = new SensorDTO();
            dto.setVehicleNo("MH12AB1001");
            dto.setParked(parked);
            dto.setNotificationType("PARKED");
            new SensorPresenter((model, error) -> done[0] = error == null).sendSensorData(dto);
        });
        dialog.show(host.getSupportFragmentManager(), "park");
        idle();
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // With false passed in, the positive button offers to enable parking.
        assertEquals(host.getString(R.string.enable_device_parking), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> done[0]);
        // The stored vehicle's packet meta now reads parked, so confirming passed true.
        assertTrue(vehicle("MH12AB1001").getAsJsonObject("terminalPacketMeta").get("parked").getAsBoolean());
    }

    @Test
    public void panicOffConfirmationReportsOff() {
        PanicModeDialog dialog = PanicModeDialog.factory.newInstance(true);
        // Starts null, so a listener that never ran is told apart from one that got false.
        Boolean[] answer = {null};
        dialog.setListener(enabled -> answer[0] = enabled);
        dialog.show(host.getSupportFragmentManager(), "panic");
        idle();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button leaves the answer null.
        assertNull(answer[0]);
        dialog = PanicModeDialog.factory.newInstance(true);
        dialog.setListener(enabled -> answer[0] = enabled);
        dialog.show(host.getSupportFragmentManager(), "panic");
        idle();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // With true passed in, confirming hands false to the listener.
        assertFalse(answer[0]);
    }

    @Test
    public void emailDialogHandsTheAddressBack() {
        EmailReportDialog dialog = EmailReportDialog.factory.newInstance();
        String[] email = {null};
        dialog.setListener(e -> email[0] = e);
        dialog.show(host.getSupportFragmentManager(), "email");
        idle();
        dialog.getBinding().emailInput.setText("fleet@example.com");
        dialog.getBinding().okButton.performClick();
        idle();
        // OK hands the typed address back and dismisses the dialog.
        assertEquals("fleet@example.com", email[0]);
        assertFalse(dialog.isAdded());
    }
}
