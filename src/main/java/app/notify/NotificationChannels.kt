/*
 * Creates and deletes notification channels by id through the system NotificationManager. Both
 * helpers do nothing below Android 8.0 (API 26), the first release with channels.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

abstract class NotificationChannels {
    companion object {
        fun createChannel(context: Context, channelId: String, channelName: String) {
            // Creating a channel whose id already exists does not change its importance; the
            // system updates only user-visible fields such as the name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                val notificationManager =
                    context.getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)
            }
        }
        fun deleteChannel(context: Context, channelId: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Here the manager comes from a service-name lookup and a cast, and the cast
                // throws if the service is null.
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.deleteNotificationChannel(channelId)
            }
        }
    }
}
