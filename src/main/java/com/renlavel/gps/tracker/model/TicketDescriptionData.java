package com.renlavel.gps.tracker.model;

/**
 * One message of a support ticket; userMsg tells the user's own messages from support's.
 */
public final class TicketDescriptionData {
    private String added;
    private String message;
    private boolean userMsg;

    public final String getAdded() {
        return this.added;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isUserMsg() {
        return this.userMsg;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
