/*
 * Chat adapter for the support side of a ticket. It reverses the client adapter's choice: the
 * user's own messages use the left layout, and all others, including null entries, use the right.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SupportChatAdapter extends ChatMessageAdapter  {

    public SupportChatAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public int getItemViewType(int i) {
        // Example: a message with isUserMsg true returns leftViewType, which is 0, so the row
        // inflates chat_item_left.
        List<TicketDescriptionData> messages = getMessages();
        TicketDescriptionData ticketDescriptionData = messages != null ? messages.get(i) : null;
        boolean isUserMessage = (ticketDescriptionData == null || !ticketDescriptionData.isUserMsg()) ? false : true;
        Companion companion = ChatMessageAdapter.Companion;
        return isUserMessage ? companion.getLeftViewType() : companion.getRightViewType();
    }
}
