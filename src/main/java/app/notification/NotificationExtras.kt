/*
 * Reads the NotificationPayload stored under the currentNotification extra; returns null when the
 * Intent lacks it.
 */
package app.notification

import android.content.Intent
import app.push.model.NotificationPayload

// Извлечение данных уведомления из Intent

object NotificationExtras {
    fun getCurrentNotification(intent: Intent): NotificationPayload? =
        intent.getParcelableExtra("currentNotification")
}
