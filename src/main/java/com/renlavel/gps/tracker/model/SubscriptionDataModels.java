package com.renlavel.gps.tracker.model;

/**
 * Subscription state of the account; applicationClosed blocks the app.
 */
public final class SubscriptionDataModels {
    private String message;
    private boolean applicationClosed;

    public final String getMessage() {
        return this.message;
    }

    public final boolean isApplicationClosed() {
        return this.applicationClosed;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
