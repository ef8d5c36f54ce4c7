package payment;

import app.api.ApiClient;

import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.payment.PaymentActivityContract$View;

/**
 * Hands a finished checkout's order, payment id and signature to the server, which verifies them;
 * its verdict goes to the view.
 */
public final class PaymentPresenter {

    private final PaymentActivityContract$View view;

    public PaymentPresenter(PaymentActivityContract$View view) {
        this.view = view;
    }

    public void sendSignature(PaymentSignatureRequestModal modal) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(view::onPaymentConfirmationResponse);
        apiClient.requestPaymentVerify(modal);
    }
}
