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
import u3.i_2

class LoginPresenter(
    private var activity: AppCompatActivity?,
    private var view: LoginView?
) : ApiResponseListener, OtpDialogFragment.OtpActionListener {
    lateinit var requestData: LoginRequestData
    private var otpRequestData: OtpRequestData? = null
    private var loginHistoryData: LoginHistoryData? = null
    private var otpDialog: OtpDialogFragment? = null
    private var authApi: LoginRequests? = app.login2.LoginPresenter(this)


    fun login(username: String?, password: String?) {
        AnalyticsLogger.logLogin()
        requestData = LoginRequestData().apply {
            setUsername(username)
            setPassword(password)
        }
        authApi?.login(requestData)
    }

    fun showOtpDialog() {
        otpDialog = OtpDialogFragment.newInstance().apply {
            listener = this@LoginPresenter
            w2(false)
            this@LoginPresenter.activity?.supportFragmentManager?.let { z2(it, "otpDialog") }
        }
    }

    private fun saveLoginSession(data: LoginData) {
        AppPreferences.setLoggedIn(true)
        AppPreferences.setAccessToken("${data.token}")
        AppPreferences.setClientDetail(Gson().toJson(data.userClientData, UserClientData::class.java))
        AppPreferences.setUserTimezone(data.timezone)
        AppPreferences.setRole("${data.roleName}")
        AppPreferences.setAuthorities(data.authorities)
        AppPreferences.setUserName(requestData.getUsername())
        AppPreferences.setUserPassword(requestData.getPassword())
        val loginedUserDao = LoginedUserDao()
        loginedUserDao.setUserName(requestData.getUsername())
        loginedUserDao.setPassworkd(requestData.getPassword())
        val realm = RealmHelper().realmInstance
        realm?.a()
        realm?.t0(loginedUserDao)
        realm?.l()
    }

    private fun createLoginHistory() {
        loginHistoryData = LoginHistoryData()
        loginHistoryData?.apply {
            setUsername(otpRequestData?.getUsername())
            setCookies(true)
        }
        sendLoginHistory()
    }

    private fun sendLoginHistory() {
        val mTelephonyManager =
            activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loginHistoryData?.setDeviceModelNumber(Build.MODEL)
        }

        loginHistoryData?.setDeviceMobileNumber(otpRequestData?.getMobileNumber())
        authApi?.saveLoginHistory(loginHistoryData)
    }

    private fun routeAfterLogin() {
        val role = Authorities.getRoleByString(AppPreferences.getRole())

        when (role) {
            Authorities.ROLE_TRANSPORTER,
            Authorities.ROLE_TEMPUSER -> fetchFcmToken()
            else -> {
                AppPreferences.setNotificationEnabled(false)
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
        FirebaseMessaging.getInstance().o()
            .c(this::onFcmTokenFetched)
    }

    private fun onFcmTokenFetched(task: i_2<String>) {
        if (!task.m()) {
            GpsLog.logInfo("Fetching FCM registration token failed" + task.h())
            return
        }

        val token = task.i()
        GpsLog.logInfo("token -$token")

        if (token != null) {
            val gcmRegisterData = GcmRegisterData().apply {
                setDeviceId(getDeviceId())
                setGcmKey(token)
            }
            authApi?.registerGcm(gcmRegisterData)
        } else {
            GpsLog.logError("gcm token is null....on login")
        }
    }

    override fun onOtpSubmitted(otp: String?) {
        otpRequestData?.setOtp(otp)
        view?.onOtpSubmitted()
        authApi?.sendOtp(otpRequestData)
    }

    override fun onResend() {
        authApi?.resendOtp(otpRequestData)
    }

    override fun onLoginResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        if (error == null) {
            otpDialog?.n2()
            val loginData = data?.getData() as LoginData
            saveLoginSession(loginData)
            createLoginHistory()
        } else {
            view?.showError(error)
        }
    }

    override fun onGcmResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        view?.hideProgress()
        if (error == null) {
            routeAfterLogin()
        } else {
            view?.showError(error)
        }
    }

    override fun onUnRegisterResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        view?.hideProgress()
        if (error == null) {
            Toast.makeText(activity, "OTP Resent", Toast.LENGTH_SHORT).show()
        } else {
            view?.showError(error)
        }
    }

    override fun onOtpSendResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        view?.hideProgress()
        if (error == null) {
            AppPreferences.setNotificationEnabled(true)
            view?.navigateToHome()
        } else {
            view?.showError(error)
        }
    }

    override fun onOtpResendResponse(data: ApiResponseModel<*>?, error: ApiError?) {
        view?.hideProgress()
        if (error == null) {
            val loginData = data?.getData() as LoginData
            Log.d("PhAuth", "" + loginData.isPhAuth())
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

    interface LoginView {
        fun hideProgress()
        fun navigateToHome()
        fun showError(error: ApiError)
        fun onOtpSubmitted()
    }
}
