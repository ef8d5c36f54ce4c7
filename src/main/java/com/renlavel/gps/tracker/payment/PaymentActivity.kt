/*
 * Runs a checkout with the Razorpay Checkout SDK from payment details passed in the intent, then
 * sends the payment id and signature to the server through PaymentPresenter. onCreate
 * Base64-decodes the "paymentDetailData" extra as UTF-8, splits it on "&" into detailArray, sets
 * the checkout key from the fifth field and opens the payment sheet. The SDK calls back
 * onPaymentSuccess or onPaymentError, and the presenter's verdict arrives in
 * onPaymentConfirmationResponse. detailArray is filled only when the extra exists, so startPayment
 * and sendPaymentSignature depend on that step.
 */
package com.renlavel.gps.tracker.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import app.errors.ApiError
import com.hybrid.gps.R
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal
import app.binding.PaymentLayoutBinding
import app.login.GpsLog
import org.json.JSONObject
import payment.PaymentPresenter

class PaymentActivity : BaseActivity(), PaymentResultWithDataListener,
    `PaymentActivityContract$View` {
    /**
     * Holds the Base64 extra at first and is then overwritten with the decoded text.
     */
    private var paymentDetailData: String? = null
    private var razorpayCheckout: Checkout? = null
    lateinit var decodedString: ByteArray
    /**
     * Indexes 0 to 5 are read, so the decoded text needs at least six "&"-separated fields.
     */
    lateinit var detailArray: Array<String>
    lateinit var binding: PaymentLayoutBinding

    /**
     * Builds the verification request from the order id (index 3) and account id (index 5) plus
     * the id and signature the SDK returned. The overlay shown here is hidden in
     * onPaymentConfirmationResponse.
     */
    private fun sendPaymentSignature(data: PaymentData) {
        var paymentRequestModal: PaymentSignatureRequestModal = PaymentSignatureRequestModal()
        paymentRequestModal.orderId = detailArray[3]
        paymentRequestModal.accountId = detailArray[5]
        paymentRequestModal.razorpayPaymentId = data.paymentId
        paymentRequestModal.razorpaySignature = data.signature
        loadingAnimation.show()
        presenter?.sendSignature(paymentRequestModal)
    }

    private var presenter: PaymentPresenter? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = resources.getString(R.string.payment)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        paymentDetailData = intent.getStringExtra("paymentDetailData")
        setupToolbar()
        presenter = PaymentPresenter(this)
        // For example, decoded text "50000&Shop&Plan&order_1&key_1&acc_1" splits into six fields,
        // with key_1 used as the key id.
        paymentDetailData?.let { it ->
            decodedString = Base64.decode(it, Base64.DEFAULT)
            paymentDetailData = String(decodedString, Charsets.UTF_8)
            GpsLog.instance.logError("PaymentDetailData--------$paymentDetailData")
            // Fields: amount, name, description, order id, key id, account id
            detailArray = paymentDetailData.toString().split("&".toRegex()).toTypedArray()
            for (i in detailArray) {
                GpsLog.instance.logError("data---------------$i")
            }
            // The SDK is preloaded and keyed before startPayment opens the sheet.
            Checkout.preload(this)
            razorpayCheckout = Checkout()
            razorpayCheckout?.setKeyID(detailArray[4])
            startPayment()
        } ?: run {
            // With no extra, detailArray stays uninitialised and no checkout opens.
            Toast.makeText(this, "payment Detail Data not found", Toast.LENGTH_SHORT).show()
        }
    }

    fun startPayment() {
        // Copies the decoded fields into the options the SDK reads, with the currency fixed to
        // INR. Any exception here, including a short detailArray, shows a toast instead of
        // crashing.
        try {
            val options = JSONObject()
            options.put("amount", detailArray[0])
            options.put("name", detailArray[1])
            options.put("description", detailArray[2])
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("currency", "INR")
            options.put("order_id", detailArray[3])
            options.put("account_id", detailArray[5])
            razorpayCheckout?.open(this, options)
        } catch (ex: Exception) {
            Toast.makeText(this, "Error in payment: " + ex.message, Toast.LENGTH_SHORT).show()
            ex.printStackTrace()
        }

    }

    override fun onPaymentConfirmationResponse(model: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            // The string form of data must equal "true". Anything else, including a null model,
            // shows "not done".
            if (model?.data.toString() == "true") {
                Toast.makeText(this, "done", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "not done", Toast.LENGTH_SHORT).show()
            }
        } else {
            handleError(error)
        }
    }

    /**
     * Codes 2 and 0 end in a toast, and code 0 also switches the screen to its cancelled state.
     * Code 3 treats the order as already paid and sends the signature for verification. Any other
     * code returns with no feedback.
     */
    override fun onPaymentError(code: Int, s: String, paymentData: PaymentData) {
        var message = ""
        when (code) {
            2 -> {
                message = "Network Error"
            }
            0 -> {
                binding.paymentStatusText.setText(R.string.payment_cancelled)
                binding.paymentIcon.setImageResource(R.drawable.payment_cancel)
                binding.linePaymentView.visibility = View.GONE
                message = "Payment Cancelled"
            }
            3 -> {
                Toast.makeText(
                    this,
                    "Payment Already done for this order",
                    Toast.LENGTH_SHORT
                ).show()
                sendPaymentSignature(paymentData)
                return
            }
            else -> return
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The verification request starts first, and the screen then switches to its success state
     * showing the order id.
     */
    @SuppressLint("SetTextI18n")
    override fun onPaymentSuccess(s: String, paymentData: PaymentData) {
        sendPaymentSignature(paymentData)
        binding.paymentStatusText.setText(R.string.payment_successful)
        binding.paymentIcon.setImageResource(R.drawable.payment_success)
        binding.paymentText.setText(R.string.payment_text1)
        binding.paymentDetailText.setText(R.string.payment_text2)
        binding.orderIdText.text = "OrderID : ${paymentData.orderId}"
    }
}
