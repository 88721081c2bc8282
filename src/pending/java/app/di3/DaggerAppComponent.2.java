package app.di3;

import ru.t1l.feature.basket.checkout.domen.OrderData_Factory;
import ru.t1l.feature.chat.presentation.ChatFragment;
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

        private Provider appProvider;
        private Provider mapSettingsProvider;
        private Provider regionSourceProvider;
        private Provider connectionProvider;
        private Provider savedAddressesProvider;
        private Provider errorHandlerProvider;
        private Provider navigationProvider;
        private Provider baseUrlProvider;
        private Provider retryPolicyProvider;
        private Provider mapFactoryProvider;
        private Provider otherRegionActionBottomSheetViewModelProvider;
        private Provider deviceLocationProvider;
        private Provider deliveryTypeSelectBottomSheetViewModelProvider;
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
        private Provider addressApiProvider;
        private Provider connectionStatusProvider;
        private Provider activityEnvironmentProvider;
        private Provider linkOpenerProvider;
        private Provider warningInteractorProvider;
        private Provider basketInteractorProvider;
        private Provider sessionManagerProvider;
        private Provider errorMessageProvider;
        private Provider viewModelMapProvider;
        private Provider dialogProvider;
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
        private Provider phoneDialogFactoryProvider;
        private Provider profileActivityProvider;
        private Provider orderStateSourceProvider;
        private Provider authActivityProvider;
        private Provider profileRemoteSourceProvider;
        private Provider dishActivityProvider;
        private Provider deliveryTypeSourceProvider;
        private Provider cacheExceptionHandlerProvider;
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
        private Provider retryPolicyFallbackProvider;
        private Provider addressMapActivityProvider;
        private Provider linkMovementProvider;
        private Provider jsonSerializerProvider;
        private Provider storeLauncherProvider;
        private Provider favoritesRepositoryProvider;
        private Provider storiesRepositoryProvider;
        private Provider deepLinkParserProvider;
        private Provider paymentServiceProvider;
        private final NetworkModule networkModule;
        private final AppInfoModule appInfoModule;
        private final ViewModelModule viewModelModule;

        /**
         */
            return ImmutableMap.builderWithExpectedSize(18).put(ParseLinkActivity.class, parseLinkActivityProvider)
                    .put(OgonFragment.class, ogonFragmentProvider)
                    .put(ProfileActivity.class, profileActivityProvider).put(AuthActivity.class, authActivityProvider)
                    .put(DishActivityKt.class, dishActivityProvider).put(MainActivity.class, mainActivityProvider)
                    .put(StaticPageActivity.class, staticPageActivityProvider)
                    .put(PageActionActivity.class, pageActionActivityProvider)
                    .put(AdditionalInfoActivity.class, additionalInfoActivityProvider)
                    .put(SearchActivity.class, searchActivityProvider).put(InfoActivity.class, infoActivityProvider)
                    .put(DishListActivity.class, dishListActivityProvider)
                    .put(OrderActivity.class, orderActivityProvider).put(BasketActivity.class, basketActivityProvider)
                    .put(AddressMapActivity.class, addressMapActivityProvider)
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
         */
            return AppModule_ProvideCurrentRegionFactory.provideCurrentRegion(appModule,
                    (RegionRepository) regionRepositoryProvider.get());
        }

        @Override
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
            this.networkModule = networkModule;
            this.appInfoModule = appInfoModule;
            // initializeFirst runs before initializeSecond, and both receive the same module set.
            initializeFirst(appModule, networkModule, repositoryModule, appInfoModule, interactorModule,
                    analyticsModule, viewModelModule, mainScreenModule, navigationModule, cacheModule, application);
            initializeSecond(appModule, networkModule, repositoryModule, appInfoModule, interactorModule,
                    analyticsModule, viewModelModule, mainScreenModule, navigationModule, cacheModule, application);
        }
    }

    private static final class UpdateActivitySubcomponentImpl implements UpdateActivitySubcomponent {

        /**
         */
        private void initialize(UpdateActivityModule module, UpdateActivity activity) {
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
         */
            BaseActivity_MembersInjector.injectAndroidInjector(activity, appComponent.dispatchingAndroidInjector());
            UpdateActivity_MembersInjector.injectViewModelFactory(activity, getFactory());
            UpdateActivity_MembersInjector.injectUpdateRouter(activity, getUpdateRouter());
            return activity;
        }

        /**
         */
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
         */
            return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(appComponent.viewModelModule,
        }

        @Override
        public void inject(UpdateActivity activity) {
            injectUpdateActivity(activity);
        }

        private UpdateActivitySubcomponentImpl(AppComponentImpl appComponent, UpdateActivityModule module,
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

    // Parked from DaggerAppComponent.java: the lines of its own inner classes that do not stand
    // in the component yet (their screens are not in the build).
  }

  /**
   * Per-fragment graph for AddressSearchFragment, built on top of an
   * AddressMapActivitySubcomponentImpl. The fragment's dependencies are read from that activity
   * component, so this cannot exist without one.
   */
  private static final class AddressSearchSubcomponentImpl implements TitleBindingBase {
    private final AddressSearchSubcomponentImpl self = this;


    private final AddressMapActivitySubcomponentImpl activityComponent;

    private AddressSearchSubcomponentImpl(
        AppComponentImpl appComponent,
        AddressMapActivitySubcomponentImpl activityComponent,
        AddressSearchFragment arg0) {
    }

    /**
     * The view model factory and the map members injector are looked up on the activity component
     * each time this runs. The AddressPicker is created with new, so every injected fragment gets
     * its own picker.
     */
    private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
      addresssearch.AddressSearchInjectors.injectFactory(instance, AddressMapActivitySubcomponentImpl.getViewModelFactory(activityComponent));
      addresssearch.AddressSearchInjectors.injectAddressPicker(instance, new address.AddressPicker());
      addresssearch.AddressSearchInjectors.injectAddressMapMembers(instance, AddressMapActivitySubcomponentImpl.getAddressMapMembersInjector(activityComponent));
      return instance;
    }

    /**
     * Untyped entry point. It casts and delegates to inject, so any argument that is not an
     * AddressSearchFragment fails with ClassCastException before anything is injected.
     */
    @Override
    public void a(Object instance) {
      inject((AddressSearchFragment) instance);
    }

    public void inject(AddressSearchFragment addressSearchFragment) {
      injectAddressSearchFragment(addressSearchFragment);
    }
  }

  /**
   * Per-fragment graph for AboutFragment. Its VersionHolder is created per fragment by
   * AboutFragmentSubcomponentFactory and is the only source of the description.
   */
  private static final class AboutFragmentSubcomponentImpl implements app.navigation4.VersionPlugin {
    private final AboutFragmentSubcomponentImpl self = this;


    private final AdditionalInfoActivitySubcomponent activityComponent;

    private final app.navigation4.VersionHolder aboutModule;

    private AboutFragmentSubcomponentImpl(
        AppComponentImpl appComponent,
        AdditionalInfoActivitySubcomponent activityComponent,
        app.navigation4.VersionHolder aboutModuleParam,
        AboutFragment arg0) {
      this.aboutModule = aboutModuleParam;
    }

    /**
     * The description is resolved from this component's VersionHolder at the moment of injection.
     * It is the only member set on the fragment here.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      feature.about.binding.AboutFragmentBinder.setDescription(instance, about.VersionHolder_ResolveVersionFactory.resolveVersion(aboutModule));
      return instance;
    }

    /**
     * Casts before delegating, so a non-AboutFragment argument throws ClassCastException.
     */
    @Override
    public void a(Object instance) {
      inject((AboutFragment) instance);
    }

    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }
  }

  /**
   * Per-fragment graph for ChatFragment. Both injected members come from the activity component
   * passed in.
   */
  private static final class ChatComponent implements dependencies.SettingsModule {
    private final ChatComponent self = this;


    private final CounterItemBindingBase activityComponent;

    private ChatComponent(
        AppComponentImpl appComponent,
        CounterItemBindingBase activityComponent,
        ChatFragment arg0) {
    }

    /**
     * The dispatching injector is set before the view model factory. Both are fetched from
     * activityComponent on every call rather than kept here.
     */
    private ChatFragment injectFields(ChatFragment instance) {
      dagger.android.support.a_2.a(instance, CounterItemBindingBase.getDispatchingInjector(activityComponent));
      chat.ChatFragmentInjector.injectViewModelFactory(instance, CounterItemBindingBase.getViewModelFactory(activityComponent));
      return instance;
    }

    /**
     * Casts before delegating, so a non-ChatFragment argument throws ClassCastException.
     */
    @Override
    public void a(Object instance) {
      inject((ChatFragment) instance);
    }

    public void inject(ChatFragment chatFragment) {
      injectFields(chatFragment);
    }
  }

  /**
   * Creates one AboutFragmentSubcomponentImpl per AboutFragment. Every one of them shares the app
   * component and the activity component this factory was built with.
   */
  private static final class AboutFragmentSubcomponentFactory implements app.navigation4.VersionPlugin.Factory {

    private final AdditionalInfoActivitySubcomponent activityComponent;

    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponent,
        AdditionalInfoActivitySubcomponent activityComponent) {
    }

    /**
     * The untyped path casts first, so only an AboutFragment reaches create.
     */
    @Override
    public n9.b_2 a(Object instance) {
      return create((AboutFragment) instance);
    }

    /**
     * Each call makes a new VersionHolder, so two About fragments never share one.
     */
    public app.navigation4.VersionPlugin create(AboutFragment fragment) {
      p9.e_2.b(fragment);
      return new AboutFragmentSubcomponentImpl(appComponent, activityComponent, new app.navigation4.VersionHolder(), fragment);
    }
  }

  /**
   * Holds only the app component, so one builder can create components for any number of
   * AddressMapActivity instances.
   */
  private static final class AddressMapActivitySubcomponentBuilder implements AddressMapActivityComponent.Builder {

    private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
    }

    public AddressMapActivityComponent createSubcomponent(AddressMapActivity arg0) {
      p9.e_2.b(arg0);
      return new AddressMapActivitySubcomponentImpl(appComponent, arg0);
    }

    /**
     * Casts first, so a raw object of another type throws ClassCastException.
     */
    @Override
    public n9.b_2 a(Object raw) {
      return createSubcomponent((AddressMapActivity) raw);
    }
  }

  /**
   * Holds only the app component. Each createSubcomponent call yields a separate
   * AdditionalInfoActivitySubcomponent.
   */
  private static final class AdditionalInfoActivitySubcomponentBuilder implements AdditionalInfoActivityComponent.Builder {

    private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponent) {
    }

    public AdditionalInfoActivityComponent createSubcomponent(AdditionalInfoActivity arg0) {
      p9.e_2.b(arg0);
      return new AdditionalInfoActivitySubcomponent(appComponent, arg0);
    }

    /**
     * Casts first, so only an AdditionalInfoActivity reaches createSubcomponent.
     */
    @Override
    public n9.b_2 a(Object raw) {
      return createSubcomponent((AdditionalInfoActivity) raw);
    }
  }

  /**
   * Holds only the app component. Each createSubcomponent call yields a separate
   * AuthActivitySubcomponentImpl.
   */
  private static final class AuthActivitySubcomponentBuilder implements AuthActivityComponent.Builder {

    private AuthActivitySubcomponentBuilder(AppComponentImpl appComponent) {
    }

    public AuthActivityComponent createSubcomponent(AuthActivity arg0) {
      p9.e_2.b(arg0);
      return new AuthActivitySubcomponentImpl(appComponent, arg0);
    }

    /**
     * Casts first, so only an AuthActivity reaches createSubcomponent.
     */
    @Override
    public n9.b_2 a(Object raw) {
      return createSubcomponent((AuthActivity) raw);
    }
  }

  /**
   */

    }

      p9.e_2.b(p0);
      return new UpdateActivityComponentImpl(appComponent, new app.update.UpdateIntentReader(), p0);
    }

    /**
     */
    @Override
    public n9.b_2 a(Object raw) {
    }
  }

  /**
   */


    @Override
      p9.e_2.a(application, T1lApplication.class);
      p9.e_2.a(appModule, AppModule.class);
      return new AppComponentImpl(appModule, new NetworkModule(), new ErrorMessageProvider(), new ScreenModule(), new app.di4.NavigationModule(), new StorageModule(), new app.di.ViewModelFactoryProvider(), new app.basket.di.HttpClientFactory(), new ConnectionChecker(), new dependencies.SettingsProvider(), application);
    }

    @Override
      this.application = (T1lApplication) p9.e_2.b(application);
    }

    @Override
      this.appModule = (AppModule) p9.e_2.b(module);
    }
  }

  /**
   * Root graph. Providers are fields assigned in initialize and initialize2. Many are passed to
   * later factories right after they are assigned, so the assignment order is a hard dependency
   * order.
   */
    private p9.f_2 sessionProvider;

    private p9.f_2 checkoutInteractorFactory;

    private p9.f_2 orderSenderProvider;

    private p9.f_2 sessionObserverProvider;

    private p9.f_2 checkoutInteractorProvider;

    private p9.f_2 analyticsConfigProvider;

    private p9.f_2 remoteConfigRepositoryFactory;

    private p9.f_2 appMetricaTrackerProvider;

    private p9.f_2 remoteConfigRepositoryProvider;

    private p9.f_2 analyticsSenderProvider;

    private p9.f_2 connectivityObserverProvider;

    private p9.f_2 deviceInfoFactory;

    private p9.f_2 menuInteractorProvider;

    private p9.f_2 deviceInfoProvider;

    private p9.f_2 getMenuUseCaseFactory;

    private p9.f_2 initializerProvider;

    private p9.f_2 getMenuUseCaseProvider;

    private p9.f_2 appLifecycleHandlerFactory;

    private p9.f_2 getProductUseCaseFactory;

    private p9.f_2 appLifecycleHandlerProvider;

    private p9.f_2 getProductUseCaseProvider;

    private p9.f_2 notificationManagerProvider;

    private p9.f_2 deviceIdProvider;

    private p9.f_2 notificationHelperProvider;

    private p9.f_2 userPropertiesTrackerFactory;

    private p9.f_2 coroutineDispatcherProvider;

    private p9.f_2 userPropertiesTrackerProvider;

    private p9.f_2 networkStateCheckerProvider;

    private p9.f_2 analyticsInitializerProvider;

    private p9.f_2 loggingInterceptorProvider;

    private p9.f_2 resourcesProvider;

    private p9.f_2 headerInterceptorProvider;

    private p9.f_2 networkErrorMessageProvider;

    private p9.f_2 okHttpClientProvider;

    private p9.f_2 serverErrorMessageProvider;

    private p9.f_2 publicClientProvider;

    private p9.f_2 unknownErrorMessageProvider;

    private p9.f_2 baseUrlProvider;

    private p9.f_2 errorHandlerProvider;

    private p9.f_2 converterFactoryProvider;

    private p9.f_2 errorMapperProvider;

    private p9.f_2 publicRetrofitProvider;

    private p9.f_2 deepLinkSchemeProvider;

    private p9.f_2 publicApiProvider;

    private p9.f_2 deepLinkHandlerProvider;

    private p9.f_2 mainRepositoryFactory;

    private p9.f_2 debugFlagProvider;

    private p9.f_2 mainRepositoryProvider;

    private p9.f_2 localeProvider;

    private p9.f_2 buildTypeProvider;

    private p9.f_2 navigatorProvider;

    private p9.f_2 pushTokenManagerProvider;

    private p9.f_2 routerProvider;

    private p9.f_2 userDataStoreProvider;

    private p9.f_2 activityTrackerProvider;

    private p9.f_2 galvenorConfigurationProvider;

    private p9.f_2 favoritesRepositoryProvider;

    private p9.f_2 appVersionProvider;

    private p9.f_2 cartBusProvider;

    private p9.f_2 orderStorageProvider;

    private p9.f_2 paymentInteractorFactory;

    private p9.f_2 orderNotifierProvider;

    private p9.f_2 paymentInteractorProvider;

    private p9.f_2 dashboardComponentBuilderProvider;

    private p9.f_2 orderDataProvider;

    private p9.f_2 orderHistoryRepositoryFactory;

    private p9.f_2 ordersComponentBuilderProvider;

    private p9.f_2 basketRepositoryFactory;

    private p9.f_2 orderHistoryRepositoryProvider;

    private p9.f_2 mainActivityComponentBuilderProvider;

    private p9.f_2 basketRepositoryProvider;

    private p9.f_2 chatConfigProvider;

    private p9.f_2 splashActivityComponentBuilderProvider;

    private p9.f_2 authInterceptorProvider;

    private p9.f_2 userAgentProvider;

    private p9.f_2 authActivityComponentBuilderProvider;

    private p9.f_2 authClientProvider;

    private p9.f_2 chatUrlProvider;

    private p9.f_2 basketActivityComponentBuilderProvider;

    private p9.f_2 authRetrofitProvider;

    private p9.f_2 chatClientProvider;

    private p9.f_2 checkoutActivityComponentBuilderProvider;

    private p9.f_2 menuSourceProvider;

    private p9.f_2 userIdTrackerFactory;

    private p9.f_2 productActivityComponentBuilderProvider;

    private p9.f_2 sessionClientProvider;

    private p9.f_2 userIdTrackerProvider;

    private p9.f_2 profileActivityComponentBuilderProvider;

    private p9.f_2 sessionRetrofitProvider;

    private p9.f_2 orderStatusRepositoryFactory;

    private p9.f_2 additionalInfoActivityComponentBuilderProvider;

    private p9.f_2 tokenInterceptorProvider;

    private p9.f_2 orderStatusRepositoryProvider;

    private p9.f_2 searchActivityComponentBuilderProvider;

    private p9.f_2 tokenClientProvider;

    private p9.f_2 storesRepositoryFactory;

    private p9.f_2 promoActivityComponentBuilderProvider;

    private p9.f_2 tokenRetrofitProvider;

    private p9.f_2 storesRepositoryProvider;

    private p9.f_2 webActivityComponentBuilderProvider;

    private p9.f_2 menuRepositoryFactory;

    private p9.f_2 storesInteractorProvider;

    private p9.f_2 orderActivityComponentBuilderProvider;

    private p9.f_2 menuRepositoryProvider;

    private p9.f_2 uploadClientProvider;

    private p9.f_2 storesActivityComponentBuilderProvider;

    private p9.f_2 menuCacheProvider;

    private p9.f_2 uploadRetrofitProvider;

    private p9.f_2 settingsActivityComponentBuilderProvider;

    private p9.f_2 firebaseTrackerProvider;

    private p9.f_2 profileRepositoryFactory;

    private p9.f_2 addressMapActivityComponentBuilderProvider;

    private p9.f_2 eventTrackerFactory;

    private p9.f_2 profileRepositoryProvider;

    private p9.f_2 updateActivityComponentBuilderProvider;

    private p9.f_2 eventTrackerProvider;

    private p9.f_2 crashReporterProvider;

    private p9.f_2 appEnvironmentProvider;

    private p9.f_2 timeSourceProvider;

    private p9.f_2 pushEventTrackerFactory;

    private p9.f_2 contextProvider;

    private p9.f_2 screenTrackerFactory;

    private p9.f_2 pushEventTrackerProvider;

    private p9.f_2 preferencesProvider;

    private p9.f_2 screenTrackerProvider;

    private p9.f_2 orderSenderFactory;



    private final NetworkModule module;

    private final ScreenModule screenModule;

    private final app.di.ViewModelFactoryProvider module2;

    /**
     * Builds a new DateFormatter on every call. timeSourceProvider is assigned in initialize, so
     * calling this before that runs throws NullPointerException.
     */
    private formatting.DateFormatter createDateFormatter() {
      return new formatting.DateFormatter((time.TimeSource) timeSourceProvider.get());
    }

    /**
     * A new dispatching injector is built on each call from the current map of builder providers.
     * Nothing is cached here.
     */
    private n9.e_2 createDispatchingInjector() {
      return n9.f_2.a(getMapOfClassOfAndProviderOfFactoryProviderOfklass(), com.google.common.collect.n0_2.n());
    }

    /**
     * Reads contextProvider, which initialize sets. The config is rebuilt on each call.
     */
    private apiconfig.ApiConfig createApiConfig() {
      return AppModule_ProvideApiConfigFactory.provideApiConfig(appModule, (Context) contextProvider.get(), getServerAddress(), isLoggingEnabled());
    }

    /**
     * A provider field is read at the moment it is passed to a create call, so every field must be
     * assigned above its first use. A field used before its assignment would be captured as null.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule moduleParam, final ErrorMessageProvider errorMessageProviderParam, final ScreenModule screenModuleParam, final app.di4.NavigationModule navigationModuleParam, final StorageModule storageModuleParam, final app.di.ViewModelFactoryProvider module2Param, final app.basket.di.HttpClientFactory httpClientFactoryParam, final ConnectionChecker connectionCheckerParam, final dependencies.SettingsProvider settingsModuleParam, final T1lApplication applicationParam) {
      // The builder providers come first and depend on nothing else. Each get() returns a new
      // builder that holds only this component, so they can be set before the rest of the graph
      // exists.
      dashboardComponentBuilderProvider = new p9.f_2() {
        @Override
        public dashboard.DashboardComponent.Builder get() {
          return new DashboardComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      ordersComponentBuilderProvider = new p9.f_2() {
        @Override
        public orders.OrdersComponent.Builder get() {
          return new OrdersComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      mainActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public MainActivityComponent.Builder get() {
          return new MainActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      splashActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public SplashActivityComponent.Builder get() {
          return new SplashActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      authActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public AuthActivityComponent.Builder get() {
          return new AuthActivitySubcomponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      basketActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public BasketActivityComponent.Builder get() {
          return new BasketActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      checkoutActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public CheckoutActivityComponent.Builder get() {
          return new CheckoutActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      productActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public ProductActivityComponent.Builder get() {
          return new ProductActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      profileActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public ProfileActivityComponent.Builder get() {
          return new ProfileActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      additionalInfoActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public AdditionalInfoActivityComponent.Builder get() {
          return new DaggerAppComponent.AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      searchActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public SearchActivityComponent.Builder get() {
          return new SearchActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      promoActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public PromoActivityComponent.Builder get() {
          return new PromoActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      webActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public WebActivityComponent.Builder get() {
          return new WebActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      orderActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public OrderActivityComponent.Builder get() {
          return new OrderActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      storesActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public StoresActivityComponent.Builder get() {
          return new StoresActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      settingsActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public SettingsActivityComponent.Builder get() {
          return new SettingsActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      addressMapActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public AddressMapActivityComponent.Builder get() {
          return new AddressMapActivitySubcomponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      updateActivityComponentBuilderProvider = new p9.f_2() {
        @Override
        public UpdateActivityComponent.Builder get() {
          return new UpdateActivityComponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      // Assigned first because the AppMetrica tracker and several trackers below take it.
      appEnvironmentProvider = p9.b_2.a(AppModule_ProvideAppEnvironmentFactory.create(appModuleParam));
      // Java evaluates the nested assignments innermost first: contextProvider, then
      // preferencesProvider, then sessionProvider, then sessionObserverProvider. contextProvider
      // is set here and reused by almost every later line, so this statement must stay ahead of
      // them.
      sessionObserverProvider = p9.b_2.a(authstate.SessionObserver_Factory.create(sessionProvider = p9.b_2.a(AppModule_ProvideSessionFactory.create(appModuleParam, preferencesProvider = p9.b_2.a(AppModule_ProvidePreferencesFactory.create(appModuleParam, contextProvider = p9.b_2.a(AppModule_ProvideContextFactory.create(appModuleParam))))))));
      // The local and the field hold the same provider. The local only shortens the next line.
      p9.f_2 analyticsConfig = analyticsConfigProvider = p9.b_2.a(StorageModule_ProvideAnalyticsConfigFactory.create(storageModuleParam));
      // appMetricaTrackerProvider is assigned inline here. The screen, event, user-properties and
      // push trackers reuse it later.
      analyticsSenderProvider = p9.b_2.a(analytics.AnalyticsSender_Factory.create(appMetricaTrackerProvider = p9.b_2.a(ru.talrolor.analytics.appmetrica.AppMetricaTracker_Factory.create(contextProvider, appEnvironmentProvider, analyticsConfig))));
      deviceInfoProvider = p9.b_2.a(deviceInfoFactory = device.DeviceInfoProviderImpl_Factory.create(contextProvider));
      initializerProvider = p9.b_2.a(AppModule_ProvideInitializerFactory.create(appModuleParam, contextProvider));
      appLifecycleHandlerProvider = p9.b_2.a(appLifecycleHandlerFactory = ru.talrolor.AppLifecycleHandler_Factory.create(contextProvider));
      // notificationManagerProvider is assigned inline. The order notifier further down reuses it.
      notificationHelperProvider = p9.b_2.a(notifications.NotificationHelper_Factory.create(notificationManagerProvider = AppModule_ProvideNotificationManagerFactory.create(appModuleParam, contextProvider)));
      coroutineDispatcherProvider = p9.b_2.a(AppModule_ProvideCoroutineDispatcherFactory.create(appModuleParam));
      networkStateCheckerProvider = p9.b_2.a(network.NetworkStateChecker_Factory.create(contextProvider));
      loggingInterceptorProvider = ScreenModule_ProvideLoggingInterceptorFactory.create(screenModuleParam);
      // The local and headerInterceptorProvider are the same object, so the OkHttp client gets
      // exactly the provider stored in the field.
      ScreenModule_ProvideHeaderInterceptorFactory headerInterceptorFactory = (ScreenModule_ProvideHeaderInterceptorFactory) (headerInterceptorProvider = ScreenModule_ProvideHeaderInterceptorFactory.create(screenModuleParam));
      // okHttpClientProvider is assigned inline. The auth, session, token and upload clients are
      // built from it, so it must exist before any of them.
      publicClientProvider = NetworkModule_ProvidePublicClientFactory.create(moduleParam, okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(moduleParam, loggingInterceptorProvider, headerInterceptorFactory));
      baseUrlProvider = ScreenModule_ProvideBaseUrlFactory.create(screenModuleParam);
      p9.f_2 converterFactory = converterFactoryProvider = p9.b_2.a(data.JsonConverter_Factory.create());
      // publicRetrofitProvider is assigned inline. The remote config, stores and profile
      // repositories read it later.
      publicapi.PublicApiService_Factory publicApiFactory = (publicapi.PublicApiService_Factory) (publicApiProvider = publicapi.PublicApiService_Factory.create(publicRetrofitProvider = NetworkModule_ProvidePublicRetrofitFactory.create(moduleParam, publicClientProvider, baseUrlProvider, converterFactory)));
      // mainRepositoryProvider is taken by push tokens, basket, checkout, stores, orders and
      // profile below. Keep it ahead of all of them.
      mainRepositoryProvider = p9.b_2.a(mainRepositoryFactory = repository.MainRepository_Factory.create(coroutineDispatcherProvider, networkStateCheckerProvider, publicApiFactory));
      buildTypeProvider = p9.b_2.a(AppModule_ProvideBuildTypeFactory.create(appModuleParam));
      pushTokenManagerProvider = p9.b_2.a(AppModule_ProvidePushTokenManagerFactory.create(appModuleParam, contextProvider, sessionProvider, mainRepositoryProvider));
      userDataStoreProvider = p9.b_2.a(userdata.UserDataStore_Factory.create(contextProvider, sessionProvider));
      galvenorConfigurationProvider = p9.b_2.a(AppModule_ProvideGalvenorConfigurationFactory.create(appModuleParam, contextProvider));
      appVersionProvider = p9.b_2.a(AppModule_ProvideAppVersionFactory.create(appModuleParam));
      orderStorageProvider = ConnectionChecker_ProvideOrderStorageFactory.create(connectionCheckerParam, contextProvider);
      p9.f_2 orderNotifier = orderNotifierProvider = p9.b_2.a(data.OrderNotifier_Factory.create(notificationManagerProvider));
      // Needs orderStorageProvider and the order notifier from just above. Order data is then
      // shared by basket, checkout, payment, history, status and stores.
      p9.f_2 orderData = orderDataProvider = p9.b_2.a(OrderData_Factory.create(orderStorageProvider, orderNotifier));
      basketRepositoryProvider = p9.b_2.a(basketRepositoryFactory = repository.BasketRepository_Factory.create(mainRepositoryProvider, orderData, deviceInfoProvider));
      NetworkModule_ProvideAuthInterceptorFactory authInterceptorFactory = (NetworkModule_ProvideAuthInterceptorFactory) (authInterceptorProvider = NetworkModule_ProvideAuthInterceptorFactory.create(moduleParam, sessionProvider));
      // The auth client is built from the shared OkHttp client plus the auth interceptor, which
      // receives sessionProvider.
      authRetrofitProvider = NetworkModule_ProvideAuthRetrofitFactory.create(moduleParam, authClientProvider = NetworkModule_ProvideAuthClientFactory.create(moduleParam, okHttpClientProvider, authInterceptorFactory), baseUrlProvider, converterFactoryProvider);
      menuSourceProvider = AppModule_ProvideMenuSourceFactory.create(appModuleParam, mainRepositoryProvider);
      sessionRetrofitProvider = NetworkModule_ProvideSessionRetrofitFactory.create(moduleParam, sessionClientProvider = NetworkModule_ProvideSessionClientFactory.create(moduleParam, okHttpClientProvider, sessionProvider), baseUrlProvider);
      NetworkModule_ProvideTokenInterceptorFactory tokenInterceptorFactory = (NetworkModule_ProvideTokenInterceptorFactory) (tokenInterceptorProvider = NetworkModule_ProvideTokenInterceptorFactory.create(moduleParam, sessionProvider));
      NetworkModule_ProvideTokenRetrofitFactory tokenRetrofitFactory = (NetworkModule_ProvideTokenRetrofitFactory) (tokenRetrofitProvider = NetworkModule_ProvideTokenRetrofitFactory.create(moduleParam, tokenClientProvider = NetworkModule_ProvideTokenClientFactory.create(moduleParam, okHttpClientProvider, tokenInterceptorFactory), baseUrlProvider));
      // Depends on the auth, session and token Retrofit providers built just above.
      // MenuMapper_Factory.create() is called anew here and again for the profile repository.
      p9.f_2 menuRepository = menuRepositoryProvider = p9.b_2.a(menuRepositoryFactory = menu.MenuRepository_Factory.create(menuSourceProvider, authRetrofitProvider, sessionRetrofitProvider, tokenRetrofitFactory, mapper.MenuMapper_Factory.create(), coroutineDispatcherProvider));
      // preferencesProvider comes from the session chain at the top of this method.
      menuCacheProvider = p9.b_2.a(menucache.MenuCache_Factory.create(preferencesProvider, menuRepository));
      p9.f_2 firebaseTracker = firebaseTrackerProvider = p9.b_2.a(firebase.FirebaseTracker_Factory.create(contextProvider, analyticsConfigProvider));
      eventTrackerProvider = p9.b_2.a(eventTrackerFactory = analytics.EventTracker_Factory.create(pushTokenManagerProvider, appMetricaTrackerProvider, firebaseTracker, sessionProvider, sessionObserverProvider, initializerProvider, userDataStoreProvider));
      timeSourceProvider = p9.b_2.a(timeimpl.SystemTimeSource_Factory.create());
      screenTrackerProvider = p9.b_2.a(screenTrackerFactory = analytics.ScreenTracker_Factory.create(firebaseTrackerProvider, appMetricaTrackerProvider));
      checkoutInteractorProvider = p9.b_2.a(checkoutInteractorFactory = checkout.CheckoutInteractor_Factory.create(orderDataProvider, deviceInfoProvider, mainRepositoryProvider));
      remoteConfigRepositoryProvider = p9.b_2.a(remoteConfigRepositoryFactory = config.RemoteConfigRepository_Factory.create(coroutineDispatcherProvider, publicRetrofitProvider));
      connectivityObserverProvider = AppModule_ProvideConnectivityObserverFactory.create(appModuleParam, networkStateCheckerProvider);
      // menuInteractorProvider holds the factory itself. The use cases below and the favorites and
      // profile repositories in initialize2 read it.
      menucache.MenuInteractor_Factory menuInteractorFactory = (menucache.MenuInteractor_Factory) (menuInteractorProvider = menucache.MenuInteractor_Factory.create(preferencesProvider, menuCacheProvider, eventTrackerProvider));
      getMenuUseCaseProvider = p9.b_2.a(getMenuUseCaseFactory = usecases.GetMenuUseCase_Factory.create(menuRepositoryProvider, preferencesProvider, menuInteractorFactory, orderDataProvider, eventTrackerProvider));
      getProductUseCaseProvider = p9.b_2.a(getProductUseCaseFactory = usecases.GetProductUseCase_Factory.create(mainRepositoryProvider, authRetrofitProvider, menuInteractorProvider, preferencesProvider));
      // deviceIdProvider is assigned inline here. The push event tracker in initialize2 reads it,
      // so this method must run first.
      p9.f_2 userPropertiesTracker = userPropertiesTrackerProvider = p9.b_2.a(userPropertiesTrackerFactory = analytics.UserPropertiesTracker_Factory.create(deviceIdProvider = p9.b_2.a(deviceid.DeviceIdProvider_Factory.create(contextProvider)), firebaseTrackerProvider, pushTokenManagerProvider, appMetricaTrackerProvider, appEnvironmentProvider, userDataStoreProvider));
      analyticsInitializerProvider = p9.b_2.a(AppModule_ProvideAnalyticsInitializerFactory.create(appModuleParam, appEnvironmentProvider, userPropertiesTracker));
      // resourcesProvider is assigned inline and then shared by all three error-message providers.
      networkErrorMessageProvider = ErrorMessageProvider_ProvideNetworkErrorMessageFactory.create(errorMessageProviderParam, resourcesProvider = p9.b_2.a(ErrorMessageProvider_ProvideResourcesFactory.create(errorMessageProviderParam, contextProvider)));
      serverErrorMessageProvider = ErrorMessageProvider_ProvideServerErrorMessageFactory.create(errorMessageProviderParam, resourcesProvider);
      ErrorMessageProvider_ProvideUnknownErrorMessageFactory unknownErrorMessageFactory = (ErrorMessageProvider_ProvideUnknownErrorMessageFactory) (unknownErrorMessageProvider = ErrorMessageProvider_ProvideUnknownErrorMessageFactory.create(errorMessageProviderParam, resourcesProvider));
      // The local unknownErrorMessageFactory and unknownErrorMessageProvider are the same object.
      // The handler and the mapper below therefore receive the same three message providers.
      errorHandlerProvider = p9.b_2.a(errors.ErrorHandler_Factory.create(networkErrorMessageProvider, serverErrorMessageProvider, unknownErrorMessageFactory));
      errorMapperProvider = p9.b_2.a(errorsui.ErrorMapper_Factory.create(networkErrorMessageProvider, serverErrorMessageProvider, unknownErrorMessageProvider));
      ScreenModule_ProvideDeepLinkSchemeFactory deepLinkSchemeFactory = (ScreenModule_ProvideDeepLinkSchemeFactory) (deepLinkSchemeProvider = ScreenModule_ProvideDeepLinkSchemeFactory.create(screenModuleParam));
      deepLinkHandlerProvider = p9.b_2.a(AppModule_ProvideDeepLinkHandlerFactory.create(appModuleParam, contextProvider, deepLinkSchemeFactory, mainRepositoryProvider));
      debugFlagProvider = AppModule_ProvideDebugFlagFactory.create(appModuleParam, buildTypeProvider);
      localeProvider = p9.b_2.a(AppModule_ProvideLocaleFactory.create(appModuleParam));
      // navigatorProvider is assigned inline before the router factory receives it.
      routerProvider = navigation.NavigationModule_ProvideRouterFactory.create(navigationModuleParam, navigatorProvider = p9.b_2.a(navigation.NavigationModule_ProvideNavigatorFactory.create(navigationModuleParam, contextProvider, sessionProvider, networkStateCheckerProvider)));
      activityTrackerProvider = p9.b_2.a(ru.talrolor.ActivityTracker_Factory.create());
    }

    /**
     * Reads fields assigned in initialize, such as authRetrofitProvider, menuInteractorProvider,
     * orderDataProvider, mainRepositoryProvider, okHttpClientProvider and deviceIdProvider. It has
     * to run after initialize, or those arguments arrive as null.
     */
    private void initialize2(final AppModule appModuleParam, final NetworkModule moduleParam, final ErrorMessageProvider errorMessageProviderParam, final ScreenModule screenModuleParam, final app.di4.NavigationModule navigationModuleParam, final StorageModule storageModuleParam, final app.di.ViewModelFactoryProvider module2Param, final app.basket.di.HttpClientFactory httpClientFactoryParam, final ConnectionChecker connectionCheckerParam, final dependencies.SettingsProvider settingsModuleParam, final T1lApplication applicationParam) {
      favoritesRepositoryProvider = favorites.FavoritesRepository_Factory.create(authRetrofitProvider, menuInteractorProvider);
      cartBusProvider = p9.b_2.a(cart.CartBus_Factory.create());
      paymentInteractorProvider = p9.b_2.a(paymentInteractorFactory = checkout.PaymentInteractor_Factory.create(orderDataProvider, deviceInfoProvider, getProductUseCaseProvider, mainRepositoryProvider));
      orderHistoryRepositoryProvider = p9.b_2.a(orderHistoryRepositoryFactory = data.OrderHistoryRepository_Factory.create(mainRepositoryProvider, orderDataProvider, sessionProvider));
      chatConfigProvider = p9.b_2.a(dependencies.SettingsProvider_ProvideChatConfigFactory.create(settingsModuleParam));
      userAgentProvider = AppModule_ProvideUserAgentFactory.create(appModuleParam);
      p9.f_2 chatUrl = chatUrlProvider = p9.b_2.a(AppModule_ProvideChatUrlFactory.create(appModuleParam));
      chatClientProvider = p9.b_2.a(chat.ChatClient_Factory.create(contextProvider, chatConfigProvider, userAgentProvider, chatUrl));
      userIdTrackerProvider = p9.b_2.a(userIdTrackerFactory = analytics.UserIdTracker_Factory.create(userDataStoreProvider));
      orderStatusRepositoryProvider = p9.b_2.a(orderStatusRepositoryFactory = data.OrderStatusRepository_Factory.create(orderDataProvider, mainRepositoryProvider));
      // storesRepositoryProvider is assigned inline ahead of the interactor that takes it.
      storesInteractorProvider = p9.b_2.a(storesdomain.StoresInteractor_Factory.create(storesRepositoryProvider = p9.b_2.a(storesRepositoryFactory = stores.StoresRepository_Factory.create(publicRetrofitProvider, mainRepositoryProvider, coroutineDispatcherProvider)), orderDataProvider, mainRepositoryProvider));
      // The upload client reuses the shared OkHttp client and authInterceptorProvider from
      // initialize. The Retrofit built on it goes only to the profile repository.
      http.HttpClientFactory_ProvideUploadRetrofitFactory uploadRetrofitFactory = (http.HttpClientFactory_ProvideUploadRetrofitFactory) (uploadRetrofitProvider = http.HttpClientFactory_ProvideUploadRetrofitFactory.create(httpClientFactoryParam, uploadClientProvider = http.HttpClientFactory_ProvideUploadClientFactory.create(httpClientFactoryParam, okHttpClientProvider, authInterceptorProvider), baseUrlProvider));
      // Must be assigned before orderSenderProvider below, which takes profileRepositoryProvider.
      profileRepositoryProvider = p9.b_2.a(profileRepositoryFactory = profile.ProfileRepository_Factory.create(publicRetrofitProvider, uploadRetrofitFactory, authRetrofitProvider, mainRepositoryProvider, menuInteractorProvider, mapper.MenuMapper_Factory.create(), coroutineDispatcherProvider, menuRepositoryProvider, preferencesProvider));
      p9.f_2 crashReporter = crashReporterProvider = p9.b_2.a(crashlytics.CrashReporter_Factory.create(contextProvider, analyticsConfigProvider));
      pushEventTrackerProvider = p9.b_2.a(pushEventTrackerFactory = analytics.PushEventTracker_Factory.create(deviceIdProvider, crashReporter, firebaseTrackerProvider, notificationHelperProvider, appMetricaTrackerProvider, appEnvironmentProvider));
      // Last because it needs the profile repository and the order notifier assigned above.
      orderSenderProvider = p9.b_2.a(orderSenderFactory = checkout.OrderSender_Factory.create(orderDataProvider, userAgentProvider, appEnvironmentProvider, profileRepositoryProvider, orderNotifierProvider));
    }

    /**
     * The dispatching injector is set first. Each get() result is cast to the member's type, so a
     * provider bound to another type fails here with ClassCastException. All providers read here
     * are assigned in initialize, so calling this earlier throws NullPointerException.
     */
      n9.d_2.a(application, createDispatchingInjector());
      ru.talrolor.T1lApplication_MembersInjector.injectAppEnvironment(application, (environment.AppEnvironment) appEnvironmentProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectSessionManager(application, (session.SessionManager) sessionProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectSessionObserver(application, (authstate.SessionObserver) sessionObserverProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectAnalyticsConfig(application, (analytics.AnalyticsConfig) analyticsConfigProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectAnalyticsSender(application, (analytics.AnalyticsSender) analyticsSenderProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectDeviceInfoProvider(application, (deviceinfo.DeviceInfoProvider) deviceInfoProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectTrackingOptions(application, createTrackingOptions());
      ru.talrolor.T1lApplication_MembersInjector.injectInitializer(application, (q9.c) initializerProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectLifecycleHandler(application, (ru.talrolor.AppLifecycleHandler) appLifecycleHandlerProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectNotificationHelper(application, (notifications.NotificationHelper) notificationHelperProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectRemoteConfig(application, createRemoteConfig());
      ru.talrolor.T1lApplication_MembersInjector.injectPushTokenManager(application, (push.PushTokenManager) pushTokenManagerProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectUserDataStore(application, (userdata.UserDataStore) userDataStoreProvider.get());
      ru.talrolor.T1lApplication_MembersInjector.injectGalvenorConfiguration(application, (GalvenorConfiguration) galvenorConfigurationProvider.get());
    }
  }
}
