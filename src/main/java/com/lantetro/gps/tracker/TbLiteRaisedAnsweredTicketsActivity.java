/*
 * Support-ticket screen that shows either raised or answered tickets, chosen by getTicketType(),
 * and filters them by status through four filter buttons. onCreate records the All filter as
 * selected, sets up the toolbar title and back navigation, picks a compact adapter for raised
 * tickets or a full one otherwise, attaches it and loads the tickets. onClick uses the three
 * selection fields as shared state: it resets the previously highlighted filter, highlights the
 * tapped one and asks the adapter to filter by the matching TicketStatus.
 */
package com.lantetro.gps.tracker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CompactTicketListAdapter;
import app.adapter.TicketListAdapter;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TbLiteRaisedAnsweredTicketsActivity extends RaisedAnsweredTicketsActivity {
    /**
     * Labels of the highlighted filter; the next filter tap sets them back to the normal text
     * colour.
     */
    private TextView firstFilterText;
    private TextView secondFilterText;
    /**
     * Button of the highlighted filter; the next filter tap resets its background to status_all,
     * whichever filter it was.
     */
    private View selectedFilter;

    private final void setupToolbar() {
        setSupportActionBar(getBinding().titleLayout.myToolbar);

        // Only the exact type "raisedtickets" gets the raise-ticket title; any other value, null
        // included, gets the answered-tickets title.
        if (Intrinsics.areEqual(getTicketType(), "raisedtickets")) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getResources().getString(R.string.raise_ticket));
            }
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getResources().getString(R.string.ans_ticket));
            }
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().titleLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        // Tapping the navigation icon calls navigateBack, which finishes the activity.
        getBinding().titleLayout.myToolbar.setNavigationOnClickListener(view -> navigateBack(TbLiteRaisedAnsweredTicketsActivity.this, view));
    }

    private static final void navigateBack(TbLiteRaisedAnsweredTicketsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * For a filter tap, resets the current filter's background and text colours first. The tapped filter is then
     * highlighted and recorded, so the next tap can reset it in turn.
     */
    @Override
    public void onClick(View view) {
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Only the four filter ids trigger the reset, so a raise-ticket tap keeps the current
        // highlight.
        if (numValueOf != null && (numValueOf.intValue() == R.id.btn_all || numValueOf.intValue() == R.id.btn_enquire
                || numValueOf.intValue() == R.id.btn_response || numValueOf.intValue() == R.id.btn_complete)) {
            View view2 = this.selectedFilter;
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.status_all);
            }
            TextView textView = this.firstFilterText;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.fltr_text_color));
            }
            TextView textView2 = this.secondFilterText;
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(this, R.color.fltr_text_color));
            }
        }

        // The nested checks send each id to its own branch: btn_all falls through to the end
        // (ALL), btn_enquire to PENDING, btn_response to ANSWERED and btn_complete to CLOSED. A
        // null view or any other id ends at the inner returns, and btn_raise_ticket opens the
        // raise-ticket dialog first.
        if (numValueOf == null || numValueOf.intValue() != R.id.btn_all) {
            if (numValueOf == null || numValueOf.intValue() != R.id.btn_enquire) {
                if (numValueOf == null || numValueOf.intValue() != R.id.btn_response) {
                    if (numValueOf == null || numValueOf.intValue() != R.id.btn_complete) {
                        if (numValueOf != null && numValueOf.intValue() == R.id.btn_raise_ticket) {
                            showRaiseTicketDialog();
                            return;
                        }
                        return;
                    }
                    // view is non-null here because its id matched. Each branch sets its own
                    // clicked background, turns its two labels white and stores them so the next
                    // tap can undo this.
                    view.setBackgroundResource(R.drawable.fltr_running_clicked_bg);
                    getBinding().closedLabel.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                    getBinding().completeText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                    this.selectedFilter = view;
                    this.firstFilterText = getBinding().closedLabel;
                    this.secondFilterText = getBinding().completeText;
                    getAbstractTicketsAdapter().filterByStatus(TicketStatus.CLOSED);
                    return;
                }
                view.setBackgroundResource(R.drawable.fltr_idle_clicked_bg);
                getBinding().answeredLabel.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                getBinding().responseText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                this.selectedFilter = view;
                this.firstFilterText = getBinding().answeredLabel;
                this.secondFilterText = getBinding().responseText;
                getAbstractTicketsAdapter().filterByStatus(TicketStatus.ANSWERED);
                return;
            }
            view.setBackgroundResource(R.drawable.fltr_overspeed_clicked_bg);
            getBinding().pendingLabel.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            getBinding().enquireText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            this.selectedFilter = view;
            this.firstFilterText = getBinding().pendingLabel;
            this.secondFilterText = getBinding().enquireText;
            getAbstractTicketsAdapter().filterByStatus(TicketStatus.PENDING);
            return;
        }
        view.setBackgroundResource(R.drawable.fltr_all_clicked_bg);
        getBinding().allLabel.setTextColor(ContextCompat.getColor(this, R.color.white_color));
        getBinding().allText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
        this.selectedFilter = view;
        this.firstFilterText = getBinding().allLabel;
        this.secondFilterText = getBinding().allText;
        getAbstractTicketsAdapter().filterByStatus(TicketStatus.ALL);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All is recorded as selected before any tap, so the first filter tap resets the All
        // button and labels.
        this.firstFilterText = getBinding().allLabel;
        this.secondFilterText = getBinding().allText;
        this.selectedFilter = getBinding().allButton;
        setupToolbar();

        // Raised tickets use CompactTicketListAdapter and keep the raise button; any other type
        // uses TicketListAdapter and hides that button.
        if (Intrinsics.areEqual(getTicketType(), "raisedtickets")) {
            setAbstractTicketsAdapter(new CompactTicketListAdapter(this));
        } else {
            setAbstractTicketsAdapter(new TicketListAdapter(this));
            getBinding().raiseTicketButton.setVisibility(View.GONE);
        }

        // The adapter is chosen, given its listener and attached to the list before refreshTickets
        // is called.
        getAbstractTicketsAdapter().setListener(this);

        getBinding().ticketDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().ticketDetailRecyclerView.setAdapter(getAbstractTicketsAdapter());
        refreshTickets();
    }

    /**
     * Replaces only the selected filter view; the two label fields still point at the earlier
     * filter's labels, which the next filter tap then resets.
     */
    public final void setCurrentView(View currentView) {
        this.selectedFilter = currentView;
    }
}
