/*
 * Builds one AppModule from the given Context and exposes its token sink, notification presenter,
 * payload mapper, logger, status sender, message store and settings as read-only properties, so
 * the push handlers reach every collaborator through one object.
 */
package app.push

import android.content.Context
import app.notification.Callback
import app.notification.ItemModel
import app.push.di.AppModule
import app.push.service.InstallationSink
import app.push.service.NotificationOperations
import app.push.service.NotificationStatusApi
import im.zgr.pushservice.domain.mapper.PushIntentBuilder

// NotificationLogger implemented by NotificationPresenter
class AppDependencies(val context: Context) {
    /**
     * Created once per instance; each property below copies its value from this module during
     * construction.
     */
    private val component = AppModule(context)
    val tokenRegistry: InstallationSink = component.tokenRegistry
    val notificationShower: NotificationLogger = component.notificationShower
    val mapper: PushIntentBuilder = component.mapper
    val logger: Callback = component.logger
    val statusSender: NotificationStatusApi = component.statusSender
    val pushSender: NotificationOperations = component.pushSender
    val settings: ItemModel = component.settings
}
