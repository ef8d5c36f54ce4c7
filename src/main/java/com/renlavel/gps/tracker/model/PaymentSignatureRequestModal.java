/*
 * Four strings sent together to have a payment checked: the account id, the order id, and
 * Razorpay's payment id and signature. Each has a plain getter and setter.
 */
package com.renlavel.gps.tracker.model;

/**
 * Razorpay payment result sent to the server for verification.
 */
public final class PaymentSignatureRequestModal {
    private String accountId;
    private String orderId;
    private String razorpayPaymentId;
    /**
     * Kept exactly as received; this class neither computes nor checks the signature. It therefore
     * has to stay paired with the same order id and payment id it came with.
     */
    private String razorpaySignature;

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getRazorpayPaymentId() {
        return this.razorpayPaymentId;
    }

    public final String getRazorpaySignature() {
        return this.razorpaySignature;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setRazorpayPaymentId(String razorpayPaymentId) {
        this.razorpayPaymentId = razorpayPaymentId;
    }

    public final void setRazorpaySignature(String razorpaySignature) {
        this.razorpaySignature = razorpaySignature;
    }
}
