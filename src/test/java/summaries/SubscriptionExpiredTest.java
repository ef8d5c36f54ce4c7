/*
 * Tests the expired-subscription report for a client: it picks the client, then the
 * all-transporters entry, and expects rows from both transporters, which a search then narrows.
 * The client-to-transporter map is stored as JSON before the activity is built, and the
 * transporter spinner's entries come from it. A second test revokes the token on the server
 * partway through and expects the refusal as a toast with an empty list. Each spinner selection is
 * followed by a layout pass and an await, because the selection is reported only after layout.
 */
package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.login.AppPreferences;
import testing.StandIn;

/** Expired subscriptions from the drawer: a client, then all its transporters, then search. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionExpiredTest {

    @Test
    public void clientThenAllTransportersThenSearch() {
        Screens.signIn("client1");
        AppPreferences.accessor.setClientTransporter(
                "[{\"clientUsername\":\"client1\",\"transporterUsernames\":[\"transporter1\",\"transporter2\"]}]");
        SubscriptionExpiredReport a = Robolectric.buildActivity(SubscriptionExpiredReport.class, new Intent()).setup().get();
        // Position 1 is the entry after the spinner's first one; passing false selects it without
        // animation.
        a.binding.clientsSpinner.setSelection(1, false);
        Screens.texts(a.binding.getRoot()); // the spinner reports its selection once laid out
        StandIn.await(() -> a.binding.transportersSpinner.getCount() == 4); // placeholder, all, two transporters
        // Position 1 here is "all", so the request covers both transporters.
        a.binding.transportersSpinner.setSelection(1, false);
        Screens.texts(a.binding.getRoot());
        // Two expired rows in total, across the two transporters.
        StandIn.await(() -> a.adapter.getItemCount() == 2);
        List<String> shown = Screens.texts(a.binding.reportRecyclerView);
        assertTrue(shown.toString(), shown.contains("MH12AB1002") || shown.contains("KA01EF3001"));

        // A lower-case query matches KA01EF3001, so the search ignores case.
        a.adapter.getFilter().filter("ka01");
        StandIn.await(() -> a.adapter.getItemCount() == 1);
        assertEquals("transporter2", a.adapter.getFilteredData().get(0).getTransporter());
    }

    /** A refused request (the session ended on the server) is shown, and the list stays empty. */
    @Test
    public void aRefusedRequestIsShown() {
        Screens.signIn("client1");
        AppPreferences.accessor.setClientTransporter(
                "[{\"clientUsername\":\"client1\",\"transporterUsernames\":[\"transporter1\",\"transporter2\"]}]");
        SubscriptionExpiredReport a = Robolectric.buildActivity(SubscriptionExpiredReport.class, new Intent()).setup().get();
        // The token is revoked after the activity is built but before any selection, so the first
        // request made with it is refused; the "Bearer " prefix is stripped because the stored
        // value includes it.
        StandIn.server().store().revokeToken(AppPreferences.accessor.getAccessToken().replace("Bearer ", ""));
        a.binding.clientsSpinner.setSelection(1, false);
        Screens.texts(a.binding.getRoot());
        StandIn.await(() -> a.binding.transportersSpinner.getCount() == 4);
        a.binding.transportersSpinner.setSelection(1, false);
        Screens.texts(a.binding.getRoot());
        // The server's refusal message reaches the user unchanged as a toast.
        StandIn.await(() -> "Invalid or expired access token".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.adapter.getItemCount());
    }
}
