/*
 * Drives the subscription check end to end. check stores a token for the given user, then starts a
 * TransporterTracker whose FinishCallback turns the loaded model back into JSON and builds a
 * SubscriptionNoticeDialog from it. It shows that dialog on a fresh activity and waits until the
 * dialog exists. The two tests then press the dialog's button: a due notice can be cancelled and
 * leaves finished false, while a closed subscription ignores back presses and sets finished. The
 * finished field is the only state the callback shares with the assertions.
 */
package com.renlavel.gps.tracker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.errors.ApiError;
import app.login.AppPreferences;
import testing.StandIn;
import transporter.FinishCallback;
import transporter.TransporterTracker;

/** The subscription notice, shown as the home shows it after the transporter's subscription check. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionNoticeTest {
    /**
     * Set only by onFinished, either by the tracker itself or through the dialog's callback. JUnit
     * builds a new instance for each test method, so it starts false in both tests.
     */
    private boolean finished;

    private AlertDialog check(String username) {
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken(username));
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the anonymous callback hand the dialog it creates back to this
        // method, because a captured local must be effectively final.
        SubscriptionNoticeDialog[] shown = new SubscriptionNoticeDialog[1];
        new TransporterTracker(new FinishCallback() {
            @Override
            public void onFinished() {
                finished = true;
            }

            @Override
            public void onSubscriptionsLoaded(ApiResponseModel<?> model, ApiError error) {
                // newInstance takes a string, so the model is serialized again; passing
                // ApiResponseModel.class makes Gson serialize by that declared type rather than
                // the wildcard.
                shown[0] = SubscriptionNoticeDialog.newInstance(new Gson().toJson(model, ApiResponseModel.class));
                // Routing the dialog's callback to onFinished is what lets the closed-subscription
                // test see finished become true after its button is pressed.
                shown[0].setCallback(this::onFinished);
                shown[0].show(home.getSupportFragmentManager(), "fragment_maintenance");
            }
        }).start();
        // getDialog stays null until the fragment manager has created the dialog, so both
        // conditions are polled before the cast below.
        StandIn.await(() -> shown[0] != null && shown[0].getDialog() != null);
        return (AlertDialog) shown[0].getDialog();
    }

    @Test
    public void dueNoticeIsShownAndDismissed() {
        AlertDialog dialog = check("transporter1");
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Subscription of MH12AB1002 is due on 15/01/2027\n", message.getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> !dialog.isShowing());
        // Dismissing a due notice must not reach onFinished, unlike the closed case.
        assertFalse(finished);
    }

    @Test
    public void closedSubscriptionCannotBeDismissedAndLogsOut() {
        AlertDialog dialog = check("transporter2");
        assertFalse(shadowOf(dialog).isCancelable());
        // A non-cancelable dialog ignores back, so it is still expected to be showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> finished && !dialog.isShowing());
    }
}
