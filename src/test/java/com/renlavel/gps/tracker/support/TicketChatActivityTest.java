/*
 * Before each test, opens TicketChatActivity for ticket TKT1002 as transporter1, storing the token
 * in AppPreferences ahead of setup and passing "client" under the from key. It then waits until at
 * least two messages have loaded. One test reads the loaded conversation and sends a reply; the
 * other tries to send nothing.
 */
package com.renlavel.gps.tracker.support;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.TicketDescriptionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** A ticket's chat, opened from a row of the raised tickets: the conversation, and a reply. */
@RunWith(RobolectricTestRunner.class)
public class TicketChatActivityTest {
    private TicketChatActivity chat;

    @Before
    public void open() {
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketChatActivity.class)
                .putExtra(AppConstants.instance.getFrom(), "client")
                .putExtra(AppConstants.instance.getTicketId(), "TKT1002");
        chat = Robolectric.buildActivity(TicketChatActivity.class, intent).setup().get();
        // Both tests index messages 0 and 1, so at least two must be loaded.
        StandIn.await(() -> chat.getChatAdapter().getItemCount() >= 2);
    }

    @Test
    public void showsTheConversationAndSendsAReply() {
        List<TicketDescriptionData> messages = chat.getChatAdapter().getMessages();
        assertEquals("Sent to your e-mail", messages.get(1).getMessage());
        // the user's own messages on the right, support's on the left
        assertEquals(ClientChatAdapter.getRightViewType(), chat.getChatAdapter().getItemViewType(0));
        assertEquals(ClientChatAdapter.getLeftViewType(), chat.getChatAdapter().getItemViewType(1));

        // The reply is expected at index before, right after the loaded messages.
        int before = messages.size();
        // Spaces on both sides check that the sent text is trimmed: "  Thanks, received  " must
        // arrive as "Thanks, received".
        chat.getBinding().etMsg.setText("  Thanks, received  ");
        chat.getBinding().tvBtnSend.performClick();
        StandIn.await(() -> chat.getChatAdapter().getItemCount() == before + 1);
        assertEquals("Thanks, received", chat.getChatAdapter().getMessages().get(before).getMessage());
        // The input box is emptied once the reply is sent.
        assertEquals("", chat.getBinding().etMsg.getText().toString());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        chat.getBinding().etMsg.setText("");
        chat.getBinding().tvBtnSend.performClick();
        // The toast is read right after the click with no wait, so the empty input is rejected
        // within the click handler.
        assertEquals(chat.getString(R.string.chat_msg), ShadowToast.getTextOfLatestToast());
    }
}
