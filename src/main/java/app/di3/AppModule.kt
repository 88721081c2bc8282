/*
 * Dagger module that supplies app-wide objects from the application Context passed in by
 * AppComponentHolder: preferences, token storage, region data, deep-link handling, the cart,
 * analytics, phone-call UI and the site authorizer. Several providers build on others through the
 * graph; for example, the regionPhone string feeds both the error model and the call menu item.
 * None of these providers carries a scope annotation, so Dagger calls each one again for every
 * injection.
 */
package app.di3

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.method.MovementMethod
import api.factory.RegionPreferences
import app.auth3.TokenStorage
import app.basket.integration.BasketNavigatorImpl
import app.basket2.BasketAddTracker
import app.basket2.CartModel
import app.basket2.CartModelImpl
import app.basket2.ItemCallback
import app.data.region.Region
import app.data.region.RegionRepository
import app.links2.LinkOpener
import app.phone.ErrorLogger
import app.push2.PushBuilder
import app.util.canPlaceCall
import app.util2.AppMetricaTracker
import app.util2.CrashlyticsLogger
import app.util2.DeepLinkClickSpan
import app.util2.IntentUtils
import appstate.AppState
import auth.Authorizer
import authorization.EmptyAuthorizer
import authorization.SiteAuthorizer
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import config.AppConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import error.ErrorModel
import app.menu.CountProvider
import app.menu.MenuBadgeBinder
import app.menu.OnMenuItemSelectedListener
import app.menu2.CartBadgeBinder
import app.menu2.PhoneMenuItemListener
import app.basket.BasketActivity2 as BasketNavigation
import app.engineering.EngineeringModeSource as RegionSource
import app.engineering.EngineeringModeSource as RegionSourceProvider
import app.engineering.EngineeringModeSource as RegionSourceImpl
import ru.ollis.R
import ru.talrolor.T1lApplication
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics
import ru.t1l.feature.basket.ui.BasketActivity
import authstore.TokenStore
import authstore.TokenStore as TokenStore2
import tracking.AnalyticsClient

@Module
class AppModule(private val context: Context) {

    /**
     * All callers share one private preferences file named prefs.
     */
    @Provides
    fun providePreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    @Provides
    fun provideTokenStorage(context: Context): TokenStore {
        return TokenStorage(context)
    }

    /**
     * TokenStore2 is an import alias of TokenStore, so the same object is returned as is.
     */
    fun bindTokenStore(tokenStore: TokenStore): TokenStore2 {
        return tokenStore
    }


    /**
     * RegionSource and RegionSourceProvider both alias EngineeringModeSource, so the argument is
     * returned unchanged.
     */
    fun bindSource(source: RegionSource): RegionSourceProvider {
        return source
    }

    @Provides
    fun provideAppState(): AppState {
        return AppState()
    }

    @Provides
    fun provideContext(): Context {
        return context
    }

    /**
     * Reads regionRepository.region anew for each injection, because this provider is unscoped.
     */
    @Provides
    fun provideCurrentRegion(regionRepository: RegionRepository): Region {
        return regionRepository.region
    }

    /**
     * RegionSourceImpl is the same class as RegionSource under another alias, so each call builds
     * a fresh EngineeringModeSource.
     */
    @Provides
    fun provideTextSource(): RegionSource {
        return RegionSourceImpl()
    }

    @Provides
    fun provideDeepLinkHandler(
        context: Context,
        baseUrl: String,
        regionRepository: RegionRepository
    ): LinkOpener {

        var siteHosts = context.getString(R.string.deep_link_host).let {
            setOf(it, "www.$it")
        }
        // Only http and https links qualify; any other scheme is outside the allowed set.
        var allowedSchemes = setOf("https", "http")

        return LinkOpener(allowedSchemes, siteHosts, baseUrl, regionRepository)
    }

    @Provides
    fun provideLinkMovementMethod(context: Context, deepLinkClickHandler: LinkOpener): MovementMethod {
        return DeepLinkClickSpan(context, R.color.colorPurple, deepLinkClickHandler)
    }

    /**
     * Prefixes the region's phone with a plus, so a phone of 74951234567 yields +74951234567.
     */
    @Provides
    @Named("regionPhone")
    fun formatRegionCode(region: Region): String {
        return "+" + region.phone
    }

    @Provides
    @Named("showPhoneAction")
    fun isValidRegionPhone(context: Context, region: Region): Boolean {
        // \\D* matches runs of non-digits, so replace keeps only digits: (495) 123 becomes 495123.
        // A phone with no digits ends up blank and gives false, as does a device that cannot place
        // calls.
        val regexPattern = Regex("\\D*");
        return context.canPlaceCall() && !region.phone.replace(regexPattern, "").isNullOrBlank();
    }

    @Provides
    fun provideAppId(): String {
        return AppConfig.appId
    }

    /**
     * Each injection creates a new CartModelImpl. Its observer is the application, obtained by
     * calling provideApplication directly rather than through the graph.
     */
    @Provides
    fun provideBasket(): CartModel {
        return CartModelImpl()
            .apply {
                setObserver(provideApplication())
            }
    }

    @Provides
    fun isSourceAvailable(source: RegionPreferences): Boolean {
        return source.isValid;
    }

    /**
     * The cast throws ClassCastException unless the module was built with a T1lApplication, as
     * AppComponentHolder.init does.
     */
    @Provides
    fun provideApplication(): T1lApplication {
        return context as T1lApplication
    }

    @Provides
    fun provideAnalyticsTracker(
        appMetricaAnalytics: AppMetricaAnalytics,
        tokenStore: TokenStore2
    ): AnalyticsClient.Tracker
    {
        return AppMetricaTracker(
            appMetricaAnalytics,
            tokenStore
        )
    }

    @Provides
    fun provideBasketInteractor(
        basket: CartModel,
        analytics: ItemCallback
    ): BasketAddTracker {
        return BasketAddTracker(
            basket,
            analytics
        )
    }

    /**
     * Fixed at false, so anything injecting debugEnabled always sees debugging turned off.
     */
    @Provides
    @Named("debugEnabled")
    fun isDebugEnabled(): Boolean {
        return false
    }

    @Provides
    fun provideCallVerification(
        context: Context,
        @Named("regionPhone") phone: String,
        @Named("showPhoneAction") showPhoneAction: Boolean
    ): ErrorModel {
        // The trailing lambda dials, through IntentUtils.dialNumber, the same formatted phone that
        // the model displays.
        return ErrorModel(
            phoneString = phone,
            showCallButton = showPhoneAction
        ) {
            IntentUtils.dialNumber(context, phone)
        }
    }

    @Provides
    fun provideGalvenorConfiguration(applicationContext: Context): GalvenorConfiguration {
        return GalvenorConfiguration.Builder(
            applicationContext,
            "api.galvenor.ru",
            "<GALVENOR_ENDPOINT_ID>"
        )
            .subscribeCustomerIfCreated(true)
            .shouldCreateCustomer(true)
            .build()
    }

    @Provides
    fun provideConnectionStatus(): ErrorLogger {
        return CrashlyticsLogger()
    }

    @Provides
    fun provideSettingsStore(): BasketNavigation.BasketHost {
        return BasketNavigatorImpl()
    }

    @Provides
    fun providePushBuilder(context: Context): PushBuilder {
        return PushBuilder.create(context)
    }

    @Provides
    fun provideBasketBadge(context: Context, basket: CartModel): MenuBadgeBinder {
        // The count is read from the basket each time getCount runs, so the badge shows the cart
        // at that moment; the tablet flag comes from the R.bool.tablet resource.
        return CartBadgeBinder(object : CountProvider {
            override fun getCount(): String {
                return basket.getTotalCount().toString()
            }
        }, context.resources.getBoolean(R.bool.tablet))
    }

    @Provides
    fun provideCallButton(context: Context, @Named("regionPhone") phone: String): OnMenuItemSelectedListener {
        return PhoneMenuItemListener(context, phone) {
            // FLAG_ACTIVITY_NEW_TASK is needed because this context is the application. Starting
            // an activity from a non-activity context without the flag throws.
            val intent = Intent(context, BasketActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    @Provides
    fun provideAuthorizer(
        context: Context,
        tokenStore: TokenStore2,
        regionRepository: RegionRepository
    ): Authorizer {
        // The literal string google is checked for two brand markers. When neither is present, no
        // site authorization is attached and EmptyAuthorizer is returned.
        if (!"google".contains("brandone") && !"google".contains("brandtwo")) {
            return EmptyAuthorizer()
        }
        // Uses the host for whichever marker matched, and prefers brandone when both would match.
        val host = if ("google".contains("brandone")) "www.brandone.example" else "www.brandtwo.example"
        return SiteAuthorizer(context, tokenStore, regionRepository, host)
    }
}
