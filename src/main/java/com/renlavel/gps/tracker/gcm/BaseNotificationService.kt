/*
 * Turns Firebase data messages about tracked vehicles into spoken alerts and system notifications.
 * onMessageReceived refreshes the sound, vibration and voice flags from preferences, parses the
 * "message" JSON into NotificationData and passes it to handleNotification. That method picks an
 * icon and text by type, speaks the text or queues it, and then posts an inbox notification or
 * raises a panic, parking or vehicle alert. The TextToSpeech engine, the speech queue and the
 * applied language are shared across messages, and onCreate must have built the channels, queue,
 * params and engine before the first message arrives. onNewToken stores each new token and sends
 * it to the server.
 */
package com.renlavel.gps.tracker.gcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.core.app.NotificationCompat
import app.api.ApiClient
import app.login.AppPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.NotificationType
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.NotificationData
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.Random

/**
 * Subclasses supply the four intents that notifications and alerts open. Everything else about
 * receiving, speaking and posting lives here.
 */
abstract class BaseNotificationService : FirebaseMessagingService() {

    /**
     * Null before onCreate and after onDestroy, so every use checks it first.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Starts as the service's own base context; on O_MR1 and newer, applyLocale replaces it with a
     * context configured for the chosen language, which getResources then serves from.
     */
    private var baseContext: Context? = null
    /**
     * Texts that arrive while the engine is speaking; onUtteranceDone speaks them one at a time as
     * each utterance finishes.
     */
    private var messageQueue: Queue<String>? = null
    private var locale: Locale? = null
    /**
     * The language key that was last applied; handleNotification compares it with preferences to
     * tell when the language has changed.
     */
    private var language: String? = null
    /**
     * Passed to every speak call. Setting the utterance id is what makes the engine report
     * completion, and that report drives onUtteranceDone.
     */
    lateinit var params: HashMap<String, String>
    /**
     * This flag and the two below are reloaded from preferences on each message, so a settings
     * change takes effect on the next message.
     */
    private var vibrationEnabled: Boolean = false
    private var soundEnabled: Boolean = false
    private var speechEnabled: Boolean = false
    /**
     * Built only on O and newer, inside createNotificationChannels, and shared by every channel
     * that plays a sound.
     */
    private var audioAttributes: AudioAttributes? = null
    /**
     * Read from Settings.Secure on each access and sent with the push token in sendRegistration.
     */
    private val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Android reads the first value as a delay before vibrating and the rest as alternating
     * vibrate and pause times in milliseconds. Every channel that vibrates uses this pattern.
     */
    private val vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

    /**
     * Order matters. Channels must exist before any notify, and the queue and params must be ready
     * before the engine's init callback or the first message can use them.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
        messageQueue = LinkedList()
        params = HashMap()
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "id"
        // Captured before the engine initializes, so applyLocale can derive a localized context
        // from it.
        baseContext = getBaseContext()
        // The engine binds asynchronously and reports its status later through onTtsInit.
        textToSpeech = TextToSpeech(applicationContext) { status -> onTtsInit(status) }
    }

    /**
     * Nulling the engine after shutdown makes every later speech path skip it.
     */
    override fun onDestroy() {
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }

    /**
     * Once applyLocale has set baseContext to a configured context, every resources.getString in
     * handleNotification returns text in the preferred language.
     */
    override fun getResources(): Resources = baseContext?.resources ?: super.getResources()

    /**
     * Only the data payload's "message" key is acted on, and only while notifications are enabled
     * in preferences. A notification payload is just logged.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val prefs = AppPreferences.accessor
        vibrationEnabled = prefs.isVibrateNotificationEnabled
        soundEnabled = prefs.isSoundNotificationEnabled
        speechEnabled = prefs.isVoiceNotificationEnabled
        Log.d(TAG, "From: " + remoteMessage.from)

        val gSon = Gson()
        val data = remoteMessage.data
        if (data["message"] != null && prefs.isNotificationEnabled) {
            val fbData = gSon.fromJson(data["message"], NotificationData::class.java)
            // The address is used only for types below 6. For example, type 3 keeps fbData.address
            // and type 7 passes "", so the inbox line for the address is empty.
            handleNotification(if (fbData.type < 6) fbData.address else "", fbData)
        }
        if (remoteMessage.notification != null) {
            Log.d(
                    TAG, "Message_Notification_Body: " + remoteMessage.notification
                    ?.body
            )
        }
    }

    /**
     * The token is always saved, but it is registered with the server only while notifications are
     * enabled.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        val prefs = AppPreferences.accessor
        prefs.setFbToken(refreshedToken)
        if (prefs.isNotificationEnabled) {
            sendRegistration(refreshedToken)
        }
    }

    /**
     * If initialization fails, language stays null. handleNotification will then call applyLocale
     * on each message for as long as the preferred language key differs from null.
     */
    private fun onTtsInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            applyLocale()
        }
    }

    /**
     * Pairs the device's ANDROID_ID with the push token and hands the pair to ApiClient.
     */
    private fun sendRegistration(token: String) {
        val data = GcmRegisterData()
        data.deviceId = this.deviceId
        data.gcmKey = token
        ApiClient().requestPushRegister(data)
    }

    /**
     * Used only on SDK versions above O, for panic, parking and vehicle alerts, as a high-priority
     * notification with a full-screen intent. A random request code makes each PendingIntent
     * distinct, so FLAG_UPDATE_CURRENT does not overwrite the intent of an earlier alert.
     */
    private fun showNotification(title: String?, intent: Intent, channelIDD: String?, notiData: NotificationData?) {
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(this, Random().nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(
                this, java.lang.String
                .valueOf(channelIDD))
                .setSmallIcon(R.drawable.notification_icon)

                .setContentTitle(title)
                .setAutoCancel(true)
                .setSubText(notiData?.notiTime)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setCategory(NotificationCompat.CATEGORY_EVENT)

                .setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.beep))
                .setFullScreenIntent(pendingIntent, true)
        val notification = builder
                .build()
        // A random id keeps each alert as its own notification instead of replacing the previous
        // one.
        val notificationId = Random().nextInt()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Posts the regular alert. The channel decides the sound and vibration on O and newer, so the
     * channel is chosen from the panic flag first and then from the two preference flags.
     */
    private fun showInboxNotification(
            resource: Int,
            message: String?,
            isPanic: Boolean,
            address: String?,
            vehicleNo: String?,
            notiData: NotificationData?,
            text: CharSequence?
    ) {
        val intent: Intent? = createMainIntent()
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with the same main intent gives every inbox notification the same
        // PendingIntent, so all of them open the main screen.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent!!, PendingIntent.FLAG_MUTABLE)
        // For example, with panic false, sound on and vibration off, this picks SOUND_CHANNEL_ID.
        // Panic always uses the panic channel, whatever the preferences say.
        val channelId = if (isPanic)
            PANIC_SOUND_CHANNEL_ID
        else if (soundEnabled && vibrationEnabled) {
            SOUND_VIBRATE_CHANNEL_ID
        } else if (soundEnabled) {
            SOUND_CHANNEL_ID
        } else if (vibrationEnabled) {
            VIBRATION_CHANNEL_ID
        } else {
            DEFAULT_CHANNEL
        }
        // When expanded, the notification shows the message and the address on separate lines.
        // When collapsed, the content text joins them with no separator.
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.addLine(message)
        inboxStyle.addLine(address)

        val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(resource)
                .setContentTitle(vehicleNo)
                .setContentText(message + address)
                .setSubText(notiData?.notiTime)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(inboxStyle)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = builder
                .build()

        // Random ids keep notifications from replacing one another.
        val notificationId = Random().nextInt() + 1
        notificationManager.notify(notificationId, notification)

    }

    /**
     * Sets the JVM default locale to the preferred language and applies it to resources: through a
     * new configured context on O_MR1 and newer, or by updating the application resources in place
     * on older versions. It then attaches the completion listener and sets the engine's language.
     * It runs after a successful engine init and again whenever the preference changes.
     */
    private fun applyLocale() {
        val prefs = AppPreferences.accessor
        language = prefs.languageKey
        locale = Locale(language)
        Locale.setDefault(locale!!)
        val appResources: Resources = applicationContext.resources
        val appConfiguration: Configuration = appResources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            appConfiguration.setLocale(locale)
            baseContext = baseContext?.createConfigurationContext(appConfiguration)
        } else {
            appConfiguration.locale = locale
            appResources.updateConfiguration(appConfiguration, appResources.displayMetrics)
        }
        if (textToSpeech != null) {
            textToSpeech!!.setOnUtteranceCompletedListener { utteranceId -> onUtteranceDone(utteranceId) }
        }
        if (textToSpeech != null) {
            textToSpeech!!.setLanguage(locale)
        }

    }

    /**
     * Called by the engine when an utterance finishes. It locks the same monitor as the speech
     * block in handleNotification, so adding to and polling from the queue never interleave. When
     * the queue is empty or speech has been turned off, the queue is cleared, so texts left from
     * before speech was disabled are dropped.
     */
    @Synchronized
    private fun onUtteranceDone(utteranceId: String?) {
        val queue = messageQueue ?: return
        if (queue.size > 0 && speechEnabled) {
            if (textToSpeech != null) {
                textToSpeech!!.speak(queue.poll(), TextToSpeech.QUEUE_FLUSH, params)
            }
        } else {
            queue.clear()
        }
    }

    /**
     * On SDK O and older the alert activity starts directly. On newer versions a full-screen
     * notification on the alarm channel shows it.
     */
    private fun showVehicleAlert(vehicleNo: String?, notiData: NotificationData?) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            startActivity(createAlertIntent(vehicleNo))
        } else {
            showNotification(vehicleNo, createAlertIntent(vehicleNo), AlarmNotificationChannel, notiData)
        }
    }

    /**
     * showInboxNotification unwraps this result with !!, so implementations must not return null.
     */
    abstract fun createMainIntent(): Intent?

    abstract fun createPanicIntent(vehicleNo: String?): Intent

    abstract fun createParkingIntent(vehicleNo: String?): Intent

    abstract fun createAlertIntent(vehicleNo: String?): Intent

    /**
     * notiType is null when notiData is null or its type is not recognized, and those cases fall
     * to the else branch. The !! on notiData in the type branches cannot fail, because a non-null
     * type is found only from non-null data.
     */
    private fun handleNotification(address: String?, notiData: NotificationData?) {
        var message: String?
        val notiType: NotificationType?
        val vehicleNo = notiData?.vehicleNo
        val text = getString(R.string.app_name)
        var resource = 0
        var isPanic = false
        notiType = if (notiData != null) {
            NotificationType.findByType(notiData.type)
        } else null
        Log.d("notification Type", "" + notiType)
        // Reapplies the locale when the preferred language differs from the one last applied. It
        // needs a live engine, so it can reattach the listener and the language.
        if (AppPreferences.accessor.languageKey != language && textToSpeech != null) {
            applyLocale()
        }
        when (notiType) {

            NotificationType.OVERSPEED_NOTIFICAION -> {
                resource = R.drawable.report_overspeed
                // For example, an overSpeed of 85 gives the overspeed string followed by " 85.".
                message =
                        resources.getString(R.string.ntf_vehicle_overSpeed) + " " + notiData!!.overSpeed + "."
            }
            NotificationType.IGNITION_ON_NOTIFICATION -> {
                resource = R.drawable.started_vehicle
                message = resources.getString(R.string.ntf_vehicle_started) + " !"
            }
            NotificationType.IGNITION_OFF_NOTIFICATION -> {
                resource = R.drawable.stopped_vehicle
                message = resources.getString(R.string.ntf_vehicle_stop) + "!"
            }
            // The match on "OFF" is case-sensitive. "AC OFF" selects the off text, while "ac off"
            // selects the on text.
            NotificationType.ACCHANGE_NOTIFICATION -> {
                message =
                        if (notiData!!.message != null && notiData.message!!.contains("OFF"))
                            resources.getString(R.string.ntf_vehicle_ac_off)
                        else
                            resources.getString(R.string.ntf_vehicle_ac_on)
                // The icon follows the payload, the same as the message above.
                resource =
                        if (notiData.message?.contains("OFF") == true)
                            R.drawable.fan_off
                        else
                            R.drawable.fan_on

            }
            NotificationType.IDLE_NOTIFICATION -> {
                resource = R.drawable.report_idle
                message = resources.getString(R.string.ntf_vehicle_idle)
            }
            // Setting isPanic makes showInboxNotification use the panic sound channel regardless
            // of the sound and vibration settings.
            NotificationType.PANIC -> {
                message = resources.getString(R.string.ntf_vehicle_panic)
                resource = R.drawable.panic_notiication
                isPanic = true
            }
            NotificationType.BATTERY_DISCONNECTION -> {
                resource = R.drawable.battery_disconnected_noti
                message = resources.getString(R.string.ntf_vehicle_Btry_disCo)
            }
            // Unlike PANIC_BUZZER, this case does not return. Speech and an inbox notification
            // with empty text and the battery icon still follow the alert.
            NotificationType.BATTERY_DISCONNECTION_HOOTER -> {
                showVehicleAlert(vehicleNo, notiData)
                message = ""
                resource = R.drawable.battery_disconnected_noti
            }
            // Returning here skips both speech and the inbox notification, so only the panic alert
            // appears.
            NotificationType.PANIC_BUZZER -> {
                showPanicAlert(vehicleNo, notiData)
                return
            }
            // The text for geofence events and the cases below comes from the payload unchanged.
            NotificationType.GEO_FENCE_IN -> {
                resource = R.drawable.geofence_in
                message = notiData!!.message
            }
            NotificationType.GEO_FENCE_OUT -> {
                resource = R.drawable.geofence_out
                message = notiData!!.message
            }
            NotificationType.DROWSINESS -> {
                resource = R.drawable.drowsiness_icon
                message = resources.getString(R.string.drowsy)
            }
            NotificationType.DISTRACTION -> {
                resource = R.drawable.distracted_icon
                message = resources.getString(R.string.distracted)
            }
            NotificationType.YAWNING -> {
                resource = R.drawable.yawning_icon
                message = resources.getString(R.string.yawing)
            }
            NotificationType.PHONE_USAGE -> {
                resource = R.drawable.phone_use_icon
                message = resources.getString(R.string.using_phone)
            }
            NotificationType.SMOKING -> {
                resource = R.drawable.smoking_icon
                message = resources.getString(R.string.smoking)
            }
            NotificationType.DRIVER_ABSENCE -> {
                resource = R.drawable.driver_absence_icon
                message = resources.getString(R.string.driver_absent)
            }
            NotificationType.ABNORMAL_DELAY -> {
                resource = R.drawable.abnormal_delay
                message = notiData!!.message
            }
            NotificationType.LDW_LEFT -> {
                resource = R.drawable.ldw_left
                message = notiData!!.message
            }
            NotificationType.LDW_RIGHT -> {
                resource = R.drawable.ldw_right
                message = notiData!!.message
            }
            NotificationType.FORWARD_PROXIMITY -> {
                resource = R.drawable.frd_proximity
                message = notiData!!.message
            }
            NotificationType.FORWARD_COLLISION -> {
                resource = R.drawable.frd_collision
                message = notiData!!.message
            }
            NotificationType.PEDESTRIAN_COLLISION -> {
                resource = R.drawable.pedstrian_collision
                message = notiData!!.message
            }
            NotificationType.LOW_VISIBILITY -> {
                resource = R.drawable.low_visiblity
                message = notiData!!.message
            }
            NotificationType.ADAS_CAMERA_BLOCKING, NotificationType.DMS_CAMERA_BLOCKING -> {
                resource = R.drawable.adas_camera_blocking
                message = notiData!!.message
            }
            NotificationType.HARSH_ACCELERATION -> {
                resource = R.drawable.harsh_acceleration
                message = notiData!!.message
            }
            NotificationType.HARSH_BRAKING -> {
                resource = R.drawable.harsh_break
                message = notiData!!.message
            }
            NotificationType.HARSH_CORNERING -> {
                resource = R.drawable.harsh_cornering
                message = notiData!!.message
            }
            NotificationType.FUEL_FILL -> {
                resource = R.drawable.fuel_fill
                message = notiData!!.message
            }
            NotificationType.FUEL_EJECT -> {
                resource = R.drawable.fuel_eject
                message = notiData!!.message
            }

            else -> {
                resource = R.mipmap.appicon
                message = notiData?.message
            }
        }
        // If the engine is idle, the text is spoken at once and replaces anything queued in the
        // engine. If it is busy, the text waits in messageQueue for onUtteranceDone. The spoken
        // text is the vehicle number followed directly by the message.
        synchronized(this) {
            if (textToSpeech != null && speechEnabled && !textToSpeech!!.isSpeaking) {
                textToSpeech!!.speak(vehicleNo + message, TextToSpeech.QUEUE_FLUSH, params)
            } else if (textToSpeech != null && speechEnabled) {
                // Speech is busy: keep the text until the current utterance completes
                messageQueue?.add(vehicleNo + message)
            }
        }
        // PARKED still goes through speech, but it raises the parking alert instead of an inbox
        // notification.
        if (notiType !== NotificationType.PARKED) {
            showInboxNotification(resource, message, isPanic, address, vehicleNo, notiData, text)
        } else {
            showParkingAlert(vehicleNo, notiData)
        }

    }

    /**
     * Same split by version as showVehicleAlert, using the panic intent and the panic channel.
     */
    private fun showPanicAlert(vehicleNo: String?, notiData: NotificationData?) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            startActivity(createPanicIntent(vehicleNo))
        } else {
            showNotification(vehicleNo, createPanicIntent(vehicleNo), PanicNotificationChannel, notiData)
        }

    }

    /**
     * Same split by version, using the parking intent and the parking channel.
     */
    private fun showParkingAlert(vehicleNo: String?, notiData: NotificationData?) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            startActivity(createParkingIntent(vehicleNo))
        } else {
            showNotification(vehicleNo, createParkingIntent(vehicleNo), ParkingNotificationChannel, notiData)
        }

    }

    /**
     * Channels exist only on O and newer. Android keeps a channel's sound, vibration and
     * importance once it has been created, so later changes to these settings reach installed
     * devices only under a new channel ID.
     */
    private fun createNotificationChannels() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            val brBatteryChannel: NotificationChannel
            brBatteryChannel =
                    NotificationChannel(AlarmNotificationChannel, BatteryNotificationChannel, NotificationManager.IMPORTANCE_HIGH)
            brBatteryChannel.enableLights(true)
            brBatteryChannel.lightColor = Color.RED
            brBatteryChannel.setVibrationPattern(vibrationPattern)
            brBatteryChannel.setSound(
                    Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.beep),
                    audioAttributes)

            notificationManager.createNotificationChannel(brBatteryChannel)


            val panicChannel = NotificationChannel(PanicNotificationChannel, PanicNotificationName, NotificationManager.IMPORTANCE_HIGH)
            panicChannel.enableLights(true)
            panicChannel.lightColor = Color.RED
            panicChannel.setVibrationPattern(vibrationPattern)
            panicChannel.setSound(
                    Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.beep),
                    audioAttributes)


            notificationManager.createNotificationChannel(panicChannel)

            val parkingChannel = NotificationChannel(ParkingNotificationChannel, ParkingNotificationName, NotificationManager.IMPORTANCE_HIGH)
            parkingChannel.enableLights(true)
            parkingChannel.lightColor = Color.RED
            parkingChannel.setVibrationPattern(vibrationPattern)
            // Only the parking channel asks to bypass Do Not Disturb.
            parkingChannel.setBypassDnd(true)
            parkingChannel.setSound(
                    Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.beep),
                    audioAttributes)
            notificationManager.createNotificationChannel(parkingChannel)

            val panicSoundChannel = NotificationChannel(PANIC_SOUND_CHANNEL_ID, PANIC_SOUND_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            panicSoundChannel.enableLights(true)
            panicSoundChannel.lightColor = Color.RED

            panicSoundChannel.setVibrationPattern(vibrationPattern)
            panicSoundChannel.setSound(
                    Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.beep),
                    audioAttributes)
            notificationManager.createNotificationChannel(panicSoundChannel)

            // The default, sound and sound-plus-vibration channels use the system notification
            // sound. The alert and panic channels use the bundled beep.
            val mChannel = NotificationChannel(DEFAULT_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            mChannel.setVibrationPattern(vibrationPattern)
            notificationManager.createNotificationChannel(mChannel)

            val soundChannel = NotificationChannel(SOUND_CHANNEL_ID, SOUND_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            soundChannel.enableLights(true)
            soundChannel.lightColor = Color.RED
            soundChannel.enableVibration(false)
            soundChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            notificationManager.createNotificationChannel(soundChannel)

            val vibrateChannel = NotificationChannel(VIBRATION_CHANNEL_ID, VIBRATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            vibrateChannel.enableLights(true)
            vibrateChannel.lightColor = Color.RED
            vibrateChannel.enableVibration(true)
            // Clearing the sound leaves this channel silent, so it only vibrates.
            vibrateChannel.setSound(null, null)
            vibrateChannel.setVibrationPattern(vibrationPattern)
            notificationManager.createNotificationChannel(vibrateChannel)

            val soundVibrateChannel = NotificationChannel(SOUND_VIBRATE_CHANNEL_ID, SOUND_VIBRATE_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            soundVibrateChannel.enableLights(true)
            soundVibrateChannel.lightColor = Color.RED
            soundVibrateChannel.enableVibration(true)
            soundVibrateChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            soundVibrateChannel.setVibrationPattern(vibrationPattern)
            notificationManager.createNotificationChannel(soundVibrateChannel)
        }
    }

    /**
     * Channel IDs identify stored channel settings on the device, so changing one creates a new
     * channel instead of updating the old one.
     */
    companion object {

        private val TAG = "MyFirebaseMsgService"
        private val DEFAULT_CHANNEL = "23811"

        private val SOUND_CHANNEL_ID = "238114"
        private val SOUND_CHANNEL_NAME = "Only Sound"

        private val VIBRATION_CHANNEL_ID = "238116"
        private val VIBRATION_CHANNEL_NAME = "Only Vibration"

        private val SOUND_VIBRATE_CHANNEL_ID = "238115"
        private val SOUND_VIBRATE_CHANNEL_NAME = "Sound And Vibration"

        private val PANIC_SOUND_CHANNEL_ID = "238119"
        private val PANIC_SOUND_CHANNEL_NAME = "panic sound"

        private val PanicNotificationChannel = "78922"
        private val PanicNotificationName = "panicButton"
        private val ParkingNotificationChannel = "7892"
        private val ParkingNotificationName = "parkingAlert"
        private val AlarmNotificationChannel = "78922"
        private val BatteryNotificationChannel = "BtryDiscntAlert"
    }
}
