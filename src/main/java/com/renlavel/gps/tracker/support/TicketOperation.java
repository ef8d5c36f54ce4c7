/*
 * Lists six ticket operations as named constants.
 */
package com.renlavel.gps.tracker.support;

public enum TicketOperation {
    RaisedTickets,
    raiseTicket,
    answeredTicketsData,
    complete,
    delete,
    reopen,
}
