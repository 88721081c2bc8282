// Stand-in for the chat SDK's session factory (ru.mellelor.android.sdk.impl), which is not served:
// it builds a local session (StandInChatSession) instead of connecting to the chat service.
package ru.mellelor.android.sdk.impl

import android.content.Context
import android.content.SharedPreferences
import app.mellelor.ChatListener
import app.mellelor.Mellelor
import app.mellelor.MellelorSessionHolder
import app.mellelor.NetworkListener
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

object k0_2 {

    @JvmStatic
    fun k(
        context: Context,
        preferences: SharedPreferences?,
        accountName: String,
        location: String,
        sessionKey: String?,
        deviceIdHolder: b0_2?,
        deviceId: String?,
        title: String?,
        clientName: String?,
        visitorFields: String?,
        listener: ChatListener?,
        connectionListener: NetworkListener?,
        pushSystem: Mellelor.PushSystem,
        pushToken: String?,
        pushEnabled: Boolean,
        useSsl: Boolean,
        sslSocketFactory: SSLSocketFactory?,
        trustManager: X509TrustManager?,
        appVersion: String?,
        extra: Any?,
        timeout: Long,
        extra2: Any?,
    ): MellelorSessionHolder =
        StandInChatSession(context.applicationContext, "$accountName/$location/${visitorFields.orEmpty()}")
}
