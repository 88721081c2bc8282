/*
 * Wipes the notification_sdk_settings preferences with commit, which writes before returning; it
 * never calls onComplete and leaves that to subclasses.
 */
package ru.talrolor

import android.content.Context

abstract class NotificationSettingsClearer(private val context: Context) : StartupCallbacks {
    override fun onCreateSecond(onComplete: (Any?) -> Unit) {
        context.getSharedPreferences("notification_sdk_settings", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .commit()
    }
}
