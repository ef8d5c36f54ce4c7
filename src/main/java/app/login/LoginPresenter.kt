/*
 * Drives the login flow between a view and the request layer in app.login2, which calls back into
 * this class through ApiResponseListener. login sends the credentials. If the response asks for
 * phone authentication, an OTP dialog collects a code. Otherwise the session is saved and routing
 * starts at once. After an accepted OTP the session is saved and a login history record is sent,
 * and routing starts once that record is acknowledged. Routing registers an FCM token for
 * transporter and temporary-user roles and unregisters everyone else. Most branches end in
 * navigateToHome, while errors go to showError.
 */
package app.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.login2.ApiResponseListener
import app.login2.LoginRequests
import app.errors.ApiError
import app.reports.OtpDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.LoginHistoryData
import com.renlavel.gps.tracker.model.LoginRequestData
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.OtpRequestData
import com.renlavel.gps.tracker.model.UserClientData
import com.google.android.gms.tasks.Task

class LoginPresenter(
    private var activity: AppCompatActivity?,
    private var view: LoginView?
) : ApiResponseListener, OtpDialogFragment.OtpActionListener {
    /**
     * This is kept from login so saveLoginSession can store the same username and password after
     * the server replies. Because it is lateinit, login must run before any response arrives.
     */
    lateinit var requestData: LoginRequestData
    /**
     * This holds the OTP request that the submit and resend calls send. It stays null unless the
     * login response asked for phone authentication.
     */
    private var otpRequestData: OtpRequestData? = null
    private var loginHistoryData: LoginHistoryData? = null
    private var otpDialog: OtpDialogFragment? = null
    /**
     * The request layer takes this presenter as its listener, so every response method below is
     * called back from it.
     */
    private var authApi: LoginRequests? = app.login2.LoginPresenter(this)


    fun login(username: String?, password: String?) {
        AnalyticsLogger.instance.logLogin()
        requestData = LoginRequestData().apply {
            setUsername(username)
            setPassword(password)
        }
        authApi?.login(requestData)
    }

    fun showOtpDialog() {
        otpDialog = OtpDialogFragment.Companion.newInstance().apply {
            setListener(this@LoginPresenter)
            // Back presses and outside taps do not close the dialog. onOtpSendResponse dismisses
            // it after a successful check.
            isCancelable = false
            // The dialog is shown only when an activity is present. With a null activity it is
            // created but never shown.
            this@LoginPresenter.activity?.supportFragmentManager?.let { show(it, "otpDialog") }
        }
    }

    /**
     * Writes the session into preferences and upserts the user into Realm by primary key, which is
     * the store LoggedUsersDialog lists.
     */
    private fun saveLoginSession(data: LoginData) {
        AppPreferences.accessor.setLoggedIn(true)
        AppPreferences.accessor.setAccessToken("${data.token}")
        AppPreferences.accessor.setClientDetail(Gson().toJson(data.userClientData, UserClientData::class.java))
        AppPreferences.accessor.setUserTimezone(data.timezone)
        AppPreferences.accessor.setRole("${data.roleName}")
        AppPreferences.accessor.setAuthorities(data.authorities)
        AppPreferences.accessor.setUserName(requestData.getUsername())
        AppPreferences.accessor.setUserPassword(requestData.getPassword())
        val loginedUserDao = LoginedUserDao()
        loginedUserDao.setUserName(requestData.getUsername())
        loginedUserDao.setPassworkd(requestData.getPassword())
        val realm = RealmHelper().realmInstance
        realm?.beginTransaction()
        realm?.copyToRealmOrUpdate(loginedUserDao)
        realm?.commitTransaction()
    }

    private fun createLoginHistory() {
        loginHistoryData = LoginHistoryData()
        loginHistoryData?.apply {
            // The username and mobile number come from the OTP request, so this record is built
            // only on the OTP path.
            setUsername(otpRequestData?.getUsername())
            setCookies(true)
        }
        sendLoginHistory()
    }

    private fun sendLoginHistory() {
        val mTelephonyManager =
            activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The device model is recorded only on API 26 and above.
            loginHistoryData?.setDeviceModelNumber(Build.MODEL)
        }

        loginHistoryData?.setDeviceMobileNumber(otpRequestData?.getMobileNumber())
        authApi?.saveLoginHistory(loginHistoryData)
    }

    private fun routeAfterLogin() {
        // The role is read from the value that saveLoginSession stored, so routing must come after
        // the session is saved.
        val role = Authorities.getRoleByString(AppPreferences.accessor.getRole())

        when (role) {
            Authorities.ROLE_TRANSPORTER,
            Authorities.ROLE_TEMPUSER -> fetchFcmToken()
            else -> {
                // For other roles, notifications are turned off and the device is unregistered.
                // Navigation then happens without waiting for onUnRegisterResponse.
                AppPreferences.accessor.setNotificationEnabled(false)
                authApi?.unRegister()
                view?.navigateToHome()
            }
        }
    }
    @SuppressLint("HardwareIds")
    private fun getDeviceId() = Settings.Secure.getString(
        activity?.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(this::onFcmTokenFetched)
    }

    private fun onFcmTokenFetched(task: Task<String>) {
        // A failed token fetch does not stop the login. Notifications are turned off and
        // navigation continues.
        if (!task.isSuccessful) {
            GpsLog.instance.logInfo("Fetching FCM registration token failed" + task.exception)
            AppPreferences.accessor.setNotificationEnabled(false)
            view?.navigateToHome()
            return
        }

        val token = task.result
        GpsLog.instance.logInfo("token -$token")

        // With a null token nothing is registered and no navigation follows, because only
        // onGcmResponse navigates on this path.
        if (token != null) {
            val gcmRegisterData = GcmRegisterData().apply {
                // The device is identified by the system's ANDROID_ID setting.
                setDeviceId(this@LoginPresenter.getDeviceId())
                setGcmKey(token)
            }
            authApi?.registerGcm(gcmRegisterData)
        } else {
            GpsLog.instance.logError("gcm token is null....on login")
        }
    }

    override fun onOtpSubmitted(otp: String?) {
        // The code is set on the stored request, and the view is notified before the request is
        // sent.
        otpRequestData?.setOtp(otp)
        view?.onOtpSubmitted()
        authApi?.sendOtp(otpRequestData)
    }

    override fun onResend() {
        authApi?.resendOtp(otpRequestData)
    }

    override fun onOtpSendResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        if (error == null) {
            otpDialog?.dismiss()
            // The payload is cast to LoginData, so a null or different payload throws here.
            val loginData = data?.getData() as LoginData
            saveLoginSession(loginData)
            createLoginHistory()
        } else {
            view?.showError(error)
        }
    }

    override fun onLoginHistoryResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        // Progress is hidden before either outcome is handled.
        view?.hideProgress()
        if (error == null) {
            routeAfterLogin()
        } else {
            view?.showError(error)
        }
    }

    override fun onOtpResendResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        view?.hideProgress()
        if (error == null) {
            Toast.makeText(activity, "OTP Resent", Toast.LENGTH_SHORT).show()
        } else {
            view?.showError(error)
        }
    }

    override fun onGcmResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        view?.hideProgress()
        if (error == null) {
            AppPreferences.accessor.setNotificationEnabled(true)
            view?.navigateToHome()
        } else {
            view?.showError(error)
        }
    }

    override fun onLoginResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        view?.hideProgress()
        if (error == null) {
            val loginData = data?.getData() as LoginData
            Log.d("PhAuth", "" + loginData.isPhAuth())
            // When isPhAuth is true, nothing is saved yet. The session is stored only after
            // onOtpSendResponse succeeds.
            if (loginData.isPhAuth()) {
                otpRequestData = loginData.getOtpRequestData()
                showOtpDialog()
            } else {
                saveLoginSession(loginData)
                routeAfterLogin()
            }
        } else {
            view?.showError(error)
        }
    }

    /**
     * This result is not used, since routing has already navigated home on the unregister path.
     */
    override fun onUnRegisterResponse(data: ApiResponseModel<*>?, error: ApiError?) {
    }

    interface LoginView {
        fun hideProgress()
        fun navigateToHome()
        fun showError(error: ApiError?)
        fun onOtpSubmitted()
    }
}
