/*
 * Stand-in for Razorpay's Checkout SDK (com.razorpay), a billing service that can't be had here.
 * open() takes no money: it answers, on the main thread, that the payment was not made
 * (onPaymentError with PAYMENT_CANCELED and the order id), as the SDK does when the user closes the
 * checkout. Nothing here ever reports a success; only a test's own call to the listener can.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int NETWORK_ERROR = 2;
    public static final int PAYMENT_CANCELED = 0;

    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            throw new IllegalArgumentException("The activity must implement PaymentResultWithDataListener");
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData data = new PaymentData();
        data.setOrderId(options.optString("order_id", null));
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPaymentError(PAYMENT_CANCELED, "Payment processing cancelled by user", data));
    }
}
