package com.renlavel.gps.tracker.model;

/**
 * An enquiry sent from the contact screen.
 */
public final class EnquiryData {
    private String enquiryType;
    private String comment;

    public final void setEnquiryType(String enquiryType) {
        this.enquiryType = enquiryType;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }
}
