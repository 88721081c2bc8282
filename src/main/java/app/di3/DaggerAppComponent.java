/*
 * Builds the app's dependency graph from Dagger providers wired by hand. AppComponentBuilder
 * collects the application and AppModule, and AppComponentImpl then creates every app-wide
 * provider in two ordered passes. A chain of per-screen subcomponents injects activities and
 * fragments from that graph. Each activity subcomponent builds a DispatchingAndroidInjector over a
 * class-keyed map that joins app-level entries with its own fragment factories, and each fragment
 * subcomponent injects a ViewModelProvider.Factory over a map of view model providers. Providers
 * wrapped in DoubleCheck keep one instance per component, while plain lambdas build a new object
 * per get(). Lambdas read provider fields only when they are called, so no get() may run before
 * the AppComponentImpl constructor has finished both initialize passes.
 */
package app.di3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import analytics.AnalyticsTracker;
import analytics4.UserXTracker;
import api.factory.RegionPreferences;
import app.analytics.AppFeatureFlags;
import app.analytics.FeatureFlags;
import app.analytics.FragmentAnalytics;
import app.analytics.SessionAnalytics;
import app.analytics2.AnalyticsLogger;
import app.basket.BasketActivity2;
import app.basket2.CartModel;
import app.cache.SourceWrapper;
import app.checkout.di.ChangeAddressUseCaseImpl;
import app.data.api.GlideQueryService;
import app.data.region.Region;
import app.data.region.RegionListFactory;
import app.data.region.RegionRepository;
import app.data.region.RegionStateFactory;
import app.di.ViewModelFactories;
import app.di.ViewModelFactoryProvider;
import app.engineering.EngineeringModeRepository;
import app.engineering.EngineeringModeSource;
import app.engineering2.EngineeringModeViewModel;
import app.engineering2.WarningFragmentInjector;
import app.engineering2.WarningViewModelFactory;
import app.feature.splash.SplashLoadingAnimator;
import app.feature.startup.SplashNavigator;
import app.menu.OnMenuItemSelectedListener;
import app.phone.ErrorLogger;
import app.phone.PreferencesStore;
import app.push2.PushBuilder;
import app.region3.RegionListActivityInjector;
import app.region3.RegionListFragmentInjector;
import app.region3.RegionPresenterFactory;
import app.repository.QueryRepository;
import app.retry.Retrier;
import app.splash.FragmentPresenterFactory;
import app.splash2.ClearableStore;
import app.splash2.SplashAction;
import app.splash2.SplashScreenActivityInjector;
import app.splash2.SplashScreenFragmentInjector;
import app.splash2.SplashScreenViewModelFactory;
import app.splash4.StartBannerInteractor;
import app.types.DateTimeAdapter;
import app.start.banner.StartViewModel;
import app.start.source.StartBannerSource;
import app.update.UpdateCheckFactory;
import app.update.UpdateIntentReader;
import app.update.UpdateMessageFactory;
import app.util2.OrderDataPreferences;
import authstore.TokenStore;
import cloud.galvenor.mobile_sdk.GalvenorConfiguration;
import contracts.ScreenContract;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import error.ErrorModel;
import galvenor.tracking.GalvenorTracker;
import logging.Logger;
import navigation3.StartNavigator;
import region.RegionViewModel;
import region.data.RegionAddressUpdater;
import region.data.RegionRepositoryImpl;
import regionnavigation.RegionNavigator;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.ollis.R;
import ru.t1l.feature.basket.checkout.domen.OrderData;
import ru.t1l.feature.editableaddress.data.EditableAddressRepositoryImpl;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.region.presentation.RegionListFragment;
import ru.t1l.feature.splashscreen.SplashScreenActivity;
import ru.t1l.feature.splashscreen.SplashScreenFragment;
import ru.t1l.feature.splashscreen.SplashViewModel;
import ru.t1l.feature.splashscreen.api.StartBannersApi;
import ru.t1l.feature.splashscreen.api.StartBannersRepository;
import ru.t1l.feature.update.presentation.ui.UpdateActivity;
import ru.t1l.feature.warning.presentation.WarningFragment;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.links.presentation.ParseLinkFragment;
import app.links.ParseLinkArguments;
import app.region2.ParseLinkFragmentInjector;
import app.region2.ParseLinkPresenterFactory;
import app.deeplink.DeepLinkParser;
import app.link.handler.LinkHandler;
import ru.t1l.startbanner.ui.StartBannerFragment;
import ru.talrolor.ApplicationMembersInjector;
import ru.talrolor.ContextFactory;
import ru.talrolor.T1lApplication;
import ru.talrolor.main.MainActivity;
import ru.talrolor.main.MainActivityMembersInjector;
import ru.talrolor.main.RestaurantMapOpener;
import ru.t1l.feature.restaurantmap.RestaurantMapFragment;
import app.res.consts.RestaurantMapInjector;
import startbanner.BannerFragmentInjector;
import startbanner.StartViewModelFactory;
import viewmodel.UpdateViewModel;
import profile.inject.ProfileActivityInjector;
import profile.inject.ProfileFragmentInjector;
import profile.inject.ProfilePresenterFactory;
import ru.t1l.feature.profile.ui.LogoutViewModel;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.profile.ui.ProfileFragment;
import app.analytics.DetailsFactory;
import app.analytics.FeedFactory;
import app.auth.token.TokenRefresher;
import app.auth.token.TokenRetrier;
import app.basket.di.BasketComponent;
import app.basket.di.BasketFragmentFactory;
import app.basket.di.BasketFragmentProvider;
import app.basket.di.CheckoutComponent;
import app.basket.di.OrderComponent;
import app.basket.di.SlotPickerController;
import app.basket2.BasketAddTracker;
import app.basket2.CartModelFactory;
import app.basket2.ItemCallback;
import app.deletecard.BasketCheckoutViewModel;
import app.deletecard.CheckoutFactory;
import app.deletecard.DeleteCardFragmentInjector;
import app.dismiss.BottomSheetDismisser;
import app.network.ResponseChecker;
import app.payment.di.OrderDataViewModelProvider;
import app.payment.di.PaymentSelectionFragmentInjector;
import app.payment.di.PaymentViewModel;
import basket.BasketCheckoutRepositoryImpl;
import basket.binding.BasketActivityInjector;
import checkout.ui.CheckoutFragmentInjector;
import checkout.ui.CheckoutViewModel;
import checkout.ui.CheckoutViewModelFactory;
import feature.basket.inject.BasketOrdersFragmentInjector;
import feature.basket.inject.BasketOrdersViewModelFactory;
import navigation.BasketFragmentNavigator;
import navigation.BasketResultHandler;
import navigation.FinishingNavigator;
import paymentflow.PaymentCoordinator;
import ru.t1l.feature.basket.checkout.ui.BasketFragment;
import ru.t1l.feature.basket.orders.ui.BasketOrdersFragment;
import ru.t1l.feature.basket.orders.ui.BasketOrdersViewModel;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.checkout.deletecard.presentation.DeleteCardFragment;
import ru.t1l.feature.checkout.paymentselection.presentation.PaymentSelectionFragment;
import account.AddressRepository;
import app.analytics.ProfileAnalytics;
import app.checkout.di.DeleteAddressUseCaseImpl;
import app.data.banners.RemoteBannerDataSource;
import app.decor.BasketCheckoutFactory;
import app.decor.CheckoutAddressViewModel;
import app.decor.MenuPhoneInjector;
import app.deeplink2.DeepLinkNavigator;
import app.links2.LinkOpener;
import app.menu.data.BannerRotator;
import app.menu.data.CheckoutPresenterFactory;
import app.model.ProfileRepository;
import app.util2.CheckoutSnapshotSource;
import ru.t1l.feature.menu.phone.presentation.MenuPhoneFragment;
import app.auth.phone.AuthFragmentInjector;
import app.auth.phone.AuthPresenterFactory;
import app.auth.phone.PhoneAuthViewModel;
import app.auth2.SmsCodeParser;
import app.callback.ActionCallbacks;
import app.data.remote.RemoteApi;
import app.loading.GreetingsFragmentInjector;
import app.loading.LoadingViewModel;
import app.loading.ViewModelProvider2;
import app.login.AuthActivityInjector;
import app.login.LoginPresenterFactory;
import app.login.SmsCodeViewModel;
import app.login2.ActivityComponent;
import app.login2.CodeComponent;
import app.login2.CodeEnabledProvider;
import app.login2.CodeFragmentHelper;
import app.login2.CodeHintProvider;
import app.login2.LoginComponent;
import app.login2.LoginReferrerReader;
import app.login2.PhoneProvider;
import app.nav2.CodeFragmentInjector;
import app.nav2.CodeViewModelProviderFactory;
import app.navigation6.NavigationHelper;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.login.ui.code.CodeFragment;
import ru.t1l.feature.login.ui.code.CodeViewModel;
import ru.t1l.feature.login.ui.greetings.GreetingsFragment;
import ru.t1l.feature.login.ui.phone.AuthFragment;
import android.text.method.MovementMethod;
import app.account.RegionMenuRepository;
import app.analytics.GalvenorEventSink;
import app.analytics.ProductAnalytics;
import app.analytics3.CartAnalytics;
import app.dishlist.CategoryFragmentInjector;
import app.dishlist.CategoryPresenterFactory;
import app.dishlist.MenuViewModel;
import app.list.MixedPageAdapter;
import app.menu.MenuBadgeBinder;
import app.page.PageFragmentInjector;
import app.page.PageViewModelFactory;
import app.page.ui.PageFragmentHelper;
import app.util2.OrderSnapshotSource;
import checkout.catalog.CatalogPageLoader;
import feature.dishlist.resources.DishListActivityInjector;
import ixtero.CategoryUrlReader;
import menu.DeliveryShopResolver;
import navigation.impl.AppNavigator;
import router.PageRouter;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.dishlist.ui.category.CategoryFragment;
import ru.t1l.feature.page.ui.CategoryPageViewModel;
import ru.t1l.feature.page.ui.PageFragment;
import app.analytics.SettingsFactory;
import app.basket2.CartModelFactory;
import app.basket2.ItemCallback;
import app.dish2.DishViewModelFactory;
import app.dish3.DishActivityInjector;
import app.dish3.DishDetailsViewModel;
import app.dish3.DishDetailsViewModelFactory;
import app.dish3.DishFragmentInjector;
import app.dish5.DishArguments;
import app.dish5.DishIdFactory;
import app.dish5.DishTitleFactory;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dish.ui.DishFragment;
import action.PageActionActivityInjector;
import app.action2.ActionRouter;
import app.action3.ActionRepository;
import app.action3.PresenterFactory;
import app.basket2.OrderTracker;
import app.cart.di.ActionListViewModel;
import app.search.SearchViewModel;
import app.ui.actionlist.PhoneActionListInjector;
import basket.checkout.factory.ShopBasketRepository;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.actionlist.ui.phone.PhoneActionListFragment;
import ru.t1l.feature.search.presentation.SearchActivity;
import search.SearchActivityBinder;

public abstract class DaggerAppComponent {
  /**
   * Entry point of the graph: the caller must call application(...) and appModule(...) on the
   * returned builder before build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /** The subcomponents of the screens the app graph wires; each injects one screen class. */
  interface SplashScreenActivitySubcomponent extends AndroidInjector {
    /**
     * Extending AndroidInjector.Factory lets an instance of this builder sit as a value in the
     * class-keyed injector maps below, where the dispatching injector calls create(Object) with
     * the screen being injected.
     */
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface SplashScreenFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface StartBannerFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface UpdateActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface RegionListActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface MainActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface WarningFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface BasketActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface DeleteCardComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface PaymentSelectionSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  /**
   * Hands out UpdateActivity subcomponents. updateActivityProvider returns a new builder on every
   * get(), each bound to the app component it was given.
   */
  private static final class UpdateActivityComponentBuilder implements UpdateActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    private UpdateActivityComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null activity is rejected with a NullPointerException before anything is built. Each call
     * makes a fresh UpdateIntentReader, so two UpdateActivity instances never share reader state.
     */
    public UpdateActivityComponent buildActivity(UpdateActivity p0) {
      Preconditions.checkNotNull(p0);
      return new UpdateActivitySubcomponentImpl(appComponent, new app.update.UpdateIntentReader(), p0);
    }

    @Override
    public AndroidInjector create(Object raw) {
      // Called by the dispatching injector with the raw object; an argument that is not an
      // UpdateActivity fails here with a ClassCastException.
      return buildActivity((UpdateActivity) raw);
    }
  }

  /**
   * Collects the two inputs the caller must supply. The other modules are created inside build(),
   * so every built component owns its own NetworkModule, SplashModule, NavigationModule, view
   * model factory provider and ConnectionChecker.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private T1lApplication application;

    private AppModule appModule;

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException when application(...) or
      // appModule(...) was never called, so a half-configured graph is never constructed.
      Preconditions.checkBuilderRequirement(application, T1lApplication.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each build() returns an independent graph. The DoubleCheck singletons belong to one
      // AppComponentImpl, so two builds give two token stores, two baskets, two region
      // repositories and so on.
      return new AppComponentImpl(appModule, new NetworkModule(), new SplashModule(), new app.di4.NavigationModule(), new app.di.ViewModelFactoryProvider(), new ConnectionChecker(), application);
    }

    @Override
    public AppComponentBuilder application(T1lApplication application) {
      // A null application fails here with a NullPointerException instead of later in build().
      // Calling this twice keeps the last application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponentBuilder appModule(AppModule module) {
      // A null module is rejected at once. A second call replaces the module set by the first.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Root graph. Providers are fields assigned in initializeFirst and initializeSecond; the second
   * reads what the first assigned, so the order is a hard dependency order.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each Provider field is either wrapped in DoubleCheck, which keeps the first get() result for
     * the life of this component, or is a plain lambda that builds a new object on every get().
     * The assignment in initializeFirst or initializeSecond decides which kind a field is.
     */
    private Provider tokenStoreProvider;
    private Provider analyticsProvider;
    private Provider basketProvider;
    private Provider configProvider;
    private Provider appPreferencesProvider;
    /**
     * Holds the source-available flag from appModule. Because it is memoized, the flag read on
     * first use stays fixed for the whole component.
     */
    private Provider sourceAvailableProvider;
    private Provider applicationProvider;
    private Provider regionRepositoryProvider;
    private Provider splashScreenActivityProvider;
    private Provider mainActivityProvider;
    private Provider regionListActivityProvider;
    private Provider updateActivityProvider;
    private Provider bannerRepositoryProvider;
    private Provider contextProvider;
    /**
     * One OkHttpClient per component carrying the user agent. In this graph it backs the banner
     * Retrofit service; the GraphQL clients are built separately through networkModule.
     */
    private Provider okHttpProvider;
    /**
     * Several repositories receive this provider object rather than a client: the basket gateway,
     * the address repository, the notification settings repository and the order sources. Each of
     * their get() calls then builds a client over the token stored at that moment.
     */
    private Provider apolloClientProvider;
    private Provider regionPreferencesProvider;
    private Provider bannerSourceProvider;
    private Provider imageServiceProvider;
    private Provider engineeringModeSourceProvider;
    private Provider orderDataProvider;
    private Provider changeAddressProvider;
    private Provider regionSearchProvider;
    private Provider updateRepositoryProvider;
    private Provider featureFlagsProvider;
    private Provider appsFlyerProvider;
    private Provider splashActionProvider;
    private Provider engineeringModeRepositoryProvider;
    private Provider pushBuilderProvider;
    private Provider mobileServicesProvider;
    private Provider galvenorConfigurationProvider;
    private Provider galvenorTrackerProvider;
    private Provider userXTrackerProvider;
    private Provider exponeaProvider;
    private Provider fragmentAnalyticsProvider;
    private Provider basketActivityProvider;
    /**
     * Basket checkout repository, one per component. Its constructor lambda reads
     * tokenRetrierProvider, which initializeSecond assigns further down, so it must not be
     * resolved before initializeSecond returns.
     */
    private Provider gatewayProvider;
    private Provider itemCallbackProvider;
    private Provider basketViewProvider;
    private Provider addToCartProvider;
    private Provider checkoutAuthAnalyticsProvider;
    private Provider linkOpenerProvider;
    private Provider menuProvider;
    private Provider authActivityProvider;
    private Provider profileActivityProvider;
    private Provider tempApolloClientProvider;
    private Provider refreshApolloClientProvider;
    private Provider remoteApiProvider;
    private Provider authAnalyticsProvider;
    private Provider tokenRefresherProvider;
    private Provider tokenRetrierProvider;
    private Provider profileRepositoryProvider;
    private Provider dishListActivityProvider;
    private Provider dishActivityProvider;
    private Provider pageActionActivityProvider;
    private Provider searchActivityProvider;
    private Provider infoActivityProvider;
    private Provider additionalInfoActivityProvider;
    private Provider staticPageActivityProvider;
    private Provider parseLinkActivityProvider;
    /**
     * Reference to this component that the factory lambdas and anonymous classes pass on to
     * subcomponents.
     */
    private final AppComponentImpl self = this;
    private final AppModule appModule;
    private final NetworkModule networkModule;
    private final SplashModule splashModule;
    private final app.di4.NavigationModule navigationModule;
    private final ViewModelFactoryProvider viewModelModule;
    private final ConnectionChecker connectionChecker;

    /**
     * Builds a new map on every call; the size hint of 18 matches the 18 entries. Most values are
     * the provider fields set in initializeSecond, but OgonFragment, OrderActivity and
     * AddressMapActivity use inline lambdas that build their factory on each get(). build() throws
     * IllegalArgumentException when a class is put twice, and that rule also binds every
     * subcomponent that putAll()s this map and adds its own key.
     */
    private Map getMapOfClassOfAndProvider() {
      return ImmutableMap.builderWithExpectedSize(18)
          .put(SplashScreenActivity.class, splashScreenActivityProvider)
          .put(MainActivity.class, mainActivityProvider)
          .put(RegionListActivity.class, regionListActivityProvider)
          .put(UpdateActivity.class, updateActivityProvider)
          // -- menu and catalog: injectors --
          .put(DishListActivity.class, dishListActivityProvider)
          .put(DishActivityKt.class, dishActivityProvider)
          .put(PageActionActivity.class, pageActionActivityProvider)
          .put(SearchActivity.class, searchActivityProvider)
          // -- basket, checkout and payment: injectors --
          .put(BasketActivity.class, basketActivityProvider)
          // -- login and profile: injectors --
          .put(AuthActivity.class, authActivityProvider)
          .put(ProfileActivity.class, profileActivityProvider)
          // -- address, maps, info, chat and partner link: injectors --
          .put(ru.t1l.feature.info.presentation.InfoActivity.class, infoActivityProvider)
          .put(ru.t1l.info.AdditionalInfoActivity.class, additionalInfoActivityProvider)
          .put(ru.t1l.feature.staticpage.ui.StaticPageActivity.class, staticPageActivityProvider)
          .put(ru.t1l.feature.ogon.presentation.OgonFragment.class,
              (Provider<OgonFragmentSubcomponent.Factory>) () -> new OgonFragmentSubcomponentFactory(this))
          // -- links, warning and push: injectors --
          // -- orders and repeat order: injectors --
          .put(ru.t1l.feature.pushorder.OrderActivity.class,
              (Provider<AndroidInjector.Factory>) () -> activity -> new OrderActivitySubcomponentImpl(this,
                  new app.pushorder.di.OrderIntentReader(), (ru.t1l.feature.pushorder.OrderActivity) activity))
          // -- address search, address map and saved address: injectors --
          // -- other screens of the pieces: injectors --
          .put(ru.t1l.feature.addressmap.presentation.AddressMapActivity.class,
              (Provider<AddressMapActivitySubcomponent.Factory>) () -> new AddressMapActivitySubcomponentBuilder(this))
          .put(ParseLinkActivity.class, parseLinkActivityProvider)
          .build();
    }

    /**
     * Built anew on every call, over the app-level injector map.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      // The second, string-keyed map is empty, so injection is looked up only by the class of the
      // injected object. A class absent from the first map cannot be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProvider(), ImmutableMap.of());
    }

    /**
     * The app-wide stores and services; every one is a single instance per component.
     */
    @SuppressWarnings("unchecked")
    private void initializeFirst(final T1lApplication application) {
      // InstanceFactory serves the exact application object passed in on every get().
      applicationProvider = InstanceFactory.create(application);
      // Root of most lambdas in both passes: resources, preferences, token storage and region
      // preferences all reach Android through this one memoized context.
      contextProvider = DoubleCheck.provider(() -> appModule.provideContext());
      // One SharedPreferences per component. OrderDataPreferences and every PreferencesStore built
      // in this file wrap this same instance.
      appPreferencesProvider = DoubleCheck.provider(() -> appModule.providePreferences((Context) contextProvider.get()));
      // One token store per component. The access, temporary and refresh clients each read their
      // header from it when they are built.
      tokenStoreProvider = DoubleCheck.provider(() -> appModule.provideTokenStorage((Context) contextProvider.get()));
      // RegionPreferences is shared by the region repository, the source-available flag and the
      // navigation menu of MainActivity.
      regionPreferencesProvider = DoubleCheck.provider(() -> new RegionPreferences((Context) contextProvider.get()));
      // Read once, at the first screen that asks: the splash saves the region it loads, and the first
      // start must still go on to the region choice.
      sourceAvailableProvider = DoubleCheck.provider(() -> appModule.isSourceAvailable((RegionPreferences) regionPreferencesProvider.get()));
      // One basket (CartModel) per component. The application, every activity, the analytics
      // objects and the view models all read the same cart.
      basketProvider = DoubleCheck.provider(() -> appModule.provideBasket());
      // The user agent is computed once, when this client is first built, and getUserAgent() is
      // not called again for it.
      okHttpProvider = DoubleCheck.provider(() -> networkModule.clientWithUserAgent(getUserAgent()));
      // A new client per get(): the Authorization header is fixed when a client is built, so each
      // request chain reads the token stored at that moment.
      apolloClientProvider = () -> networkModule.provideApi(
          networkModule.authClient(getUserAgent(), networkModule.getBearerHeader((TokenStore) tokenStoreProvider.get())),
          networkModule.provideBaseUrl((Context) contextProvider.get()), new DateTimeAdapter());
      // One region repository per component. It reads and saves through RegionPreferences and
      // wraps a single GraphQL client taken at its first get(), so that client carries the token
      // stored at that moment.
      regionRepositoryProvider = DoubleCheck.provider(() -> new RegionRepositoryImpl(new Retrier(),
          (RegionPreferences) regionPreferencesProvider.get(), new app.regions.RegionRepository((ApolloClient) apolloClientProvider.get())));
      // One start banner source per component. The splash activity, its fragments, the update
      // screen and the start banner view model all read this instance.
      bannerSourceProvider = DoubleCheck.provider(() -> new StartBannerSource());
      // One engineering-mode text source per component. EngineeringModeRepository and every
      // WarningViewModelFactory provider in this file read the same source.
      engineeringModeSourceProvider = DoubleCheck.provider(() -> appModule.provideTextSource());
      // Banner REST service: Retrofit over the user-agent OkHttp client, with JSON converted by
      // Gson. Retrofit rejects a base URL whose path does not end in a slash, so the raw
      // server_url string is used here and not getSiteUrl(), which strips that slash.
      bannerRepositoryProvider = DoubleCheck.provider(() -> new StartBannersRepository(new Retrofit.Builder()
          .baseUrl(((Context) contextProvider.get()).getString(R.string.server_url))
          .client((okhttp3.OkHttpClient) okHttpProvider.get())
          .addConverterFactory(GsonConverterFactory.create())
          .build().create(StartBannersApi.class)));
      // One image query service per component, built over the app context.
      imageServiceProvider = DoubleCheck.provider(() -> new GlideQueryService((Context) contextProvider.get()));
      // configProvider holds the editable-address repository; every reader below casts its value
      // to config.ConfigRepository.
      configProvider = DoubleCheck.provider(() -> new EditableAddressRepositoryImpl((Context) contextProvider.get()));
      // OrderData receives a lambda, not a value, so network availability is asked from
      // ConnectionChecker at each call. It also gets an OrderDataPreferences over the shared
      // preferences.
      orderDataProvider = DoubleCheck.provider(() -> new OrderData(
          () -> connectionChecker.isServiceAvailable((Context) contextProvider.get()),
          new OrderDataPreferences((SharedPreferences) appPreferencesProvider.get())));
      // Unscoped: each get() makes a new ChangeAddressUseCaseImpl. Its three inputs are
      // singletons, so every such use case works on the same order data, config and region
      // repository.
      changeAddressProvider = () -> new ChangeAddressUseCaseImpl((OrderData) orderDataProvider.get(),
          (config.ConfigRepository) configProvider.get(), (RegionRepository) regionRepositoryProvider.get());
      // Same inputs as changeAddressProvider in a different order. getRegionRouterProvider hands
      // this provider to the region list presenter, and the splash and link view model factories
      // receive it too.
      regionSearchProvider = () -> new RegionAddressUpdater((RegionRepository) regionRepositoryProvider.get(),
          (OrderData) orderDataProvider.get(), (config.ConfigRepository) configProvider.get());
      // A new QueryRepository, Retrier and client on every get(); SplashScreenViewModelFactory
      // receives this provider.
      updateRepositoryProvider = () -> new QueryRepository(new Retrier(), (ApolloClient) apolloClientProvider.get());
    }

    /**
     * The analytics, push and start services of the application object; reads what
     * initializeFirst assigned, so it runs second.
     */
    @SuppressWarnings("unchecked")
    private void initializeSecond(final T1lApplication application) {
      // The debug state is read from appModule once, on first use. Analytics, trackers and the
      // application share this one flags object.
      featureFlagsProvider = DoubleCheck.provider(() -> new AppFeatureFlags(appModule.isDebugEnabled()));
      // One AppMetricaAnalytics per component, built over the context, the shared basket and the
      // flags. Many analytics providers below depend on it.
      analyticsProvider = DoubleCheck.provider(() -> new ru.talrolor.analytics.appmetrica.AppMetricaAnalytics(
          (Context) contextProvider.get(), (CartModel) basketProvider.get(), (FeatureFlags) featureFlagsProvider.get()));
      // appsFlyerProvider holds one AnalyticsTracker per component, shared by session, product and
      // purchase analytics.
      appsFlyerProvider = DoubleCheck.provider(() -> new AnalyticsTracker((Context) contextProvider.get(), (FeatureFlags) featureFlagsProvider.get()));
      // A new SessionAnalytics on each get(), always over the two shared trackers. The splash
      // activity receives one as its callback.
      splashActionProvider = () -> new SessionAnalytics((AnalyticsTracker) appsFlyerProvider.get(),
          (ru.talrolor.analytics.appmetrica.AppMetricaAnalytics) analyticsProvider.get());
      // One FragmentAnalytics per component; the application receives it for screen events.
      fragmentAnalyticsProvider = DoubleCheck.provider(() -> new FragmentAnalytics((ru.talrolor.analytics.appmetrica.AppMetricaAnalytics) analyticsProvider.get()));
      // One UserXTracker per component over the token store; the application receives the same
      // instance.
      userXTrackerProvider = DoubleCheck.provider(() -> new UserXTracker((TokenStore) tokenStoreProvider.get()));
      // exponeaProvider is cast to AnalyticsLogger where it is injected. The deep_link_host string
      // is read only once, when the tracker is first built.
      exponeaProvider = DoubleCheck.provider(() -> new analytics2.ExponeaTracker((Context) contextProvider.get(),
          (TokenStore) tokenStoreProvider.get(), (RegionRepository) regionRepositoryProvider.get(),
          ((Context) contextProvider.get()).getString(R.string.deep_link_host)));
      galvenorConfigurationProvider = DoubleCheck.provider(() -> appModule.provideGalvenorConfiguration((Context) contextProvider.get()));
      galvenorTrackerProvider = DoubleCheck.provider(() -> new GalvenorTracker((Context) contextProvider.get(), (TokenStore) tokenStoreProvider.get()));
      // One push builder per component. It is shared by the application and by both ServiceFactory
      // providers below.
      pushBuilderProvider = DoubleCheck.provider(() -> appModule.providePushBuilder((Context) contextProvider.get()));
      // ContextFactory.create receives the context provider object itself, so contextProvider must
      // already be assigned when this line runs; initializeFirst ensures that.
      mobileServicesProvider = DoubleCheck.provider(ContextFactory.create(contextProvider));
      // One repository per component, injected into the application as its engineering-mode task.
      // It reads the shared text source, the region repository and one client taken at its first
      // build.
      engineeringModeRepositoryProvider = DoubleCheck.provider(() -> new EngineeringModeRepository((ApolloClient) apolloClientProvider.get(),
          (RegionRepository) regionRepositoryProvider.get(), (EngineeringModeSource) engineeringModeSourceProvider.get()));
      // Each get() hands out a new builder bound to this component.
      splashScreenActivityProvider = () -> new SplashScreenActivitySubcomponentFactory(self);
      mainActivityProvider = () -> new MainActivitySubcomponentFactory(self);
      regionListActivityProvider = () -> new RegionListActivitySubcomponentFactory(self);
      updateActivityProvider = () -> new UpdateActivityComponentBuilder(self);
      basketActivityProvider = () -> new BasketActivitySubcomponentFactory(self);
      // ServiceFactory.create captures the seven provider fields as they are at this moment. All
      // of them are assigned above; moving this line above any of them would hand it a null
      // provider.
      checkoutAuthAnalyticsProvider = app.analytics.ServiceFactory.create(exponeaProvider, analyticsProvider, appsFlyerProvider,
          tokenStoreProvider, userXTrackerProvider, pushBuilderProvider, galvenorTrackerProvider);
      // The lambda reads tokenRetrierProvider only when first resolved, which is why it can name a
      // field assigned further down. It passes apolloClientProvider itself, so the repository can
      // build a new client whenever it asks for one.
      gatewayProvider = DoubleCheck.provider(() -> new BasketCheckoutRepositoryImpl(apolloClientProvider,
          (RegionRepository) regionRepositoryProvider.get(), (TokenRetrier) tokenRetrierProvider.get(), new ResponseChecker()));
      // A local, not a field: one memoized CartAnalytics shared only by the two factories below.
      // getProductAnalytics builds its own CartAnalytics instead.
      final Provider cartAnalyticsProvider = DoubleCheck.provider(() -> new app.analytics3.CartAnalytics((Context) contextProvider.get()));
      // DetailsFactory captures these six providers now, so all must be assigned above. Its
      // product is later unwrapped as the ItemCallback for addToCartProvider and for the cart
      // model factories of the basket fragments.
      itemCallbackProvider = DetailsFactory.create(cartAnalyticsProvider, appsFlyerProvider, exponeaProvider, analyticsProvider,
          basketProvider, galvenorTrackerProvider);
      // The PurchaseTracker and PreferencesStore lambdas build new objects each time FeedFactory's
      // provider asks for them; the other four inputs are shared singletons.
      basketViewProvider = FeedFactory.create(cartAnalyticsProvider,
          () -> new analytics3.PurchaseTracker((Context) contextProvider.get(), (FeatureFlags) featureFlagsProvider.get()),
          appsFlyerProvider, () -> new PreferencesStore((SharedPreferences) appPreferencesProvider.get()), analyticsProvider, basketProvider);
      // Unscoped: a new basket interactor on each get(), over the shared basket and the item
      // callback from DetailsFactory.
      addToCartProvider = () -> appModule.provideBasketInteractor((CartModel) basketProvider.get(), (ItemCallback) itemCallbackProvider.get());
      // A new deep link handler on each get(). getSiteUrl() reads the string resource again at
      // that time.
      linkOpenerProvider = () -> appModule.provideDeepLinkHandler((Context) contextProvider.get(), getSiteUrl(),
          (RegionRepository) regionRepositoryProvider.get());
      dishListActivityProvider = () -> new DishListActivitySubcomponentFactory(self);
      dishActivityProvider = () -> new DishActivitySubcomponentFactory(self);
      pageActionActivityProvider = () -> new PageActionActivitySubcomponentFactory(self);
      searchActivityProvider = () -> new SearchActivityComponentBuilder(self);
      // A new RemoteBannerDataSource on each get(), with one client built at that moment and a new
      // Retrier.
      menuProvider = () -> new RemoteBannerDataSource((ApolloClient) apolloClientProvider.get(),
          (RegionRepository) regionRepositoryProvider.get(), new Retrier(), getSiteUrl());
      authActivityProvider = () -> new AuthActivitySubcomponentFactory(self);
      profileActivityProvider = () -> new ProfileActivitySubcomponentFactory(self);
      // The temporary token (recaptcha, sign-in) and the refresh token (refresh) have clients of
      // their own, built anew per get() like the access client.
      tempApolloClientProvider = () -> networkModule.provideBasicApi(
          networkModule.tokenClient(getUserAgent(), (TokenStore) tokenStoreProvider.get()),
          networkModule.provideBaseUrl((Context) contextProvider.get()));
      refreshApolloClientProvider = () -> networkModule.provideSecondaryApi(
          networkModule.secondaryAuthClient(getUserAgent(), networkModule.getBearerHeaderFromStore((TokenStore) tokenStoreProvider.get())),
          networkModule.provideBaseUrl((Context) contextProvider.get()));
      // Each get() builds an AuthRepository with the region current at that moment. It receives
      // the three client providers themselves rather than clients.
      remoteApiProvider = () -> new auth.AuthRepository(getCurrentRegion(), apolloClientProvider,
          tempApolloClientProvider, refreshApolloClientProvider, new ResponseChecker(), new Retrier());
      // Built the same way as checkoutAuthAnalyticsProvider, from the same seven providers, but as
      // a separate provider object.
      authAnalyticsProvider = app.analytics.ServiceFactory.create(exponeaProvider, analyticsProvider, appsFlyerProvider,
          tokenStoreProvider, userXTrackerProvider, pushBuilderProvider, galvenorTrackerProvider);
      // One TokenRefresher per component, shared by every TokenRetrier. It holds the single
      // RemoteApi built at its first get(), with the region current then.
      tokenRefresherProvider = DoubleCheck.provider(() -> new TokenRefresher((TokenStore) tokenStoreProvider.get(),
          (RemoteApi) remoteApiProvider.get()));
      // Unscoped: each get() builds a TokenRetrier, always over the shared token store and
      // refresher.
      tokenRetrierProvider = () -> new TokenRetrier((TokenStore) tokenStoreProvider.get(),
          (TokenRefresher) tokenRefresherProvider.get(), (ActionCallbacks) authAnalyticsProvider.get());
      // One per app (piece .2 scopes it): the invitation link it last read is shared by the screens.
      profileRepositoryProvider = DoubleCheck.provider(() -> new account.AddressRepository((RegionRepository) regionRepositoryProvider.get(),
          apolloClientProvider, (TokenRetrier) tokenRetrierProvider.get(), (TokenStore) tokenStoreProvider.get()));
      // Like the factory lambdas above, these capture only self. Nothing in a screen subcomponent
      // is built until a dispatching injector calls get() for that screen.
      infoActivityProvider = () -> new InfoActivitySubcomponentFactory(self);
      additionalInfoActivityProvider = () -> new AdditionalInfoActivitySubcomponentFactory(self);
      staticPageActivityProvider = () -> new StaticPageActivitySubcomponentFactory(self);
      parseLinkActivityProvider = () -> new ParseLinkActivitySubcomponentFactory(self);
    }

    /**
     * The site's base address (links and banner targets), without the trailing slash.
     */
    private String getSiteUrl() {
      // Reads the resource on every call.
      String url = ((Context) contextProvider.get()).getString(R.string.server_url);
      // Only one trailing slash is removed. Example: "api/" gives "api", "api//" gives "api/", and
      // "api" is returned as it is.
      return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The user agent names the app, its version and the Android API level.
     */
    private String getUserAgent() {
      // The API level is passed as its decimal string, so level 33 becomes "33". The app name
      // comes from the app_name resource.
      return networkModule.buildUserAgent(((Context) contextProvider.get()).getString(R.string.app_name),
          String.valueOf(android.os.Build.VERSION.SDK_INT));
    }

    /**
     * The app's log tree: every logged exception also goes to the crash reporter.
     */
    private Logger.Tree getTree() {
      // The error logger is taken once, when the tree is built, and captured by the anonymous
      // class.
      final ErrorLogger errorLogger = appModule.provideConnectionStatus();
      return new Logger.Tree() {
        @Override
        public void log(int priority, String message, Throwable t) {
          // Entries without a throwable are dropped at every priority. The tag is always "Logger",
          // and a null message is passed as the text "null" through String.valueOf.
          if (t != null) errorLogger.log("Logger", String.valueOf(message), t);
        }
      };
    }

    public Region getCurrentRegion() {
      // The region is resolved anew on each call through appModule. A caller that keeps the result
      // keeps the region that was current at that moment.
      return appModule.provideCurrentRegion((RegionRepository) regionRepositoryProvider.get());
    }

    /**
     * The error screen's model with the current region's phone to call.
     */
    private ErrorModel getErrorModel() {
      // The region is read once and used for both the formatted code and the phone check, so the
      // two always describe the same region.
      Region region = getCurrentRegion();
      return appModule.provideCallVerification((Context) contextProvider.get(), appModule.formatRegionCode(region),
          appModule.isValidRegionPhone((Context) contextProvider.get(), region));
    }

    /**
     * These static accessors return the provider field itself, not its value, so the caller sees
     * whatever the two initialize passes assigned.
     */
    static Provider getApplicationContextProvider(AppComponentImpl component) {
      return component.contextProvider;
    }

    static Provider getBannerListenerProvider(AppComponentImpl component) {
      return component.bannerSourceProvider;
    }

    static Provider getDestinationProvider(AppComponentImpl component) {
      return component.sourceAvailableProvider;
    }

    /**
     * Returns the same sourceAvailableProvider as getDestinationProvider.
     */
    static Provider getFlagProvider(AppComponentImpl component) {
      return component.sourceAvailableProvider;
    }

    static ClearableStore getClearableStore(AppComponentImpl component) {
      // A new SourceWrapper on each call, always around the one shared StartBannerSource.
      return new SourceWrapper((StartBannerSource) component.bannerSourceProvider.get());
    }

    static Provider getSplashActionProvider(AppComponentImpl component) {
      return component.splashActionProvider;
    }

    static ViewModelFactoryProvider getViewModelModule(AppComponentImpl component) {
      return component.viewModelModule;
    }

    static Provider getRegionSourceProvider(AppComponentImpl component) {
      return component.regionRepositoryProvider;
    }

    static Provider getRegionRouterProvider(AppComponentImpl component) {
      return component.regionSearchProvider;
    }

    static ErrorModel getNavigationHandler(AppComponentImpl component) {
      // Returns a new ErrorModel from getErrorModel() on each call, built for the region current
      // at that moment.
      return component.getErrorModel();
    }

    static Provider getSplashScreenActivityProvider(AppComponentImpl component) {
      return component.splashScreenActivityProvider;
    }

    static Provider getMainActivityProvider(AppComponentImpl component) {
      return component.mainActivityProvider;
    }

    static Provider getRegionListActivityProvider(AppComponentImpl component) {
      return component.regionListActivityProvider;
    }

    static Provider getUpdateActivityProvider(AppComponentImpl component) {
      return component.updateActivityProvider;
    }

    static Provider getAuthActivityProvider(AppComponentImpl component) {
      return component.authActivityProvider;
    }

    static Provider getProfileActivityProvider(AppComponentImpl component) {
      return component.profileActivityProvider;
    }

    static Provider getTokenStoreProvider(AppComponentImpl component) {
      return component.tokenStoreProvider;
    }

    static Provider getProfileProvider(AppComponentImpl component) {
      return component.profileRepositoryProvider;
    }

    /**
     * Sign-in and code requests over the auth operations; tokens go to the token store and the
     * login is reported to analytics.
     */
    static Provider getAuthUseCaseProvider(AppComponentImpl component) {
      // The returned provider is new on every call. Each of its get() calls builds an
      // AuthRepository over a new RemoteApi, the shared token store and a service from
      // authAnalyticsProvider.
      return () -> new app.auth2.AuthRepository((RemoteApi) component.remoteApiProvider.get(),
          (TokenStore) component.tokenStoreProvider.get(), (ActionCallbacks) component.authAnalyticsProvider.get());
    }

    /**
     * Links in texts open through the app's link opener.
     */
    static android.text.method.MovementMethod getMovementMethod(AppComponentImpl component) {
      // A new movement method on each call; its link opener is a new deep link handler built now.
      return component.appModule.provideLinkMovementMethod((Context) component.contextProvider.get(),
          (LinkOpener) component.linkOpenerProvider.get());
    }

    static BasketAddTracker getBasketAddTracker(AppComponentImpl component) {
      // A new interactor on each call. It is paired with a new ProductAnalytics, not with the item
      // callback from DetailsFactory that addToCartProvider uses.
      return component.appModule.provideBasketInteractor((CartModel) component.basketProvider.get(),
          getProductAnalytics(component));
    }

    static ItemCallback getProductAnalytics(AppComponentImpl component) {
      // Builds a new CartAnalytics here rather than reusing the one in initializeSecond. The four
      // trackers and the basket are the component's single instances.
      return new ProductAnalytics(new CartAnalytics((Context) component.contextProvider.get()),
          (AnalyticsTracker) component.appsFlyerProvider.get(), (AnalyticsLogger) component.exponeaProvider.get(),
          (ru.talrolor.analytics.appmetrica.AppMetricaAnalytics) component.analyticsProvider.get(),
          (CartModel) component.basketProvider.get(), (GalvenorTracker) component.galvenorTrackerProvider.get());
    }

    static MenuBadgeBinder getMenuBadgeBinder(AppComponentImpl component) {
      // A new badge binder on each call over the shared basket.
      return component.appModule.provideBasketBadge((Context) component.contextProvider.get(),
          (CartModel) component.basketProvider.get());
    }

    static OnMenuItemSelectedListener getMenuItemListener(AppComponentImpl component) {
      // The region code is formatted at call time, so the listener carries the region that was
      // current when it was requested.
      return component.appModule.provideCallButton((Context) component.contextProvider.get(),
          component.appModule.formatRegionCode(component.getCurrentRegion()));
    }

    @Override
    public void inject(T1lApplication application) {
      injectT1lApplication(application);
    }

    /**
     * The dispatching injector is set first, so DaggerApplication.onCreate finds the application
     * injected and does not inject it again. Each get() result is cast to the member's type.
     */
    private T1lApplication injectT1lApplication(T1lApplication application) {
      DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjector());
      // Each cast must match the type of the member the application expects. A mismatch fails at
      // run time with a ClassCastException, not at compile time.
      ApplicationMembersInjector.injectBasket(application, (CartModel) basketProvider.get());
      ApplicationMembersInjector.injectTokenStore(application, (TokenStore) tokenStoreProvider.get());
      ApplicationMembersInjector.injectUserXAnalytics(application, (UserXTracker) userXTrackerProvider.get());
      ApplicationMembersInjector.injectAnalyticProperties(application, (FeatureFlags) featureFlagsProvider.get());
      ApplicationMembersInjector.injectShowScreenAnalytics(application, (FragmentAnalytics) fragmentAnalyticsProvider.get());
      ApplicationMembersInjector.injectClientConfig(application, (config.ConfigRepository) configProvider.get());
      // getTree() builds a new tree for this injection.
      ApplicationMembersInjector.injectTree(application, getTree());
      ApplicationMembersInjector.injectNotificationSdk(application, (PushBuilder) pushBuilderProvider.get());
      ApplicationMembersInjector.injectMobileServices(application, (ru.talrolor.StartupCallbacks) mobileServicesProvider.get());
      // A new PreferencesStore over the shared preferences, unlike the members around it, which
      // all receive singletons.
      ApplicationMembersInjector.injectPreferencesHelper(application, new PreferencesStore((SharedPreferences) appPreferencesProvider.get()));
      ApplicationMembersInjector.injectEngineeringModeTask(application, (EngineeringModeRepository) engineeringModeRepositoryProvider.get());
      ApplicationMembersInjector.injectExponeaAnalytics(application, (AnalyticsLogger) exponeaProvider.get());
      ApplicationMembersInjector.injectGalvenorAnalytics(application, (GalvenorTracker) galvenorTrackerProvider.get());
      ApplicationMembersInjector.injectGalvenorConfiguration(application, (GalvenorConfiguration) galvenorConfigurationProvider.get());
      return application;
    }

    /**
     * The module fields are assigned before initializeFirst and initializeSecond, which read them.
     */
    private AppComponentImpl(AppModule appModule, NetworkModule networkModule, SplashModule splashModule,
        app.di4.NavigationModule navigationModule, ViewModelFactoryProvider viewModelModule,
        ConnectionChecker connectionChecker, T1lApplication application) {
      this.appModule = appModule;
      this.networkModule = networkModule;
      this.splashModule = splashModule;
      this.navigationModule = navigationModule;
      this.viewModelModule = viewModelModule;
      this.connectionChecker = connectionChecker;
      // initializeFirst runs before initializeSecond, and both receive the same application.
      initializeFirst(application);
      initializeSecond(application);
    }
  }

  /**
   * One factory on each get() of splashScreenActivityProvider. create hands the app component's
   * own SplashModule to the new subcomponent, so splash bindings use the module chosen in
   * AppComponentBuilder.build().
   */
  private static final class SplashScreenActivitySubcomponentFactory implements SplashScreenActivitySubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private SplashScreenActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Null is rejected with a NullPointerException. Any object that is not a
      // SplashScreenActivity fails the cast on the next line.
      Preconditions.checkNotNull(instance);
      return new SplashScreenActivitySubcomponentImpl(appComponent, appComponent.splashModule, (SplashScreenActivity) instance);
    }
  }

  private static final class SplashScreenActivitySubcomponentImpl
      implements SplashScreenActivitySubcomponent {
    /**
     * Returns module.provideSplashFragment() on each get(); the activity receives this provider
     * object.
     */
    private Provider splashConfigProvider;
    private Provider splashFragmentBuilderProvider;
    private Provider startBannerBuilderProvider;
    /**
     * Holds provideSplashScreenConfig(app context), computed anew on each get(). The static
     * activityProvider(...) returns this field, and the banner interactor casts its value to
     * DisplayProperty.
     */
    private Provider contextProvider;
    /**
     * Wraps the activity instance that was passed to the constructor.
     */
    private Provider activityProvider;
    /**
     * Banner presenter provider. StartBannerFragmentSubcomponentImpl reads it directly through its
     * parent reference.
     */
    private Provider presenterProvider;
    /**
     * Used inside the anonymous Provider classes, where this would mean the Provider.
     */
    private final SplashScreenActivitySubcomponentImpl self = this;
    private final AppComponentImpl component;

    /**
     * A new injector on each call. The splash fragments get their own copy through
     * androidInjector(...) when they are injected.
     */
    private DispatchingAndroidInjector createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    static DispatchingAndroidInjector androidInjector(SplashScreenActivitySubcomponentImpl component) {
      return component.createInjector();
    }

    static Provider activityProvider(SplashScreenActivitySubcomponentImpl component) {
      return component.contextProvider;
    }

    /**
     * A new StartNavigator on each call. The source-available flag is read now, but DoubleCheck
     * keeps it fixed after its first read.
     */
    static StartNavigator navigator(SplashScreenActivitySubcomponentImpl component) {
      return component.createAnalyticsFactory();
    }

    private void initializeSubcomponents(
        SplashModule module, SplashScreenActivity instance) {
      this.splashConfigProvider = () -> module.provideSplashFragment();
      this.splashFragmentBuilderProvider =
          new Provider() {
            @Override
            public SplashScreenFragmentSubcomponent.Builder get() {
              return new SplashScreenFragmentSubcomponentFactory(
                  SplashScreenActivitySubcomponentImpl.this.component,
                  SplashScreenActivitySubcomponentImpl.this.self);
            }
          };
      this.startBannerBuilderProvider =
          new Provider() {
            @Override
            public StartBannerFragmentSubcomponent.Builder get() {
              return new StartBannerFragmentSubcomponentFactory(
                  SplashScreenActivitySubcomponentImpl.this.component,
                  SplashScreenActivitySubcomponentImpl.this.self);
            }
          };
      this.contextProvider =
          () -> module.provideSplashScreenConfig((Context) AppComponentImpl.getApplicationContextProvider(component).get());
      this.activityProvider = InstanceFactory.create(instance);
      // FragmentPresenterFactory captures activityProvider and the flag provider now, so
      // activityProvider must be assigned on the line above.
      this.presenterProvider =
          FragmentPresenterFactory.create(
              activityProvider, AppComponentImpl.getFlagProvider(component));
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // The activity receives a ClearableStore wrapping the shared banner source.
      SplashScreenActivityInjector.injectFactory(
          instance, AppComponentImpl.getClearableStore(component));
      // The activity receives the fragment provider itself, not a value, so it decides when to
      // ask for the fragment.
      SplashScreenActivityInjector.injectProvider(instance, splashConfigProvider);
      // A new dispatching injector over createInjectorMap(), which is where the two fragment
      // builders are registered.
      SplashScreenActivityInjector.injectHandler(instance, createInjector());
      // Resolved now: each injected activity gets its own SessionAnalytics.
      SplashScreenActivityInjector.injectCallback(
          instance, (SplashAction) AppComponentImpl.getSplashActionProvider(component).get());
      return instance;
    }

    /**
     * The app-level entries plus this activity's own fragment builders, so SplashScreenFragment
     * and StartBannerFragment can only be resolved through this injector.
     */
    private Map createInjectorMap() {
      // Besides the two fragments, this map lists only four activities. An object of a class
      // outside these six cannot be injected through the splash injector.
      return ImmutableMap
          .builderWithExpectedSize(20)
          .put(
              SplashScreenActivity.class,
              AppComponentImpl.getSplashScreenActivityProvider(component))
          .put(MainActivity.class, AppComponentImpl.getMainActivityProvider(component))
          .put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(component))
          .put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(component))
          .put(SplashScreenFragment.class, splashFragmentBuilderProvider)
          .put(StartBannerFragment.class, startBannerBuilderProvider)
          .build();
    }

    /**
     * Returns a StartNavigator over the shared banner source and the source-available value, cast
     * to Boolean.
     */
    private StartNavigator createAnalyticsFactory() {
      return new StartNavigator(
          (StartBannerSource) AppComponentImpl.getBannerListenerProvider(component).get(),
          (Boolean) AppComponentImpl.getDestinationProvider(component).get());
    }

    @Override
    public void inject(Object instance) {
      injectActivity((SplashScreenActivity) instance);
    }

    public void injectActivity(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * The component must be assigned before initializeSubcomponents, because
     * getFlagProvider(component) is read there at once, not lazily.
     */
    private SplashScreenActivitySubcomponentImpl(
        AppComponentImpl component, SplashModule module, SplashScreenActivity instance) {
      this.component = component;

      initializeSubcomponents(module, instance);
    }
  }

  /**
   * Bound to one splash activity subcomponent, so each fragment subcomponent reads that activity's
   * config and injector.
   */
  private static final class SplashScreenFragmentSubcomponentFactory implements SplashScreenFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final SplashScreenActivitySubcomponentImpl activityComponent;

    private SplashScreenFragmentSubcomponentFactory(AppComponentImpl appComponent,
        SplashScreenActivitySubcomponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new SplashScreenFragmentSubcomponentImpl(appComponent, activityComponent, (SplashScreenFragment) instance);
    }
  }

  /**
   * Injects SplashScreenFragment. Its view model reads app-level repositories plus a banner
   * interactor whose display property comes from the parent activity.
   */
  private static final class SplashScreenFragmentSubcomponentImpl implements SplashScreenFragmentSubcomponent {
    private final SplashScreenFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final SplashScreenActivitySubcomponentImpl activityComponent;

    private Provider configProvider;

    private Provider userProvider;

    private Provider loginUseCaseProvider;

    private Provider viewModelProvider;

    @Override
    public void inject(Object instance) {
      inject((SplashScreenFragment) instance);
    }

    public void inject(SplashScreenFragment fragment) {
      injectSplashScreenFragmentMembers(fragment);
    }

    /**
     * Order matters. viewModelProvider takes the three providers assigned before it, so each one
     * must be assigned before the next line reads it.
     */
    private void initialize(final SplashScreenFragment fragment) {
      // configProvider and userProvider are the app component's own provider objects; this
      // subcomponent adds no scope of its own.
      this.configProvider = appComponent.configProvider;
      this.userProvider = appComponent.regionRepositoryProvider;
      // A new StartBannerInteractor on each get(). It is built over the banner repository cast to
      // DataMapper, the shared banner source, the image service cast to ApiQueryService, and the
      // parent's splash config.
      this.loginUseCaseProvider = () -> new StartBannerInteractor((app.mapping2.DataMapper) appComponent.bannerRepositoryProvider.get(),
          (StartBannerSource) appComponent.bannerSourceProvider.get(), (app.data.api.ApiQueryService) appComponent.imageServiceProvider.get(),
          (StartBannerInteractor.DisplayProperty) SplashScreenActivitySubcomponentImpl.activityProvider(activityComponent).get());
      // Argument order fixes each provider's role in SplashScreenViewModelFactory. All are raw
      // Provider types, so swapping two of them would still compile.
      this.viewModelProvider = SplashScreenViewModelFactory.create(loginUseCaseProvider, appComponent.regionSearchProvider, configProvider, userProvider, appComponent.changeAddressProvider, appComponent.updateRepositoryProvider);
    }

    private SplashScreenFragment injectSplashScreenFragmentMembers(SplashScreenFragment instance) {
      // The fragment's injector is the parent activity's, built anew, so child fragments resolve
      // through the splash map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, SplashScreenActivitySubcomponentImpl.androidInjector(activityComponent));
      SplashScreenFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      // A new SplashLoadingAnimator for each injection.
      SplashScreenFragmentInjector.injectPresenter(instance, new SplashLoadingAnimator());
      // A new StartNavigator for each injection, taken from the parent activity.
      SplashScreenFragmentInjector.injectNavigator(instance, SplashScreenActivitySubcomponentImpl.navigator(activityComponent));
      return instance;
    }

    /**
     * Only SplashViewModel is bound at this level.
     */
    private Map createViewModelMap() {
      return ImmutableMap.of(SplashViewModel.class, viewModelProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new factory on each call over a single-entry map.
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), createViewModelMap());
    }

    private SplashScreenFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl,
        SplashScreenFragment splashScreenFragment) {
      this.appComponent = appComponentImpl;
      this.activityComponent = splashScreenActivitySubcomponentImpl;
      initialize(splashScreenFragment);
    }
  }

  /**
   * Same shape as the splash fragment factory: bound to one splash activity subcomponent.
   */
  private static final class StartBannerFragmentSubcomponentFactory implements StartBannerFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final SplashScreenActivitySubcomponentImpl activityComponent;

    private StartBannerFragmentSubcomponentFactory(AppComponentImpl appComponent,
        SplashScreenActivitySubcomponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new StartBannerFragmentSubcomponentImpl(appComponent, activityComponent, (StartBannerFragment) instance);
    }
  }

  /**
   * Injects StartBannerFragment with only a view model factory. Its StartViewModel combines the
   * shared banner source with the parent activity's presenter provider.
   */
  private static final class StartBannerFragmentSubcomponentImpl
      implements StartBannerFragmentSubcomponent {
    private Provider viewModelProvider;
    private final StartBannerFragmentSubcomponentImpl self = this;
    private final AppComponentImpl component;
    private final SplashScreenActivitySubcomponentImpl parentImpl;

    private void initializeBannerProvider(StartBannerFragment instance) {
      // parentImpl.presenterProvider is read now, not lazily. parentImpl must therefore be
      // assigned first, and the parent must have finished its own initialization.
      this.viewModelProvider =
          StartViewModelFactory.create(
              AppComponentImpl.getBannerListenerProvider(component),
              parentImpl.presenterProvider);
    }

    private StartBannerFragment injectStartBannerFragment(StartBannerFragment instance) {
      BannerFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map createViewModelMap() {
      return ImmutableMap
          .of(StartViewModel.class, viewModelProvider);
    }

    /**
     * A new factory is built for each injection over this fragment's single entry.
     */
    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(component), createViewModelMap());
    }

    @Override
    public void inject(Object instance) {
      injectFragment((StartBannerFragment) instance);
    }

    public void injectFragment(StartBannerFragment fragment) {
      injectStartBannerFragment(fragment);
    }

    private StartBannerFragmentSubcomponentImpl(
        AppComponentImpl component,
        SplashScreenActivitySubcomponentImpl parentImpl,
        StartBannerFragment instance) {
      this.component = component;
      this.parentImpl = parentImpl;

      initializeBannerProvider(instance);
    }
  }

  /**
   * Injects UpdateActivity with the app-level injector, one UpdateViewModel entry and a
   * region-aware navigator.
   */
  private static final class UpdateActivitySubcomponentImpl implements UpdateActivityComponent {
    private Provider activityProvider;
    private Provider argumentsProvider;
    private Provider resultHandlerProvider;
    private Provider updateViewModelProvider;
    private final UpdateActivitySubcomponentImpl updateActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponent;

    private void initialize(UpdateIntentReader module, UpdateActivity activity) {
      // Wraps the activity. The two factories below read a Boolean and a String from it through
      // the UpdateIntentReader.
      activityProvider = InstanceFactory.create(activity);
      argumentsProvider = UpdateCheckFactory.create(module, activityProvider);
      resultHandlerProvider = UpdateMessageFactory.create(module, activityProvider);
      // A new UpdateViewModel on each get(), reading both values again at that moment.
      updateViewModelProvider = () -> new UpdateViewModel((Boolean) argumentsProvider.get(), (String) resultHandlerProvider.get());
    }

    private UpdateActivity injectUpdateActivity(UpdateActivity activity) {
      // The update activity's injector is the plain app-level one; this subcomponent adds no
      // fragment entries.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponent.dispatchingAndroidInjector());
      // The activity's fields are set directly rather than through a members-injector class.
      activity.factory = getFactory();
      activity.navigator = getUpdateRouter();
      return activity;
    }

    private Map getMapOfClassOfAndProvider() {
      return ImmutableMap.of(UpdateViewModel.class, updateViewModelProvider);
    }

    /**
     * A new router is built on every call, over the app-wide region flag.
     */
    private SplashNavigator getUpdateRouter() {
      return new SplashNavigator((Boolean) appComponent.sourceAvailableProvider.get(),
          (StartBannerSource) appComponent.bannerSourceProvider.get());
    }

    private ViewModelProvider.Factory getFactory() {
      return ViewModelFactories.createFactory(appComponent.viewModelModule,
          getMapOfClassOfAndProvider());
    }

    @Override
    public void inject(Object activity) {
      injectUpdateActivity((UpdateActivity) activity);
    }

    private UpdateActivitySubcomponentImpl(AppComponentImpl appComponent, UpdateIntentReader module,
        UpdateActivity activity) {
      this.appComponent = appComponent;
      initialize(module, activity);
    }
  }

  /**
   * Serves as the RegionListFragment entry of the region list activity's injector. Each instance
   * is tied to one activity subcomponent.
   */
  private static final class RegionListFragmentSubcomponentBuilder implements ScreenContract.Listener {
    private final AppComponentImpl appComponent;
    private final RegionListActivitySubcomponent activitySubcomponent;

    @Override
    public AndroidInjector create(Object fragment) {
      // Casts and delegates; an object of the wrong type fails with a ClassCastException.
      return createSubcomponent((RegionListFragment) fragment);
    }

    public ScreenContract createSubcomponent(RegionListFragment instance) {
      // A null fragment is rejected before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new RegionListFragmentSubcomponent(appComponent, activitySubcomponent, instance);
    }

    private RegionListFragmentSubcomponentBuilder(AppComponentImpl appComponent, RegionListActivitySubcomponent activitySubcomponent) {
      this.appComponent = appComponent;
      this.activitySubcomponent = activitySubcomponent;
    }

  }

  /**
   * Builds one RegionListActivitySubcomponent per activity. create and build differ only in their
   * parameter type.
   */
  private static final class RegionListActivitySubcomponentFactory implements RegionListActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object instance) {
      return build((RegionListActivity) instance);
    }

    public RegionListActivityComponent build(RegionListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegionListActivitySubcomponent(appComponent, activity);
    }

    private RegionListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  /**
   * Subcomponent for RegionListActivity. Its dispatching injector covers the bindings read
   * from the app component plus RegionListFragment.
   */
  private static final class RegionListActivitySubcomponent implements RegionListActivityComponent {
    private Provider regionListFragmentBuilderProvider;
    private final RegionListActivitySubcomponent self = this;
    private final AppComponentImpl appComponent;

    /**
     * Static accessors used by the anonymous provider, where a bare this would mean the Provider.
     */
    static AppComponentImpl getAppComponent(RegionListActivitySubcomponent component) {
      return component.appComponent;
    }

    static RegionListActivitySubcomponent getSelf(RegionListActivitySubcomponent component) {
      return component.self;
    }

    private DispatchingAndroidInjector daggerProvidersMap() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), ImmutableMap.of());
    }

    private void initializeFactories(RegionListActivity instance) {
      // Each get() returns a new builder bound to this activity subcomponent and its app
      // component.
      regionListFragmentBuilderProvider = new Provider<ScreenContract.Listener>() {
        @Override
        public ScreenContract.Listener get() {
          return new RegionListFragmentSubcomponentBuilder(
              RegionListActivitySubcomponent.getAppComponent(RegionListActivitySubcomponent.this),
              RegionListActivitySubcomponent.getSelf(RegionListActivitySubcomponent.this));
        }
      };
    }

    private RegionListActivity injectRegionListActivity(RegionListActivity instance) {
      // injectRouter receives the dispatching injector, and the region list fragment is resolved
      // through it.
      RegionListActivityInjector.injectRouter(instance, daggerProvidersMap());
      return instance;
    }

    private Map mapOfInjectorFactories() {
      // The entries read from the app component plus 1 for RegionListFragment; the expected size
      // only sizes the builder. build() throws IllegalArgumentException on a repeated key, so each
      // class may appear once.
      return ImmutableMap.builderWithExpectedSize(19)
          .put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent))
          .put(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent))
          .put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent))
          .put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent))
          .put(RegionListFragment.class, regionListFragmentBuilderProvider)
          .build();
    }

    @Override
    public void inject(Object instance) {
      injectMembers((RegionListActivity) instance);
    }

    public void injectMembers(RegionListActivity instance) {
      injectRegionListActivity(instance);
    }

    private RegionListActivitySubcomponent(AppComponentImpl appComponent,
        RegionListActivity instance) {
      this.appComponent = appComponent;
      initializeFactories(instance);
    }

  }

  /**
   * Subcomponent for RegionListFragment. It builds the region presenter provider from app-level
   * sources and serves it under RegionViewModel.
   */
  private static final class RegionListFragmentSubcomponent implements ScreenContract {
    private Provider regionListFactoryProvider;
    private Provider regionStateFactoryProvider;
    private Provider regionPresenterProvider;
    private final RegionListFragmentSubcomponent self = this;
    private final AppComponentImpl appComponent;
    private final RegionListActivitySubcomponent activitySubcomponent;

    private void initializeBindings(RegionListFragment instance) {
      // Both factories read the app-level region repository provider.
      regionListFactoryProvider = RegionListFactory.create(AppComponentImpl.getRegionSourceProvider(appComponent));
      regionStateFactoryProvider = RegionStateFactory.create(AppComponentImpl.getRegionSourceProvider(appComponent));
      // The provider from RegionStateFactory.create is passed cast to RegionStateFactory as it is,
      // not its get() result. The region router comes from the app component.
      regionPresenterProvider = RegionPresenterFactory.create(regionListFactoryProvider, (RegionStateFactory) regionStateFactoryProvider, AppComponentImpl.getRegionRouterProvider(appComponent));
    }

    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // A new view model factory is built on each injection over this fragment's own map.
      RegionListFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      // injectPresenter receives a new ErrorModel for the region current at injection time.
      RegionListFragmentInjector.injectPresenter(instance, AppComponentImpl.getNavigationHandler(appComponent));
      // A new RegionNavigator for each injection.
      RegionListFragmentInjector.injectNavigator(instance, new RegionNavigator());
      return instance;
    }

    private Map viewModelFactoryMap() {
      return ImmutableMap.of(RegionViewModel.class, regionPresenterProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), viewModelFactoryMap());
    }

    @Override
    public void inject(Object instance) {
      injectMembers((RegionListFragment) instance);
    }

    public void injectMembers(RegionListFragment instance) {
      injectRegionListFragment(instance);
    }

    private RegionListFragmentSubcomponent(AppComponentImpl appComponent,
        RegionListActivitySubcomponent activitySubcomponent, RegionListFragment instance) {
      this.appComponent = appComponent;
      this.activitySubcomponent = activitySubcomponent;
      initializeBindings(instance);
    }

  }

  /**
   * Builds one MainSubcomponentImpl per MainActivity. A null activity is rejected before the cast.
   */
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      return new MainSubcomponentImpl(appComponent, (MainActivity) activity);
    }
  }

  /**
   * Warning fragments under MainActivity. The factory is bound to that activity's subcomponent, so
   * the fragment shares its injector and view model map.
   */
  private static final class WarningFragmentSubcomponentFactory implements WarningFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public AndroidInjector create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      return new WarningSubcomponentImpl(appComponent, parentComponent, (WarningFragment) fragment);
    }

    private WarningFragmentSubcomponentFactory(AppComponentImpl appComponent,
        MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  /**
   * MainActivity subcomponent. It holds the builders of its fragments and the activity-scoped view
   * model providers that those fragments share through viewModelFactory().
   */
  private static final class MainSubcomponentImpl implements MainActivitySubcomponent {
    private Provider<WarningFragmentSubcomponent.Factory> warningProvider;

    private Provider warningViewModelProvider;

    private Provider<MenuPhoneFragmentSubcomponent.Factory> menuPhoneProvider;

    private Provider menuPhoneViewModelProvider;

    private Provider<PhoneActionListFragmentSubcomponent.Factory> phoneActionListProvider;

    private Provider<InfoFragmentSubcomponent.Factory> infoProvider;

    private Provider<ChatFragmentSubcomponent.Factory> chatProvider;

    private Provider chatSessionManagerProvider;

    private Provider chatViewModelProvider;

    private Provider profileInvitationViewModelProvider;

    private Provider profileChangeInvitationViewModelProvider;

    private Provider settingsViewModelProvider;

    /**
     * Used inside the anonymous Provider classes below, where this would mean the Provider.
     */
    private final MainSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * A new dispatching injector on each call. Fragments under MainActivity receive it, so they
     * can resolve both the app-level activities and the sibling fragments listed in
     * injectorFactories().
     */
    private DispatchingAndroidInjector injector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
    }

    private void initialize(MainActivity activity) {
      // Each get() builds a new factory bound to this activity subcomponent.
      this.warningProvider = new Provider<WarningFragmentSubcomponent.Factory>() {
        @Override
        public WarningFragmentSubcomponent.Factory get() {
          return new WarningFragmentSubcomponentFactory(appComponent, self);
        }
      };
      // WarningViewModelFactory captures the shared engineering-mode source provider.
      this.warningViewModelProvider = WarningViewModelFactory.create(
          appComponent.engineeringModeSourceProvider);
      this.menuPhoneProvider = new Provider<MenuPhoneFragmentSubcomponent.Factory>() {
        @Override
        public MenuPhoneFragmentSubcomponent.Factory get() {
          return new MenuPhoneFragmentSubcomponentFactory(appComponent, self);
        }
      };
      // Builds the CheckoutAddressViewModel provider. CheckoutPresenterFactory captures app
      // providers that are already assigned, and BannerRotator::new supplies a new rotator each
      // time. The two lambdas build a new DeleteAddressUseCaseImpl and CheckoutSnapshotSource
      // whenever the factory asks.
      this.menuPhoneViewModelProvider = BasketCheckoutFactory.create(
          CheckoutPresenterFactory.newInstance(appComponent.menuProvider, appComponent.regionRepositoryProvider,
              appComponent.orderDataProvider, BannerRotator::new, appComponent.tokenStoreProvider,
              appComponent.profileRepositoryProvider),
          appComponent.orderDataProvider, appComponent.changeAddressProvider,
          () -> new DeleteAddressUseCaseImpl((OrderData) appComponent.orderDataProvider.get(),
              (config.ConfigRepository) appComponent.configProvider.get(),
              (ProfileRepository) appComponent.profileRepositoryProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get()),
          () -> new CheckoutSnapshotSource((RegionRepository) appComponent.regionRepositoryProvider.get(),
              (OrderData) appComponent.orderDataProvider.get(), (TokenStore) appComponent.tokenStoreProvider.get()));
      // Runs last. The providers it assigns read only app-level fields and self.
      initializeCatalog();
    }

    private void initializeCatalog() {
      this.phoneActionListProvider = new Provider<PhoneActionListFragmentSubcomponent.Factory>() {
        @Override
        public PhoneActionListFragmentSubcomponent.Factory get() {
          return new PhoneActionListFragmentSubcomponentFactory(appComponent, self);
        }
      };
      // The factory receives this activity's injector and view model map as they are at get()
      // time. InfoFragment under MainActivity therefore sees all of the activity's view models
      // plus its own.
      this.infoProvider = new Provider<InfoFragmentSubcomponent.Factory>() {
        @Override
        public InfoFragmentSubcomponent.Factory get() {
          return new InfoFragmentSubcomponentFactory(appComponent, self.injector(), self.viewModelProviders());
        }
      };
      this.chatProvider = new Provider<ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(appComponent, self);
        }
      };
      // One chat session manager per activity: the default account, FCM pushes with no token yet
      // (the session builder refuses a token, even an empty one, when pushes are off).
      this.chatSessionManagerProvider = DoubleCheck.provider(() -> new app.delivery.di.ChatSessionManager(
          (Context) appComponent.contextProvider.get(), app.delivery.di.SessionSettings.Companion.getDEFAULT(), "", false));
      // ChatPresenterFactory captures chatSessionManagerProvider, so the session manager must be
      // assigned on the lines above.
      this.chatViewModelProvider = chat.ChatPresenterFactory.create(chatSessionManagerProvider, appComponent.tokenStoreProvider);
      // A new ProfileInvitationViewModel on each get(), over the shared profile repository.
      this.profileInvitationViewModelProvider = () -> new invitationui.ProfileInvitationViewModel(
          (ProfileRepository) appComponent.profileRepositoryProvider.get());
      this.profileChangeInvitationViewModelProvider = app.profile2.ProfileChangeInvitationPresenterFactory.create(
          appComponent.profileRepositoryProvider);
      // The consents view model over the server's consents (UserConsentsQuery, SaveConsentsMutation).
      this.settingsViewModelProvider = app.settings.SettingsFactory.create(
          () -> new app.notifications.settings.NotificationSettingsRepository(appComponent.apolloClientProvider,
              (TokenRetrier) appComponent.tokenRetrierProvider.get()),
          appComponent.authAnalyticsProvider, appComponent.tokenStoreProvider);
    }

    private DeepLinkNavigator deepLinkNavigator() {
      // A new navigator on each call, with a new deep link handler.
      return new DeepLinkNavigator((LinkOpener) appComponent.linkOpenerProvider.get());
    }

    private MainActivity injectFields(MainActivity activity) {
      // The activity shares the component's token store and basket.
      MainActivityMembersInjector.injectTokenStore(activity, (TokenStore) appComponent.tokenStoreProvider.get());
      MainActivityMembersInjector.injectCart(activity, (CartModel) appComponent.basketProvider.get());
      // The nav adapter is supplied as a lambda, so each call builds a new menu from the token
      // store and region preferences as they are at that time.
      MainActivityMembersInjector.injectNavAdapterProvider(activity, () -> appComponent.navigationModule.provideNavMenu(
          appComponent.navigationModule.provideNavMenuFactory((Context) appComponent.contextProvider.get(),
              (TokenStore) appComponent.tokenStoreProvider.get(), (RegionPreferences) appComponent.regionPreferencesProvider.get())));
      // provideSettingsStore() is called once for each injection.
      MainActivityMembersInjector.injectBasketHost(activity, appComponent.appModule.provideSettingsStore());
      // A new RestaurantMapOpener for each injection.
      MainActivityMembersInjector.injectFragmentOpener(activity, new RestaurantMapOpener());
      // The region code is formatted once, at injection.
      MainActivityMembersInjector.injectMenuItemListener(activity, appComponent.appModule.provideCallButton(
          (Context) appComponent.contextProvider.get(), appComponent.appModule.formatRegionCode(appComponent.getCurrentRegion())));
      // The injector that fragments of this activity use to find their subcomponents.
      MainActivityMembersInjector.injectEventRouter(activity, injector());
      return activity;
    }

    // Injector factories keyed by the Android class they inject.
    private Map injectorFactories() {
      // The app-level injectors and the fragment injectors owned by this subcomponent. The
      // expected size is only a capacity hint. A key added twice makes build() throw
      // IllegalArgumentException.
      return ImmutableMap.builderWithExpectedSize(27)
          .put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent))
          .put(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent))
          .put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent))
          .put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent))
          .put(WarningFragment.class, warningProvider)
          // -- menu and catalog: injectors --
          .put(MenuPhoneFragment.class, menuPhoneProvider)
          .put(PhoneActionListFragment.class, phoneActionListProvider)
          // -- basket, checkout and payment: injectors --
          // -- login and profile: injectors --
          .put(ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment.class,
              (Provider) () -> new ProfileInvitationFragmentSubcomponentFactory(appComponent, self))
          .put(ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment.class,
              (Provider) () -> new ProfileChangeInvitationFragmentSubcomponentFactory(appComponent, self))
          .put(ru.t1l.feature.settings.ui.SettingsFragment.class, (Provider) () -> new SettingsFragmentSubcomponentFactory(appComponent, self))
          // -- address, maps, info, chat and partner link: injectors --
          .put(ru.t1l.feature.info.presentation.InfoFragment.class, infoProvider)
          .put(ru.t1l.feature.chat.presentation.ChatFragment.class, chatProvider)
          // -- links, warning and push: injectors --
          // -- orders and repeat order: injectors --
          // -- address search, address map and saved address: injectors --
          // -- other screens of the pieces: injectors --
          .put(ru.t1l.feature.restaurantmap.RestaurantMapFragment.class, (Provider) () -> (RestaurantMapFragmentSubcomponent.Factory)
              fragment -> new RestaurantMapSubcomponentImpl(appComponent, self))
          .build();
    }

    // View model providers keyed by view model class.
    private Map viewModelProviders() {
      // Fragment subcomponents that add their own entry (PhoneActionList and Info) putAll this map
      // first. None of them may add a class already listed here, or their build() throws.
      return ImmutableMap.builderWithExpectedSize(8)
          .put(EngineeringModeViewModel.class, warningViewModelProvider)
          // -- menu and catalog: view models --
          .put(CheckoutAddressViewModel.class, menuPhoneViewModelProvider)
          // -- basket, checkout and payment: view models --
          // -- login and profile: view models --
          .put(invitationui.ProfileInvitationViewModel.class, profileInvitationViewModelProvider)
          .put(app.profile2.ProfileViewModel.class, profileChangeInvitationViewModelProvider)
          .put(app.settings.SettingsViewModel.class, settingsViewModelProvider)
          // -- address, maps, info, chat and partner link: view models --
          .put(chat.ChatViewModel.class, chatViewModelProvider)
          // -- links, warning and push: view models --
          // -- orders and repeat order: view models --
          // -- address search, address map and saved address: view models --
          // -- other screens of the pieces: view models --
          .build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new factory is built on every call over this subcomponent's activity-scoped providers.
      return ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent), viewModelProviders());
    }

    @Override
    public void inject(Object activity) {
      injectFields((MainActivity) activity);
    }

    /**
     * appComponent is set before initialize, because the factory calls there read its fields at
     * once.
     */
    private MainSubcomponentImpl(AppComponentImpl appComponent, MainActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }
  }

  /**
   * Under MainActivity the warning fragment gets the activity's injector and its full view model
   * factory, which includes EngineeringModeViewModel.
   */
  private static final class WarningSubcomponentImpl implements WarningFragmentSubcomponent {
    private final WarningSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private WarningFragment injectFields(WarningFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      WarningFragmentInjector.injectViewModelFactory(fragment, parentImpl.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((WarningFragment) fragment);
    }

    private WarningSubcomponentImpl(AppComponentImpl appComponent, MainSubcomponentImpl parentImpl,
        WarningFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  // -- menu and catalog: subcomponents --

  interface DishListActivityComponent extends AndroidInjector {
    /**
     * Builder for the dish list activity; an instance comes from dishListActivityProvider under
     * the DishListActivity key.
     */
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface CategoryFragmentComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface PageFragmentComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  /**
   * Builds one DishListSubcomponentImpl per activity, after rejecting a null argument.
   */
  private static final class DishListActivitySubcomponentFactory implements DishListActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new DishListSubcomponentImpl(appComponent, (DishListActivity) instance);
    }

    private DishListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  /**
   * Each create makes a new CategoryUrlReader for the category subcomponent.
   */
  private static final class CategoryFragmentSubcomponentFactory implements CategoryFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final DishListSubcomponentImpl dishListComponent;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new CategorySubcomponentImpl(appComponent, dishListComponent, new CategoryUrlReader(), (CategoryFragment) instance);
    }

    private CategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DishListSubcomponentImpl dishListSubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.dishListComponent = dishListSubcomponentImpl;
    }
  }

  /**
   * Shared by the dish list and the action page activity. hostInjector is a Supplier, so the page
   * fragment gets its host's injector built at its own injection time.
   */
  private static final class PageFragmentSubcomponentBuilder implements PageFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final java.util.function.Supplier<DispatchingAndroidInjector> hostInjector;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      // Each page fragment subcomponent gets a new PageFragmentHelper.
      return new PageSubcomponentImpl(appComponent, hostInjector, new PageFragmentHelper(), (PageFragment) instance);
    }

    private PageFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl,
        java.util.function.Supplier<DispatchingAndroidInjector> hostInjector) {
      this.appComponent = appComponentImpl;
      this.hostInjector = hostInjector;
    }
  }

  interface PhoneActionListFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface PageActionActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface SearchActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  /**
   * Phone action list fragments under MainActivity, bound to that activity's subcomponent.
   */
  private static final class PhoneActionListFragmentSubcomponentFactory implements PhoneActionListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public AndroidInjector create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhoneActionListFragmentSubcomponentImpl(appComponent, parentComponent, (PhoneActionListFragment) fragment);
    }

    private PhoneActionListFragmentSubcomponentFactory(AppComponentImpl appComponent,
        MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Phone action list under MainActivity. Its view model factory is the activity's map plus
   * ActionListViewModel.
   */
  private static final class PhoneActionListFragmentSubcomponentImpl implements PhoneActionListFragmentSubcomponent {
    private Provider actionRepositoryProvider;

    private Provider phoneActionListViewModelProvider;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private void initialize(PhoneActionListFragment fragment) {
      // PresenterFactory captures the client and region providers. Retrier::new gives a new
      // retrier each time one is needed.
      this.actionRepositoryProvider = PresenterFactory.create(appComponent.apolloClientProvider, Retrier::new,
          appComponent.regionRepositoryProvider);
      // A new ActionListViewModel on each get(), over actionRepositoryProvider.get() and the
      // shared region repository.
      this.phoneActionListViewModelProvider = () -> new ActionListViewModel(
          (ActionRepository) actionRepositoryProvider.get(), (RegionRepository) appComponent.regionRepositoryProvider.get());
    }

    private PhoneActionListFragment injectFields(PhoneActionListFragment fragment) {
      // injectMenuState receives a new ErrorModel.
      PhoneActionListInjector.injectMenuState(fragment, AppComponentImpl.getNavigationHandler(appComponent));
      // ImmutableMap.builder().build() throws IllegalArgumentException if the parent map ever also
      // binds ActionListViewModel.
      PhoneActionListInjector.injectViewModelFactory(fragment, ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent), ImmutableMap.builder().putAll(parentImpl.viewModelProviders())
              .put(ActionListViewModel.class, phoneActionListViewModelProvider).build()));
      // A new ActionRouter for each injection.
      PhoneActionListInjector.injectActionListState(fragment, new ActionRouter());
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((PhoneActionListFragment) fragment);
    }

    private PhoneActionListFragmentSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, PhoneActionListFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
      initialize(fragment);
    }
  }

  /**
   * Builds one PageActionActivitySubcomponent per activity, after rejecting a null argument.
   */
  private static final class PageActionActivitySubcomponentFactory implements PageActionActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new PageActionActivitySubcomponent(appComponent, (PageActionActivity) instance);
    }

    private PageActionActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Action page activity: the app-level map plus PageFragment.
   */
  private static final class PageActionActivitySubcomponent implements PageActionActivityComponent {
    private Provider pageFragmentSubcomponentBuilderProvider;

    private final AppComponentImpl appComponent;

    private void initProviders(PageActionActivity activity) {
      // this::createAndroidInjector defers building the injector until the page fragment is
      // injected.
      pageFragmentSubcomponentBuilderProvider = () -> new PageFragmentSubcomponentBuilder(appComponent, this::createAndroidInjector);
    }

    private PageActionActivity injectPageActionActivity(PageActionActivity activity) {
      // The activity's injector, built now.
      PageActionActivityInjector.setAndroidInjector(activity, createAndroidInjector());
      PageActionActivityInjector.setBasket(activity, (CartModel) appComponent.basketProvider.get());
      // A new AppNavigator for each activity.
      PageActionActivityInjector.setBasketHost(activity, new AppNavigator());
      return activity;
    }

    // Injector factories for every screen reachable from this activity, plus its page fragment.
    private DispatchingAndroidInjector createAndroidInjector() {
      // PageFragment is not among the app-level keys, so the added entry never repeats a key.
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builder()
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(PageFragment.class, pageFragmentSubcomponentBuilderProvider).build(), ImmutableMap.of());
    }

    @Override
    public void inject(Object instance) {
      injectPageActionActivity((PageActionActivity) instance);
    }

    private PageActionActivitySubcomponent(AppComponentImpl appComponent, PageActionActivity activity) {
      this.appComponent = appComponent;
      initProviders(activity);
    }
  }

  /**
   * Builds one SearchActivitySubcomponent per activity, after rejecting a null argument.
   */
  private static final class SearchActivityComponentBuilder implements SearchActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new SearchActivitySubcomponent(appComponent, (SearchActivity) instance);
    }

    private SearchActivityComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Component for SearchActivity. The navigator, view model, basket repository and order tracker
   * are all built anew on each injection.
   */
  private static final class SearchActivitySubcomponent implements SearchActivityComponent {
    private final AppComponentImpl appComponent;

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      SearchActivityBinder.setNavigator(activity, new app.navigation3.AppNavigator());
      SearchActivityBinder.setBasket(activity, (CartModel) appComponent.basketProvider.get());
      SearchActivityBinder.setViewModel(activity, createSearchPresenter());
      return activity;
    }

    /**
     * A new ShopBasketRepository with one client built now and a new Retrier.
     */
    private ShopBasketRepository createSearchPresenterModule() {
      return new ShopBasketRepository((RegionRepository) appComponent.regionRepositoryProvider.get(),
          new Retrier(), (ApolloClient) appComponent.apolloClientProvider.get(),
          (OrderData) appComponent.orderDataProvider.get());
    }

    /**
     * A new OrderTracker with its own ProductAnalytics.
     */
    private OrderTracker createSearchRepository() {
      return new OrderTracker((CartModel) appComponent.basketProvider.get(), AppComponentImpl.getProductAnalytics(appComponent));
    }

    private SearchViewModel createSearchPresenter() {
      // The view model receives two basket trackers: one from getBasketAddTracker and one
      // OrderTracker, each with its own ProductAnalytics.
      return new SearchViewModel(createSearchPresenterModule(), AppComponentImpl.getBasketAddTracker(appComponent),
          createSearchRepository(), (CartModel) appComponent.basketProvider.get(),
          (RegionRepository) appComponent.regionRepositoryProvider.get());
    }

    @Override
    public void inject(Object instance) {
      injectSearchActivity((SearchActivity) instance);
    }

    private SearchActivitySubcomponent(AppComponentImpl appComponent, SearchActivity activity) {
      this.appComponent = appComponent;
    }
  }

  interface DishActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  interface DishSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  /**
   * Builds one DishActivitySubcomponentImpl per activity, after rejecting a null argument.
   */
  private static final class DishActivitySubcomponentFactory implements DishActivitySubcomponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new DishActivitySubcomponentImpl(appComponent, (DishActivityKt) instance);
    }

    private DishActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Each fragment subcomponent gets a new DishArguments.
   */
  private static final class DishFragmentSubcomponentFactory implements DishSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final DishActivitySubcomponentImpl dishActivitySubcomponent;

    private DishFragmentSubcomponentFactory(AppComponentImpl appComponent,
        DishActivitySubcomponentImpl dishActivitySubcomponent) {
      this.appComponent = appComponent;
      this.dishActivitySubcomponent = dishActivitySubcomponent;
    }

    @Override
    public AndroidInjector create(Object module) {
      Preconditions.checkNotNull(module);
      return new DishFragmentSubcomponentImpl(appComponent, dishActivitySubcomponent, new DishArguments(), (DishFragment) module);
    }
  }

  /**
   * Subcomponent for one DishFragment: the fragment-scoped providers for dish id, slug, order
   * tracker and details view model.
   */
  private static final class DishFragmentSubcomponentImpl implements DishSubcomponent {
    private Provider fragmentProvider;

    private Provider dishIdProvider;

    private Provider dishTitleProvider;

    private Provider cartModelProvider;

    private Provider dishDetailsViewModelProvider;

    private final AppComponentImpl appComponent;

    private final DishActivitySubcomponentImpl dishActivitySubcomponent;

    @SuppressWarnings("unchecked")
    private void initialize(DishArguments dishArgumentsParam, DishFragment dishFragmentParam) {
      // Wraps the fragment. The id and title factories read it through DishArguments.
      this.fragmentProvider = InstanceFactory.create(dishFragmentParam);
      this.dishIdProvider = DishIdFactory.create(dishArgumentsParam, fragmentProvider);
      this.dishTitleProvider = DishTitleFactory.create(dishArgumentsParam, fragmentProvider);
      // The lambda builds a new ProductAnalytics each time CartModelFactory calls it.
      this.cartModelProvider = CartModelFactory.create(appComponent.basketProvider, () -> AppComponentImpl.getProductAnalytics(appComponent));
      // The activity's dish view model and list providers are read from dishActivitySubcomponent
      // now, so the activity subcomponent must have run its initialize first. Argument order sets
      // each provider's role.
      this.dishDetailsViewModelProvider = DishDetailsViewModelFactory.create(dishActivitySubcomponent.dishViewModelFactoryProvider,
          dishIdProvider, dishTitleProvider, appComponent.basketProvider, () -> AppComponentImpl.getBasketAddTracker(appComponent),
          dishActivitySubcomponent.dishListViewModelProvider, cartModelProvider, appComponent.regionRepositoryProvider);
    }

    private DishFragment injectDishFragment(DishFragment instance) {
      // The fragment's injector is the host activity's, built anew.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dishActivitySubcomponent.createComponentMap());
      DishFragmentInjector.injectViewModelFactory(instance, ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent), ImmutableMap.of(DishDetailsViewModel.class, dishDetailsViewModelProvider)));
      // A new ErrorModel for the region current at injection time.
      DishFragmentInjector.injectErrorModel(instance, AppComponentImpl.getNavigationHandler(appComponent));
      return instance;
    }

    @Override
    public void inject(Object module) {
      injectDishFragment((DishFragment) module);
    }

    private DishFragmentSubcomponentImpl(AppComponentImpl appComponent,
        DishActivitySubcomponentImpl dishActivitySubcomponent, DishArguments dishArgumentsParam,
        DishFragment dishFragmentParam) {
      this.appComponent = appComponent;
      this.dishActivitySubcomponent = dishActivitySubcomponent;
      initialize(dishArgumentsParam, dishFragmentParam);
    }
  }

  /**
   * Subcomponent for one DishActivityKt. Dish fragment subcomponents are created under it and read
   * its providers.
   */
  private static final class DishActivitySubcomponentImpl implements DishActivitySubcomponent {
    private Provider dishFragmentBuilderProvider;

    private Provider dishViewModelFactoryProvider;

    private Provider dishListViewModelProvider;

    private final DishActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(DishActivityKt dishActivityParam) {
      this.dishFragmentBuilderProvider = () -> new DishFragmentSubcomponentFactory(appComponent, self);
      // Retrier::new gives DishViewModelFactory a new retrier each time it asks.
      this.dishViewModelFactoryProvider = DishViewModelFactory.create(appComponent.apolloClientProvider,
          appComponent.regionRepositoryProvider, Retrier::new);
      // SettingsFactory over the three trackers. Dish fragments read this provider directly by
      // field.
      this.dishListViewModelProvider = SettingsFactory.create(appComponent.appsFlyerProvider,
          appComponent.analyticsProvider, appComponent.galvenorTrackerProvider);
    }

    private DishActivityKt injectDishActivity(DishActivityKt instance) {
      // The activity's dispatcher is the app map plus DishFragment.
      DishActivityInjector.injectDispatcher(instance, createComponentMap());
      DishActivityInjector.injectCart(instance, (CartModel) appComponent.basketProvider.get());
      DishActivityInjector.injectNavigator(instance, new AppNavigator());
      // The menu listener and badge binder are new for each injection; the listener carries the
      // region code formatted now.
      DishActivityInjector.injectMenuItemListener(instance, AppComponentImpl.getMenuItemListener(appComponent));
      DishActivityInjector.injectMenuBadgeBinder(instance, AppComponentImpl.getMenuBadgeBinder(appComponent));
      return instance;
    }

    /**
     * Returns a new dispatching injector, not a map: the app-level entries plus DishFragment.
     */
    private DispatchingAndroidInjector createComponentMap() {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builder()
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(DishFragment.class, dishFragmentBuilderProvider).build(), ImmutableMap.of());
    }

    @Override
    public void inject(Object instance) {
      injectDishActivity((DishActivityKt) instance);
    }

    private DishActivitySubcomponentImpl(AppComponentImpl appComponent, DishActivityKt dishActivityParam) {
      this.appComponent = appComponent;
      initialize(dishActivityParam);
    }
  }

  /**
   * DishListActivity: the category list (CategoryFragment) or one category page (PageFragment).
   */
  private static final class DishListSubcomponentImpl implements DishListActivityComponent {
    private Provider categoryFragmentProvider;

    private Provider pageFragmentProvider;

    private final DishListSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private void initialize(DishListActivity activity) {
      // The providers capture self, so each fragment factory is bound to this activity.
      this.categoryFragmentProvider = () -> new CategoryFragmentSubcomponentFactory(appComponent, self);
      // self::injector defers building the injector until the page fragment is injected.
      this.pageFragmentProvider = () -> new PageFragmentSubcomponentBuilder(appComponent, self::injector);
    }

    private DispatchingAndroidInjector injector() {
      // The warning fragment's factory is built inline on each get(). CategoryFragment,
      // WarningFragment and PageFragment are absent from the app map, so build() does not meet a
      // repeated key.
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builder()
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(CategoryFragment.class, categoryFragmentProvider)
          .put(WarningFragment.class, (Provider) () -> new DishListWarningFragmentSubcomponentFactory(appComponent, self))
          .put(PageFragment.class, pageFragmentProvider).build(), ImmutableMap.of());
    }

    private DishListActivity injectDishListActivity(DishListActivity activity) {
      // injectPresenter receives the activity's dispatching injector.
      DishListActivityInjector.injectPresenter(activity, injector());
      DishListActivityInjector.injectDishRepository(activity, (CartModel) appComponent.basketProvider.get());
      DishListActivityInjector.injectHelper(activity, new AppNavigator());
      // The menu item listener is built now with the current region code.
      DishListActivityInjector.injectRouter(activity, AppComponentImpl.getMenuItemListener(appComponent));
      DishListActivityInjector.injectCoordinator(activity, AppComponentImpl.getMenuBadgeBinder(appComponent));
      return activity;
    }

    @Override
    public void inject(Object instance) {
      injectDishListActivity((DishListActivity) instance);
    }

    private DishListSubcomponentImpl(AppComponentImpl appComponent, DishListActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }
  }

  /**
   * Category fragment under the dish list. Its MenuViewModel combines the category URL read from
   * the fragment, a shop resolver and an order snapshot.
   */
  private static final class CategorySubcomponentImpl implements CategoryFragmentComponent {
    private Provider menuViewModelProvider;

    private final AppComponentImpl appComponent;

    private final DishListSubcomponentImpl dishListComponent;

    private void initialize(CategoryUrlReader reader, CategoryFragment fragment) {
      // All three inputs are lambdas, so the URL is read from the fragment only when the view
      // model is made. Each call builds a new resolver with its own RegionMenuRepository, client
      // and retrier.
      this.menuViewModelProvider = CategoryPresenterFactory.create(() -> reader.readCategoryUrl(fragment),
          () -> new DeliveryShopResolver(new RegionMenuRepository((ApolloClient) appComponent.apolloClientProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get(), new Retrier()),
              (OrderData) appComponent.orderDataProvider.get(), (RegionRepository) appComponent.regionRepositoryProvider.get()),
          () -> new OrderSnapshotSource((OrderData) appComponent.orderDataProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get()));
    }

    private CategoryFragment injectCategoryFragment(CategoryFragment fragment) {
      // injectRouter gets the host dish list's injector, built now.
      CategoryFragmentInjector.injectRouter(fragment, dishListComponent.injector());
      CategoryFragmentInjector.injectViewModelFactory(fragment, ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent), ImmutableMap.of(MenuViewModel.class, menuViewModelProvider)));
      // A new ErrorModel for the region current at injection time.
      CategoryFragmentInjector.injectPresenter(fragment, AppComponentImpl.getNavigationHandler(appComponent));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectCategoryFragment((CategoryFragment) instance);
    }

    private CategorySubcomponentImpl(AppComponentImpl appComponent, DishListSubcomponentImpl dishListComponent,
        CategoryUrlReader reader, CategoryFragment fragment) {
      this.appComponent = appComponent;
      this.dishListComponent = dishListComponent;
      initialize(reader, fragment);
    }
  }

  /**
   * Component for one PageFragment, under the dish list or the action page activity. The
   * PageFragmentHelper reads the page's arguments for the view model.
   */
  private static final class PageSubcomponentImpl implements PageFragmentComponent {
    /**
     * Built once per fragment subcomponent in initProviders.
     */
    private Provider pageViewModelProvider;

    private final AppComponentImpl appComponent;

    private final java.util.function.Supplier<DispatchingAndroidInjector> hostInjector;

    private final PageFragmentHelper pageFragmentHelper;

    private void initProviders(PageFragmentHelper helper, PageFragment fragment) {
      // Each lambda reads the fragment through PageFragmentHelper when PageViewModelFactory calls
      // it, and argument order fixes each one's role. The loader, event sink and snapshot source
      // are new on each call.
      pageViewModelProvider = PageViewModelFactory.create(() -> helper.getPageTag(fragment), () -> helper.getPageUrl(fragment),
          () -> helper.getContentState(fragment),
          () -> new CatalogPageLoader((ApolloClient) appComponent.apolloClientProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get(), new Retrier(),
              (OrderData) appComponent.orderDataProvider.get()),
          appComponent.basketProvider, () -> AppComponentImpl.getBasketAddTracker(appComponent),
          () -> new GalvenorEventSink((GalvenorTracker) appComponent.galvenorTrackerProvider.get()),
          helper::isNotWasabi, () -> helper.isSmallContent(fragment),
          () -> new OrderSnapshotSource((OrderData) appComponent.orderDataProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get()),
          () -> helper.isCheckSnapshotOnResume(fragment));
    }

    private PageFragment injectPageFragment(PageFragment fragment) {
      // hostInjector.get() builds the host activity's injector now.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, hostInjector.get());
      PageFragmentInjector.injectViewModelFactory(fragment, ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent), ImmutableMap.of(CategoryPageViewModel.class, pageViewModelProvider)));
      // A new adapter for each injection, with new item delegates from createLayoutMap().
      PageFragmentInjector.injectCoordinator(fragment, new MixedPageAdapter(createLayoutMap()));
      // A new PageRouter for each injection.
      PageFragmentInjector.injectRouter(fragment, new PageRouter());
      PageFragmentInjector.injectTracker(fragment, AppComponentImpl.getNavigationHandler(appComponent));
      return fragment;
    }

    // Item delegates keyed by the layout they inflate.
    private Map createLayoutMap() {
      // Five layout ids map to five delegates. ImmutableMap.of throws on a repeated key, so each
      // layout may appear only once. Only the content item gets a movement method, and that one is
      // new on each call.
      return ImmutableMap.of(R.layout.page_category_dish_list_item_layout, pageFragmentHelper.createCategoryDishList(),
          R.layout.page_content_item, pageFragmentHelper.createContentItem(AppComponentImpl.getMovementMethod(appComponent)),
          R.layout.page_title_item, pageFragmentHelper.createTitleItem(), R.layout.page_image_item,
          pageFragmentHelper.createImageItem(), R.layout.page_category_header_layout, pageFragmentHelper.createCategoryHeader());
    }

    @Override
    public void inject(Object instance) {
      injectPageFragment((PageFragment) instance);
    }

    private PageSubcomponentImpl(AppComponentImpl appComponent,
        java.util.function.Supplier<DispatchingAndroidInjector> hostInjector,
        PageFragmentHelper pageFragmentHelper, PageFragment fragment) {
      this.appComponent = appComponent;
      this.hostInjector = hostInjector;
      this.pageFragmentHelper = pageFragmentHelper;
      initProviders(pageFragmentHelper, fragment);
    }
  }

  interface MenuPhoneFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  /**
   * Menu phone fragments under MainActivity, bound to that activity's subcomponent.
   */
  private static final class MenuPhoneFragmentSubcomponentFactory implements MenuPhoneFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public AndroidInjector create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuPhoneSubcomponentImpl(appComponent, parentComponent, (MenuPhoneFragment) fragment);
    }

    private MenuPhoneFragmentSubcomponentFactory(AppComponentImpl appComponent,
        MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Menu phone fragment: all of its members come from MainActivity's subcomponent, so its
   * CheckoutAddressViewModel is the activity-scoped provider.
   */
  private static final class MenuPhoneSubcomponentImpl implements MenuPhoneFragmentSubcomponent {
    private final MenuPhoneSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private MenuPhoneFragment injectFields(MenuPhoneFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      // injectMenuState receives a new ErrorModel.
      MenuPhoneInjector.injectMenuState(fragment, AppComponentImpl.getNavigationHandler(appComponent));
      // A new DeepLinkNavigator with a new link opener.
      MenuPhoneInjector.injectMenuRouter(fragment, parentImpl.deepLinkNavigator());
      MenuPhoneInjector.injectViewModelFactory(fragment, parentImpl.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((MenuPhoneFragment) fragment);
    }

    private MenuPhoneSubcomponentImpl(
        AppComponentImpl appComponent, MainSubcomponentImpl parentImpl, MenuPhoneFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  // -- basket, checkout and payment: subcomponents --

  /**
   * Builder for BasketActivity subcomponents; each gets a new BasketFragmentFactory.
   */
  private static final class BasketActivitySubcomponentFactory implements BasketActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    private BasketActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      // A new BasketFragmentFactory for each activity; initializeFactories wraps it in
      // BasketFragmentProvider.
      return new BasketActivitySubcomponent(appComponent, new BasketFragmentFactory(), (BasketActivity) activity);
    }
  }

  /**
   * Builder for the fragments of the basket activity: one class, a fragment subcomponent per
   * fragment class, each bound to the same activity subcomponent.
   */
  private static final class BasketFragmentSubcomponentFactory implements BasketComponent.BasketComponentBuilder,
      CheckoutComponent.CheckoutComponentBuilder, OrderComponent.OrderComponentBuilder, DeleteCardComponent.Builder,
      PaymentSelectionSubcomponent.Builder, WarningFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;
    private final BasketActivitySubcomponent basketActivitySubcomponent;
    /**
     * Set by the activity when it creates this builder; it decides which subcomponent create()
     * returns.
     */
    private final Class<?> fragmentClass;

    private BasketFragmentSubcomponentFactory(AppComponentImpl appComponent,
        BasketActivitySubcomponent basketActivitySubcomponent, Class<?> fragmentClass) {
      this.appComponent = appComponent;
      this.basketActivitySubcomponent = basketActivitySubcomponent;
      this.fragmentClass = fragmentClass;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      // Classes are compared by identity. BasketOrdersFragment, BasketFragment, DeleteCardFragment
      // and PaymentSelectionFragment each have a branch.
      if (fragmentClass == BasketOrdersFragment.class) {
        return new BasketOrdersFragmentSubcomponent(appComponent, basketActivitySubcomponent, (BasketOrdersFragment) instance);
      } else if (fragmentClass == BasketFragment.class) {
        return new BasketFragmentSubcomponent(appComponent, basketActivitySubcomponent, (BasketFragment) instance);
      } else if (fragmentClass == DeleteCardFragment.class) {
        return new DeleteCardFragmentSubcomponent(appComponent, basketActivitySubcomponent, (DeleteCardFragment) instance);
      } else if (fragmentClass == PaymentSelectionFragment.class) {
        return new PaymentSelectionFragmentSubcomponent(appComponent, basketActivitySubcomponent, (PaymentSelectionFragment) instance);
      }
      // Any other class falls through to the warning subcomponent, so the instance must then be a
      // WarningFragment or the cast fails. The activity map gives this builder only five classes,
      // so only WarningFragment reaches this line.
      return new BasketWarningFragmentSubcomponent(appComponent, basketActivitySubcomponent, (WarningFragment) instance);
    }
  }

  /**
   * Subcomponent for BasketActivity. It owns the builder providers for its fragments and the
   * EngineeringModeViewModel provider that those fragment subcomponents share.
   */
  private static final class BasketActivitySubcomponent implements BasketActivityComponent {
    private Provider warningFragmentProvider;
    private Provider paymentSelectionFragmentProvider;
    private Provider deleteCardFragmentProvider;
    private Provider basketOrdersFragmentProvider;
    private Provider basketFragmentProvider;
    /**
     * Activity-level provider from BasketFragmentProvider. It is distinct from the app component's
     * basketProvider of the same name.
     */
    private Provider basketProvider;
    /**
     * EngineeringModeViewModel provider shared by every fragment subcomponent of this activity.
     */
    private Provider engineeringModeProvider;
    private final BasketActivitySubcomponent self = this;
    private final AppComponentImpl appComponent;

    /**
     * Static accessors through which the fragment subcomponents reach this activity's provider,
     * injector and factory.
     */
    static Provider getEngineeringModeProvider(BasketActivitySubcomponent component) {
      return component.engineeringModeProvider;
    }

    static DispatchingAndroidInjector mapProviderKeyed(BasketActivitySubcomponent component) {
      return component.daggerProvidersMap();
    }

    static ViewModelProvider.Factory factoryProvider(BasketActivitySubcomponent component) {
      return component.viewModelFactory();
    }

    /**
     * A new BasketFragmentNavigator on each call, around this activity's basketProvider.
     */
    private BasketFragmentNavigator orderCartHelper() {
      return new BasketFragmentNavigator(basketProvider);
    }

    private DispatchingAndroidInjector daggerProvidersMap() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), ImmutableMap.of());
    }

    private void initializeFactories(BasketFragmentFactory basketFragmentFactory, BasketActivity instance) {
      // Each get() makes a new builder tagged with its fragment class. The tag, not the key it
      // sits under, picks the subcomponent in create().
      warningFragmentProvider = () -> new BasketFragmentSubcomponentFactory(appComponent, self, WarningFragment.class);
      paymentSelectionFragmentProvider = () -> new BasketFragmentSubcomponentFactory(appComponent, self, PaymentSelectionFragment.class);
      deleteCardFragmentProvider = () -> new BasketFragmentSubcomponentFactory(appComponent, self, DeleteCardFragment.class);
      basketOrdersFragmentProvider = () -> new BasketFragmentSubcomponentFactory(appComponent, self, BasketOrdersFragment.class);
      basketFragmentProvider = () -> new BasketFragmentSubcomponentFactory(appComponent, self, BasketFragment.class);
      basketProvider = BasketFragmentProvider.create(basketFragmentFactory);
      engineeringModeProvider = WarningViewModelFactory.create(appComponent.engineeringModeSourceProvider);
    }

    private BasketActivity injectBasketActivity(BasketActivity instance) {
      // The activity injector covers only the five basket fragments; the app-level classes are not
      // in this map.
      BasketActivityInjector.injectPresenter(instance, daggerProvidersMap());
      // injectViewModelFactory receives the BasketFragmentNavigator.
      BasketActivityInjector.injectViewModelFactory(instance, orderCartHelper());
      BasketActivityInjector.injectDispatcher(instance, new BasketResultHandler());
      return instance;
    }

    private Map mapOfInjectorFactories() {
      // Five entries under a size hint of ten. build() still throws on a repeated key.
      return ImmutableMap.builderWithExpectedSize(10)
          .put(WarningFragment.class, warningFragmentProvider)
          .put(PaymentSelectionFragment.class, paymentSelectionFragmentProvider)
          .put(DeleteCardFragment.class, deleteCardFragmentProvider)
          .put(BasketOrdersFragment.class, basketOrdersFragmentProvider)
          .put(BasketFragment.class, basketFragmentProvider)
          .build();
    }

    private Map viewModelFactoryMap() {
      // Only EngineeringModeViewModel is bound at the activity level. Fragment subcomponents pair
      // it with their own entry.
      return ImmutableMap.of(EngineeringModeViewModel.class, engineeringModeProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), viewModelFactoryMap());
    }

    @Override
    public void inject(Object instance) {
      injectBasketActivity((BasketActivity) instance);
    }

    private BasketActivitySubcomponent(AppComponentImpl appComponent,
        BasketFragmentFactory basketFragmentFactory, BasketActivity instance) {
      this.appComponent = appComponent;
      initializeFactories(basketFragmentFactory, instance);
    }
  }

  /**
   * Subcomponent for BasketFragment (the checkout form). It builds a CheckoutViewModel provider
   * per subcomponent and reuses the activity's EngineeringModeViewModel provider.
   */
  private static final class BasketFragmentSubcomponent implements CheckoutComponent {
    private Provider cartModelFactoryProvider;
    private Provider checkoutViewModelProvider;
    private final AppComponentImpl appComponent;
    private final BasketActivitySubcomponent basketActivitySubcomponent;

    private void initializeBindings(BasketFragment instance) {
      // c shortens the many app-component reads below.
      final AppComponentImpl c = appComponent;
      // appModule.provideAppId() is called on each get().
      final Provider fbTokenProvider = () -> c.appModule.provideAppId();
      // A new OrderDataPreferences on each get(), over the shared preferences. The same provider
      // object goes to both view model factories below.
      final Provider orderDataStorageProvider = () -> new OrderDataPreferences((SharedPreferences) c.appPreferencesProvider.get());
      // The cart model factory combines the shared basket with the item callback from
      // DetailsFactory.
      cartModelFactoryProvider = CartModelFactory.create(c.basketProvider, c.itemCallbackProvider);
      // Argument order sets each provider's role in CheckoutViewModelFactory. The nested
      // app.checkout.di factory is built once here and passed as a single argument.
      checkoutViewModelProvider = CheckoutViewModelFactory.create(c.basketProvider, c.orderDataProvider,
          c.gatewayProvider, fbTokenProvider, c.tokenStoreProvider, c.basketViewProvider, c.addToCartProvider,
          cartModelFactoryProvider, c.configProvider,
          () -> new PreferencesStore((SharedPreferences) c.appPreferencesProvider.get()), c.checkoutAuthAnalyticsProvider,
          app.checkout.di.CheckoutViewModelFactory.create(c.orderDataProvider, fbTokenProvider, c.basketProvider,
              c.gatewayProvider, orderDataStorageProvider),
          orderDataStorageProvider);
    }

    private BasketFragment injectBasketFragment(BasketFragment instance) {
      // All basket fragments share the activity's injector, built anew for each injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
      CheckoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      // A new SlotPickerController for each injection.
      CheckoutFragmentInjector.injectSlotPicker(instance, new SlotPickerController());
      CheckoutFragmentInjector.injectErrorModel(instance, AppComponentImpl.getNavigationHandler(appComponent));
      // The call button carries the region code formatted at injection.
      CheckoutFragmentInjector.injectMenuListener(instance, appComponent.appModule.provideCallButton(
          (Context) appComponent.contextProvider.get(), appComponent.appModule.formatRegionCode(appComponent.getCurrentRegion())));
      return instance;
    }

    private Map injectorFactoryMap() {
      // Two pairs with distinct keys, so ImmutableMap.of does not throw.
      return ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent), CheckoutViewModel.class, checkoutViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), injectorFactoryMap());
    }

    @Override
    public void inject(Object instance) {
      injectBasketFragment((BasketFragment) instance);
    }

    private BasketFragmentSubcomponent(AppComponentImpl appComponent,
        BasketActivitySubcomponent basketActivitySubcomponent, BasketFragment instance) {
      this.appComponent = appComponent;
      this.basketActivitySubcomponent = basketActivitySubcomponent;
      initializeBindings(instance);
    }
  }

  private static final class BasketOrdersFragmentSubcomponent implements OrderComponent {
    private Provider cartModelFactoryProvider;
    private Provider basketOrdersViewModelProvider;
    private final AppComponentImpl appComponent;
    private final BasketActivitySubcomponent basketActivitySubcomponent;

    private void initializeBindings(BasketOrdersFragment instance) {
      // A cart model provider per subcomponent, over the shared basket and item callback.
      cartModelFactoryProvider = CartModelFactory.create(appComponent.basketProvider, appComponent.itemCallbackProvider);
      // Argument order sets each provider's role in BasketOrdersViewModelFactory.
      basketOrdersViewModelProvider = BasketOrdersViewModelFactory.create(appComponent.basketProvider, appComponent.gatewayProvider,
          appComponent.tokenStoreProvider, appComponent.engineeringModeSourceProvider, appComponent.addToCartProvider,
          appComponent.basketViewProvider, cartModelFactoryProvider);
    }

    private BasketOrdersFragment injectBasketOrdersFragment(BasketOrdersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
      BasketOrdersFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      // A new FinishingNavigator for each injection.
      BasketOrdersFragmentInjector.injectPresenter(instance, new FinishingNavigator());
      // injectNavigator receives a new ErrorModel.
      BasketOrdersFragmentInjector.injectNavigator(instance, AppComponentImpl.getNavigationHandler(appComponent));
      // The router carries the region code formatted at injection.
      BasketOrdersFragmentInjector.injectRouter(instance, appComponent.appModule.provideCallButton(
          (Context) appComponent.contextProvider.get(), appComponent.appModule.formatRegionCode(appComponent.getCurrentRegion())));
      return instance;
    }

    private Map injectorFactoryMap() {
      return ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent), BasketOrdersViewModel.class, basketOrdersViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), injectorFactoryMap());
    }

    @Override
    public void inject(Object instance) {
      injectBasketOrdersFragment((BasketOrdersFragment) instance);
    }

    private BasketOrdersFragmentSubcomponent(AppComponentImpl appComponent,
        BasketActivitySubcomponent basketActivitySubcomponent, BasketOrdersFragment instance) {
      this.appComponent = appComponent;
      this.basketActivitySubcomponent = basketActivitySubcomponent;
      initializeBindings(instance);
    }
  }

  private static final class DeleteCardFragmentSubcomponent implements DeleteCardComponent {
    private Provider basketCheckoutViewModelProvider;
    private final AppComponentImpl appComponent;
    private final BasketActivitySubcomponent basketActivitySubcomponent;

    private DeleteCardFragment injectDeleteCardFragment(DeleteCardFragment instance) {
      // injectNavigator receives the activity's dispatching injector.
      DeleteCardFragmentInjector.injectNavigator(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
      DeleteCardFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      DeleteCardFragmentInjector.injectPresenter(instance, new BottomSheetDismisser());
      return instance;
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent),
              BasketCheckoutViewModel.class, basketCheckoutViewModelProvider));
    }

    @Override
    public void inject(Object instance) {
      injectDeleteCardFragment((DeleteCardFragment) instance);
    }

    private DeleteCardFragmentSubcomponent(AppComponentImpl appComponent,
        BasketActivitySubcomponent basketActivitySubcomponent, DeleteCardFragment instance) {
      this.appComponent = appComponent;
      this.basketActivitySubcomponent = basketActivitySubcomponent;
      // Assigned in the constructor. CheckoutFactory captures the shared order data and gateway
      // providers.
      basketCheckoutViewModelProvider = CheckoutFactory.create(appComponent.orderDataProvider, appComponent.gatewayProvider);
    }
  }

  private static final class PaymentSelectionFragmentSubcomponent implements PaymentSelectionSubcomponent {
    private Provider paymentViewModelProvider;
    private final AppComponentImpl appComponent;
    private final BasketActivitySubcomponent basketActivitySubcomponent;

    private PaymentSelectionFragment injectPaymentSelectionFragment(PaymentSelectionFragment instance) {
      // injectRouter receives the activity's dispatching injector.
      PaymentSelectionFragmentInjector.injectRouter(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
      PaymentSelectionFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      // A new PaymentCoordinator for each injection.
      PaymentSelectionFragmentInjector.injectCoordinator(instance, new PaymentCoordinator());
      return instance;
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent),
              PaymentViewModel.class, paymentViewModelProvider));
    }

    @Override
    public void inject(Object instance) {
      injectPaymentSelectionFragment((PaymentSelectionFragment) instance);
    }

    private PaymentSelectionFragmentSubcomponent(AppComponentImpl appComponent,
        BasketActivitySubcomponent basketActivitySubcomponent, PaymentSelectionFragment instance) {
      this.appComponent = appComponent;
      this.basketActivitySubcomponent = basketActivitySubcomponent;
      // One provider per subcomponent over the shared order data.
      paymentViewModelProvider = OrderDataViewModelProvider.create(appComponent.orderDataProvider);
    }
  }

  /**
   * Subcomponent for the basket activity's WarningFragment: everything comes from the basket
   * activity subcomponent.
   */
  private static final class BasketWarningFragmentSubcomponent implements WarningFragmentSubcomponent {
    private final BasketActivitySubcomponent basketActivitySubcomponent;

    @Override
    public void inject(Object instance) {
      WarningFragment fragment = (WarningFragment) instance;
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
      // The factory binds only EngineeringModeViewModel, unlike the other basket fragments, which
      // add their own view model next to it.
      WarningFragmentInjector.injectViewModelFactory(fragment, BasketActivitySubcomponent.factoryProvider(basketActivitySubcomponent));
    }

    /**
     * Only the activity subcomponent is kept; the injection needs nothing else.
     */
    private BasketWarningFragmentSubcomponent(AppComponentImpl appComponent,
        BasketActivitySubcomponent basketActivitySubcomponent, WarningFragment instance) {
      this.basketActivitySubcomponent = basketActivitySubcomponent;
    }
  }

  // -- login and profile: subcomponents --

  interface ProfileChangeInvitationFragmentSubcomponent extends AndroidInjector {
    /**
     * Factory for the change-invitation fragment; the MainActivity map hands out an instance under
     * that fragment's class.
     */
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface ProfileInvitationFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface SettingsFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface PromoCodesFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  private static final class ProfileChangeInvitationFragmentSubcomponentFactory implements ProfileChangeInvitationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    /**
     * Returns the subcomponent type rather than AndroidInjector, which Java allows as a covariant
     * return.
     */
    @Override
    public ProfileChangeInvitationFragmentSubcomponent create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileChangeInvitationFragmentSubcomponentImpl(appComponent, parentComponent,
          (ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment) fragment);
    }

    private ProfileChangeInvitationFragmentSubcomponentFactory(
        AppComponentImpl appComponent, MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  private static final class ProfileInvitationFragmentSubcomponentFactory implements ProfileInvitationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public ProfileInvitationFragmentSubcomponent create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileInvitationSubcomponentImpl(appComponent, parentComponent,
          (ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment) fragment);
    }

    private ProfileInvitationFragmentSubcomponentFactory(
        AppComponentImpl appComponent, MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public SettingsFragmentSubcomponent create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsSubcomponentImpl(appComponent, parentComponent, (ru.t1l.feature.settings.ui.SettingsFragment) fragment);
    }

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponent, MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  private static final class ProfileChangeInvitationFragmentSubcomponentImpl implements ProfileChangeInvitationFragmentSubcomponent {
    private final ProfileChangeInvitationFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment injectFields(
        ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment fragment) {
      // The view model factory is MainActivity's, so ProfileViewModel comes from
      // profileChangeInvitationViewModelProvider.
      app.profile2.ProfileChangeInvitationFragmentInjector.injectViewModelFactory(fragment, parentImpl.viewModelFactory());
      // A new NavigatorCallbacks for each injection.
      app.profile2.ProfileChangeInvitationFragmentInjector.injectNavigator(fragment, new changeinvitationnav.NavigatorCallbacks());
      // injectAnalytics receives MainActivity's dispatching injector, built now.
      app.profile2.ProfileChangeInvitationFragmentInjector.injectAnalytics(fragment, parentImpl.injector());
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment) fragment);
    }

    private ProfileChangeInvitationFragmentSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  private static final class ProfileInvitationSubcomponentImpl implements ProfileInvitationFragmentSubcomponent {
    private final ProfileInvitationSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment injectFields(
        ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      // Members are set through setters rather than a members-injector class. The factory is the
      // activity's, which binds ProfileInvitationViewModel.
      fragment.setFactory(parentImpl.viewModelFactory());
      // A new profile navigator for each injection.
      fragment.setNavigator(new app.profile.nav.ProfileNavigatorImpl());
      // A new ErrorModel for the region current at injection time.
      fragment.setErrorModel(AppComponentImpl.getNavigationHandler(appComponent));
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment) fragment);
    }

    private ProfileInvitationSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  /** The advertising consents: error model, view model factory and the navigator, each into its own field. */
  private static final class SettingsSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final SettingsSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private ru.t1l.feature.settings.ui.SettingsFragment injectFields(ru.t1l.feature.settings.ui.SettingsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      // injectMenuState receives a new ErrorModel.
      app.settings.SettingsInjector.injectMenuState(fragment, AppComponentImpl.getNavigationHandler(appComponent));
      app.settings.SettingsInjector.injectViewModelFactory(fragment, parentImpl.viewModelFactory());
      // A new AppNavigator for each injection.
      app.settings.SettingsInjector.injectSettingsState(fragment, new navigation4.AppNavigator());
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((ru.t1l.feature.settings.ui.SettingsFragment) fragment);
    }

    private SettingsSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, ru.t1l.feature.settings.ui.SettingsFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  private static final class PromoCodesFragmentSubcomponentImpl implements PromoCodesFragmentSubcomponent {
    private Provider listViewModelProvider;
    private final AppComponentImpl appComponent;
    private final ProfileActivitySubcomponentImpl activityComponent;

    private void initializeViewModels() {
      // A new ListViewModel on each get(), over the shared profile repository, token store and
      // order data.
      this.listViewModelProvider = () -> new io.ListViewModel((ProfileRepository) appComponent.profileRepositoryProvider.get(),
          (TokenStore) appComponent.tokenStoreProvider.get(), (OrderData) appComponent.orderDataProvider.get());
    }

    private ru.t1l.feature.promocodes.ui.PromoCodesFragment injectPromoCodesFragment(ru.t1l.feature.promocodes.ui.PromoCodesFragment instance) {
      // The injector handed to the fragment is the profile activity's, built anew by
      // createInjector().
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, activityComponent.createInjector());
      instance.setFactory(ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(io.ListViewModel.class, listViewModelProvider)));
      // A new ErrorModel and a new movement method for each injection.
      instance.setErrorModel(AppComponentImpl.getNavigationHandler(appComponent));
      instance.setMovementMethod(AppComponentImpl.getMovementMethod(appComponent));
      // A new AuthLauncher for each injection.
      instance.setNavigator(new app.auth.AuthLauncher());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectPromoCodesFragment((ru.t1l.feature.promocodes.ui.PromoCodesFragment) instance);
    }

    private PromoCodesFragmentSubcomponentImpl(AppComponentImpl appComponent, ProfileActivitySubcomponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      initializeViewModels();
    }
  }

  interface AuthActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  /**
   * Builds one AuthActivitySubcomponentImpl per activity, after rejecting a null argument.
   */
  private static final class AuthActivitySubcomponentFactory implements AuthActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private AuthActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      return new AuthActivitySubcomponentImpl(appComponent, (AuthActivity) activity);
    }
  }

  /**
   * Login activity subcomponent. It holds builders for AuthFragment, CodeFragment and
   * GreetingsFragment, and one SmsCodeViewModel provider that all three fragments bind.
   */
  private static final class AuthActivitySubcomponentImpl implements AuthActivitySubcomponent {
    private Provider authActivityStateProvider;

    private Provider codeFragmentProvider;

    private Provider greetingsFragmentProvider;

    private Provider loginPresenterProvider;

    private Provider smsCodeViewModelProvider;

    private final AuthActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    static Provider getLoginPresenterProvider(AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.loginPresenterProvider;
    }

    static Provider getSmsCodeViewModelProvider(AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.smsCodeViewModelProvider;
    }

    static DispatchingAndroidInjector getComponentMap(AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.createComponentMap();
    }

    @SuppressWarnings("unchecked")
    private void initialize(AuthActivity authActivityParam) {
      // The anonymous classes use self, because this inside them would be the Provider.
      this.authActivityStateProvider = new Provider<LoginComponent.Builder>() {
        @Override
        public LoginComponent.Builder get() {
          return new AuthFragmentSubcomponentBuilder(appComponent, self);
        }
      };
      this.codeFragmentProvider = new Provider<CodeComponent.Builder>() {
        @Override
        public CodeComponent.Builder get() {
          return new CodeFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.greetingsFragmentProvider = new Provider<ActivityComponent.Builder>() {
        @Override
        public ActivityComponent.Builder get() {
          return new GreetingsFragmentSubcomponentBuilder(appComponent, self);
        }
      };
      // A new SmsCodeParser on each get().
      this.loginPresenterProvider = LoginPresenterFactory.create(() -> new SmsCodeParser());
      // DoubleCheck keeps the first SmsCodeViewModel for this activity subcomponent, so the
      // activity and its three fragments get the same instance from their factories. The unwrapped
      // loginPresenterProvider, which AuthFragmentSubcomponentImpl also reads, is not memoized.
      this.smsCodeViewModelProvider = DoubleCheck.provider(loginPresenterProvider);
    }

    private AuthActivity injectAuthActivity(AuthActivity instance) {
      // injectRouter receives the activity's dispatching injector.
      AuthActivityInjector.injectRouter(instance, createComponentMap());
      AuthActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * A new injector on each call. Each login fragment receives one when it is injected.
     */
    private DispatchingAndroidInjector createComponentMap() {
      return DispatchingAndroidInjector_Factory.newInstance(buildActivityMap(), ImmutableMap.of());
    }

    private Map buildActivityMap() {
      // The shared entries plus the three login fragments. Duplicate keys make build() throw, so
      // each fragment class may appear only once.
      return ImmutableMap.builderWithExpectedSize(8)
          .put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent))
          .put(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent))
          .put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent))
          .put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent))
          .put(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent))
          .put(AuthFragment.class, authActivityStateProvider)
          .put(CodeFragment.class, codeFragmentProvider)
          .put(GreetingsFragment.class, greetingsFragmentProvider)
          .build();
    }

    private Map buildViewModelMap() {
      return ImmutableMap.of(SmsCodeViewModel.class, smsCodeViewModelProvider);
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), buildViewModelMap());
    }

    @Override
    public void inject(Object instance) {
      injectAuthActivity((AuthActivity) instance);
    }

    private AuthActivitySubcomponentImpl(AppComponentImpl appComponent, AuthActivity authActivityParam) {
      this.appComponent = appComponent;
      initialize(authActivityParam);
    }
  }

  private static final class AuthFragmentSubcomponentBuilder implements LoginComponent.Builder {
    private final AppComponentImpl appComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    @Override
    public AndroidInjector create(Object instance) {
      return build((AuthFragment) instance);
    }

    public LoginComponent build(AuthFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new LoginReferrerReader for each fragment subcomponent.
      return new AuthFragmentSubcomponentImpl(appComponent, loginModule, new LoginReferrerReader(), fragment);
    }

    private AuthFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl,
        AuthActivitySubcomponentImpl loginModuleHolder) {
      this.appComponent = appComponentImpl;
      this.loginModule = loginModuleHolder;
    }
  }

  private static final class AuthFragmentSubcomponentImpl implements LoginComponent {
    private Provider authProvider;

    private Provider fragmentProvider;

    private Provider phoneProvider;

    private Provider phoneAuthViewModelProvider;

    private final AuthFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    @SuppressWarnings("unchecked")
    private void initialize(LoginReferrerReader loginReferrerReaderParam,
        AuthFragment authFragmentParam) {
      // A new auth use case provider; each of its get() calls builds a new AuthRepository.
      this.authProvider = AppComponentImpl.getAuthUseCaseProvider(appComponent);
      this.fragmentProvider = InstanceFactory.create(authFragmentParam);
      // PhoneProvider reads the phone from the wrapped fragment through the referrer reader.
      this.phoneProvider = PhoneProvider.create(loginReferrerReaderParam, fragmentProvider);
      // Argument order sets each role: auth use case, the activity's unwrapped login presenter
      // provider, token store, phone, and profile repository.
      this.phoneAuthViewModelProvider = AuthPresenterFactory.create(authProvider, AuthActivitySubcomponentImpl.getLoginPresenterProvider(loginModule), AppComponentImpl.getTokenStoreProvider(appComponent), phoneProvider, AppComponentImpl.getProfileProvider(appComponent));
    }

    private AuthFragment injectAuthFragment(AuthFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.getComponentMap(loginModule));
      AuthFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      // A new movement method for each injection.
      AuthFragmentInjector.injectMovementMethod(instance, AppComponentImpl.getMovementMethod(appComponent));
      return instance;
    }

    private Map buildViewModelMap() {
      // Two entries: the activity's memoized SmsCodeViewModel and this fragment's
      // PhoneAuthViewModel.
      return ImmutableMap.of(SmsCodeViewModel.class, AuthActivitySubcomponentImpl.getSmsCodeViewModelProvider(loginModule), PhoneAuthViewModel.class, phoneAuthViewModelProvider);
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), buildViewModelMap());
    }

    @Override
    public void inject(Object module) {
      injectAuthFragment((AuthFragment) module);
    }

    private AuthFragmentSubcomponentImpl(AppComponentImpl appComponent,
        AuthActivitySubcomponentImpl loginModule,
        LoginReferrerReader loginReferrerReaderParam, AuthFragment authFragmentParam) {
      this.appComponent = appComponent;
      this.loginModule = loginModule;
      initialize(loginReferrerReaderParam, authFragmentParam);
    }
  }

  private static final class CodeFragmentSubcomponentFactory implements CodeComponent.Builder {
    private final AppComponentImpl appComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      // A new CodeFragmentHelper for each fragment subcomponent.
      return new CodeFragmentSubcomponentImpl(appComponent, loginModule, new CodeFragmentHelper(), (CodeFragment) instance);
    }

    private CodeFragmentSubcomponentFactory(AppComponentImpl appComponent,
        AuthActivitySubcomponentImpl loginModule) {
      this.appComponent = appComponent;
      this.loginModule = loginModule;
    }
  }

  private static final class CodeFragmentSubcomponentImpl implements CodeComponent {
    private Provider authProvider;

    private Provider fragmentProvider;

    private Provider codeHintProvider;

    private Provider codeEnabledProvider;

    private Provider codeViewModelProvider;

    private final CodeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    @SuppressWarnings("unchecked")
    private void initialize(CodeFragmentHelper codeFragmentHelperParam,
        CodeFragment codeFragmentParam) {
      this.authProvider = AppComponentImpl.getAuthUseCaseProvider(appComponent);
      this.fragmentProvider = InstanceFactory.create(codeFragmentParam);
      // The hint and enabled providers both read the wrapped fragment through the same helper.
      this.codeHintProvider = CodeHintProvider.create(codeFragmentHelperParam, fragmentProvider);
      this.codeEnabledProvider = CodeEnabledProvider.create(codeFragmentHelperParam, fragmentProvider);
      // Argument order sets each role: auth use case, token store, hint and enabled flag.
      this.codeViewModelProvider = CodeViewModelProviderFactory.create(authProvider, AppComponentImpl.getTokenStoreProvider(appComponent), codeHintProvider, codeEnabledProvider);
    }

    private CodeFragment injectCodeFragment(CodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.getComponentMap(loginModule));
      // A new NavigationHelper for each injection.
      CodeFragmentInjector.injectNavigator(instance, new NavigationHelper());
      CodeFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map buildViewModelMap() {
      // Two entries: the activity's memoized SmsCodeViewModel and this fragment's CodeViewModel.
      return ImmutableMap.of(SmsCodeViewModel.class, AuthActivitySubcomponentImpl.getSmsCodeViewModelProvider(loginModule), CodeViewModel.class, codeViewModelProvider);
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), buildViewModelMap());
    }

    @Override
    public void inject(Object module) {
      injectCodeFragment((CodeFragment) module);
    }

    private CodeFragmentSubcomponentImpl(AppComponentImpl appComponent,
        AuthActivitySubcomponentImpl loginModule, CodeFragmentHelper codeFragmentHelperParam,
        CodeFragment codeFragmentParam) {
      this.appComponent = appComponent;
      this.loginModule = loginModule;
      initialize(codeFragmentHelperParam, codeFragmentParam);
    }
  }

  private static final class GreetingsFragmentSubcomponentBuilder implements ActivityComponent.Builder {
    private final AppComponentImpl applicationComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    private GreetingsFragmentSubcomponentBuilder(AppComponentImpl applicationComponent,
        AuthActivitySubcomponentImpl loginModule) {
      this.applicationComponent = applicationComponent;
      this.loginModule = loginModule;
    }

    @Override
    public AndroidInjector create(Object module) {
      Preconditions.checkNotNull(module);
      return new GreetingsFragmentSubcomponentImpl(applicationComponent, loginModule, (GreetingsFragment) module);
    }
  }

  private static final class GreetingsFragmentSubcomponentImpl implements ActivityComponent {
    private final GreetingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    private GreetingsFragmentSubcomponentImpl(AppComponentImpl appComponent,
        AuthActivitySubcomponentImpl loginModule, GreetingsFragment greetingsFragment) {
      this.appComponent = appComponent;
      this.loginModule = loginModule;
    }

    @Override
    public void inject(Object module) {
      injectGreetingsFragment((GreetingsFragment) module);
    }

    private GreetingsFragment injectGreetingsFragment(GreetingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.getComponentMap(loginModule));
      // injectRouter receives the token store itself, resolved now.
      GreetingsFragmentInjector.injectRouter(instance, (TokenStore) AppComponentImpl.getTokenStoreProvider(appComponent).get());
      GreetingsFragmentInjector.injectNavigator(instance, new NavigationHelper());
      GreetingsFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map buildViewModelMap() {
      // LoadingViewModel comes from ViewModelProvider2.getInstance(), not from this component's
      // providers.
      return ImmutableMap.of(SmsCodeViewModel.class, AuthActivitySubcomponentImpl.getSmsCodeViewModelProvider(loginModule), LoadingViewModel.class, ViewModelProvider2.getInstance());
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), buildViewModelMap());
    }
  }

  interface ProfileActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  /**
   * Builds one ProfileActivitySubcomponentImpl per activity, after rejecting a null argument.
   */
  private static final class ProfileActivitySubcomponentFactory implements ProfileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ProfileActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(appComponent, (ProfileActivity) activity);
    }
  }

  /**
   * Activity-level subcomponent for ProfileActivity. It creates builders for its fragments: the
   * profile with its tabs and the profile settings tab.
   */
  private static final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    private Provider profileFragmentBuilder;
    private Provider settingsFragmentBuilder;
    private Provider myOrdersFragmentBuilder;
    private Provider orderFragmentBuilder;
    private Provider promoCodesFragmentBuilder;
    private final ProfileActivitySubcomponentImpl self = this;
    private final AppComponentImpl component;

    /**
     * A new injector on each call; the activity and the promo-codes fragment each receive one.
     */
    private DispatchingAndroidInjector createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    private void initializeBuilders(ProfileActivity instance) {
      // Each get() returns a new lambda factory, and each create() of that factory builds one
      // fragment subcomponent.
      profileFragmentBuilder = () -> (AndroidInjector.Factory) fragment -> new ProfileFragmentSubcomponentImpl(component, self, (ProfileFragment) fragment);
      settingsFragmentBuilder = () -> (AndroidInjector.Factory) fragment -> new ProfileSettingsFragmentSubcomponentImpl(component, self,
          (ru.t1l.feature.profile.settings.ui.SettingsFragment) fragment);
      // The MyOrders and Order subcomponents take only the app component, not this activity.
      myOrdersFragmentBuilder = () -> (AndroidInjector.Factory) fragment -> new MyOrdersFragmentSubcomponentImpl(component,
          (ru.t1l.feature.orderlist.ui.MyOrdersFragment) fragment);
      // Passes false here; OrderActivity passes PushOrderEnabledFactory.isEnabled(reader) instead.
      orderFragmentBuilder = () -> (AndroidInjector.Factory) fragment -> new OrderFragmentSubcomponentImpl(component, false,
          (ru.t1l.feature.profile.order.ui.OrderFragment) fragment);
      // The fragment argument is not passed on; the subcomponent needs only the app component and
      // this activity.
      promoCodesFragmentBuilder = () -> (AndroidInjector.Factory) fragment -> new PromoCodesFragmentSubcomponentImpl(component, self);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      // injectNavigator receives the activity's dispatching injector.
      ProfileActivityInjector.injectNavigator(instance, createInjector());
      return instance;
    }

    private Map createInjectorMap() {
      // Nine entries under a size hint of eight. The builder grows as needed and still throws on a
      // repeated key.
      return ImmutableMap.builderWithExpectedSize(8)
          .put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(component))
          .put(MainActivity.class, AppComponentImpl.getMainActivityProvider(component))
          .put(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(component))
          .put(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(component))
          .put(ProfileFragment.class, profileFragmentBuilder)
          .put(ru.t1l.feature.profile.settings.ui.SettingsFragment.class, settingsFragmentBuilder)
          .put(ru.t1l.feature.orderlist.ui.MyOrdersFragment.class, myOrdersFragmentBuilder)
          .put(ru.t1l.feature.profile.order.ui.OrderFragment.class, orderFragmentBuilder)
          .put(ru.t1l.feature.promocodes.ui.PromoCodesFragment.class, promoCodesFragmentBuilder)
          .build();
    }

    @Override
    public void inject(Object instance) {
      injectProfileActivity((ProfileActivity) instance);
    }

    private ProfileActivitySubcomponentImpl(AppComponentImpl component, ProfileActivity instance) {
      this.component = component;
      initializeBuilders(instance);
    }
  }

  /**
   * The profile with its tabs: the logout and the promo-code check run in LogoutViewModel, the
   * tabs switch through the coordinator.
   */
  private static final class ProfileFragmentSubcomponentImpl implements AndroidInjector {
    private Provider presenterProvider;
    private final AppComponentImpl appComponent;
    private final ProfileActivitySubcomponentImpl activityComponent;

    private void initializeProfileProvider(ProfileFragment instance) {
      // ProfilePresenterFactory reads its providers by position: the logout action, the profile
      // repository, the error logger.
      this.presenterProvider = ProfilePresenterFactory.newInstance(
          () -> new account.LogoutInteractor((RemoteApi) appComponent.remoteApiProvider.get(),
              (TokenStore) appComponent.tokenStoreProvider.get(), (TokenRetrier) appComponent.tokenRetrierProvider.get(),
              (OrderData) appComponent.orderDataProvider.get(), (ActionCallbacks) appComponent.authAnalyticsProvider.get()),
          appComponent.profileRepositoryProvider,
          () -> appComponent.appModule.provideConnectionStatus());
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // A new Coordinator for each injection.
      ProfileFragmentInjector.injectCoordinator(instance, new navigation.Coordinator());
      ProfileFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(LogoutViewModel.class, presenterProvider));
    }

    @Override
    public void inject(Object instance) {
      injectProfileFragment((ProfileFragment) instance);
    }

    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponent,
        ProfileActivitySubcomponentImpl activityComponent, ProfileFragment instance) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      initializeProfileProvider(instance);
    }
  }

  /**
   * The profile settings tab: the user's data from the server (UserQuery) and its save
   * (UserMutation), the birthday picker and the address removal.
   */
  private static final class ProfileSettingsFragmentSubcomponentImpl implements AndroidInjector {
    private Provider presenterProvider;
    private Provider viewModelProvider;
    private final AppComponentImpl appComponent;
    private final ProfileActivitySubcomponentImpl activityComponent;

    private void initializeSettingsProviders(ru.t1l.feature.profile.settings.ui.SettingsFragment instance) {
      // The region is read through getCurrentRegion() each time the factory asks, and each call
      // gets a new ResponseChecker.
      this.presenterProvider = app.auth5.CheckoutPresenterFactory.create(appComponent.apolloClientProvider,
          () -> appComponent.getCurrentRegion(), appComponent.tokenRetrierProvider, appComponent.tokenStoreProvider,
          appComponent.remoteApiProvider, () -> new ResponseChecker());
      // A new SettingsViewModel on each get(). presenterProvider's value is cast to
      // SettingsRepository.
      this.viewModelProvider = () -> new ru.t1l.feature.profile.settings.ui.SettingsViewModel(
          (app.settings.SettingsRepository) presenterProvider.get(), (ActionCallbacks) appComponent.authAnalyticsProvider.get(),
          (OrderData) appComponent.orderDataProvider.get(), (TokenStore) appComponent.tokenStoreProvider.get());
    }

    private ru.t1l.feature.profile.settings.ui.SettingsFragment injectSettingsFragment(
        ru.t1l.feature.profile.settings.ui.SettingsFragment instance) {
      instance.setFactory(ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(ru.t1l.feature.profile.settings.ui.SettingsViewModel.class, viewModelProvider)));
      // A new adapter and router for each injection.
      instance.setAdapter(new ru.t1l.feature.profile.settings.ui.SettingsAdapter());
      instance.setNavigator(new navigation.Router());
      // A new ErrorModel for the region current at injection time.
      instance.setErrorModel(AppComponentImpl.getNavigationHandler(appComponent));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectSettingsFragment((ru.t1l.feature.profile.settings.ui.SettingsFragment) instance);
    }

    private ProfileSettingsFragmentSubcomponentImpl(AppComponentImpl appComponent,
        ProfileActivitySubcomponentImpl activityComponent, ru.t1l.feature.profile.settings.ui.SettingsFragment instance) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      initializeSettingsProviders(instance);
    }
  }

  // -- address, maps, info, chat and partner link: subcomponents --

  interface OgonFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  /** OgonFragment (put by the link screen into whatever activity shows it): app-level injector. */
  private static final class OgonFragmentSubcomponentFactory implements OgonFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      // A new OgonLinkReader for each fragment subcomponent.
      return new OgonFragmentSubcomponentImpl(appComponent, new app.cyroria.OgonLinkReader(),
          (ru.t1l.feature.ogon.presentation.OgonFragment) fragment);
    }

    private OgonFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class OgonFragmentSubcomponentImpl implements OgonFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private Provider titleSourceProvider;

    private Provider linkViewModelProvider;

    /** titleSourceProvider (the fragment's link argument) must exist before linkViewModelProvider. */
    private void initialize(final app.cyroria.OgonLinkReader linkReader,
        final ru.t1l.feature.ogon.presentation.OgonFragment fragment) {
      // The method reference wraps the provider from OgonTitleProvider.create in a new Provider
      // whose get() delegates to it. The fragment is captured by the lambda and read only when
      // asked.
      this.titleSourceProvider = app.cyroria.OgonTitleProvider.create(linkReader, () -> fragment)::get;
      // A new LinkViewModel on each get(). The title string is read at that time, and a new
      // OgonRepository is built over the client provider and a fresh TokenRetrier.
      this.linkViewModelProvider = () -> new link.viewmodel.LinkViewModel((String) titleSourceProvider.get(),
          (TokenStore) appComponent.tokenStoreProvider.get(),
          new app.di2.OgonRepository(appComponent.apolloClientProvider, (TokenRetrier) appComponent.tokenRetrierProvider.get()));
    }

    @Override
    public void inject(Object instance) {
      ru.t1l.feature.ogon.presentation.OgonFragment fragment = (ru.t1l.feature.ogon.presentation.OgonFragment) instance;
      // The fragment's injector is the app-level one.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingAndroidInjector());
      // LinkViewModel is the only view model bound here; the others come from the app-level providers.
      fragment.factory = ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(link.viewmodel.LinkViewModel.class, linkViewModelProvider));
    }

    private OgonFragmentSubcomponentImpl(AppComponentImpl appComponent,
        app.cyroria.OgonLinkReader linkReader, ru.t1l.feature.ogon.presentation.OgonFragment fragment) {
      // appComponent is set first because initialize reads it.
      this.appComponent = appComponent;
      initialize(linkReader, fragment);
    }
  }

  interface ChatFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  private static final class ChatFragmentSubcomponentFactory implements ChatFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public AndroidInjector create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      // The fragment is checked for null but not kept; ChatComponentImpl receives only the two
      // components.
      return new ChatComponentImpl(appComponent, parentComponent);
    }

    private ChatFragmentSubcomponentFactory(AppComponentImpl appComponent,
        MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  private static final class ChatComponentImpl implements ChatFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl activityComponent;

    private ru.t1l.feature.chat.presentation.ChatFragment injectFields(ru.t1l.feature.chat.presentation.ChatFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, activityComponent.injector());
      // The chat view model comes from MainActivity's map, whose ChatViewModel provider uses the
      // activity's one session manager.
      chat.ChatFragmentInjector.injectViewModelFactory(fragment, activityComponent.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((ru.t1l.feature.chat.presentation.ChatFragment) fragment);
    }

    private ChatComponentImpl(AppComponentImpl appComponent, MainSubcomponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }
  }

  interface InfoFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface InfoActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface AdditionalInfoActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface AboutFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface StaticPageActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface StaticPageFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  /**
   * InfoFragment in MainActivity or in InfoActivity: the host's injector and view models, plus
   * the fragment's own VersionViewModel.
   */
  private static final class InfoFragmentSubcomponentFactory implements InfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    /**
     * The host's injector as it was built when this factory was made. It is passed unchanged to
     * every InfoSubcomponentImpl.
     */
    private final DispatchingAndroidInjector hostInjector;

    private final Map hostViewModels;

    @Override
    public AndroidInjector create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      // The fragment is checked for null but not kept.
      return new InfoSubcomponentImpl(appComponent, hostInjector, hostViewModels);
    }

    private InfoFragmentSubcomponentFactory(AppComponentImpl appComponent, DispatchingAndroidInjector hostInjector,
        Map hostViewModels) {
      this.appComponent = appComponent;
      this.hostInjector = hostInjector;
      this.hostViewModels = hostViewModels;
    }
  }

  private static final class InfoSubcomponentImpl implements InfoFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final DispatchingAndroidInjector hostInjector;

    private final Map hostViewModels;

    private Provider infoViewModelProvider;

    private void initialize() {
      // The phone comes from the current region; the version is the app's version string.
      this.infoViewModelProvider = app.info.injection.InfoPresenterFactory.create(appComponent.regionRepositoryProvider,
          () -> app.navigation4.VersionProvider.provideVersion(new app.navigation4.AppVersionInfo()));
    }

    private Map viewModelProviders() {
      // build() throws if the host map already binds VersionViewModel. Under MainActivity the host
      // map has six entries; under InfoActivity it is empty.
      return ImmutableMap.builder().putAll(hostViewModels)
          .put(app.info.injection.VersionViewModel.class, infoViewModelProvider).build();
    }

    private ru.t1l.feature.info.presentation.InfoFragment injectFields(ru.t1l.feature.info.presentation.InfoFragment fragment) {
      // The fragment injects with the host's injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, hostInjector);
      app.info.injection.InfoFragmentInjector.injectViewModelFactory(fragment,
          ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent), viewModelProviders()));
      // A new NavigationCallbacksImpl for each injection.
      app.info.injection.InfoFragmentInjector.injectRouter(fragment, new routing.NavigationCallbacksImpl());
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((ru.t1l.feature.info.presentation.InfoFragment) fragment);
    }

    private InfoSubcomponentImpl(AppComponentImpl appComponent, DispatchingAndroidInjector hostInjector,
        Map hostViewModels) {
      this.appComponent = appComponent;
      this.hostInjector = hostInjector;
      this.hostViewModels = hostViewModels;
      initialize();
    }
  }

  private static final class InfoActivitySubcomponentFactory implements InfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      // Only the app component reaches the subcomponent; the activity instance is not kept.
      return new InfoActivitySubcomponentImpl(appComponent);
    }

    private InfoActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /** InfoActivity hosts InfoFragment; its injector is the app's plus the fragment's. */
  private static final class InfoActivitySubcomponentImpl implements InfoActivitySubcomponent {
    private final InfoActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private DispatchingAndroidInjector injector() {
      // The InfoFragment entry calls self.injector() only when its provider is asked, so building
      // this map does not recurse. Each fragment factory gets a fresh injector and an empty host
      // view model map.
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builder()
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(ru.t1l.feature.info.presentation.InfoFragment.class,
              (Provider) () -> new InfoFragmentSubcomponentFactory(appComponent, self.injector(), ImmutableMap.of()))
          .build(), ImmutableMap.of());
    }

    @Override
    public void inject(Object activity) {
      // injectPresenter receives the activity's dispatching injector.
      app.info.injection.InfoActivityInjector.injectPresenter((ru.t1l.feature.info.presentation.InfoActivity) activity, injector());
    }

    private InfoActivitySubcomponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class AdditionalInfoActivitySubcomponentFactory implements AdditionalInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      // Only the app component reaches the subcomponent; the activity instance is not kept.
      return new AdditionalInfoActivitySubcomponentImpl(appComponent);
    }

    private AdditionalInfoActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /** AdditionalInfoActivity hosts AboutFragment (or the delivery conditions). */
  private static final class AdditionalInfoActivitySubcomponentImpl implements AdditionalInfoActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private DispatchingAndroidInjector injector() {
      // AboutFragment's factory needs nothing from the graph. DeliveryConditionsFragment's factory
      // calls injector() again when a fragment is created, so that fragment gets a fresh copy of
      // this same map.
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builder()
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(ru.t1l.feature.about.ui.AboutFragment.class, (Provider) () -> new AboutFragmentSubcomponentFactory())
          .put(ru.t1l.feature.delivery.ui.DeliveryConditionsFragment.class, (Provider) () -> (DeliveryConditionsFragmentSubcomponent.Factory)
              fragment -> new DeliveryConditionsFragmentSubcomponentImpl(appComponent, injector()))
          .build(), ImmutableMap.of());
    }

    @Override
    public void inject(Object activity) {
      ((ru.t1l.info.AdditionalInfoActivity) activity).injector = injector();
    }

    private AdditionalInfoActivitySubcomponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  interface DeliveryConditionsFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  /**
   * DeliveryConditionsFragment: the region's minimum price and delivery time (DeliveryConditionsQuery)
   * in BannerViewModel; the fragment gets its host activity's injector.
   */
  private static final class DeliveryConditionsFragmentSubcomponentImpl implements DeliveryConditionsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final DispatchingAndroidInjector activityInjector;

    private final Provider deliveryConditionsViewModelProvider;

    private DeliveryConditionsFragmentSubcomponentImpl(AppComponentImpl appComponent, DispatchingAndroidInjector activityInjector) {
      this.appComponent = appComponent;
      this.activityInjector = activityInjector;
      // The view model provider is built once per subcomponent. Each factory call makes a new
      // ApolloRegionSource with one client built at that moment.
      this.deliveryConditionsViewModelProvider = app.delivery.injection.ConditionsPresenterFactory.create(
          () -> new app.region.ApolloRegionSource((ApolloClient) appComponent.apolloClientProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get()), appComponent.regionRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      ru.t1l.feature.delivery.ui.DeliveryConditionsFragment fragment = (ru.t1l.feature.delivery.ui.DeliveryConditionsFragment) instance;
      // The fragment gets the host activity's injector it was created with.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, activityInjector);
      app.delivery.injection.DeliveryConditionsFragmentInjector.injectViewModelFactory(fragment, ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(app.delivery.injection.BannerViewModel.class, deliveryConditionsViewModelProvider)));
      // A new DeliveryLinkOpener for each injection.
      app.delivery.injection.DeliveryConditionsFragmentInjector.injectNavigator(fragment, new app.delivery.DeliveryLinkOpener());
      // A new ErrorModel for the region current at injection time.
      app.delivery.injection.DeliveryConditionsFragmentInjector.injectPresenter(fragment, appComponent.getErrorModel());
    }
  }

  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object fragment) {
      Preconditions.checkNotNull(fragment);
      // Each subcomponent gets its own VersionHolder.
      final app.navigation4.VersionHolder versionHolder = new app.navigation4.VersionHolder();
      // The subcomponent is a lambda: injection sets the fragment's description to the version
      // resolved from the holder at that moment.
      return (AboutFragmentSubcomponent) instance -> feature.about.binding.AboutFragmentBinder.setDescription(
          (ru.t1l.feature.about.ui.AboutFragment) instance, app.navigation4.VersionStrings.resolveVersion(versionHolder));
    }
  }

  private static final class StaticPageActivitySubcomponentFactory implements StaticPageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      // A new StaticPageArgReader for each activity subcomponent.
      return new StaticPageActivitySubcomponentImpl(appComponent, new staticpage.StaticPageArgReader(),
          (ru.t1l.feature.staticpage.ui.StaticPageActivity) activity);
    }

    private StaticPageActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * StaticPageActivity: the page named by its extra is loaded with TextPageQuery; the fragment
   * gets the activity's view model factory.
   */
  private static final class StaticPageActivitySubcomponentImpl implements StaticPageActivitySubcomponent {
    private final StaticPageActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider presenterProvider;

    private void initProviders(final staticpage.StaticPageArgReader argReader,
        final ru.t1l.feature.staticpage.ui.StaticPageActivity activity) {
      // The page name is read from the activity through the arg reader each time the factory asks.
      // The executor is new on each call, with one client.
      presenterProvider = app.staticpage.di.StaticPageViewModelFactory.create(
          () -> new data.query.TextPageExecutor((ApolloClient) appComponent.apolloClientProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get()),
          () -> argReader.readStaticPageName(activity), appComponent.regionRepositoryProvider);
    }

    private DispatchingAndroidInjector injector() {
      // StaticPageFragment's factory and subcomponent are both lambdas that call back into
      // injectFragment on this activity subcomponent, so they hold no state of their own.
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builder()
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(ru.t1l.feature.staticpage.ui.StaticPageFragment.class, (Provider) () -> (StaticPageFragmentSubcomponent.Factory)
              fragment -> (StaticPageFragmentSubcomponent) instance -> self.injectFragment(
                  (ru.t1l.feature.staticpage.ui.StaticPageFragment) instance))
          .build(), ImmutableMap.of());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(app.staticpage.di.PageViewModel.class, presenterProvider));
    }

    private void injectFragment(ru.t1l.feature.staticpage.ui.StaticPageFragment fragment) {
      // Each fragment gets a new copy of the activity's injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, injector());
      app.staticpage.di.StaticPageFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      // Same result as AppComponentImpl.getMovementMethod, written inline.
      app.staticpage.di.StaticPageFragmentInjector.injectMovementMethod(fragment, appComponent.appModule.provideLinkMovementMethod(
          (Context) appComponent.contextProvider.get(), (LinkOpener) appComponent.linkOpenerProvider.get()));
      // A new ErrorModel for the region current at injection time.
      app.staticpage.di.StaticPageFragmentInjector.injectPresenter(fragment, appComponent.getErrorModel());
    }

    @Override
    public void inject(Object activity) {
      // The activity receives its dispatching injector, built now.
      app.staticpage.di.StaticPageActivityInjector.injectDependency((ru.t1l.feature.staticpage.ui.StaticPageActivity) activity, injector());
    }

    private StaticPageActivitySubcomponentImpl(AppComponentImpl appComponent, staticpage.StaticPageArgReader argReader,
        ru.t1l.feature.staticpage.ui.StaticPageActivity activity) {
      this.appComponent = appComponent;
      initProviders(argReader, activity);
    }
  }

  // -- links, warning and push: subcomponents --
  // -- orders and repeat order: subcomponents --

  /**
   * The profile's order history (UserOrdersQuery) with its repeat action. Its repository, cart
   * model and repeat use case are built here and not shared with OrderFragmentSubcomponentImpl.
   */
  private static final class MyOrdersFragmentSubcomponentImpl implements AndroidInjector {
    /**
     * Holds the order history repository from CartPresenterFactory; the view model casts its value
     * to OrderHistoryRepository.
     */
    private Provider cartPresenterProvider;
    private Provider signUpPresenterProvider;
    private Provider viewModelProvider;
    private final AppComponentImpl appComponent;

    private void initializeOrdersProviders(ru.t1l.feature.orderlist.ui.MyOrdersFragment instance) {
      // The region is read through getCurrentRegion() at each factory call, and each call gets a
      // new ResponseChecker.
      this.cartPresenterProvider = app.orders.CartPresenterFactory.create(appComponent.apolloClientProvider,
          appComponent.tokenRetrierProvider, () -> new ResponseChecker(), () -> appComponent.getCurrentRegion());
      // A repeat-order provider of this subcomponent's own, from the static helper below.
      this.signUpPresenterProvider = repeatOrderProvider(appComponent);
      // A new OrdersViewModel on each get(). The three error strings are passed as providers, so
      // they are read from resources only when the view model asks.
      this.viewModelProvider = () -> new ru.t1l.feature.orderlist.ui.OrdersViewModel(
          (app.orderhistory.OrderHistoryRepository) cartPresenterProvider.get(), (CartModel) appComponent.basketProvider.get(),
          (app.repeatorder.RepeatOrderUseCase) signUpPresenterProvider.get(),
          new catalog.ErrorMessages(string(appComponent, R.string.error_no_connection), string(appComponent, R.string.error_text),
              string(appComponent, R.string.no_find_error)),
          appComponent.appModule.provideConnectionStatus(), (TokenStore) appComponent.tokenStoreProvider.get(),
          (ActionCallbacks) appComponent.authAnalyticsProvider.get());
    }

    /**
     * RepeatOrderUseCase over RepeatOrderQuery: the order's dishes, each with its toppings and
     * removed ingredients, go into the basket.
     */
    static Provider repeatOrderProvider(AppComponentImpl appComponent) {
      // Built anew on each call, so the MyOrders and Order subcomponents never share one. Each
      // dish gets a new ToppingSelection, and the basket tracker and the OrderTracker each get
      // their own ProductAnalytics.
      return app.repeatorder.SignUpPresenterFactory.create(appComponent.basketProvider,
          () -> new app.order.data.OrderRepositoryImpl(appComponent.apolloClientProvider,
              (TokenRetrier) appComponent.tokenRetrierProvider.get(), new ResponseChecker()),
          () -> (app.dishfactory.DishCompositionFactory) dish -> new order.customize.ToppingSelection(dish),
          () -> AppComponentImpl.getBasketAddTracker(appComponent),
          () -> new OrderTracker((CartModel) appComponent.basketProvider.get(), AppComponentImpl.getProductAnalytics(appComponent)));
    }

    static javax.inject.Provider<String> string(AppComponentImpl appComponent, int id) {
      // The string is read from the app context on every get().
      return () -> ((Context) appComponent.contextProvider.get()).getString(id);
    }

    private ru.t1l.feature.orderlist.ui.MyOrdersFragment injectMyOrdersFragment(ru.t1l.feature.orderlist.ui.MyOrdersFragment instance) {
      instance.setFactory(ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(ru.t1l.feature.orderlist.ui.OrdersViewModel.class, viewModelProvider)));
      // A new adapter, presenter and dialog helper are created for every injected fragment.
      instance.setAdapter(new catalog.CatalogAdapter());
      // A new presenter and dialog helper for each injection.
      instance.setMyOrdersNavigator(new navigation.Presenter());
      instance.setDialog(new dialogs.AlertDialogHelper());
      // A new ErrorModel for the region current at injection time.
      instance.setErrorModel(AppComponentImpl.getNavigationHandler(appComponent));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectMyOrdersFragment((ru.t1l.feature.orderlist.ui.MyOrdersFragment) instance);
    }

    private MyOrdersFragmentSubcomponentImpl(AppComponentImpl appComponent, ru.t1l.feature.orderlist.ui.MyOrdersFragment instance) {
      this.appComponent = appComponent;
      initializeOrdersProviders(instance);
    }
  }

  /**
   * One order of the history (OrderQuery), read from the fragment's id and hash, with the same
   * repeat action as the list.
   */
  private static final class OrderFragmentSubcomponentImpl implements AndroidInjector {
    private Provider viewModelProvider;
    private final AppComponentImpl appComponent;

    /**
     * Not "enabled" in the profile, which shows the order's own title with its way back; enabled
     * in OrderActivity, whose toolbar has the title.
     */
    private void initializeOrderProviders(boolean enabled, ru.t1l.feature.profile.order.ui.OrderFragment instance) {
      // The id and hash are read from the fragment's arguments only when the factory calls the
      // lambdas. requireArguments() throws IllegalStateException if the fragment has none; a
      // missing id reads as 0 and a missing hash as null.
      this.viewModelProvider = app.di.order.OrderViewModelProvider.create(
          () -> instance.requireArguments().getLong("id"), () -> instance.requireArguments().getString("hash"),
          () -> new app.order.OrderRemoteSource(appComponent.apolloClientProvider,
              (TokenRetrier) appComponent.tokenRetrierProvider.get(), new ResponseChecker()),
          appComponent.basketProvider, () -> enabled, appComponent.authAnalyticsProvider,
          () -> new app.di.order.ErrorMessages(MyOrdersFragmentSubcomponentImpl.string(appComponent, R.string.error_no_connection),
              MyOrdersFragmentSubcomponentImpl.string(appComponent, R.string.error_text),
              MyOrdersFragmentSubcomponentImpl.string(appComponent, R.string.no_find_error)),
          MyOrdersFragmentSubcomponentImpl.repeatOrderProvider(appComponent),
          () -> appComponent.appModule.provideConnectionStatus(), appComponent.tokenStoreProvider);
    }

    private ru.t1l.feature.profile.order.ui.OrderFragment injectOrderFragment(ru.t1l.feature.profile.order.ui.OrderFragment instance) {
      // The factory binds only OrderViewModel.
      app.di.order.OrderFragmentInjector.injectViewModelFactory(instance, ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(ru.t1l.feature.profile.order.ui.OrderViewModel.class, viewModelProvider)));
      // A new dialog helper and navigator are created for every injected fragment.
      app.di.order.OrderFragmentInjector.injectNavigator(instance, new dialogs.AlertDialogHelper());
      // A new Tracker for each injection.
      app.di.order.OrderFragmentInjector.injectTracker(instance, new navigation.Tracker());
      // injectFormatter receives a new ErrorModel.
      app.di.order.OrderFragmentInjector.injectFormatter(instance, AppComponentImpl.getNavigationHandler(appComponent));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectOrderFragment((ru.t1l.feature.profile.order.ui.OrderFragment) instance);
    }

    private OrderFragmentSubcomponentImpl(AppComponentImpl appComponent, boolean enabled,
        ru.t1l.feature.profile.order.ui.OrderFragment instance) {
      this.appComponent = appComponent;
      initializeOrderProviders(enabled, instance);
    }
  }

  /**
   * The order screen of a push: the order named by the intent's "id" and "hash" in its
   * content frame. Nothing in the app starts it (no intent builder, link or push path names it).
   */
  private static final class OrderActivitySubcomponentImpl implements AndroidInjector {
    private final AppComponentImpl appComponent;
    private final app.pushorder.di.OrderIntentReader reader;

    private ru.t1l.feature.pushorder.OrderActivity injectOrderActivity(ru.t1l.feature.pushorder.OrderActivity instance) {
      // The navigator puts a new OrderFragment for the intent's id and hash into the content
      // frame, replacing whatever fragment is there.
      instance.setNavigator(activity -> activity.getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_frame, ru.t1l.feature.profile.order.ui.OrderFragment.Companion.newInstance(
              reader.readOrderId(instance), reader.readHash(instance)))
          .commit());
      // The activity's injector knows only OrderFragment. Each fragment gets a subcomponent whose
      // enabled flag comes from the intent reader at that moment.
      instance.setInjector(DispatchingAndroidInjector_Factory.newInstance((Map) ImmutableMap.of(
          ru.t1l.feature.profile.order.ui.OrderFragment.class,
          (Provider<AndroidInjector.Factory>) () -> fragment -> new OrderFragmentSubcomponentImpl(appComponent,
              app.pushorder.di.PushOrderEnabledFactory.isEnabled(reader), (ru.t1l.feature.profile.order.ui.OrderFragment) fragment)),
          ImmutableMap.of()));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectOrderActivity((ru.t1l.feature.pushorder.OrderActivity) instance);
    }

    private OrderActivitySubcomponentImpl(AppComponentImpl appComponent, app.pushorder.di.OrderIntentReader reader,
        ru.t1l.feature.pushorder.OrderActivity instance) {
      this.appComponent = appComponent;
      this.reader = reader;
    }
  }
  // -- address search, address map and saved address: subcomponents --
  // -- other screens of the pieces: subcomponents --

  private static final class DishListWarningFragmentSubcomponentFactory implements WarningFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final DishListSubcomponentImpl dishListComponent;

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      // The fragment is checked for null but not kept.
      return new DishListWarningSubcomponentImpl(appComponent, dishListComponent);
    }

    private DishListWarningFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DishListSubcomponentImpl dishListSubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.dishListComponent = dishListSubcomponentImpl;
    }
  }

  /** The dish list's engineering-mode line: its own EngineeringModeViewModel over the app's source. */
  private static final class DishListWarningSubcomponentImpl implements WarningFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final DishListSubcomponentImpl dishListComponent;

    @Override
    public void inject(Object instance) {
      WarningFragment fragment = (WarningFragment) instance;
      // The fragment gets the dish list's injector, built now.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dishListComponent.injector());
      // WarningViewModelFactory.create runs on each injection, so each warning fragment gets its
      // own provider object over the shared source.
      WarningFragmentInjector.injectViewModelFactory(fragment, ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(EngineeringModeViewModel.class, WarningViewModelFactory.create(appComponent.engineeringModeSourceProvider))));
    }

    private DishListWarningSubcomponentImpl(AppComponentImpl appComponent, DishListSubcomponentImpl dishListComponent) {
      this.appComponent = appComponent;
      this.dishListComponent = dishListComponent;
    }
  }

  interface AddressMapActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface AddressMapFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface AddressSearchSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  private static final class AddressMapActivitySubcomponentBuilder implements AddressMapActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      // The activity is checked for null but not kept; the subcomponent needs only the app
      // component.
      return new ActivityComponentImpl(appComponent);
    }

    private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * The address map activity and its fragments: the map (AddressEditViewModel, one level down in
   * the map fragment's component) and the search sheet (AddressSearchViewModel, activity level).
   */
  private static final class ActivityComponentImpl implements AddressMapActivitySubcomponent {
    /**
     * Named reference to this object for the lambdas in dispatchingAndroidInjector.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private final AppComponentImpl appComponent;

    private Provider addressSearchViewModelProvider;

    private Provider warningViewModelProvider;

    private void initialize() {
      // Both providers are built once per activity subcomponent; the map fragment's factory reuses
      // them through these fields.
      warningViewModelProvider = WarningViewModelFactory.create(appComponent.engineeringModeSourceProvider);
      // A new search view model on each get(), with a new repository, client and retrier.
      addressSearchViewModelProvider = () -> new app.address.AddressSearchViewModel(new address.AddressSearchRepositoryImpl(
          (ApolloClient) appComponent.apolloClientProvider.get(), (RegionRepository) appComponent.regionRepositoryProvider.get(),
          new Retrier()));
    }

    /** Built anew on every call: the app-level entries plus this activity's three fragments. */
    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      // Each lambda calls back into this subcomponent only when it is invoked, so building the map
      // does not recurse.
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builder()
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(WarningFragment.class, (Provider) () -> (WarningFragmentSubcomponent.Factory) fragment -> (WarningFragmentSubcomponent) instance -> {
            // The warning banner runs on this activity's injector and view model factory.
            DaggerFragment_MembersInjector.injectAndroidInjector((WarningFragment) instance, dispatchingAndroidInjector());
            WarningFragmentInjector.injectViewModelFactory((WarningFragment) instance, getViewModelFactory());
          })
          .put(ru.t1l.feature.addressmap.presentation.AddressMapFragment.class, (Provider) () -> (AddressMapFragmentSubcomponent.Factory)
              fragment -> new AddressMapFragmentComponentImpl(appComponent, activityComponentImpl, new addressmap.AddressMapTimeReader(),
                  (ru.t1l.feature.addressmap.presentation.AddressMapFragment) fragment))
          .put(ru.t1l.feature.searchaddress.presentation.AddressSearchFragment.class, (Provider) () -> (AddressSearchSubcomponent.Factory)
              fragment -> (AddressSearchSubcomponent) instance -> activityComponentImpl.injectAddressSearchFragment(
                  (ru.t1l.feature.searchaddress.presentation.AddressSearchFragment) instance))
          .build(), ImmutableMap.of());
    }

    /** The activity-level factory knows the search and warning view models. */
    private ViewModelProvider.Factory getViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(app.address.AddressSearchViewModel.class, addressSearchViewModelProvider,
              EngineeringModeViewModel.class, warningViewModelProvider));
    }

    /** A new AddressPicker on every injection, so fragments never share one. */
    private void injectAddressSearchFragment(ru.t1l.feature.searchaddress.presentation.AddressSearchFragment fragment) {
      // The search fragment gets a fresh copy of this activity's injector.
      fragment.injection = dispatchingAndroidInjector();
      // The search fragment uses the activity-level factory, which binds the search and warning
      // view models.
      fragment.factory = getViewModelFactory();
      fragment.navigator = new address.AddressPicker();
    }

    @Override
    public void inject(Object activity) {
      // The activity's own injector, built now, is the one its fragments find when they are
      // injected.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          (ru.t1l.feature.addressmap.presentation.AddressMapActivity) activity, dispatchingAndroidInjector());
    }

    private ActivityComponentImpl(AppComponentImpl appComponent) {
      // appComponent must be assigned before initialize(), which reads its providers.
      this.appComponent = appComponent;
      initialize();
    }
  }

  private static final class AddressMapFragmentComponentImpl implements AddressMapFragmentSubcomponent {
    private Provider addressMapViewModelProvider;

    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * The delivery time comes from this fragment's arguments; the camera's point is looked up
     * with AddressInfoByLocationQuery and ShopQuery (app.basket.presenter.RegionRepositoryImpl).
     */
    private void initialize(final addressmap.AddressMapTimeReader timeReader,
        final ru.t1l.feature.addressmap.presentation.AddressMapFragment fragment) {
      // The delivery time is read from the fragment through the time reader when the factory asks.
      // The region lookup repository is new on each call, with one client and a new retrier.
      addressMapViewModelProvider = address.edit.ChangeAddressPresenterFactory.create(() -> timeReader.getTime(fragment),
          appComponent.regionRepositoryProvider,
          () -> new app.basket.presenter.RegionRepositoryImpl((ApolloClient) appComponent.apolloClientProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get(), new Retrier()),
          appComponent.configProvider, appComponent.changeAddressProvider);
    }

    /** A superset of the activity's map with AddressEditViewModel added. */
    private ViewModelProvider.Factory getFactory() {
      // Three distinct keys, so ImmutableMap.of does not throw. The first two values are the
      // activity's provider objects, shared with the search sheet.
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(app.address.AddressSearchViewModel.class, activityComponent.addressSearchViewModelProvider,
              EngineeringModeViewModel.class, activityComponent.warningViewModelProvider,
              address.edit.AddressEditViewModel.class, addressMapViewModelProvider));
    }

    @Override
    public void inject(Object instance) {
      ru.t1l.feature.addressmap.presentation.AddressMapFragment fragment = (ru.t1l.feature.addressmap.presentation.AddressMapFragment) instance;
      address.edit.AddressMapFragmentInjector.injectViewModelFactory(fragment, getFactory());
      // A new LocationProvider over the app context for each injection.
      address.edit.AddressMapFragmentInjector.injectRouter(fragment,
          new app.location.LocationProvider((Context) appComponent.contextProvider.get()));
      // A new MapKitInitializer and a new FeatureNavigator for each injection.
      address.edit.AddressMapFragmentInjector.injectNavigator(fragment, new ru.talrolor.MapKitInitializer());
      address.edit.AddressMapFragmentInjector.injectPresenter(fragment, new app.fragments.FeatureNavigator());
    }

    private AddressMapFragmentComponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
        addressmap.AddressMapTimeReader timeReader, ru.t1l.feature.addressmap.presentation.AddressMapFragment fragment) {
      // Both parent references are set before initialize().
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      initialize(timeReader, fragment);
    }
  }

  interface ParseLinkActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  interface ParseLinkFragmentComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
  }

  /**
   * Builds one ParseLinkActivitySubcomponentImpl per activity, after rejecting a null argument.
   */
  private static final class ParseLinkActivitySubcomponentFactory implements ParseLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ParseLinkActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object activity) {
      Preconditions.checkNotNull(activity);
      return new ParseLinkActivitySubcomponentImpl(appComponent, (ParseLinkActivity) activity);
    }
  }

  private static final class ParseLinkFragmentSubcomponentFactory implements ParseLinkFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final ParseLinkActivitySubcomponentImpl activityComponent;

    @Override
    public AndroidInjector create(Object instance) {
      return build((ParseLinkFragment) instance);
    }

    public ParseLinkFragmentComponent build(ParseLinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new ParseLinkArguments for each fragment subcomponent.
      return new ParseLinkFragmentSubcomponentImpl(appComponent, activityComponent, new ParseLinkArguments(), fragment);
    }

    private ParseLinkFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ParseLinkActivitySubcomponentImpl parseLinkActivitySubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.activityComponent = parseLinkActivitySubcomponentImpl;
    }
  }

  private static final class ParseLinkActivitySubcomponentImpl implements ParseLinkActivitySubcomponent {
    private final ParseLinkActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider builderProvider;

    static DispatchingAndroidInjector androidInjector(ParseLinkActivitySubcomponentImpl component) {
      // A new injector on each call, from injectorMap().
      return DispatchingAndroidInjector_Factory.newInstance(component.injectorMap(), ImmutableMap.of());
    }

    @Override
    public void inject(Object instance) {
      // The activity's injector, built now.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((ParseLinkActivity) instance, androidInjector(this));
    }

    /**
     * The app-level entries plus ParseLinkFragment, which is bound to this activity's own
     * builderProvider.
     */
    private Map injectorMap() {
      // ParseLinkFragment is not among the 18 app-level keys, so the added entry never repeats a
      // key and the hint of 19 matches the total.
      return ImmutableMap.builderWithExpectedSize(19)
          .putAll(appComponent.getMapOfClassOfAndProvider())
          .put(ParseLinkFragment.class, builderProvider)
          .build();
    }

    private ParseLinkActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ParseLinkActivity parseLinkActivity) {
      this.appComponent = appComponentImpl;
      // Builds a new ParseLinkFragment injector factory on each request
      this.builderProvider = () -> new ParseLinkFragmentSubcomponentFactory(appComponent, self);
    }
  }

  private static final class ParseLinkFragmentSubcomponentImpl implements ParseLinkFragmentComponent {
    private final AppComponentImpl appComponent;

    private final ParseLinkActivitySubcomponentImpl activityComponent;

    private Provider regionViewModelProvider;

    @Override
    public void inject(Object instance) {
      injectParseLinkFragmentMembers((ParseLinkFragment) instance);
    }

    /**
     * The link is read from the fragment's arguments; the view model takes it with the parser,
     * the region repository and the region change.
     */
    private void initialize(final ParseLinkArguments arguments, final ParseLinkFragment fragment) {
      // The link string is read from the fragment only when the factory asks. DeepLinkParser::new
      // gives a new parser on each call.
      this.regionViewModelProvider = ParseLinkPresenterFactory.create(() -> arguments.readParseUrl(fragment),
          DeepLinkParser::new, appComponent.regionRepositoryProvider, appComponent.regionSearchProvider);
    }

    /**
     * The error panel's model comes from the app component. A new LinkHandler is created for every
     * injected fragment.
     */
    private ParseLinkFragment injectParseLinkFragmentMembers(ParseLinkFragment instance) {
      // The fragment gets the parent activity's injector, built now.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, ParseLinkActivitySubcomponentImpl.androidInjector(activityComponent));
      ParseLinkFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      // injectNavigator receives a new ErrorModel.
      ParseLinkFragmentInjector.injectNavigator(instance, AppComponentImpl.getNavigationHandler(appComponent));
      ParseLinkFragmentInjector.injectPresenter(instance, new LinkHandler());
      return instance;
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // The key is app.region2.RegionViewModel, a different class from the region.RegionViewModel
      // bound by the region list fragment.
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(app.region2.RegionViewModel.class, regionViewModelProvider));
    }

    private ParseLinkFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ParseLinkActivitySubcomponentImpl parseLinkActivitySubcomponentImpl,
        ParseLinkArguments parseLinkArguments, ParseLinkFragment parseLinkFragment) {
      this.appComponent = appComponentImpl;
      this.activityComponent = parseLinkActivitySubcomponentImpl;
      initialize(parseLinkArguments, parseLinkFragment);
    }
  }

  interface RestaurantMapFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
  }

  /**
   * The restaurant map: RestaurantListQuery for the stored region through RestaurantLoader; the
   * view model is keyed in this subcomponent's own factory.
   */
  private static final class RestaurantMapSubcomponentImpl implements RestaurantMapFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private final Provider restaurantMapViewModelProvider;

    private RestaurantMapFragment injectFields(RestaurantMapFragment fragment) {
      // The fragment gets MainActivity's injector, built now.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      // injectPresenter receives a new ErrorModel.
      RestaurantMapInjector.injectPresenter(fragment, AppComponentImpl.getNavigationHandler(appComponent));
      // A new MapKitInitializer for each injection.
      RestaurantMapInjector.injectNavigator(fragment, new ru.talrolor.MapKitInitializer());
      RestaurantMapInjector.injectViewModelFactory(fragment, ViewModelFactories.createFactory(
          AppComponentImpl.getViewModelModule(appComponent),
          ImmutableMap.of(app.res.consts.RestaurantViewModel.class, restaurantMapViewModelProvider)));
      return fragment;
    }

    @Override
    public void inject(Object fragment) {
      injectFields((RestaurantMapFragment) fragment);
    }

    private RestaurantMapSubcomponentImpl(AppComponentImpl appComponent, MainSubcomponentImpl parentImpl) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
      // Built once per fragment subcomponent. Each factory call makes a new RestaurantLoader with
      // one client and a new retrier.
      this.restaurantMapViewModelProvider = app.res.consts.PresenterFactory.create(
          () -> new restaurants.RestaurantLoader((ApolloClient) appComponent.apolloClientProvider.get(),
              (RegionRepository) appComponent.regionRepositoryProvider.get(), new Retrier()),
          appComponent.regionRepositoryProvider);
    }
  }
}
