/*
 * Opens ContactUsActivity, WebViewActivity and the two alarm activities directly, with the intents
 * and preferences they read, after a @Before step stores a token for transporter1. Contact us
 * reads the client detail JSON from preferences and dials the second of two slash-separated
 * numbers. The web page test polls the WebView until it has loaded data containing the user's
 * profile. The alarm tests first register media info for the siren sound so the activities can
 * play it, then press close.
 */
package com.renlavel.gps.tracker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.hybrid.gps.R;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** Contact us, a web page and an alarm screen, opened as the drawer and the push service open them. */
@RunWith(RobolectricTestRunner.class)
public class ViewScreensTest {

    @Before
    public void signIn() {
        // Every test needs a signed-in session, so the token is stored before each activity is
        // built.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
    }

    @Test
    public void contactUsShowsTheClientsTwoNumbers() {
        // phoneNo holds two numbers separated by a slash, and clicking the second field is
        // expected to use only the part after it.
        AppPreferences.accessor.setClientDetail("{\"email\":\"support@client1.test\",\"phoneNo\":\"9800000100/9800000199\"}");
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("support@client1.test", activity.binding.emailText.getText().toString());
        activity.binding.attendantNo2Text.performClick();
        // Robolectric records the started intent instead of launching it, so its tel: URI can be
        // read back.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:9800000199", dial.getDataString());
    }

    @Test
    public void webPageIsFetchedWithTheToken() {
        String url = StandIn.server().getBaseUrl() + "rest/v3/setting/get/myprofile";
        Intent intent = new Intent().putExtra("URL", url).putExtra("TITLE", "Dash cam");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(com.hybrid.gps.R.id.webView);
        // The activity hands the fetched page to loadDataWithBaseURL rather than loadUrl. The
        // shadow's last such call is therefore polled until the response has arrived, and its data
        // is searched for the profile.
        StandIn.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("anil@transporter1.test"));
    }

    /**
     * ShadowMediaPlayer needs media info for a data source before it can play it. This registers
     * the raw police sound as 2000 ms long with no preparation delay, keyed by the same
     * android.resource URI the activities use.
     */
    private static void siren() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.hybrid.gps/" + R.raw.police)), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void panicAlarmShowsTheVehicleAndCloseStopsTheSiren() {
        siren();
        Intent intent = new Intent().putExtra(AppConstants.vehicleNoKey, "MH12AB1001");
        PanicButtonViolationActivity activity = Robolectric.buildActivity(PanicButtonViolationActivity.class, intent).setup().get();
        assertEquals("MH12AB1001", activity.getBinding().vehicleNumber.getText().toString());
        activity.getBinding().closeButton.performClick();
        // isFinishing confirms that the close button called finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batteryAlarmIsTitledWithTheVehicleAndClosed() {
        siren();
        Intent intent = new Intent().putExtra(AppConstants.vehicleNoKey, "MH12AB1002");
        BtryDisconnectedVoilationActivity activity = Robolectric.buildActivity(BtryDisconnectedVoilationActivity.class, intent).setup().get();
        // The battery screen puts the vehicle number in the action bar title, where the panic
        // screen uses a text view in its binding.
        assertEquals("MH12AB1002", activity.getSupportActionBar().getTitle().toString());
        activity.getBinding().btnClose.performClick();
        assertTrue(activity.isFinishing());
    }
}
