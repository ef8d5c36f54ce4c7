package app.callbacks;

import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * One callback per ticket action; failures arrive as a message string, not a ticket.
 */
public interface TicketActionListener {
    void onTicketOpened(TicketDetailData ticket);

    void onTicketEdited(TicketDetailData ticket);

    void onTicketClosed(TicketDetailData ticket);

    void onError(String message);
}
