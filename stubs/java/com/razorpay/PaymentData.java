/*
 * Stand-in for Razorpay's Checkout SDK (com.razorpay): what a checkout hands back about a payment.
 */
package com.razorpay;

public class PaymentData {
    private String paymentId;
    private String orderId;
    private String signature;

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
