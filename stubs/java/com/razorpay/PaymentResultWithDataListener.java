/*
 * Stand-in for Razorpay's Checkout SDK (com.razorpay), a billing service that can't be had here: the
 * listener a checkout reports its outcome to, as in the SDK.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
