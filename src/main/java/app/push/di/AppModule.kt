package app.push.di

import android.content.Context
import app.db.NotificationDbService
import app.ids2.RandomIdGenerator
import app.notification.Callback
import app.notification.HashSigner
import app.notification.ItemModel
import app.notification.NotificationSettings
import app.notification.ToastLogger
import app.push.NotificationLogger
import app.push.NotificationPresenter
import app.push.service.InstallationApi
import app.push.service.InstallationRepository
import app.push.service.InstallationSender
import app.push.service.InstallationSink
import app.push.service.NotificationOperations
import app.push.service.NotificationRepository
import app.push.service.NotificationStatusApi
import app.push.service.NotificationStatusReporter
import app.push.service.UserProfileApi
import app.push.service.UserProfileRepository
import app.push2.PushPreferences
import im.zgr.pushservice.domain.mapper.ActionIntentMapper
import im.zgr.pushservice.domain.mapper.NotificationMapperImpl
import im.zgr.pushservice.domain.mapper.PushIntentBuilder
import im.zgr.pushservice.domain.mapper.PushMapper
import im.zgr.pushservice.domain.mapper.SettingsHolder
import im.zgr.pushservice.domain.mapper.UserProfileMapper
import im.zgr.pushservice.rest.ApiServerImpl

/**
 * The push SDK's service locator. Services and activities build it in field initialisers, before
 * their base context is attached, so nothing here touches the context until a part is first used.
 */
class AppModule(private val context: Context) {
    val settings: ItemModel by lazy { NotificationSettings(context) }
    val logger: Callback by lazy { ToastLogger(settings, context) }
    val mapper: PushIntentBuilder by lazy { NotificationMapperImpl(logger) }
    private val pushMapper: PushMapper by lazy { ActionIntentMapper() }
    private val preferences by lazy { PushPreferences(context) }
    private val apiServer by lazy { ApiServerImpl(HashSigner(preferences), settings, preferences) }
    val tokenRegistry: InstallationSink by lazy { InstallationSender(context, apiServer, settings) }
    val statusSender: NotificationStatusApi by lazy { NotificationStatusReporter(apiServer) }
    val pushSender: NotificationOperations by lazy { NotificationRepository(NotificationDbService(context, mapper)) }
    val notificationShower: NotificationLogger by lazy {
        NotificationPresenter(pushMapper, mapper, settings, RandomIdGenerator(), logger)
    }
    private val userProfileApi: UserProfileApi by lazy { UserProfileRepository(apiServer, UserProfileMapper(), settings) }
    private val installationApi: InstallationApi by lazy { InstallationRepository(apiServer, SettingsHolder(settings)) }

    fun logger(): Callback = logger
    fun itemModel(): ItemModel = settings
    fun preferences(): InstallationSink = tokenRegistry
    fun pushMapper(): PushMapper = pushMapper
    fun pushIntentBuilder(): PushIntentBuilder = mapper
    fun statusApi(): NotificationStatusApi = statusSender
    fun notificationStatusApi(): NotificationStatusApi = statusSender
    fun operations(): NotificationOperations = pushSender
    fun notificationOperations(): NotificationOperations = pushSender
    fun userProfileApi(): UserProfileApi = userProfileApi
    fun installationApi(): InstallationApi = installationApi
}
