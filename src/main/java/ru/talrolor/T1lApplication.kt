/*
 * The application object wires up dependency injection, third-party analytics and push SDKs,
 * notification channels and persistence of the shopping basket. In onCreate the injected fields
 * are filled first, and everything after the main-process check only runs in the main process.
 * Push token handling is split between two callbacks from the mobile services: a refresh callback
 * sets isPushTokenForced, and the regular token callback then skips its work unless called with
 * force. Basket changes are broadcast and then saved on an IO coroutine, and the saved basket is
 * read back into the injected basket on each start. An activity lifecycle hook attaches one shared
 * fragment callback that reports each started fragment as a screen view, and it reacts to the
 * first splash screen.
 */
package ru.talrolor

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.multidex.MultiDex
import app.analytics.FeatureFlags
import app.analytics.FragmentAnalytics
import auth2.AuthToken
import auth2.SessionToken
import dagger.android.DaggerApplication
import basket.BasketChangeListener
import app.basket2.CartModel
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.ExponeaConfiguration
import com.facebook.FacebookSdk
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.notification.HashUtils
import common.ProcessUtils
import config.AppConfig
import app.di3.AppComponentHolder
import app.engineering.EngineeringModeRepository
import app.analytics2.AnalyticsLogger as ExponeaAnalytics
import flags.AppFlags
import dagger.android.AndroidInjector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import galvenor.tracking.GalvenorTracker
import app.notify.NotificationChannels
import app.phone.PreferencesStore
import app.push2.Importance
import app.push2.PushBuilder
import config.ConfigRepository
import ru.ollis.R
import ru.t1l.feature.splashscreen.SplashScreenActivity
import cloud.galvenor.mobile_sdk.Galvenor as MindboxSdk
import authstore.TokenStore as TokenStore2
import analytics4.UserXTracker as UserXAnalytics
import util.NotificationFallback
import util.StatusBarUtils
import ru.talrolor.ActivityCallbacksAdapter as SimpleActivityLifecycleCallbacks
import ru.talrolor.StartupCallbacks as MobileServices

/**
 * launch uses this class as its scope, and its context is only Dispatchers.IO with no Job, so
 * launched coroutines have no parent that could cancel them.
 */
open class T1lApplication : DaggerApplication(), BasketChangeListener, CoroutineScope {

    /**
     * These lateinit fields are assigned from outside the class; onCreate reads them right after
     * inject(this), and any read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var basket: CartModel
    /**
     * Assigned only in the main process; the push token callback writes the token through it.
     */
    private lateinit var session: AppConfig
    lateinit var tokenStore: TokenStore2
    lateinit var userXAnalytics: UserXAnalytics
    lateinit var analyticProperties: FeatureFlags
    lateinit var showScreenAnalytics: FragmentAnalytics
    lateinit var configRepository: ConfigRepository
    lateinit var tree: Logger.Tree
    lateinit var notificationSdk: PushBuilder
    lateinit var mobileServices: MobileServices
    lateinit var preferencesHelper: PreferencesStore
    /**
     * Makes onSplashCreated run its work once per process, even if the splash activity is created
     * again.
     */
    private var isUiInitialized = false
    lateinit var engineeringModeTask: EngineeringModeRepository
    lateinit var exponeaAnalytics: ExponeaAnalytics
    lateinit var galvenorAnalytics: GalvenorTracker
    lateinit var galvenorConfiguration: GalvenorConfiguration

    // Set once the mobile services report a token refresh; the regular token update is then skipped
    private var isPushTokenForced = false

    /**
     * Lazy, so the system service is first looked up when a push message needs it.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * MultiDex.install needs the attached base context, so it comes after super.attachBaseContext.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * DaggerApplication's onCreate asks for this injector, so AppComponentHolder.init must already
     * have run when super.onCreate is called.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AppComponentHolder.component()

    override fun onCreate() {
        AppComponentHolder.init(this)
        AppComponentHolder.component().inject(this)
        super.onCreate()
        // In any other process only injection has run; session stays unset and no SDK, channel or
        // basket setup happens.
        if (!ProcessUtils.isMainProcess(this)) {
            return
        }
        session = AppConfig(this)
        // When AppConfig did not restore state, a pending refresh request is dropped, so the
        // refresh callback below is never registered.
        if (!AppConfig.isRestored) {
            preferencesHelper.needRefreshToken = false
        }
        mobileServices.onAttachContext(this)
        if (preferencesHelper.needRefreshToken) {
            // Only an exact true counts: false or null leaves needRefreshToken set, so the refresh
            // is attempted again on the next start.
            mobileServices.onCreateSecond { refreshed ->
                if (refreshed == true) {
                    isPushTokenForced = true
                    preferencesHelper.needRefreshToken = false
                    // force = true bypasses the early return in updatePushToken that the flag set
                    // just above would otherwise trigger.
                    updatePushToken(true)
                }
            }
        }
        // initSdks runs first so that, with analytics enabled, Exponea.init has been called before
        // the token callback checks Exponea.isInitialized.
        initSdks()
        updatePushToken()
        initGalvenor()
        galvenorAnalytics.trackSessionStart()
        Logger.addTree(tree)

        // The id of the first channel is also given to Exponea as its pushChannelId in initSdks.
        val channels = NotificationChannels
        channels.createChannel(
            this,
            getString(R.string.push_notification_channel_id),
            getString(R.string.push_channel_name)
        )
        channels.createChannel(
            this,
            getString(R.string.order_notification_channel_id),
            getString(R.string.order_channel_name)
        )
        channels.createChannel(
            this,
            getString(R.string.chat_notification_channel_id),
            getString(R.string.chat_channel_name)
        )

        // Must run after injection, because the saved items are copied into the injected basket.
        restoreBasket()

        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            // One instance is shared by all activities, so the same object can be unregistered
            // when its activity is destroyed.
            private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    showScreenAnalytics.trackScreen(f)
                }
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (activity is SplashScreenActivity) {
                    onSplashCreated()
                }
                // Only AppCompatActivity instances get fragment tracking; for other activities the
                // safe cast yields null and nothing is registered. The true flag also covers
                // nested child fragments.
                val fragmentActivity: FragmentActivity? = activity as? AppCompatActivity
                fragmentActivity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                val fragmentActivity: FragmentActivity? = activity as? AppCompatActivity
                fragmentActivity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            }
        })

        AppFlags.setEnabled(!"google".contains("wasabi"))
    }

    /**
     * The broadcast goes out before the save coroutine starts, so receivers may run before the new
     * basket is on disk; a failed save is reported and not rethrown.
     */
    override fun onBasketChanged() {
        sendBroadcast(Intent("ru.ollis.broadcast.BASKET_CHANGE"))
        launch {
            try {
                LocalBasket(this@T1lApplication).saveBasket(basket)
            } catch (e: Exception) {
                Logger.report(e)
            }
        }
    }

    private fun onSplashCreated() {
        if (!isUiInitialized) {
            isUiInitialized = true
            startEngineeringModeTask()
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    /**
     * With no signed-in user getPhone returns an empty string, so all such users get the same
     * hashed id.
     */
    private fun initSdks() {
        userXAnalytics.setUserId(HashUtils.sha1Hex(getPhone()).toString())
        // The try covers only the notification SDK setup; a failure there is logged and the
        // analytics blocks below still run.
        try {
            notificationSdk.onToken(
                { Logger.debug("fcmToken: $it") },
                { error -> Logger.error(error, "Failed to register push token") }
            )
            notificationSdk.setChannelName("\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u043f\u043e \u0437\u0430\u043a\u0430\u0437\u0430\u043c")
            notificationSdk.setImportance(Importance.High)
            notificationSdk.setSmallIcon(R.drawable.ic_notification)
            notificationSdk.setReceiver {
                // Payloads that are not a RemoteMessage are ignored.
                val message = it as? RemoteMessage
                if (message != null) {
                    // Messages that Exponea does not handle are shown by the app itself
                    if (!Exponea.handleRemoteMessage(this, message.data, notificationManager)) {
                        NotificationFallback.show(this, message.data.toString(), notificationManager)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to initialize NotificationSdk")
        }

        // Each SDK block checks isAnalyticsEnabled on its own; with it false none of Yandex
        // Metrica, AppsFlyer, Facebook or Exponea is started. The session timeout of 1800 seconds
        // is 30 minutes.
        if (analyticProperties.isAnalyticsEnabled()) {
            val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_api_key))
                .withSessionTimeout(1800)
                .build()
            YandexMetrica.activate(applicationContext, config)
            YandexMetrica.enableActivityAutoTracking(this)
        }

        if (analyticProperties.isAnalyticsEnabled()) {
            val conversionListener = object : AppsFlyerConversionListener {
                override fun onAppOpenAttribution(map: Map<String, String>?) {
                    Logger.info("onAppOpenAttribution: $map")
                }

                override fun onAttributionFailure(s: String?) {
                    Logger.info("onAttributionFailure: $s")
                }

                override fun onConversionDataFail(s: String?) {
                    Logger.info("onConversionDataFail: $s")
                }

                override fun onConversionDataSuccess(map: Map<String, Any>?) {
                    Logger.info("onConversionDataSuccess: $map")
                }
            }
            AppsFlyerLib.getInstance().init(getString(R.string.apps_flyer_dev_key), conversionListener, applicationContext)
            AppsFlyerLib.getInstance().startTracking(this)
        }

        if (analyticProperties.isAnalyticsEnabled()) {
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.fullyInitialize()
        }

        if (analyticProperties.isAnalyticsEnabled()) {
            val configuration = ExponeaConfiguration()
            // A fresh configuration still holds its default channel id, so that channel is deleted
            // before the id is replaced by the app's own push channel.
            NotificationChannels.deleteChannel(this, configuration.pushChannelId)
            configuration.authorization = getString(R.string.exponea_authorization)
            configuration.baseURL = getString(R.string.exponea_base_url)
            configuration.projectToken = getString(R.string.exponea_project_token)
            configuration.pushIcon = R.drawable.ic_notification
            configuration.pushChannelId = getString(R.string.push_notification_channel_id)
            configuration.pushChannelDescription = getString(R.string.push_channel_name)
            configuration.pushChannelName = getString(R.string.push_channel_name)
            Exponea.init(this, configuration)
            exponeaAnalytics.init()
        }
    }

    /**
     * A null result leaves the basket as it is; otherwise the basket is cleared and refilled, so a
     * saved basket with no items still empties it.
     */
    private fun restoreBasket() {
        val savedBasket = LocalBasket(this).readBasket()
        if (savedBasket != null) {
            basket.clear()
            for (item in savedBasket.items) {
                basket.addItem(item)
            }
            basket.setExtras(savedBasket.extras)
        }
    }

    private fun startEngineeringModeTask() {
        // Interval of five minutes
        engineeringModeTask.startPolling(300000L)
    }

    /**
     * Called twice when a refresh succeeds: the regular call returns early once isPushTokenForced
     * is true, while the forced call proceeds. Example: refresh fires, flag becomes true,
     * updatePushToken(true) sends the token; a later callback from the plain call exits without
     * tracking.
     */
    private fun updatePushToken(force: Boolean = false) {
        mobileServices.onCreateFirst { token ->
            try {
                if (isPushTokenForced && !force) {
                    return@onCreateFirst
                }
                val exponea = Exponea
                if (exponea.isInitialized) {
                    exponea.trackPushToken(token)
                }
                // A blank token can still reach Exponea above but is never stored in session.
                if (token.isNotBlank()) {
                    session.setPushToken(token)
                }
            } catch (e: Exception) {
                Logger.error(e, "Failed to update push token: $token")
            }
        }
    }

    /**
     * Yields an empty string when no token is stored or its payload is not a
     * SessionToken.UserToken.
     */
    private fun getPhone(): String {
        val token: AuthToken? = tokenStore.get()
        val payload = token?.payload
        return (payload as? SessionToken.UserToken)?.phone ?: ""
    }

    /**
     * onCreate calls this before trackSessionStart, so the session start is tracked only after the
     * SDK has been initialized.
     */
    private fun initGalvenor() {
        val galvenor = MindboxSdk
        // Both the SDK and its push services are given the same GalvenorFirebase provider list.
        galvenor.initialize(this, galvenorConfiguration, listOf(GalvenorFirebase))
        galvenor.initPushServices(applicationContext, listOf(GalvenorFirebase))
    }
}
