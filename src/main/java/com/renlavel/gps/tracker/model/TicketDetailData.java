/*
 * Carries one support ticket: its header fields as text plus the list of its messages. updated and
 * ticketDescriptionData have getters but no setters here, so they stay null unless filled some
 * other way.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * A support ticket with its messages. status is a TicketStatus value.
 */
public final class TicketDetailData {
    private String id;
    private String type;
    /**
     * status is kept as a bare String, and nothing here checks it against any fixed set of values.
     */
    private String status;
    private String createdBy;
    private String phoneNo;
    private String email;
    /**
     * added is a String, so nothing here orders tickets by time.
     */
    private String added;
    private String updated;
    private String description;
    /**
     * getTicketDescriptionData returns this list itself, so a caller that changes the list changes
     * this ticket; when the field is unset it returns null, not an empty list.
     */
    private List<TicketDescriptionData> ticketDescriptionData;

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getAdded() {
        return this.added;
    }

    public final String getUpdated() {
        return this.updated;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<TicketDescriptionData> getTicketDescriptionData() {
        return this.ticketDescriptionData;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
