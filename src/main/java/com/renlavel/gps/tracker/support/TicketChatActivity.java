/*
 * Chat screen for one ticket, built on the shared ticket chat activity. onCreate stores the
 * inflated chat layout in the parent's binding, then sets up the toolbar and the send and mic
 * click listeners. It stacks the list from the bottom so the newest rows sit there, attaches the
 * parent's chat adapter and loads the ticket detail. Pressing send with text in the box trims it,
 * passes it to sendReply and clears the box. Pressing send with an empty box shows a toast
 * instead.
 */
package com.renlavel.gps.tracker.support;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TicketChatBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TicketChatActivity extends app.ticket.TicketChatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TicketChatBinding inflate = TicketChatBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // Must come before setupToolbar and setClickListeners, because both read the binding.
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        setupToolbar();
        setClickListeners();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the latest messages at the bottom of the visible list.
        linearLayoutManager.setStackFromEnd(true);
        getBinding().chatRecyclerView.setLayoutManager(linearLayoutManager);
        getBinding().chatRecyclerView.setAdapter(getChatAdapter());

        loadTicketDetail();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the send button act here.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id != null && id == com.hybrid.gps.R.id.tv_btn_send) {
            if (!(getBinding().etMsg.getText().toString().length() == 0)) {
                CharSequence message = getBinding().etMsg.getText().toString();
                // trims leading and trailing whitespace
                int end = message.length() - 1;
                int start = 0;
                boolean startFound = false;
                // The same inward walk as in ChatMessageAdapter: characters at or below code 32
                // are dropped from both ends, so " ok " becomes "ok".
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
                sendReply(message.subSequence(start, end + 1).toString());
                // The input is cleared only after sendReply has been called.
                getBinding().etMsg.setText("");
                return;
            }
            // Reached when the send button is pressed with an empty box; the toast text comes from
            // the chat_msg string.
            Toast.makeText(this, getResources().getString(com.hybrid.gps.R.string.chat_msg), Toast.LENGTH_SHORT).show();
        }

    }

    private final void setClickListeners() {
        getBinding().tvBtnSend.setOnClickListener(this);
        getBinding().btnMic.setOnClickListener(this);
    }

    /**
     * Puts the toolbar from the tl layout in place with the chat title and an up arrow. Its back
     * icon finishes this activity.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().tl.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(com.hybrid.gps.R.string.chat));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().tl.myToolbar.setNavigationIcon(com.hybrid.gps.R.drawable.back_action);
        getBinding().tl.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TicketChatActivity.setupToolbar$lambda$0(TicketChatActivity.this, view);
            }
        });
    }

    private static final void setupToolbar$lambda$0(TicketChatActivity ticketChatActivity, View view) {
        Intrinsics.checkNotNullParameter(ticketChatActivity, "this$0");
        ticketChatActivity.finish();
    }
}
