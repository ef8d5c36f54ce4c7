/*
 * Pairs one client username with the usernames of its transporters. Only the client name has a
 * setter, so the transporter list stays null until something else fills the field.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * A client and the transporters under it.
 */
public final class ClientTransporterData {
    private String clientUsername;
    private List<String> transporterUsernames;

    public final String getClientUsername() {
        return this.clientUsername;
    }

    public final List<String> getTransporterUsernames() {
        return this.transporterUsernames;
    }

    public final void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }
}
