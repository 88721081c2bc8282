/*
 * Starts MainActivity when the broadcast arrives, with FLAG_ACTIVITY_NEW_TASK set because a
 * receiver's context is not an activity, and starting an activity from such a context needs a new
 * task.
 */
package ru.t1l.analytics.exponea

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.exponea.sdk.models.NotificationData
import ru.talrolor.main.MainActivity

class ExponeaReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationData = intent.getParcelableExtra<NotificationData>("NotificationData")
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ContextCompat.startActivity(context, intent, null)
    }
}
