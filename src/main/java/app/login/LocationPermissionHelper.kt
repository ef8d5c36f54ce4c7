/*
 * Runs the fine-location permission flow for an activity and reports the outcome through one
 * stored callback. checkAndRequestLocation reports true at once when the device is below API 23 or
 * the permission is already held. Otherwise it asks the system, first showing a rationale dialog
 * when the platform says one is due. The activity must pass its permission result to
 * onRequestPermissionsResult, which matches the request code and reports whether the first entry
 * was granted. setLocationCallback must receive a non-null callback before any result is reported,
 * because the callback lives in a lateinit field.
 */
package app.login

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.hybrid.gps.R

object LocationPermissionHelper {

    /**
     * This request code links the system's permission result back to this helper, and
     * onRequestPermissionsResult ignores any other code.
     */
    private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 12

    fun checkAndRequestLocation(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(context, ACCESS_FINE_LOCATION)) {
            requestOrShowRationale(
                R.string.enable_location,
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION,
                context,
                ACCESS_FINE_LOCATION
            )
        } else {
            checkLocationPermission.onLocationPermissionResult(true)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // An empty result array counts as denied, so the callback still gets an answer.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            checkLocationPermission.onLocationPermissionResult(granted)
        }
    }

    private fun requestOrShowRationale(messageResId: Int, requestCode: Int, activity: Context, permission:String) {
        // The context is cast to Activity here and in requestPermission, so callers must pass an
        // Activity rather than an application context.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity as Activity, permission)) {
            showRationaleDialog(messageResId, requestCode, activity, permission)
        } else {
            requestPermission(requestCode, activity, permission)
        }
    }

    private fun requestPermission(requestCode: Int, activity: Context, permission: String) {
        ActivityCompat.requestPermissions((activity as Activity), arrayOf(permission), requestCode)
    }

    fun hasPermission(activity: Context, permission: String): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun showRationaleDialog(
        messageResId: Int,
        requestCode: Int,
        context: Context,
        permission: String
    ) {
        AlertDialog.Builder(context).apply {
            setTitle(R.string.permission_heading)
            setIcon(android.R.drawable.ic_dialog_alert)
            setMessage(messageResId)
            // Accepting the rationale goes straight to the system request. The negative button
            // requests nothing, so no result reaches the callback on that path.
            setPositiveButton(context.resources.getString(R.string.call_ok)) { _, _ ->
                onRationaleAccepted(requestCode, context, permission)
            }
            setNegativeButton(context.resources.getString(R.string.block_device_cancel)) { _, _ -> onRationaleDismissed() }
            show()
        }
    }

    private fun onRationaleDismissed() {
    }

    private fun onRationaleAccepted(
        requestCode: Int,
        activity: Context,
        permission: String
    ) {
        requestPermission(requestCode, activity, permission)
    }

    fun setLocationCallback(callback: LocationCallback?) {
        // A null callback is ignored and the previously stored one stays in place.
        callback?.let { checkLocationPermission = it }
    }

    private lateinit var checkLocationPermission: LocationCallback

    interface LocationCallback {
        fun onLocationPermissionResult(granted: Boolean)
    }
}
