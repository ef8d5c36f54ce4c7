/*
 * Drives RaisedAnsweredTicketsActivity under Robolectric against the server store reached through
 * StandIn.server(). A user is signed in either by issuing a token straight into AppPreferences or
 * by typing into LoginActivity2. The helpers open a tab, read the four counters, pick a row's
 * popup-menu item by ticket id, read a ticket's status and open the raise dialog. The tests chain
 * these helpers and, after each action that goes to the server, wait on StandIn.await for the list
 * or counters to change before asserting. Row lookups see only the adapter's filtered tickets, so
 * a filter must be cleared before acting on a row outside it.
 */
package com.renlavel.gps.tracker.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.AppConstants;
import app.login.AppPreferences;
import app.login2.LoginActivity2;
import testing.StandIn;

/** The support tickets from the drawer: raised and answered tabs, counters, row actions, raising one. */
@RunWith(RobolectricTestRunner.class)
public class RaisedAnsweredTicketsActivityTest {

    private RaisedAnsweredTicketsActivity open(String user, String tab) {
        // The token must be stored before the activity is built, because setup() takes the
        // activity from onCreate through onResume and the list that loads afterwards belongs to
        // that user.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken(user));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaisedAnsweredTicketsActivity.class)
                .putExtra(AppConstants.instance.getFrom(), tab);
        RaisedAnsweredTicketsActivity a = Robolectric.buildActivity(RaisedAnsweredTicketsActivity.class, intent).setup().get();
        // Waiting for at least one row means this helper suits only users whose tab has tickets.
        // The client test with an empty tab builds the activity itself and waits on the counters
        // instead.
        StandIn.await(() -> a.getAbstractTicketsAdapter().getItemCount() > 0);
        return a;
    }

    /**
     * Joins the all, enquire, response and complete counts with slashes, so "3/1/1/1" reads as
     * three tickets with one in each of the other three counters.
     */
    private static String counters(RaisedAnsweredTicketsActivity a) {
        return a.getBinding().allText.getText() + "/" + a.getBinding().enquireText.getText() + "/"
                + a.getBinding().responseText.getText() + "/" + a.getBinding().completeText.getText();
    }

    /** Picks the item at that position of the row menu of the ticket with that id. */
    private static void rowAction(RaisedAnsweredTicketsActivity a, String ticketId, int position) {
        AbstractTicketsAdapter adapter = a.getAbstractTicketsAdapter();
        RecyclerView list = a.getBinding().ticketDetailRecyclerView;
        // Indexes run over the filtered list, the same one getItemCount counts, so a ticket hidden
        // by the current filter ends in the AssertionError below.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (ticketId.equals(adapter.getFilteredTickets().get(i).getId())) {
                // A fresh holder is created and bound to the row's position instead of looking for
                // a laid-out child, so the row need not be on screen.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
                adapter.onBindViewHolder(holder, i);
                holder.itemView.findViewById(R.id.iv_context).performClick();
                // Idling the main looper lets the popup that the menu icon opened actually show
                // before the latest popup window is read.
                shadowOf(Looper.getMainLooper()).idle();
                ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
                // The position doubles as the item id, and no item view is passed.
                menu.performItemClick(null, position, position);
                return;
            }
        }
        throw new AssertionError("no row " + ticketId);
    }

    private static ListView find(View v) {
        // Searches depth first and returns the first ListView met, checking a node before its
        // children; a view that is not a ViewGroup skips the loop and yields null.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = find(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    private static String status(RaisedAnsweredTicketsActivity a, String ticketId) {
        for (TicketDetailData t : a.getAbstractTicketsAdapter().getFilteredTickets()) {
            // A ticket missing from the filtered list gives null, which the delete test waits for.
            if (ticketId.equals(t.getId())) return t.getStatus();
        }
        return null;
    }

    /** Opens the raise dialog and waits for the user's profile it checks on submit. */
    private static RaiseTicketFragment raise(RaisedAnsweredTicketsActivity a) {
        // The click adds the dialog fragment, and idling the main looper lets that happen, so the
        // lookup by the "raise ticket" tag finds it.
        a.getBinding().raiseTicketButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RaiseTicketFragment dialog = (RaiseTicketFragment) a.getSupportFragmentManager().findFragmentByTag("raise ticket");
        StandIn.await(() -> dialog.getBinding().getRoot().findViewById(R.id.rl_progress_layout).getVisibility() != View.VISIBLE);
        return dialog;
    }

    @Test
    public void raisedTabCountsFiltersReopensAndRaises() {
        RaisedAnsweredTicketsActivity a = open("transporter1", "raisedtickets");
        // Before any action there are three raised tickets, one each in enquire, response and
        // complete.
        assertEquals("3/1/1/1", counters(a));
        a.getBinding().enquireButton.performClick();
        assertEquals(1, a.getAbstractTicketsAdapter().getItemCount());
        // Resetting to all keeps every ticket reachable by rowAction.
        a.getBinding().allButton.performClick();

        rowAction(a, "TKT1003", 0); // reopen
        StandIn.await(() -> "Pending".equals(status(a, "TKT1003")));
        assertEquals(a.getString(R.string.ticket_reopened), ShadowToast.getTextOfLatestToast());
        // Reopening moves TKT1003 from complete to enquire, so the counters go from 3/1/1/1 to
        // 3/2/1/0 while the total stays three.
        assertEquals("3/2/1/0", counters(a));

        RaiseTicketFragment dialog = raise(a);
        dialog.getBinding().etDescription.setText("Odometer reads zero");
        dialog.getBinding().btnSubmit.performClick();
        // The new ticket adds one to the total and one to enquire, taking 3/2/1/0 to 4/3/1/0.
        StandIn.await(() -> "4/3/1/0".equals(counters(a)));
        assertEquals(a.getString(R.string.ticket_raised), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeredTabClosesThenDeletes() {
        RaisedAnsweredTicketsActivity a = open("client1", "answeredtickets");
        // The answered tab hides the raise button.
        assertEquals(android.view.View.GONE, a.getBinding().raiseTicketButton.getVisibility());
        rowAction(a, "TKT2002", 0); // close
        StandIn.await(() -> "Closed".equals(status(a, "TKT2002")));
        // The same first menu position now deletes, because a closed ticket's menu starts with
        // delete rather than close.
        rowAction(a, "TKT2002", 0); // delete
        StandIn.await(() -> status(a, "TKT2002") == null);
        assertEquals(a.getString(R.string.ticket_deleted), ShadowToast.getTextOfLatestToast());
    }

    /** client1 (TICKET_RAISE_AUTHORITY, its profile complete), signed in, picks one of its transporters and raises a ticket. */
    @Test
    public void aClientRaisesATicketThroughThePickers() {
        StandIn.server();
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        login.binding.edtUserName.setText("client1");
        login.binding.edtPassword.setText("Client@100");
        login.binding.btnSubmit.performClick();
        StandIn.await(() -> AppPreferences.accessor.getSelectedTransporterKeys() != null); // saved from the server as the client signs in
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaisedAnsweredTicketsActivity.class)
                .putExtra(AppConstants.instance.getFrom(), "raisedtickets");
        RaisedAnsweredTicketsActivity a = Robolectric.buildActivity(RaisedAnsweredTicketsActivity.class, intent).setup().get();
        StandIn.await(() -> "0/0/0/0".equals(counters(a))); // the empty list has loaded
        RaiseTicketFragment dialog = raise(a);
        Spinner picker = dialog.getBinding().spnrTransporter;
        // For this user the client picker shows alongside the transporter picker.
        assertEquals(View.VISIBLE, dialog.getBinding().spnrClient.getVisibility());
        assertEquals(2, picker.getAdapter().getCount()); // client1's two transporters
        // With two entries, the other index is 1 minus the selected one: selected 0 gives 1, and
        // selected 1 gives 0.
        int other = 1 - picker.getSelectedItemPosition();
        // performClick opens the spinner's dropdown as a popup, and find then digs its ListView
        // out.
        picker.performClick();
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Unlike rowAction, the item's own child view is passed here, and the check below proves
        // the selection took.
        items.performItemClick(items.getChildAt(other), other, other);
        assertEquals(other, picker.getSelectedItemPosition());
        dialog.getBinding().etDescription.setText("No position since noon");
        dialog.getBinding().btnSubmit.performClick();
        // Only the ticket raised here can appear, since the tab started empty.
        StandIn.await(() -> a.getAbstractTicketsAdapter().getItemCount() == 1);
    }

    @Test
    public void raisingWithoutAnEmailSendsTheUserToTheProfile() {
        RaisedAnsweredTicketsActivity a = open("transporter2", "raisedtickets");
        RaiseTicketFragment dialog = raise(a);
        dialog.getBinding().etDescription.setText("Need help");
        dialog.getBinding().btnSubmit.performClick();
        // This is read right after the click with no wait, so the profile screen is started from
        // within the submit handler; raise already waited for the profile that the check needs.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
    }
}
