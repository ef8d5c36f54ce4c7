/*
 * Sends each login-related API call through a new ApiClient and routes the shared callback to the
 * matching view method. Every request method stores its type in lastRequest before firing, and
 * onResponse dispatches on that value, so a response is routed by whichever request was started
 * last. The profile request started by unRegister is not forwarded to the view; its client and
 * transporter lists are saved into AppPreferences instead.
 */
package app.login2

import android.util.Log
import app.api.ApiClient
import app.callbacks.ApiResponseCallback
import app.errors.ApiError
import app.login.AppPreferences
import com.google.gson.Gson
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginHistoryData
import com.renlavel.gps.tracker.model.LoginRequestData
import com.renlavel.gps.tracker.model.OtpRequestData

class LoginPresenter(private val view: ApiResponseListener) : LoginRequests, ApiResponseCallback<Any?> {

    /**
     * Null until the first request; a response arriving while it is null falls into the else
     * branch and is dropped.
     */
    private var lastRequest: ApiRequestType? = null

    override fun saveLoginHistory(loginHistoryData: LoginHistoryData?) {
        this.lastRequest = ApiRequestType.saveLoginHistoryData
        val apiClient = ApiClient()
        apiClient.setListener(this)
        // Logs the request object's toString before sending it.
        Log.d("LoginHistoryData", loginHistoryData.toString())
        apiClient.requestLoginHistory(loginHistoryData)
    }
    override fun registerGcm(gcmRegisterData: GcmRegisterData?) {
        this.lastRequest = ApiRequestType.gcm
        val apiClient = ApiClient()
        apiClient.setListener(this)
        apiClient.requestPushRegister(gcmRegisterData)
    }

    override fun sendOtp(otpRequestData: OtpRequestData?) {
        this.lastRequest = ApiRequestType.otpSend
        val apiClient = ApiClient()
        apiClient.setListener(this)
        apiClient.submitOtp(otpRequestData)
    }

    override fun login(loginRequestData: LoginRequestData?) {
        this.lastRequest = ApiRequestType.login
        val apiClient = ApiClient()
        apiClient.setListener(this)
        apiClient.requestLogin(loginRequestData)
    }

    override fun resendOtp(otpRequestData: OtpRequestData?) {
        lastRequest = ApiRequestType.otpResend
        val apiClient = ApiClient()
        apiClient.setListener(this)
        apiClient.requestOtp(otpRequestData)
    }

    override fun unRegister() {
        // The profile result is handled inside onResponse under the clientTransporter branch
        // rather than passed to the view.
        this.lastRequest = ApiRequestType.clientTransporter
        val apiClient = ApiClient()
        apiClient.setListener(this)

        apiClient.requestProfile()
    }

    override fun onResponse(response: ApiResponseModel<Any?>?, error: ApiError?) {
        when (lastRequest) {

            ApiRequestType.gcm -> view.onGcmResponse(response, error)
            ApiRequestType.otpSend -> view.onOtpSendResponse(response, error)
            ApiRequestType.otpResend -> view.onOtpResendResponse(response, error)
            ApiRequestType.saveLoginHistoryData -> view.onLoginHistoryResponse(response, error)
            ApiRequestType.login -> view.onLoginResponse(response, error)
            ApiRequestType.clientTransporter ->{
                // On error nothing is stored and the view is not notified.
                if (error == null) {
                val gson = Gson()

                val clientsUsername: MutableSet<String?> = HashSet()
                val transporterUsername: MutableSet<String?> = HashSet()
                // The whole data payload is serialized and saved as JSON before the sets are built
                // from it.
                val json: String = gson.toJson(response?.data)
                AppPreferences.accessor.setClientTransporter(json)
                // Sets merge duplicates across entries: entries (c1, [t1, t2]) and (c1, [t2]) give
                // clients {c1} and transporters {t1, t2}; a null entry adds null to the client set
                // and nothing to the transporter set.
                for (clientTransporter in response?.data as ArrayList<ClientTransporterData?>) {
                    clientsUsername.add(clientTransporter?.clientUsername)
                    if (clientTransporter != null) {
                        val transporterUsernames = clientTransporter.transporterUsernames
                        if (transporterUsernames != null) {
                            transporterUsername.addAll(transporterUsernames)
                        }
                    }
                }
                // Both sets replace the stored selection, so every client and transporter returned
                // becomes selected.
                AppPreferences.accessor.setSelectedClientSet(clientsUsername)
                AppPreferences.accessor.setSelectedTransporterKeys(transporterUsername)
            }
            }
            else -> {}
        }
    }

}
