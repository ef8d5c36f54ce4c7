/*
 * Supplies BaseNotificationService with the activities its notifications open: the home screen,
 * and one violation screen each for panic, parking and battery-disconnected alerts.
 */
package com.renlavel.gps.tracker.gcm

import android.content.Intent
import app.login.AppConstants
import com.renlavel.gps.tracker.home.HomeActivity
import com.renlavel.gps.tracker.view.BtryDisconnectedVoilationActivity
import com.renlavel.gps.tracker.view.PanicButtonViolationActivity
import com.renlavel.gps.tracker.view.ParkingVoilationActivity

/**
 * The push service: a tap opens the home, and the alarms open their full-screen alarm screens.
 */
class NotificationService : BaseNotificationService() {
    override fun createMainIntent(): Intent? = Intent(this, HomeActivity::class.java)

    /**
     * Each alarm intent carries the vehicle number under vehicleNoKey, even when it is null, for
     * the opened screen to read.
     */
    override fun createPanicIntent(vehicleNo: String?): Intent =
        Intent(this, PanicButtonViolationActivity::class.java).putExtra(AppConstants.vehicleNoKey, vehicleNo)

    override fun createParkingIntent(vehicleNo: String?): Intent =
        Intent(this, ParkingVoilationActivity::class.java).putExtra(AppConstants.vehicleNoKey, vehicleNo)

    override fun createAlertIntent(vehicleNo: String?): Intent =
        Intent(this, BtryDisconnectedVoilationActivity::class.java).putExtra(AppConstants.vehicleNoKey, vehicleNo)
}
