package com.renlavel.gps.tracker.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import app.callbacks.GeofenceSaveListener
import app.errors.ApiError
import app.login.AnalyticsLogger
import app.login.AppConstants
import app.login.AppPreferences
import app.login.LocationPermissionHelper
import app.login.ProgressOverlay
import com.hybrid.gps.R
import com.renlavel.gps.tracker.model.DriverData
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the app's screens: the loading overlay, error messages, the toolbar, the device id, the
 * location permission request, the restart after a session ends, the create-document launcher
 * that report exports save through, and the share of a vehicle's position.
 */
open class BaseActivity : AppCompatActivity(), GeofenceSaveListener {

    open lateinit var loadingAnimation: ProgressOverlay

    /** The fragment manager that screens look their fragments up in. */
    open var fragmentManagerHolder: FragmentManager? = null

    /** Registered by a screen that exports reports; createDocument launches it. */
    var createDocumentLauncher: ActivityResultLauncher<Intent>? = null

    val deviceId: String
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** ".xlsx" when the user chose it in the settings, else ".xls". */
    val excelExtension: String
        get() = if (AppPreferences.accessor.downloadExcelInXlsx) AppConstants.instance.xlsxExtension
        else AppConstants.instance.xlsExtension

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingAnimation = ProgressOverlay(this)
        fragmentManagerHolder = supportFragmentManager
    }

    /**
     * Shows what went wrong: the server's message, or a network message when the request never
     * got an answer.
     */
    open fun handleError(e: ApiError) {
        val cause = e.cause
        val message = if (cause != null) {
            AnalyticsLogger.instance.logNetworkError(cause.toString())
            "Network error, please check your connection"
        } else {
            e.errorModel?.message ?: e.errorModel?.errorDescription ?: "Something went wrong"
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    open fun setupToolbar(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /** Shares a vehicle's live position, as a map link with the chosen duration, through the
     * apps that send text (the server has no share call): the live map's and the vehicle sheet's share. */
    override fun onSaved(
        id: Long, newName: String?, savedUsers: List<DriverData>?, action: String?, shareLink: String?,
        lat: Double?, lng: Double?
    ) {
        val text = "$newName ${action ?: ""} https://maps.google.com/?q=$lat,$lng (${id / 3600} h)"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.bottomSheet_share)))
    }

    /** Ends the session and starts the app again from its launcher. */
    fun restartApp() {
        AppPreferences.accessor.clearSession()
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /** Asks for the location permission; the callback hears the outcome. */
    fun setPermissionCallback(callback: LocationPermissionHelper.LocationCallback) {
        LocationPermissionHelper.setLocationCallback(callback)
        LocationPermissionHelper.checkAndRequestLocation(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LocationPermissionHelper.onRequestPermissionsResult(requestCode, grantResults)
    }

    fun callPhone(number: String?) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * Lets the user pick where the export is saved; the screen's launcher gets the chosen file.
     * mimeType is the part after "application/", e.g. "pdf".
     */
    fun createDocument(fileName: String, mimeType: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/$mimeType")
            .putExtra(Intent.EXTRA_TITLE, fileName)
        createDocumentLauncher?.launch(intent)
    }
}
