/*
 * Chat adapter for the client's view of a ticket: messages flagged as the user's own use the
 * right-side layout, and all others, including null entries, use the left.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClientChatAdapter extends ChatMessageAdapter {

    public ClientChatAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public int getItemViewType(int i) {
        // If the list is null, the entry is treated as null, which counts as not the user's
        // message.
        List<TicketDescriptionData> messages = getMessages();
        TicketDescriptionData ticketDescriptionData = messages != null ? messages.get(i) : null;
        boolean isUserMessage = (ticketDescriptionData == null || !ticketDescriptionData.isUserMsg()) ? false : true;
        Companion companion = ChatMessageAdapter.Companion;
        return isUserMessage ? companion.getRightViewType() : companion.getLeftViewType();
    }
}
