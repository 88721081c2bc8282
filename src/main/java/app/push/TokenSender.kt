/*
 * Sends a new token, together with whether notifications are enabled for the app, on its own
 * thread; any Exception is logged instead of ending the thread with a crash.
 */
package app.push

import androidx.core.app.NotificationManagerCompat

class TokenSender(private val dependencies: AppDependencies, private val token: String) : Thread() {

    override fun run() {
        try {
            val manager = NotificationManagerCompat.from(dependencies.context)
            val enabled = manager.areNotificationsEnabled()
            dependencies.tokenRegistry.sendInstallation(token, enabled)
        } catch (e: Exception) {
            dependencies.logger.onError("Failed to send token after onNewToken(): $e")
        }
    }

}
