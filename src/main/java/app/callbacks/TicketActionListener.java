package app.callbacks;

import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * One callback per ticket action; a reopen passes the ticket id, not the ticket.
 */
public interface TicketActionListener {
    void onTicketOpened(TicketDetailData ticket);

    void onTicketDeleted(TicketDetailData ticket);

    void onTicketClosed(TicketDetailData ticket);

    void onTicketReopened(String ticketId);
}
