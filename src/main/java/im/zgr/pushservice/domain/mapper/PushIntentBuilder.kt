package im.zgr.pushservice.domain.mapper

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import app.push.model.CustomAction
import app.push.model.NotificationPayload

/**
 * Reads a payload from the FCM data map and puts it into intents and database rows.
 */
interface PushIntentBuilder {
    fun createActionIntent(context: Context, notificationDto: NotificationPayload, customActionDto: CustomAction): Intent

    fun putNotificationExtra(intent: Intent, notificationDto: NotificationPayload)

    fun toContentValues(notificationDto: NotificationPayload): ContentValues

    fun fromPushData(dataBody: Map<String, String?>, s: String?): NotificationPayload?
}
