/*
 * Builds the ongoing status notification that both the VPN and the root-proxy services show. It
 * first creates its low-importance channel on Android O and later.
 */
package app.torberen.blockadstv.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.torberen.blockads.R
import app.torberen.blockadstv.MainActivity

private const val CHANNEL_ID = "vpn_status"

/** The ongoing notification of the filtering services (VPN and root proxy); a tap opens the app. */
fun Service.statusNotification(title: String, text: String): Notification {
    // Notification channels exist only from API 26. Creating a channel with an existing id does
    // not duplicate it, so every call may repeat this.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.vpn_channel_name), NotificationManager.IMPORTANCE_LOW)
        )
    }
    // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
    val open = PendingIntent.getActivity(
        this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
    )
    // setOngoing keeps the user from swiping the notification away while the service runs.
    return NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_launcher_foreground)
        .setContentTitle(title)
        .setContentText(text)
        .setContentIntent(open)
        .setOngoing(true)
        .build()
}
