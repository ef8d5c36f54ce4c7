/*
 * Shows a vehicle's notifications in a list and opens a tapped notification's coordinates in a map
 * app. onCreate reads the vehicle id and number from the intent and builds the toolbar, progress
 * overlay, presenter and adapter. It then shows the overlay and asks the presenter to fetch
 * notifications, and the presenter answers through onNotificationsResponse. On the first launch,
 * tracked by a shared preference flag, it also shows a toast and, on three device brands, opens
 * that vendor's auto-start settings screen.
 */
package com.renlavel.gps.tracker.notifications

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import app.errors.ApiError
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.NotificationResponse
import app.binding.NotificationsBinding
import app.login.AnalyticsLogger
import app.login.AppConstants
import app.login.ProgressOverlay
import notifications.NotificationsAdapter
import notifications.NotificationsPresenter
import notifications.NotificationsView

class NotificationsActivity : BaseActivity(), NotificationsView {
    private var presenter: NotificationsPresenter? = null
    private var vehicleId: String? = null

    private var extraValue: String = ""
    private lateinit var mAdapter: NotificationsAdapter
    override lateinit var loadingAnimation: ProgressOverlay

    /**
     * The presenter calls this when the fetch ends. The overlay is hidden and a page event is
     * logged on both paths, so the spinner never stays up after a failure. On success the
     * adapter's items are replaced with the response's notificationsData.
     */
    override fun onNotificationsResponse(model: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        AnalyticsLogger.instance.logNotificationPage()
        if (error == null) {
            mAdapter.setItems(model?.notificationsData as MutableList<NotificationResponse>)
        } else {
            handleError(error)
        }
    }

    /**
     * Builds a geo: URI with 0,0 as the anchor and the coordinates as the query. A non-empty
     * address is added in parentheses as a label, with spaces turned into '+'; for example lat
     * 12.9, lng 77.6 and address "Main St" give geo:0,0?q=12.9,77.6(Main+St).
     */
    private fun showLocationOnMap(response: NotificationResponse?) {

        if (response?.lat != null) {
            val intentMap = if (!TextUtils.isEmpty(response.address)) {
                Uri.parse(
                    "geo:0,0?q=" + response.lat + "," + response.lng + "(" + response.address?.replace(
                        ' ',
                        '+'
                    ) + ")"
                )
            } else {
                Uri.parse("geo:0,0?q=" + response.lat + "," + response.lng)
            }
            val intent = Intent(Intent.ACTION_VIEW, intentMap)
            // resolveActivity returns null when no installed app can handle the intent, so
            // startActivity is only called when something can open it.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.Google_Maps_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // The notification has no latitude, so there is nothing to show on a map.
            Toast.makeText(
                this,
                resources.getString(R.string.No_location_has_been_specified),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Assigned in onCreate before setupToolbar or any view access, so reading it earlier throws.
     */
    lateinit var binding: NotificationsBinding


    /**
     * The toolbar's back icon and the up action both finish this screen.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.myToolbar)
        supportActionBar?.apply {
            title = getString(R.string.notifications_title)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarLayout.myToolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbarLayout.myToolbar.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Can be null when the extra is absent; it is passed unchanged to the presenter.
        vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)
        extraValue = intent.getStringExtra(AppConstants.vehicleNoKey).toString()
        setupToolbar()
        loadingAnimation = ProgressOverlay(this)
        presenter = NotificationsPresenter(this)
        // The adapter starts empty and gets the vehicle number for its rows; the items arrive
        // later in onNotificationsResponse.
        mAdapter = NotificationsAdapter(this, ArrayList(), extraValue)
        binding.notificationList.divider = null
        binding.notificationList.dividerHeight = 0
        binding.notificationList.adapter = mAdapter
        // position indexes the adapter's items, so a tap maps directly to the notification shown
        // in that row.
        binding.notificationList.setOnItemClickListener { _, _, position, _ ->
            showLocationOnMap((mAdapter.getItem(position) as NotificationResponse?))
        }
        // Used as the preference key; a stored value of "done" means the auto-start prompt was
        // already shown.
        var NotifiAA: String? = "NOTIII"
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val restoredText = prefs.getString(NotifiAA, "defaultStringIfNothingFound")
        // Ask once for auto-start permission on vendors that restrict background apps
        if (!restoredText.equals("done", ignoreCase = true)) {
            // The flag is written synchronously before any settings screen opens, so the prompt is
            // not repeated if the user leaves from there.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(NotifiAA, "done")
                .commit()

            Toast.makeText(
                this,
                resources.getString(R.string.Please_allow_for_auto_start_ON),
                Toast.LENGTH_LONG
            ).show()

            // The brand is compared case-insensitively, and each branch opens a vendor activity by
            // its explicit component; any other brand only sees the toast.
            val manufacturer = "xiaomi"
            if (android.os.Build.BRAND.equals(manufacturer, ignoreCase = true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
                startActivity(intent)
            } else if ("Letv".equals(android.os.Build.BRAND, ignoreCase = true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
                startActivity(intent)
            } else if ("Honor".equals(android.os.Build.BRAND, ignoreCase = true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
                startActivity(intent)
            }
        }
        // Shown before the request starts; onNotificationsResponse hides it.
        loadingAnimation.show()
        presenter?.fetchNotifications(vehicleId)
    }

    /**
     * Returns true for every item, so the event counts as handled whatever was chosen; only home
     * finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
            else -> {
            }
        }
        return true
    }

}
