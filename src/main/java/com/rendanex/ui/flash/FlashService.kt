/*
 * Runs as a foreground service that owns a flash pattern controller and a broadcast receiver for
 * call flash events. onCreate posts a notification that reopens FlashAlertActivity. It then
 * creates the controller and registers one FlashReceiver for four in-app actions: flash on, flash
 * off, mode change and call state. The controller is released when the task is removed and again
 * in onDestroy, after the receiver is unregistered.
 */
package com.rendanex.ui.flash

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.rendanex.myphotodialer.dialcolor.R
import flash.FlashPattern as FlashPatternController
import flash.FlashReceiver
import markers.ServiceMarker

@ServiceMarker
class FlashService : Service() {
    var flashController: FlashPatternController? = null
    var flashReceiver: FlashReceiver? = null

    /**
     * Binding is not supported, so the service is only used in started form.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this, FlashAlertActivity::class.java)
        // Marks the intent so the opened activity can tell it was launched from this notification.
        intent.putExtra("arg_start_from_notify", true)
        var pendingIntent: PendingIntent? = null
        // From Android 12 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT makes
        // an existing matching PendingIntent take the new extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                this,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val id: String = "channel_call_flash"
        // The channel is created only when it is missing, so later starts keep any importance or
        // sound settings the user has changed.
        if (notificationManager.getNotificationChannel(id) == null) {
            val channel = NotificationChannel(
                id,
                "Call flash channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationCompat = NotificationCompat.Builder(this, id)
        notificationCompat.setSmallIcon(R.drawable.ic_flash)
        notificationCompat.setContentTitle(getString(R.string.app_name))
        notificationCompat.setContentText(getText(R.string.title_call_flash_on))
        notificationCompat.setContentIntent(pendingIntent)
        notificationCompat.setAutoCancel(true)
        val notification = notificationCompat.build()
        // Promoting the service to the foreground right after start keeps it running with this
        // notification shown.
        startForeground(10001, notification)

        flashController = FlashPatternController(
            this,
            Handler(mainLooper)
        )
        flashReceiver = FlashReceiver(this)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and the same receiver
        // instance serves all four filters.
        registerReceiver(flashReceiver, IntentFilter("arg_action_flash_on"), RECEIVER_NOT_EXPORTED)
        registerReceiver(flashReceiver, IntentFilter("arg_action_flash_off"), RECEIVER_NOT_EXPORTED)
        registerReceiver(
            flashReceiver, IntentFilter("arg_action_change_flash_mode"), RECEIVER_NOT_EXPORTED
        )
        registerReceiver(
            flashReceiver,
            IntentFilter("arg_action_call_state"),
            RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // A single unregisterReceiver call removes every registration of the receiver. Any
        // exception is swallowed so that release of the controller still runs.
        try {
            val receiver = flashReceiver
            if (receiver != null) {
                unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
        }

        flashController?.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY has the system recreate the service after it is killed, possibly with a
        // null intent, which is ignored here.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Stops the flash when the app's task is swiped away, without stopping the service itself.
        flashController?.release()
        super.onTaskRemoved(rootIntent)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
