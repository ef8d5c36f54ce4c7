/*
 * Shows ticket chat messages in a RecyclerView. Each row shows the message with surrounding
 * whitespace trimmed, plus its added time, converted to 12-hour form when that preference is on.
 * Subclasses pick the bubble side through getItemViewType. onCreateViewHolder inflates
 * chat_item_left for leftViewType and chat_item_right for any other type. setMessages swaps in a
 * whole new list and redraws every row.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.login.AppPreferences;
import app.login.DateTimeUtils;
import app.login.GpsLog;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.TicketDescriptionData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    /**
     * Never assigned, so it keeps the default 0. rightViewType is 1, so the two types differ and
     * onCreateViewHolder can tell them apart.
     */
    private static int leftViewType;
    /**
     * Gives subclasses the same two view-type values through instance getters.
     */
    public static final Companion Companion = new Companion(null);
    private static int rightViewType = 1;
    /**
     * Starts as an empty list. setMessages may later store null, and getItemCount and
     * onBindViewHolder both treat null as no messages.
     */
    private List<TicketDescriptionData> messages = new ArrayList<TicketDescriptionData>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getLeftViewType() {
            return ChatMessageAdapter.leftViewType;
        }

        public final int getRightViewType() {
            return ChatMessageAdapter.rightViewType;
        }
    }

    /**
     * Looks up the message and time views once per inflated row. Both chat layouts must contain
     * tv_msg and tv_time, or the not-null checks throw when the holder is built.
     */
    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView;
        private TextView timeView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.tv_msg);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_msg)");
            this.messageView = (TextView) findViewById;
            View timeViewById = itemView.findViewById(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(timeViewById, "itemView.findViewById(R.id.tv_time)");
            this.timeView = (TextView) timeViewById;
        }

        public final TextView getMessageView() {
            return this.messageView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }
    }

    /**
     * The context is only checked for null; it is not kept.
     */
    public ChatMessageAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    public static final int getLeftViewType() {
        return leftViewType;
    }

    public static final int getRightViewType() {
        return rightViewType;
    }

    public final List<TicketDescriptionData> getMessages() {
        return this.messages;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        List<TicketDescriptionData> list = this.messages;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<TicketDescriptionData> list = this.messages;
        TicketDescriptionData ticketDescriptionData = list != null ? list.get(i) : null;
        TextView messageView = holder.getMessageView();
        CharSequence message;
        String trimmedMessage;
        if (ticketDescriptionData != null && (message = ticketDescriptionData.getMessage()) != null) {
            // trims leading and trailing whitespace
            int end = message.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Walks inward from both ends. It first moves start past characters at or below a
            // space (code 32), then moves end back the same way. For example, "  hi \n" gives
            // start 2 and end 3, so the text is "hi". An empty or all-whitespace message leaves
            // start one past end and yields an empty string.
            while (start <= end) {
                boolean isWhitespace = Intrinsics.compare(message.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                } else if (isWhitespace) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            trimmedMessage = message.subSequence(start, end + 1).toString();
        } else {
            // A null entry or a null message clears the text view.
            trimmedMessage = null;
        }
        messageView.setText(trimmedMessage);
        // With the 12-hour preference the added timestamp goes through the converter; otherwise
        // the raw value is shown unchanged.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            String convertDateTime12h = DateTimeUtils.instance.convertDateTime12h(ticketDescriptionData != null ? ticketDescriptionData.getAdded() : null);
            holder.getTimeView().setText(convertDateTime12h);
        } else {
            holder.getTimeView().setText(ticketDescriptionData != null ? ticketDescriptionData.getAdded() : null);
        }
        // Every bind logs "ModelPosition" followed by the row index, e.g. "ModelPosition3",
        // through the error logger.
        StringBuilder builder = new StringBuilder();
        builder.append("ModelPosition");
        builder.append(i);
        GpsLog.instance.logError(builder.toString());
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than leftViewType gets the right-side layout, including values a
        // subclass might add later.
        if (i == leftViewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_left, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_right, parent, false);
        }
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        return new MessageViewHolder(itemView);
    }

    /**
     * Stores the given list itself without copying it, and redraws every row.
     */
    public final void setMessages(List<TicketDescriptionData> list) {
        this.messages = list;
        notifyDataSetChanged();
    }
}
