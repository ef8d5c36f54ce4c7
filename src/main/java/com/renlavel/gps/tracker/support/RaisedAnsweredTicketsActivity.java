/*
 * Lists support tickets with count tiles and filter buttons. onCreate inflates the layout and
 * wires the toolbar and buttons. It then installs a raised or answered ticket adapter in the
 * parent's slot and requests a refresh. showTickets fills the count tiles from a ticket list.
 * Filter buttons pass a TicketStatus to the adapter's filter. Delete, close and reopen each show
 * the loading animation and then call the parent's presenter with the ticket id. Opening a ticket
 * starts TicketChatActivity with the side and the ticket id as extras.
 */
package com.renlavel.gps.tracker.support;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SupportBinding;

import app.callbacks.TicketActionListener;

import app.login.AppConstants;

import app.ticket.AnswerTicketAdapter;
import app.ticket.RaisedTicketAdapter;

import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One screen serves both ticket tabs. getTicketType() decides which adapter is used and what an
 * opened chat is told.
 */
public class RaisedAnsweredTicketsActivity extends AbstractTicketsActivity
        implements TicketActionListener, View.OnClickListener {
    /**
     * Stored in onCreate before anything else reads it; getBinding throws if it is read earlier.
     */
    public SupportBinding binding;

    public final SupportBinding getBinding() {
        SupportBinding supportBinding = this.binding;
        if (supportBinding != null) {
            return supportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(SupportBinding supportBinding) {
        Intrinsics.checkNotNullParameter(supportBinding, "<set-?>");
        this.binding = supportBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SupportBinding inflate = SupportBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        setupToolbar();
        setClickListeners();

        // Only the exact value "raisedtickets" picks the raised adapter. Any other value,
        // including null, gives the answered adapter and hides the raise-ticket button.
        if (Intrinsics.areEqual(getTicketType(), "raisedtickets")) {
            setAbstractTicketsAdapter(new RaisedTicketAdapter(this));
        } else {
            setAbstractTicketsAdapter(new AnswerTicketAdapter(this));
            getBinding().raiseTicketButton.setVisibility(View.GONE);
        }
        // Set after the adapter is chosen, so either adapter routes delete, open, close and reopen to
        // this activity.
        getAbstractTicketsAdapter().setListener(this);

        // The layout manager is set before the adapter so the list can lay out its rows
        // vertically.
        getBinding().ticketDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().ticketDetailRecyclerView.setAdapter(getAbstractTicketsAdapter());

        // Requested last, once the adapter and its listener are in place.
        refreshTickets();
    }

    @Override
    public void onClick(View v) {
        // Each button id maps to one action: btn_all to ALL, btn_enquire to PENDING, btn_response
        // to ANSWERED, btn_complete to CLOSED, and btn_raise_ticket opens the dialog. A null view
        // or any other id does nothing.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id == null || id != com.hybrid.gps.R.id.btn_all) {
            if (id == null || id != com.hybrid.gps.R.id.btn_enquire) {
                if (id == null || id != com.hybrid.gps.R.id.btn_response) {
                    if (id == null || id != com.hybrid.gps.R.id.btn_complete) {
                        if (id == null || id != com.hybrid.gps.R.id.btn_raise_ticket) {
                            return;
                        }
                        showRaiseTicketDialog();
                        return;
                    }
                    getAbstractTicketsAdapter().filterByStatus(TicketStatus.CLOSED);
                    return;
                }
                getAbstractTicketsAdapter().filterByStatus(TicketStatus.ANSWERED);
                return;
            }
            getAbstractTicketsAdapter().filterByStatus(TicketStatus.PENDING);
            return;
        }
        getAbstractTicketsAdapter().filterByStatus(TicketStatus.ALL);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTickets(List<TicketDetailData> list) {
        // A null list leaves the tiles unchanged. Tickets whose status maps to null, or to a
        // status not counted below, appear only in the total.
        if (list != null) {
            int size = list.size();
            int pendingCount = 0;
            int answeredCount = 0;
            int closedCount = 0;
            for (TicketDetailData ticketDetailData : list) {
                // Example: five tickets marked pending, pending, answered, closed and an
                // unrecognised status make the tiles show 5, 2, 1 and 1.
                TicketStatus status = TicketStatus.Companion.getStatus(ticketDetailData != null ? ticketDetailData.getStatus() : null);
                if (status != null) {
                    switch (status) {
                        case PENDING:
                            pendingCount++;
                            break;
                        case CLOSED:
                            closedCount++;
                            break;
                        case ANSWERED:
                            answeredCount++;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Appending an empty string turns each count into text for the tile.
            getBinding().allText.setText(size + "");
            getBinding().enquireText.setText(pendingCount + "");
            getBinding().responseText.setText(answeredCount + "");
            getBinding().completeText.setText(closedCount + "");
        }
    }

    @Override
    public void onTicketReopened(String ticketId) {
        // The loading animation is shown before each presenter request in this and the next two
        // handlers.
        getLoadingAnimation().show();
        getPresenter().reopenTicket(ticketId);
    }

    @Override
    public void onTicketDeleted(TicketDetailData ticketDetailData) {
        getLoadingAnimation().show();
        getPresenter().deleteTicket(ticketDetailData != null ? ticketDetailData.getId() : null);
    }

    @Override
    public void onTicketOpened(TicketDetailData ticketDetailData) {
        Intent intent = new Intent(this, TicketChatActivity.class);
        // The extra is stored under the getFrom key either way. Its value is "client" for raised
        // tickets and "support" otherwise. The ticket id is null when no ticket was passed.
        intent.putExtra(Intrinsics.areEqual(getTicketType(), "raisedtickets") ? AppConstants.instance.getFrom() : AppConstants.instance.getFrom(), Intrinsics.areEqual(getTicketType(), "raisedtickets") ? "client" : "support");
        intent.putExtra(AppConstants.instance.getTicketId(), ticketDetailData != null ? ticketDetailData.getId() : null);
        startActivity(intent);
    }

    @Override
    public void onTicketClosed(TicketDetailData ticketDetailData) {
        getLoadingAnimation().show();
        getPresenter().completeTicket(ticketDetailData != null ? ticketDetailData.getId() : null);
    }

    protected final void showRaiseTicketDialog() {
        // The dialog's onAttach casts the host to its listener interface, so the activity showing
        // it must implement RaiseTicketListener.
        RaiseTicketFragment.Companion.newInstance().show(getSupportFragmentManager(), "raise ticket");
    }

    /**
     * All five buttons send their clicks to onClick above.
     */
    private final void setClickListeners() {
        getBinding().allButton.setOnClickListener(this);
        getBinding().enquireButton.setOnClickListener(this);
        getBinding().responseButton.setOnClickListener(this);
        getBinding().completeButton.setOnClickListener(this);
        getBinding().raiseTicketButton.setOnClickListener(this);
    }

    /**
     * Puts the toolbar in place with the tickets title and an up arrow. Its back icon finishes
     * this activity.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().titleLayout.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(com.hybrid.gps.R.string.tickets));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().titleLayout.myToolbar.setNavigationIcon(com.hybrid.gps.R.drawable.back_action);
        getBinding().titleLayout.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RaisedAnsweredTicketsActivity.setupToolbar$lambda$0(RaisedAnsweredTicketsActivity.this, view);
            }
        });
    }

    private static final void setupToolbar$lambda$0(RaisedAnsweredTicketsActivity raisedAnsweredTicketsActivity, View view) {
        Intrinsics.checkNotNullParameter(raisedAnsweredTicketsActivity, "this$0");
        raisedAnsweredTicketsActivity.finish();
    }
}
