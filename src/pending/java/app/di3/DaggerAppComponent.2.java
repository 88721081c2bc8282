package app.di3;

import android.content.Context;
import android.text.method.MovementMethod;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.navigation4.VersionHolder;
import app.navigation4.VersionPlugin;
import addressformat.AddressFormatter;
import addressmap.AddressMapFragment_MembersInjector;
import addressmap.AddressMapViewModel;
import addressmap.AddressMapViewModel_Factory;
import addressmapdata.AddressMapInteractor_Factory;
import addressmapscreen.AddressMapFragmentModule;
import addressmapscreen.AddressMapFragmentModule_ProvideArgumentsFactory;
import addressmapscreen.AddressMapFragmentSubcomponent;
import addresssearch.AddressSearchFragment_MembersInjector;
import app.address.AddressSearchViewModel;
import addresssearch.AddressSearchViewModel_Factory;
import addresssearchdata.AddressSearchInteractor_Factory;
import appstore.StoreLauncher;
import baseui.BaseActivity_MembersInjector;
import cache.CacheModule;
import converters.JsonConverterFactory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import interactors.InteractorModule;
import app.links2.LinkOpener;
import mainscreen.MainScreenModule;
import mapui.MapStyle;
import maps.MapConfig;
import network.ApiClient;
import okhttp3.OkHttpClient;
import permissions.LocationPermissionChecker;
import prefs.AppPreferences;
import app.data.region.Region;
import app.data.region.RegionRepository;
import remote.RemoteDataSource;
import serialization.JsonSerializer;
import session.SessionManager;
import storage.AppDatabase;
import storage.KeyValueStorage;
import token.TokenStore;
import tracking.AnalyticsFacade;
import update.UpdateViewModel;
import update.UpdateViewModel_Factory;
import updaterouting.UpdateRouter;
import updatescreen.UpdateActivityModule;
import updatescreen.UpdateActivityModule_ProvideArgumentsFactory;
import updatescreen.UpdateActivityModule_ProvideResultHandlerFactory;
import updateui.UpdateActivity_MembersInjector;
import viewmodel.ViewModelModule;
import viewmodel.ViewModelModule_ProvideViewModelFactoryFactory;
import warning.WarningFragment_MembersInjector;
import warning.WarningViewModel;
import warning.WarningViewModel_Factory;
import warningscreen.WarningSubcomponent;

import ru.talrolor.T1lApplication;
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics;
import ru.t1l.feature.about.ui.AboutFragment;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapFragment;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.info.presentation.InfoActivity;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.ogon.presentation.OgonFragment;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.pushorder.OrderActivity;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.search.presentation.SearchActivity;
import ru.t1l.feature.searchaddress.presentation.AddressSearchFragment;
import ru.t1l.feature.splashscreen.SplashScreenActivity;
import ru.t1l.feature.staticpage.ui.StaticPageActivity;
import ru.t1l.feature.update.presentation.ui.UpdateActivity;
import ru.t1l.feature.warning.presentation.WarningFragment;
import ru.t1l.info.AdditionalInfoActivity;
import ru.talrolor.main.MainActivity;

/**
 * Holds the app component and its activity and fragment subcomponents. Each fragment subcomponent
 * keeps both the app component and its parent activity component, so activity-level providers are
 * shared by every fragment under that activity.
 */
public abstract class DaggerAppComponent {

    /**
     * This builder returns ActivityComponentImpl, the component for the address map activity and
     * its fragments.
     */
    private static final class AddressMapActivitySubcomponentBuilder implements AddressMapSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AddressMapSubcomponent create(AddressMapActivity activity) {
            // A null activity throws NullPointerException here, before the activity component is
            // built.
            Preconditions.checkNotNull(activity);
            return new ActivityComponentImpl(appComponent, activity);
        }

        private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Creates About fragment components under an additional-info activity component. That parent
     * is captured when the builder is made.
     */
    private static final class AboutFragmentSubcomponentBuilder implements VersionPlugin.Option {
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponentImpl additionalInfoActivitySubcomponent;

        @Override
        public VersionPlugin create(AboutFragment fragment) {
            // A null fragment throws NullPointerException here, before any component is built.
            Preconditions.checkNotNull(fragment);
            // Every About fragment gets its own VersionHolder.
            return new AboutFragmentSubcomponentImpl(appComponent, additionalInfoActivitySubcomponent,
                    new VersionHolder(), fragment);
        }

        private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                AdditionalInfoActivitySubcomponentImpl additionalInfoActivitySubcomponent) {
            this.appComponent = appComponent;
            this.additionalInfoActivitySubcomponent = additionalInfoActivitySubcomponent;
        }
    }

    private static final class AdditionalInfoActivitySubcomponentBuilder
            implements AdditionalInfoActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AdditionalInfoActivitySubcomponent create(AdditionalInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            // Each call yields a separate component bound to the given activity.
            return new AdditionalInfoActivitySubcomponentImpl(appComponent, activity);
        }

        private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class AuthActivitySubcomponentBuilder implements AuthActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AuthActivitySubcomponent create(AuthActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new component is created for every AuthActivity instance passed in.
            return new AuthActivitySubcomponentImpl(appComponent, activity);
        }

        private AuthActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        private Provider tokenStoreProvider;
        private Provider appProvider;
        private Provider mapSettingsProvider;
        private Provider analyticsProvider;
        private Provider regionSourceProvider;
        private Provider basketProvider;
        private Provider connectionProvider;
        private Provider savedAddressesProvider;
        private Provider errorHandlerProvider;
        private Provider navigationProvider;
        private Provider baseUrlProvider;
        private Provider retryPolicyProvider;
        private Provider mapFactoryProvider;
        private Provider configProvider;
        private Provider otherRegionActionBottomSheetViewModelProvider;
        private Provider deviceLocationProvider;
        private Provider deliveryTypeSelectBottomSheetViewModelProvider;
        private Provider appPreferencesProvider;
        private Provider storeSelectBottomSheetViewModelProvider;
        private Provider appAuthorizationViewStateProvider;
        private Provider promoCodeInfoViewModelProvider;
        private Provider phoneActionListViewModelProvider;
        private Provider versionViewStateProvider;
        private Provider onBoardingViewModelProvider;
        private Provider reviewProvider;
        private Provider basketBadgeProvider;
        private Provider textSourceProvider;
        private Provider appIdProvider;
        private Provider debugProvider;
        private Provider jsonConverterFactoryProvider;
        private Provider sourceAvailableProvider;
        private Provider addressApiProvider;
        private Provider connectionStatusProvider;
        private Provider activityEnvironmentProvider;
        private Provider linkOpenerProvider;
        private Provider applicationProvider;
        private Provider warningInteractorProvider;
        private Provider regionRepositoryProvider;
        private Provider basketInteractorProvider;
        private Provider sessionManagerProvider;
        private Provider errorMessageProvider;
        private Provider viewModelMapProvider;
        private Provider dialogProvider;
        private Provider activityProvider;
        private Provider settingsProvider;
        private Provider infoProvider;
        private Provider chatProvider;
        private Provider menuPhoneProvider;
        private Provider profileInvitationProvider;
        private Provider profileChangeInvitationProvider;
        private Provider restaurantMapProvider;
        private Provider parseLinkActivityProvider;
        private Provider phoneActionListProvider;
        private Provider ogonFragmentProvider;
        private Provider sessionInteractorProvider;
        private Provider eventRouterProvider;
        private Provider splashScreenActivityProvider;
        private Provider phoneDialogFactoryProvider;
        private Provider profileActivityProvider;
        private Provider orderStateSourceProvider;
        private Provider authActivityProvider;
        private Provider profileRemoteSourceProvider;
        private Provider dishActivityProvider;
        private Provider deliveryTypeSourceProvider;
        private Provider cacheExceptionHandlerProvider;
        private Provider mainActivityProvider;
        private Provider regionInteractorProvider;
        private Provider staticPageActivityProvider;
        private Provider filteredPhoneSourceProvider;
        private Provider promoCodeRepositoryProvider;
        private Provider pageActionActivityProvider;
        private Provider menuRepositoryProvider;
        private Provider additionalInfoActivityProvider;
        private Provider orderRepositoryProvider;
        private Provider searchActivityProvider;
        private Provider profileRepositoryProvider;
        private Provider infoActivityProvider;
        private Provider pushTokenProvider;
        private Provider dishListActivityProvider;
        private Provider coroutineScopeProvider;
        private Provider orderActivityProvider;
        private Provider dispatchersProvider;
        private Provider basketActivityProvider;
        private Provider remoteConfigProvider;
        private Provider regionListActivityProvider;
        private Provider retryPolicyFallbackProvider;
        private Provider addressMapActivityProvider;
        private Provider okHttpProvider;
        private Provider linkMovementProvider;
        private Provider updateActivityProvider;
        private Provider bannerRepositoryProvider;
        private Provider jsonSerializerProvider;
        private Provider storeLauncherProvider;
        private Provider contextProvider;
        private Provider favoritesRepositoryProvider;
        private Provider storiesRepositoryProvider;
        private Provider deepLinkParserProvider;
        private Provider paymentServiceProvider;
        private final AppComponentImpl self = this;
        private final AppModule appModule;
        private final NetworkModule networkModule;
        private final AppInfoModule appInfoModule;
        private final ViewModelModule viewModelModule;

        /**
         * Keyed by class, with one entry per activity or fragment that the app component can
         * inject directly. ImmutableMap's build() throws IllegalArgumentException on a duplicate
         * key. The expected size of 18 is only a capacity hint and does not limit the count.
         */
        private Map getMapOfClassOfAndProvider() {
            return ImmutableMap.builderWithExpectedSize(18).put(ParseLinkActivity.class, parseLinkActivityProvider)
                    .put(OgonFragment.class, ogonFragmentProvider)
                    .put(SplashScreenActivity.class, splashScreenActivityProvider)
                    .put(ProfileActivity.class, profileActivityProvider).put(AuthActivity.class, authActivityProvider)
                    .put(DishActivityKt.class, dishActivityProvider).put(MainActivity.class, mainActivityProvider)
                    .put(StaticPageActivity.class, staticPageActivityProvider)
                    .put(PageActionActivity.class, pageActionActivityProvider)
                    .put(AdditionalInfoActivity.class, additionalInfoActivityProvider)
                    .put(SearchActivity.class, searchActivityProvider).put(InfoActivity.class, infoActivityProvider)
                    .put(DishListActivity.class, dishListActivityProvider)
                    .put(OrderActivity.class, orderActivityProvider).put(BasketActivity.class, basketActivityProvider)
                    .put(RegionListActivity.class, regionListActivityProvider)
                    .put(AddressMapActivity.class, addressMapActivityProvider)
                    .put(UpdateActivity.class, updateActivityProvider).build();
        }

        private MovementMethod getMovementMethod() {
            return AppModule_ProvideMovementMethodFactory.provideMovementMethod(appModule,
                    (Context) contextProvider.get(), (LinkOpener) linkOpenerProvider.get());
        }

        /**
         * The current region is resolved again on each call, so the answer follows the
         * repository's state at call time.
         */
        private boolean hasRegionDatabase() {
            return appModule.provideHasRegionDatabase((Context) contextProvider.get(), getCurrentRegion());
        }

        private boolean isFirstLaunch() {
            return appModule.provideIsFirstLaunch((AppPreferences) appPreferencesProvider.get());
        }

        /**
         * Nothing is cached here. Every call goes back to the module with a freshly built user
         * agent.
         */
        private OkHttpClient getOkHttpClient() {
            return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule, getUserAgent());
        }

        /**
         * The user agent is derived from the app's version name and application id, both taken
         * from appInfoModule.
         */
        private String getUserAgent() {
            return NetworkModule_ProvideUserAgentFactory.provideUserAgent(networkModule,
                    AppInfoModule_ProvideVersionNameFactory.provideVersionName(appInfoModule),
                    AppInfoModule_ProvideApplicationIdFactory.provideApplicationId(appInfoModule));
        }

        /**
         * The name depends on the current region, so a region change yields a different database
         * name on the next call.
         */
        private String getDatabaseName() {
            return AppModule_ProvideDatabaseNameFactory.provideDatabaseName(appModule, getCurrentRegion());
        }

        /**
         * Each call asks the module again, with a name computed at call time.
         */
        private AppDatabase getAppDatabase() {
            return AppModule_ProvideDatabaseFactory.provideDatabase(appModule, (Context) contextProvider.get(),
                    getDatabaseName());
        }

        private KeyValueStorage getKeyValueStorage() {
            return AppModule_ProvideKeyValueStorageFactory.provideKeyValueStorage(appModule,
                    (Context) contextProvider.get(), (JsonSerializer) jsonSerializerProvider.get());
        }

        private AnalyticsFacade.AppAnalytics getAppAnalytics() {
            return AppModule_ProvideAppAnalyticsFactory.provideAppAnalytics(appModule,
                    (AppMetricaAnalytics) analyticsProvider.get(), (TokenStore) tokenStoreProvider.get());
        }

        /**
         * A new data source is built per call, with a newly built ApiClient.
         */
        private RemoteDataSource getRemoteDataSource() {
            return new RemoteDataSource(getApiClient(), (RegionRepository) regionRepositoryProvider.get(),
                    (SessionManager) sessionManagerProvider.get());
        }

        /**
         * The client, base URL and converter factory are all combined on each call. Nothing is
         * stored.
         */
        public ApiClient getApiClient() {
            return NetworkModule_ProvideApiClientFactory.provideApiClient(networkModule, getOkHttpClient(),
                    AppInfoModule_ProvideBaseUrlFactory.provideBaseUrl(appInfoModule),
                    (JsonConverterFactory) jsonConverterFactoryProvider.get());
        }

        /**
         * The region is not stored. It is read through the repository every time.
         */
        public Region getCurrentRegion() {
            return AppModule_ProvideCurrentRegionFactory.provideCurrentRegion(appModule,
                    (RegionRepository) regionRepositoryProvider.get());
        }

        @Override
        public void inject(T1lApplication application) {
            injectT1lApplication(application);
        }

        /**
         * Only four modules are kept in fields, because those are the ones the getter methods read
         * later. The rest are used only while initializing.
         */
        private AppComponentImpl(AppModule appModule, NetworkModule networkModule, RepositoryModule repositoryModule,
                AppInfoModule appInfoModule, InteractorModule interactorModule, AnalyticsModule analyticsModule,
                ViewModelModule viewModelModule, MainScreenModule mainScreenModule,
                NavigationModule navigationModule, CacheModule cacheModule, T1lApplication application) {
            // Module fields are assigned before initializeFirst and initializeSecond. The helper
            // methods above read them, so they must not be null if reached during initialization.
            this.appModule = appModule;
            this.networkModule = networkModule;
            this.appInfoModule = appInfoModule;
            this.viewModelModule = viewModelModule;
            // initializeFirst runs before initializeSecond, and both receive the same module set.
            initializeFirst(appModule, networkModule, repositoryModule, appInfoModule, interactorModule,
                    analyticsModule, viewModelModule, mainScreenModule, navigationModule, cacheModule, application);
            initializeSecond(appModule, networkModule, repositoryModule, appInfoModule, interactorModule,
                    analyticsModule, viewModelModule, mainScreenModule, navigationModule, cacheModule, application);
        }
    }

    private static final class UpdateActivitySubcomponentImpl implements UpdateActivitySubcomponent {
        private Provider activityProvider;
        private Provider argumentsProvider;
        private Provider resultHandlerProvider;
        private Provider updateViewModelProvider;
        private final UpdateActivitySubcomponentImpl updateActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponent;

        /**
         * Order matters. The activity must be wrapped in a provider before the argument and
         * result-handler factories are created from it. The view model factory then takes both.
         */
        private void initialize(UpdateActivityModule module, UpdateActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            argumentsProvider = UpdateActivityModule_ProvideArgumentsFactory.create(module, activityProvider);
            resultHandlerProvider = UpdateActivityModule_ProvideResultHandlerFactory.create(module, activityProvider);
            // The cast only holds because resultHandlerProvider was assigned from that factory's
            // create() on the line above. Wrapping it, for example in a caching provider, would
            // make this cast throw ClassCastException.
            UpdateActivityModule_ProvideResultHandlerFactory resultHandlerFactory =
                    (UpdateActivityModule_ProvideResultHandlerFactory) resultHandlerProvider;
            updateViewModelProvider = UpdateViewModel_Factory.create(argumentsProvider, resultHandlerFactory);
        }

        /**
         * Members declared on the base activity are injected before those of UpdateActivity,
         * following Dagger's supertype-first rule.
         */
        private UpdateActivity injectUpdateActivity(UpdateActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, appComponent.dispatchingAndroidInjector());
            UpdateActivity_MembersInjector.injectViewModelFactory(activity, getFactory());
            UpdateActivity_MembersInjector.injectUpdateRouter(activity, getUpdateRouter());
            return activity;
        }

        /**
         * Only UpdateViewModel is registered for this activity. View models from other screens are
         * not reachable through this factory.
         */
        private Map getMapOfClassOfAndProvider() {
            return ImmutableMap.of(UpdateViewModel.class, updateViewModelProvider);
        }

        /**
         * A new router is built on every call. The store-availability flag is read at that moment,
         * not cached.
         */
        private UpdateRouter getUpdateRouter() {
            return new UpdateRouter(AppComponentImpl.isStoreAvailable(appComponent),
                    (StoreLauncher) appComponent.storeLauncherProvider.get());
        }

        /**
         * Each call builds a new factory over a freshly built map.
         */
        private ViewModelProvider.Factory getFactory() {
            return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(appComponent.viewModelModule,
                    getMapOfClassOfAndProvider());
        }

        @Override
        public void inject(UpdateActivity activity) {
            injectUpdateActivity(activity);
        }

        private UpdateActivitySubcomponentImpl(AppComponentImpl appComponent, UpdateActivityModule module,
                UpdateActivity activity) {
            this.appComponent = appComponent;
            initialize(module, activity);
        }
    }

    private static final class ActivityComponentImpl implements AddressMapSubcomponent {
        private Provider addressMapFragmentProvider;
        private Provider addressSearchFragmentProvider;
        private Provider warningFragmentProvider;
        private Provider addressSearchInteractorProvider;
        private Provider addressSearchViewModelProvider;
        private Provider warningViewModelProvider;
        private Provider addressMapInteractorProvider;
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponentImpl appComponent;

        /**
         * Built anew on every call. No entries go into the second map, so injector lookups rely on
         * the class-keyed map.
         */
        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactoryMap(), ImmutableMap.of());
        }

        /**
         * Each fragment provider returns a new builder or factory on every get(). Every one of
         * them captures this activity component, so all fragments reuse the interactor and view
         * model providers created below.
         */
        private void initialize(AddressMapActivity activity) {
            addressMapFragmentProvider = new Provider<AddressMapFragmentSubcomponent.Builder>() {
                @Override
                public AddressMapFragmentSubcomponent.Builder get() {
                    return new AddressMapFragmentSubcomponentBuilder(appComponent, activityComponentImpl);
                }
            };
            addressSearchFragmentProvider = new Provider<AddressSearchSubcomponent.Builder>() {
                @Override
                public AddressSearchSubcomponent.Builder get() {
                    return new AddressSearchSubcomponentBuilder(appComponent, activityComponentImpl);
                }
            };
            warningFragmentProvider = new Provider<WarningSubcomponent.Factory>() {
                @Override
                public WarningSubcomponent.Factory get() {
                    return new WarningSubcomponentFactoryImpl(appComponent, activityComponentImpl);
                }
            };
            // The search and map interactors are separate providers built from the same three
            // app-level providers. Changing one does not change the other.
            addressSearchInteractorProvider = AddressSearchInteractor_Factory.create(appComponent.addressApiProvider,
                    appComponent.regionRepositoryProvider, appComponent.deviceLocationProvider);
            addressSearchViewModelProvider = AddressSearchViewModel_Factory.create(addressSearchInteractorProvider);
            warningViewModelProvider = WarningViewModel_Factory.create(appComponent.warningInteractorProvider);
            addressMapInteractorProvider = AddressMapInteractor_Factory.create(appComponent.addressApiProvider,
                    appComponent.regionRepositoryProvider, appComponent.deviceLocationProvider);
        }

        private AddressMapActivity injectAddressMapActivity(AddressMapActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            return activity;
        }

        /**
         * Holds 21 entries: the 18 app-level entries from the app component plus this activity's
         * three fragment entries. Adding a class already present in the app-level list would make
         * build() throw.
         */
        private Map getInjectorFactoryMap() {
            return ImmutableMap.builderWithExpectedSize(21)
                    .put(ParseLinkActivity.class, appComponent.parseLinkActivityProvider)
                    .put(OgonFragment.class, appComponent.ogonFragmentProvider)
                    .put(SplashScreenActivity.class, appComponent.splashScreenActivityProvider)
                    .put(ProfileActivity.class, appComponent.profileActivityProvider)
                    .put(AuthActivity.class, appComponent.authActivityProvider)
                    .put(DishActivityKt.class, appComponent.dishActivityProvider)
                    .put(MainActivity.class, appComponent.mainActivityProvider)
                    .put(StaticPageActivity.class, appComponent.staticPageActivityProvider)
                    .put(PageActionActivity.class, appComponent.pageActionActivityProvider)
                    .put(AdditionalInfoActivity.class, appComponent.additionalInfoActivityProvider)
                    .put(SearchActivity.class, appComponent.searchActivityProvider)
                    .put(InfoActivity.class, appComponent.infoActivityProvider)
                    .put(DishListActivity.class, appComponent.dishListActivityProvider)
                    .put(OrderActivity.class, appComponent.orderActivityProvider)
                    .put(BasketActivity.class, appComponent.basketActivityProvider)
                    .put(RegionListActivity.class, appComponent.regionListActivityProvider)
                    .put(AddressMapActivity.class, appComponent.addressMapActivityProvider)
                    .put(UpdateActivity.class, appComponent.updateActivityProvider)
                    .put(AddressMapFragment.class, addressMapFragmentProvider)
                    .put(AddressSearchFragment.class, addressSearchFragmentProvider)
                    .put(WarningFragment.class, warningFragmentProvider).build();
        }

        /**
         * The activity-level factory knows only these two view models. AddressMapViewModel is
         * added one level down, in the map fragment's component.
         */
        private Map getMapOfClassOfAndProvider() {
            return ImmutableMap.of(AddressSearchViewModel.class, addressSearchViewModelProvider,
                    WarningViewModel.class, warningViewModelProvider);
        }

        private ViewModelProvider.Factory getFactory() {
            return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(appComponent.viewModelModule,
                    getMapOfClassOfAndProvider());
        }

        @Override
        public void inject(AddressMapActivity activity) {
            injectAddressMapActivity(activity);
        }

        /**
         * appComponent must be assigned before initialize(). initialize() reads appComponent's
         * provider fields and would throw NullPointerException if the order were reversed.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, AddressMapActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }
    }

    private static final class WarningSubcomponentImpl implements WarningSubcomponent {
        private final WarningSubcomponentImpl warningSubcomponentImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private WarningFragment injectWarningFragment(WarningFragment fragment) {
            // Runs before the view model factory is injected, and uses the activity component's
            // injector.
            dagger.android.support.a_2.a(fragment, activityComponent.dispatchingAndroidInjector());
            WarningFragment_MembersInjector.injectViewModelFactory(fragment, activityComponent.getFactory());
            return fragment;
        }

        @Override
        public void inject(WarningFragment fragment) {
            injectWarningFragment(fragment);
        }

        /**
         * The fragment argument is not kept. The instance to fill arrives again through inject().
         */
        private WarningSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                WarningFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    private static final class AddressSearchSubcomponentImpl implements AddressSearchSubcomponent {
        private final AddressSearchSubcomponentImpl addressSearchSubcomponentImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * The view model factory comes from the activity component, so this fragment can create
         * only the activity's two view models. A new AddressFormatter is built on every injection.
         */
        private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment fragment) {
            AddressSearchFragment_MembersInjector.injectViewModelFactory(fragment, activityComponent.getFactory());
            AddressSearchFragment_MembersInjector.injectAddressFormatter(fragment, new AddressFormatter());
            AddressSearchFragment_MembersInjector.injectAndroidInjector(fragment,
                    activityComponent.dispatchingAndroidInjector());
            return fragment;
        }

        @Override
        public void inject(AddressSearchFragment fragment) {
            injectAddressSearchFragment(fragment);
        }

        private AddressSearchSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                AddressSearchFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    private static final class AddressMapFragmentComponentImpl implements AddressMapFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider argumentsProvider;
        private Provider addressMapViewModelProvider;
        private final AddressMapFragmentComponentImpl addressMapFragmentComponentImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * The fragment is wrapped first so that its arguments are read from this exact fragment
         * instance. InstanceFactory.create rejects a null instance.
         */
        private void initialize(AddressMapFragmentModule module, AddressMapFragment fragment) {
            fragmentProvider = InstanceFactory.create(fragment);
            argumentsProvider = AddressMapFragmentModule_ProvideArgumentsFactory.create(module, fragmentProvider);
            // Mixes scopes. The region, saved-address and map-settings providers come from the app
            // component, while the interactor comes from the enclosing activity component.
            addressMapViewModelProvider = AddressMapViewModel_Factory.create(argumentsProvider,
                    appComponent.regionRepositoryProvider, activityComponent.addressMapInteractorProvider,
                    appComponent.savedAddressesProvider, appComponent.mapSettingsProvider);
        }

        /**
         * Each injection builds a new MapStyle, permission checker and view model factory.
         * MapConfig is fetched from the app-wide provider at injection time.
         */
        private AddressMapFragment injectAddressMapFragment(AddressMapFragment fragment) {
            dagger.android.support.a_2.a(fragment, activityComponent.dispatchingAndroidInjector());
            // A new MapStyle is created for each injected fragment and is not shared.
            AddressMapFragment_MembersInjector.injectMapStyle(fragment, new MapStyle());
            AddressMapFragment_MembersInjector.injectViewModelFactory(fragment, getFactory());
            AddressMapFragment_MembersInjector.injectLocationPermissionChecker(fragment,
                    getLocationPermissionChecker());
            // The config is read from the app component's provider when injection happens.
            AddressMapFragment_MembersInjector.injectMapConfig(fragment,
                    (MapConfig) AppComponentImpl.mapConfigProvider(appComponent).get());
            return fragment;
        }

        /**
         * Built on the component's Context provider rather than on the fragment.
         */
        private LocationPermissionChecker getLocationPermissionChecker() {
            return new LocationPermissionChecker((Context) appComponent.contextProvider.get());
        }

        /**
         * A superset of the activity's map with AddressMapViewModel added, so the map fragment's
         * factory can create all three. ImmutableMap.of throws on a repeated key.
         */
        private Map getMapOfClassOfAndProvider() {
            return ImmutableMap.of(AddressSearchViewModel.class, activityComponent.addressSearchViewModelProvider,
                    WarningViewModel.class, activityComponent.warningViewModelProvider,
                    AddressMapViewModel.class, addressMapViewModelProvider);
        }

        private ViewModelProvider.Factory getFactory() {
            return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(appComponent.viewModelModule,
                    getMapOfClassOfAndProvider());
        }

        @Override
        public void inject(AddressMapFragment fragment) {
            injectAddressMapFragment(fragment);
        }

        private AddressMapFragmentComponentImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, AddressMapFragmentModule module,
                AddressMapFragment fragment) {
            // Both parent references must be set before initialize(), because it reads providers
            // from each of them.
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(module, fragment);
        }
    }
}
