/*
 * Opens PaymentActivity signed in as transporter1, passing the due as an ampersand-separated
 * string encoded in Base64 under "paymentDetailData". One test checks that the checkout started on
 * opening ends as cancelled; the other calls onPaymentSuccess directly, as the checkout would,
 * once with a made-up signature and once with one computed by ProfileEndpoints.paymentSignature
 * from the same store, order id and payment id. The order id in the detail string, in paid() and
 * in the signature has to be the same value.
 */
package com.renlavel.gps.tracker.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.Base64;

import com.razorpay.PaymentData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import app.login.AppPreferences;
import stub.server.ProfileEndpoints;
import testing.StandIn;

/** Paying a due from a payment announcement: Razorpay's checkout, then the server's verification. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private PaymentActivity activity;

    @Before
    public void openFromTheAnnouncement() {
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        // The fourth field, order_T1001, is the order id that paid() and the valid signature both
        // use.
        String detail = "118000&Renewal&Yearly plan&order_T1001&rzp_key_T1&acc_T1";
        // Base64.DEFAULT on Android wraps its output and adds a trailing newline, so the activity
        // has to decode the extra rather than compare it as text.
        Intent intent = new Intent().putExtra("paymentDetailData",
                Base64.encodeToString(detail.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /**
     * Builds the data the success callback receives, always for order_T1001, with only the payment
     * id and signature varying between calls.
     */
    private static PaymentData paid(String paymentId, String signature) {
        PaymentData data = new PaymentData();
        data.setOrderId("order_T1001");
        data.setPaymentId(paymentId);
        data.setSignature(signature);
        return data;
    }

    @Test
    public void checkoutHereIsNotPaid() {
        // In this environment the checkout cannot take a payment, so the test waits for the
        // cancellation toast before reading the status label, whose capitalisation differs from
        // the toast's.
        StandIn.await(() -> "Payment Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Payment cancelled", activity.binding.paymentStatusText.getText().toString());
    }

    @Test
    public void aSignedPaymentIsVerifiedAndAForgedOneIsNot() {
        // A signature the server cannot match gets the "not done" answer.
        activity.onPaymentSuccess("pay_1", paid("pay_1", "forged"));
        StandIn.await(() -> "not done".equals(ShadowToast.getTextOfLatestToast()));

        // Computed from the same store the server checks against, so this pair of order and
        // payment ids verifies.
        String signature = ProfileEndpoints.paymentSignature(StandIn.server().store(), "order_T1001", "pay_2");
        activity.onPaymentSuccess("pay_2", paid("pay_2", signature));
        StandIn.await(() -> "done".equals(ShadowToast.getTextOfLatestToast()));
        // The order id label is read only after the "done" toast, once the verification response
        // has been handled.
        assertEquals("OrderID : order_T1001", activity.binding.orderIdText.getText().toString());
    }
}
