package ru.talrolor

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import ru.talrolor.main.MainActivity
import ru.ollis.R

class GalvenorFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Maps push links from this address to MainActivity.
        val map = mapOf("https://galvenor.ru/" to MainActivity::class.java)

        // Returns false for messages Galvenor does not recognise as its own, and those are only
        // logged. The channel id identifies the notification channel, so changing it creates a new
        // channel without the user's existing settings.
        val isGalvenorDeliveredPush = Galvenor.handleRemoteMessage(
                applicationContext,
                message,
                "galvenor_push_notification",
                "Рекламные уведомления",
                R.mipmap.ic_launcher,
                MainActivity::class.java,
                "Рассылки, которые содержат рекламу",
                map
        )
        if (!isGalvenorDeliveredPush) Logger.log("message not handle")
    }

    /**
     * Each new FCM token is forwarded so Galvenor keeps delivering to this device.
     */
    override fun onNewToken(token: String) {
        Galvenor.updatePushToken(applicationContext, token, GalvenorFirebase)
    }
}
