/*
 * Builds a token registration from stored settings, Build and locale data, sends it to the API
 * server and then saves the token locally. The synchronous path holds one lock shared by all
 * instances, so registrations run one at a time. The async path runs that same method through
 * BackgroundTask and passes its outcome to the callbacks.
 */
package app.push.service

import android.content.Context
import android.os.Build
import app.notification.ItemModel
import app.push2.PushTokenHelper
import app.request.InstallationInfo
import app.request.TokenRequest
import app.task.BackgroundTask
import im.zgr.pushservice.rest.ApiServerImpl
import java.util.Locale
import java.util.TimeZone

class InstallationSender(
    private val context: Context,
    private val apiServer: ApiServerImpl,
    private val settings: ItemModel
) : InstallationSink {

    companion object {
        /**
         * The lock lives in the companion, so it spans every InstallationSender, not just one
         * instance.
         */
        private val lock: Any = Any()
    }

    override fun sendInstallation(token: String, ps: Boolean) {
        synchronized(lock) {
            val deviceId = this.settings.getDeviceId()
            val projectGroupId = this.settings.getInstallationId()
            val platform = PushTokenHelper.getPlatform()
            val appVersion = this.settings.getOsVersion()
            val osVersion = this.settings.getSdkVersion()
            val languageCode = this.settings.getAppVersion()
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val language = Locale.getDefault().language
            val timeZone = this.settings.getInstallStore()
            // This is the short, non-daylight display name of the device's default zone, sent
            // alongside the stored timeZone value.
            val defaultTimeZoneId = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            val installationInfo = InstallationInfo(
                platform,
                appVersion,
                osVersion,
                languageCode,
                manufacturer,
                model,
                language,
                timeZone,
                defaultTimeZoneId
            )
            val tokenRequest =
                TokenRequest(deviceId, projectGroupId, installationInfo, token, ps)
            // The token is saved only after registerToken2 returns. If it throws, the stored token
            // is unchanged and synchronized still releases the lock.
            this.apiServer.registerToken2(tokenRequest)
            // store the token only when it differs from the saved one
            if (this.settings.getPushToken() != token) {
                this.settings.setPushToken(token)
            }
        }
    }

    override fun sendInstallationAsync(
        token: String,
        ps: Boolean,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        BackgroundTask(
            { sendInstallation(token, ps) },
            onSuccess,
            onError
        ).execute()
    }
}
