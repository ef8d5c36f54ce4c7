/*
 * Tags chat message kinds with the string value each one carries; it has no lookup helpers.
 */
package com.renlavel.gps.tracker.enums;

public enum MessageTypes {
    TEXT("text"),
    IMAGE("image"),
    TICKET("ticket"),
    TICKET_RESPONSE("ticket response"),
    ENQUIRY("enquiry"),
    RAZORPAY_MODE("RazroPay"),
    OTHER_MODE("Other"),
    PAYMENT_SUCCESS("Payment Success");
    private String value;

    MessageTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reassigning the value changes the shared constant for every caller in the process.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
