package app.di3;

import app.navigation4.VersionHolder;
import app.navigation4.VersionPlugin;
import app.navigation4.VersionStrings;
import androidx.lifecycle.ViewModelProvider;
import app.auth.AuthLauncher;
import banner.BannerListener;
import app.basket2.CartModelFactory;
import feature.about.binding.AboutFragmentBinder;
import catalog.CatalogAdapter;
import catalog.MyOrdersFragmentInjector;
import catalog.MyOrdersViewModelFactory;
import app.auth5.CheckoutPresenterFactory;
import com.google.common.collect.n0_2;
import dialogs.AlertDialogHelper;
import injection.BaseContract;
import injection.EventRouter;
import injection.MapFactories;
import io.FragmentInjector;
import io.ListViewModel;
import io.ListViewModelFactory;
import java.util.Map;
import app.login2.ActivityComponent;
import navigation.Coordinator;
import navigation.Presenter;
import navigation.Router;
import navigation.Tracker;
import app.network.ComponentFactory;
import order.OrderRepositoryFactory;
import app.di.order.OrderFragmentInjector;
import app.di.order.OrderViewModelProvider;
import app.orders.CartPresenterFactory;
import ordermodule.OrderCacheFactory;
import ordermodule.OrderFactory;
import ordermodule.OrderModule;
import ordermodule.OrderRequestFactory;
import orders.OrdersRepositoryFactory;
import profile.inject.ProfileActivityInjector;
import profile.inject.ProfileFragmentInjector;
import profile.inject.ProfilePresenterFactory;
import profilesettings.SettingsFragmentInjector;
import profilesettings.SettingsViewModelProvider;
import providers.Checks;
import providers.Instances;
import providers.Provider;
import app.repeatorder.SignUpPresenterFactory;
import navigation3.StartNavigator;
import app.splash.FragmentPresenterFactory;
import app.splash2.SplashAction;
import app.splash2.SplashScreenActivityInjector;
import startbanner.BannerFragmentInjector;
import app.start.banner.StartViewModel;
import startbanner.StartViewModelFactory;
import subcomponents.MyOrdersFragmentSubcomponent;
import subcomponents.OrderFragmentSubcomponent;
import subcomponents.ProfileFragmentSubcomponent;
import subcomponents.ProfileSettingsFragmentSubcomponent;
import subcomponents.PromoCodesFragmentSubcomponent;
import time.TimeProviderFactory;
import app.di.ViewModelFactories;
import ru.t1l.feature.about.ui.AboutFragment;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapActivity;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.info.presentation.InfoActivity;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.login.ui.greetings.GreetingsFragment;
import ru.t1l.feature.ogon.presentation.OgonFragment;
import ru.t1l.feature.orderlist.ui.MyOrdersFragment;
import ru.t1l.feature.orderlist.ui.OrdersViewModel;
import ru.t1l.feature.profile.order.ui.OrderFragment;
import ru.t1l.feature.profile.order.ui.OrderViewModel;
import ru.t1l.feature.profile.settings.ui.SettingsAdapter;
import ru.t1l.feature.profile.settings.ui.SettingsViewModel;
import ru.t1l.feature.profile.ui.LogoutViewModel;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.profile.ui.ProfileFragment;
import ru.t1l.feature.promocodes.ui.PromoCodesFragment;
import ru.t1l.feature.pushorder.OrderActivity;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.search.presentation.SearchActivity;
import ru.t1l.feature.splashscreen.SplashScreenActivity;
import ru.t1l.feature.splashscreen.SplashScreenFragment;
import ru.t1l.feature.staticpage.ui.StaticPageActivity;
import ru.t1l.feature.update.presentation.ui.UpdateActivity;
import ru.t1l.info.AdditionalInfoActivity;
import ru.talrolor.main.MainActivity;
import ru.t1l.startbanner.ui.StartBannerFragment;

/**
 * Holds the subcomponent implementations and their builders. Every fragment subcomponent keeps a
 * reference to the app component and to the activity subcomponent that created it.
 */
public abstract class DaggerAppComponent {

    /**
     * Injects AboutFragment. Its parent is the additional-info activity subcomponent.
     */
    private static final class AboutFragmentSubcomponentImpl implements VersionPlugin {
        private final AboutFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent activityComponent;
        private final VersionHolder aboutModule;

        private AboutFragment injectAboutFragment(AboutFragment fragment) {
            // The description is resolved once, at injection time, and is not refreshed
            // afterwards.
            AboutFragmentBinder.setDescription(
                    fragment, VersionStrings.resolveVersion(aboutModule));
            return fragment;
        }

        /**
         * Casts the target. A non-AboutFragment target throws ClassCastException before anything
         * is injected.
         */
        @Override
        public void inject(Object target) {
            inject((AboutFragment) target);
        }

        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }

        private AboutFragmentSubcomponentImpl(
                AppComponentImpl appComponent,
                AdditionalInfoActivitySubcomponent activityComponent,
                VersionHolder aboutModule,
                AboutFragment aboutFragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.aboutModule = aboutModule;
        }
    }

    /**
     * Each call to createSubcomponent creates a new activity component for the given
     * AddressMapActivity.
     */
    private static final class AddressMapActivitySubcomponentBuilder
            implements AddressMapActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((AddressMapActivity) target);
        }

        public AddressMapActivitySubcomponent createSubcomponent(AddressMapActivity activity) {
            Checks.check(activity);
            return new ActivityComponentImpl(appComponent, activity);
        }

        private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Creates About fragment subcomponents under one additional-info activity subcomponent, which
     * is passed on as their parent.
     */
    private static final class AboutFragmentSubcomponentBuilder
            implements VersionPlugin.VersionPluginOption {
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent module;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((AboutFragment) target);
        }

        public VersionPlugin createSubcomponent(AboutFragment fragment) {
            Checks.check(fragment);
            // A new VersionHolder is created for every AboutFragment. The description is resolved
            // from that holder at injection time.
            return new AboutFragmentSubcomponentImpl(appComponent, module, new VersionHolder(), fragment);
        }

        private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponent, AdditionalInfoActivitySubcomponent module) {
            this.appComponent = appComponent;
            this.module = module;
        }
    }

    private static final class AdditionalInfoActivitySubcomponentBuilder
            implements AdditionalInfoSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((AdditionalInfoActivity) target);
        }

        public AdditionalInfoSubcomponent createSubcomponent(AdditionalInfoActivity activity) {
            Checks.check(activity);
            return new AdditionalInfoActivitySubcomponent(appComponent, activity);
        }

        private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Creates Greetings fragment subcomponents under the auth activity subcomponent held in
     * loginModule.
     */
    private static final class GreetingsFragmentSubcomponentBuilder implements ActivityComponent.Builder {

        private final AppComponentImpl applicationComponent;
        private final AuthActivitySubcomponentImpl loginModule;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((GreetingsFragment) target);
        }

        public ActivityComponent createSubcomponent(GreetingsFragment fragment) {
            Checks.check(fragment);
            return new GreetingsFragmentSubcomponentImpl(applicationComponent, loginModule, fragment);
        }

        private GreetingsFragmentSubcomponentBuilder(AppComponentImpl appComponent, AuthActivitySubcomponentImpl loginModule) {
            this.applicationComponent = appComponent;
            this.loginModule = loginModule;
        }
    }

    private static final class PromoCodesFragmentSubcomponentBuilder
            implements PromoCodesFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((PromoCodesFragment) target);
        }

        public PromoCodesFragmentSubcomponent createSubcomponent(PromoCodesFragment fragment) {
            Checks.check(fragment);
            return new PromoCodesFragmentSubcomponentImpl(appComponent, activityComponent, fragment);
        }

        private PromoCodesFragmentSubcomponentBuilder(
                AppComponentImpl appComponent, ProfileActivitySubcomponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    private static final class OrderFragmentSubcomponentBuilder
            implements OrderFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((OrderFragment) target);
        }

        public OrderFragmentSubcomponent createSubcomponent(OrderFragment fragment) {
            Checks.check(fragment);
            // A new OrderModule is created for every OrderFragment, so two OrderFragments never
            // share a module instance.
            return new OrderFragmentSubcomponentImpl(
                    appComponent, activityComponent, new OrderModule(), fragment);
        }

        private OrderFragmentSubcomponentBuilder(
                AppComponentImpl appComponent, ProfileActivitySubcomponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    private static final class ProfileSettingsFragmentSubcomponentFactory
            implements ProfileSettingsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((ru.t1l.feature.profile.settings.ui.SettingsFragment) target);
        }

        public ProfileSettingsFragmentSubcomponent createSubcomponent(
                ru.t1l.feature.profile.settings.ui.SettingsFragment fragment) {
            Checks.check(fragment);
            return new SettingsFragmentSubcomponentImpl(appComponent, activityComponent, fragment);
        }

        private ProfileSettingsFragmentSubcomponentFactory(
                AppComponentImpl appComponent, ProfileActivitySubcomponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    private static final class MyOrdersFragmentSubcomponentBuilder
            implements MyOrdersFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((MyOrdersFragment) target);
        }

        public MyOrdersFragmentSubcomponent createSubcomponent(MyOrdersFragment fragment) {
            Checks.check(fragment);
            return new MyOrdersFragmentSubcomponentImpl(appComponent, activityComponent, fragment);
        }

        private MyOrdersFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                                                    ProfileActivitySubcomponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    private static final class ProfileFragmentSubcomponentBuilder
            implements ProfileFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        @Override
        public BaseContract create(Object target) {
            return createSubcomponent((ProfileFragment) target);
        }

        public ProfileFragmentSubcomponent createSubcomponent(ProfileFragment fragment) {
            Checks.check(fragment);
            return new ProfileFragmentSubcomponentImpl(appComponent, activityComponent, fragment);
        }

        private ProfileFragmentSubcomponentBuilder(
                AppComponentImpl appComponent,
                ProfileActivitySubcomponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Activity-level subcomponent for ProfileActivity. It creates builders for its five fragment
     * subcomponents and hands each one itself as the parent.
     */
    private static final class ProfileActivitySubcomponentImpl
            implements ProfileActivitySubcomponent {
        private Provider profileFragmentBuilder;
        private Provider myOrdersFragmentBuilder;
        private Provider settingsFragmentBuilder;
        private Provider orderFragmentBuilder;
        private Provider promoCodesFragmentBuilder;
        /**
         * Passed from inside the anonymous providers below, where plain this would refer to the
         * provider and not to this subcomponent.
         */
        private final ProfileActivitySubcomponentImpl self = this;
        private final AppComponentImpl component;

        /**
         * A new map and injector are built on every call; nothing is cached between calls.
         */
        private EventRouter createInjector() {
            return MapFactories.create(createInjectorMap(), n0_2.n());
        }

        /**
         * Each provider returns a new builder on every get(), so every fragment injection gets its
         * own fragment subcomponent. Each of those is tied to this app component and to this
         * activity subcomponent as parent.
         */
        private void initializeBuilders(ProfileActivity instance) {
            profileFragmentBuilder =
                    new Provider() {
                        @Override
                        public ProfileFragmentSubcomponent.Builder get() {
                            return new ProfileFragmentSubcomponentBuilder(
                                    ProfileActivitySubcomponentImpl.this.component,
                                    ProfileActivitySubcomponentImpl.this.self);
                        }
                    };
            myOrdersFragmentBuilder =
                    new Provider() {
                        @Override
                        public MyOrdersFragmentSubcomponent.Builder get() {
                            return new MyOrdersFragmentSubcomponentBuilder(
                                    ProfileActivitySubcomponentImpl.this.component,
                                    ProfileActivitySubcomponentImpl.this.self);
                        }
                    };
            settingsFragmentBuilder =
                    new Provider() {
                        @Override
                        public ProfileSettingsFragmentSubcomponent.Builder get() {
                            return new ProfileSettingsFragmentSubcomponentFactory(
                                    ProfileActivitySubcomponentImpl.this.component,
                                    ProfileActivitySubcomponentImpl.this.self);
                        }
                    };
            orderFragmentBuilder =
                    new Provider() {
                        @Override
                        public OrderFragmentSubcomponent.Builder get() {
                            return new OrderFragmentSubcomponentBuilder(
                                    ProfileActivitySubcomponentImpl.this.component,
                                    ProfileActivitySubcomponentImpl.this.self);
                        }
                    };
            promoCodesFragmentBuilder =
                    new Provider() {
                        @Override
                        public PromoCodesFragmentSubcomponent.Builder get() {
                            return new PromoCodesFragmentSubcomponentBuilder(
                                    ProfileActivitySubcomponentImpl.this.component,
                                    ProfileActivitySubcomponentImpl.this.self);
                        }
                    };
        }

        /**
         * The navigator gets a freshly built injector covering the app-level classes and the five
         * profile fragments.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ProfileActivityInjector.injectNavigator(instance, createInjector());
            return instance;
        }

        /**
         * Besides the app-level entries, this map binds only this activity's five fragment
         * builders. A fragment class absent here has no entry in this activity's injector, and
         * splash fragments are in the splash activity's map instead. The builder fields are read
         * when the map is built, so initializeBuilders must have run first.
         */
        private Map createInjectorMap() {
            // The 23 passed here equals the number of entries chained below: 18 app-level classes
            // plus the 5 profile fragments. Keep the number and the entries in step when one is
            // added or removed.
            return n0_2.b(23)
                    .f(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(component))
                    .f(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(component))
                    .f(
                            SplashScreenActivity.class,
                            AppComponentImpl.getSplashScreenActivityProvider(component))
                    .f(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(component))
                    .f(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(component))
                    .f(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(component))
                    .f(MainActivity.class, AppComponentImpl.getMainActivityProvider(component))
                    .f(
                            StaticPageActivity.class,
                            AppComponentImpl.getStaticPageActivityProvider(component))
                    .f(
                            PageActionActivity.class,
                            AppComponentImpl.getPageActionActivityProvider(component))
                    .f(
                            AdditionalInfoActivity.class,
                            AppComponentImpl.getAdditionalInfoActivityProvider(component))
                    .f(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(component))
                    .f(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(component))
                    .f(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(component))
                    .f(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(component))
                    .f(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(component))
                    .f(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(component))
                    .f(
                            AddressMapActivity.class,
                            AppComponentImpl.getAddressMapActivityProvider(component))
                    .f(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(component))
                    .f(ProfileFragment.class, profileFragmentBuilder)
                    .f(MyOrdersFragment.class, myOrdersFragmentBuilder)
                    .f(ru.t1l.feature.profile.settings.ui.SettingsFragment.class, settingsFragmentBuilder)
                    .f(OrderFragment.class, orderFragmentBuilder)
                    .f(PromoCodesFragment.class, promoCodesFragmentBuilder)
                    .a();
        }

        /**
         * Casts the target. Any object that is not a ProfileActivity throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectActivity((ProfileActivity) instance);
        }

        public void injectActivity(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        /**
         * component must be assigned before initializeBuilders. The providers read it whenever
         * get() is called, and createInjectorMap reads it too.
         */
        private ProfileActivitySubcomponentImpl(AppComponentImpl component, ProfileActivity instance) {
            this.component = component;
            initializeBuilders(instance);
        }
    }

    /**
     * Fragment-level subcomponent for PromoCodesFragment. It keeps the parent activity
     * subcomponent so the fragment receives that activity's injector.
     */
    private static final class PromoCodesFragmentSubcomponentImpl
            implements PromoCodesFragmentSubcomponent {
        private Provider listViewModelProvider;
        private final PromoCodesFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        /**
         * Runs from the constructor after appComponent is set. Every argument here is read from it
         * immediately.
         */
        private void initializeViewModels(PromoCodesFragment instance) {
            this.listViewModelProvider =
                    ListViewModelFactory.create(
                            AppComponentImpl.getPhoneProvider(appComponent),
                            AppComponentImpl.getResourcesProvider(appComponent),
                            AppComponentImpl.getClockProvider(appComponent),
                            AppComponentImpl.getSettingsProvider(appComponent));
        }

        private PromoCodesFragment injectPromoCodesFragment(PromoCodesFragment instance) {
            // The injector handed to the fragment is the profile activity's, built anew by
            // createInjector(). The fragment therefore resolves classes through the same map as
            // its host ProfileActivity, not through a map of its own.
            dagger.android.support.a_2.a(instance, activityComponent.createInjector());
            FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            FragmentInjector.injectErrorModel(instance, AppComponentImpl.getNavigationHandler(appComponent));
            FragmentInjector.injectAnalytics(
                    instance, AppComponentImpl.getAnalyticsHandler(appComponent));
            // A new AuthLauncher is created for every injected fragment.
            FragmentInjector.injectAuthLauncher(instance, new AuthLauncher());
            return instance;
        }

        /**
         * Only ListViewModel is bound locally. Other view model classes are looked up through the
         * app-level factory map in createViewModelFactory.
         */
        private Map createViewModelMap() {
            return n0_2
                    .o(ListViewModel.class, listViewModelProvider);
        }

        /**
         * Merges the app-wide view model factory map with this fragment's local map. A new factory
         * is created on each injection.
         */
        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(
                    AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((PromoCodesFragment) instance);
        }

        public void injectFragment(PromoCodesFragment fragment) {
            injectPromoCodesFragment(fragment);
        }

        /**
         * appComponent must be assigned before initializeViewModels, which reads it straight away.
         */
        private PromoCodesFragmentSubcomponentImpl(
                AppComponentImpl appComponent,
                ProfileActivitySubcomponentImpl activityComponent,
                PromoCodesFragment instance) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;

            initializeViewModels(instance);
        }
    }

    /**
     * Builds the provider chain for one OrderFragment. The chain mixes app-level providers with
     * providers built from the fragment instance and its own OrderModule.
     */
    private static final class OrderFragmentSubcomponentImpl
            implements OrderFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider orderProvider;
        private Provider orderRequestProvider;
        private Provider orderRepositoryProvider;
        private Provider orderCacheProvider;
        private Provider ordersDataRepositoryProvider;
        private Provider cartModelProvider;
        private Provider signUpPresenterProvider;
        private Provider viewModelProvider;
        private final OrderFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        /**
         * The order of assignments matters. Each field is read as an argument when the next
         * provider is built, and an unassigned field is still null. fragmentProvider must precede
         * orderProvider and orderRequestProvider. ordersDataRepositoryProvider and
         * cartModelProvider must precede signUpPresenterProvider. Every local provider must
         * precede viewModelProvider.
         */
        private void initializeOrderProviders(OrderModule module, OrderFragment instance) {
            // Wraps this particular fragment instance. The order and order-request providers built
            // from it belong to this fragment only.
            this.fragmentProvider = Instances.of(instance);
            this.orderProvider = OrderFactory.create(module, fragmentProvider);
            this.orderRequestProvider = OrderRequestFactory.create(module, fragmentProvider);
            this.orderRepositoryProvider =
                    OrderRepositoryFactory.create(
                            AppComponentImpl.getRepositoryProvider(appComponent),
                            AppComponentImpl.getTokenStoreProvider(appComponent),
                            ComponentFactory.getInstance());
            this.orderCacheProvider = OrderCacheFactory.create(module);
            // Built from the same three inputs as orderRepositoryProvider but through a different
            // factory. Only this one feeds the sign-up presenter.
            this.ordersDataRepositoryProvider =
                    OrdersRepositoryFactory.create(
                            AppComponentImpl.getRepositoryProvider(appComponent),
                            AppComponentImpl.getTokenStoreProvider(appComponent),
                            ComponentFactory.getInstance());
            this.cartModelProvider =
                    CartModelFactory.create(
                            AppComponentImpl.getCartProvider(appComponent),
                            AppComponentImpl.getStateProvider(appComponent));
            this.signUpPresenterProvider =
                    SignUpPresenterFactory.create(
                            AppComponentImpl.getCartProvider(appComponent),
                            ordersDataRepositoryProvider,
                            TimeProviderFactory.create(),
                            AppComponentImpl.getAnalyticsProvider(appComponent),
                            cartModelProvider);
            // The app-level cart, address, basket, clock and settings providers are shared across
            // fragments. The order, request, repository and cache providers come from this
            // subcomponent.
            this.viewModelProvider =
                    OrderViewModelProvider.create(
                            orderProvider,
                            orderRequestProvider,
                            orderRepositoryProvider,
                            AppComponentImpl.getCartProvider(appComponent),
                            orderCacheProvider,
                            signUpPresenterProvider,
                            AppComponentImpl.getAddressProvider(appComponent),
                            AppComponentImpl.getBasketProvider(appComponent),
                            AppComponentImpl.getClockProvider(appComponent),
                            AppComponentImpl.getSettingsProvider(appComponent));
        }

        /**
         * The view model factory is built per injection from the providers set up in the
         * constructor.
         */
        private OrderFragment injectOrderFragment(OrderFragment instance) {
            OrderFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            // A new dialog helper and tracker are created for every injected fragment.
            OrderFragmentInjector.injectNavigator(instance, new AlertDialogHelper());
            OrderFragmentInjector.injectTracker(instance, new Tracker());
            OrderFragmentInjector.injectFormatter(instance, AppComponentImpl.getNavigationHandler(appComponent));
            return instance;
        }

        private Map createViewModelMap() {
            return n0_2
                    .o(OrderViewModel.class, viewModelProvider);
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(
                    AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((OrderFragment) instance);
        }

        public void injectFragment(OrderFragment fragment) {
            injectOrderFragment(fragment);
        }

        /**
         * appComponent must be assigned before initializeOrderProviders, which reads it on its
         * first lines.
         */
        private OrderFragmentSubcomponentImpl(
                AppComponentImpl appComponent,
                ProfileActivitySubcomponentImpl activityComponent,
                OrderModule module,
                OrderFragment instance) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;

            initializeOrderProviders(module, instance);
        }
    }

    /**
     * Injection for the profile settings fragment. The presenter provider is built first because
     * the settings view model provider is created from it.
     */
    private static final class SettingsFragmentSubcomponentImpl
            implements ProfileSettingsFragmentSubcomponent {
        private Provider presenterProvider;
        private Provider viewModelProvider;
        private final SettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        private void initializeSettingsProviders(ru.t1l.feature.profile.settings.ui.SettingsFragment instance) {
            // Assigned before viewModelProvider, which takes it as its first argument.
            this.presenterProvider =
                    CheckoutPresenterFactory.create(
                            AppComponentImpl.getRepositoryProvider(appComponent),
                            AppComponentImpl.getUserProvider(appComponent),
                            AppComponentImpl.getTokenStoreProvider(appComponent),
                            AppComponentImpl.getSettingsProvider(appComponent),
                            AppComponentImpl.getBirthdayProvider(appComponent),
                            ComponentFactory.getInstance());
            this.viewModelProvider =
                    SettingsViewModelProvider.create(
                            presenterProvider,
                            AppComponentImpl.getClockProvider(appComponent),
                            AppComponentImpl.getResourcesProvider(appComponent),
                            AppComponentImpl.getSettingsProvider(appComponent));
        }

        /**
         * The view model factory, adapter and router are created per injection. The error model
         * comes from the app component's navigation handler.
         */
        private ru.t1l.feature.profile.settings.ui.SettingsFragment injectSettingsFragment(
                ru.t1l.feature.profile.settings.ui.SettingsFragment instance) {
            SettingsFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            SettingsFragmentInjector.injectAdapter(instance, new SettingsAdapter());
            SettingsFragmentInjector.injectRouter(instance, new Router());
            SettingsFragmentInjector.injectErrorModel(
                    instance, AppComponentImpl.getNavigationHandler(appComponent));
            return instance;
        }

        private Map createViewModelMap() {
            return n0_2
                    .o(SettingsViewModel.class, viewModelProvider);
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(
                    AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ru.t1l.feature.profile.settings.ui.SettingsFragment) instance);
        }

        public void injectFragment(ru.t1l.feature.profile.settings.ui.SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        /**
         * appComponent must be assigned before initializeSettingsProviders reads it.
         */
        private SettingsFragmentSubcomponentImpl(
                AppComponentImpl appComponent,
                ProfileActivitySubcomponentImpl activityComponent,
                ru.t1l.feature.profile.settings.ui.SettingsFragment instance) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;

            initializeSettingsProviders(instance);
        }
    }

    /**
     * Injection for MyOrdersFragment. Its repository, cart model and sign-up presenter providers
     * are built here and are not shared with OrderFragmentSubcomponentImpl, even where the same
     * factories are used.
     */
    private static final class MyOrdersFragmentSubcomponentImpl
            implements MyOrdersFragmentSubcomponent {
        private Provider cartPresenterProvider;
        private Provider ordersRepositoryProvider;
        private Provider cartModelProvider;
        private Provider signUpPresenterProvider;
        private Provider viewModelProvider;
        private final MyOrdersFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        /**
         * The order of assignments matters. ordersRepositoryProvider and cartModelProvider must be
         * set before signUpPresenterProvider. cartPresenterProvider and signUpPresenterProvider
         * must be set before viewModelProvider, otherwise null is passed.
         */
        private void initializeOrdersProviders(MyOrdersFragment instance) {
            this.cartPresenterProvider =
                    CartPresenterFactory.create(
                            AppComponentImpl.getRepositoryProvider(appComponent),
                            AppComponentImpl.getTokenStoreProvider(appComponent),
                            ComponentFactory.getInstance(),
                            AppComponentImpl.getUserProvider(appComponent));
            this.ordersRepositoryProvider =
                    OrdersRepositoryFactory.create(
                            AppComponentImpl.getRepositoryProvider(appComponent),
                            AppComponentImpl.getTokenStoreProvider(appComponent),
                            ComponentFactory.getInstance());
            this.cartModelProvider =
                    CartModelFactory.create(
                            AppComponentImpl.getCartProvider(appComponent),
                            AppComponentImpl.getStateProvider(appComponent));
            this.signUpPresenterProvider =
                    SignUpPresenterFactory.create(
                            AppComponentImpl.getCartProvider(appComponent),
                            ordersRepositoryProvider,
                            TimeProviderFactory.create(),
                            AppComponentImpl.getAnalyticsProvider(appComponent),
                            cartModelProvider);
            this.viewModelProvider =
                    MyOrdersViewModelFactory.create(
                            cartPresenterProvider,
                            AppComponentImpl.getCartProvider(appComponent),
                            signUpPresenterProvider,
                            AppComponentImpl.getListenerProvider(appComponent),
                            AppComponentImpl.getBasketProvider(appComponent),
                            AppComponentImpl.getSettingsProvider(appComponent),
                            AppComponentImpl.getClockProvider(appComponent));
        }

        private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment instance) {
            MyOrdersFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            // A new adapter, presenter and dialog helper are created for every injected fragment,
            // so none of them outlive the fragment they were given to.
            MyOrdersFragmentInjector.injectAdapter(instance, new CatalogAdapter());
            MyOrdersFragmentInjector.injectPresenter(instance, new Presenter());
            MyOrdersFragmentInjector.injectDialogs(instance, new AlertDialogHelper());
            MyOrdersFragmentInjector.injectErrorModel(
                    instance, AppComponentImpl.getNavigationHandler(appComponent));
            return instance;
        }

        private Map createViewModelMap() {
            return n0_2
                    .o(OrdersViewModel.class, viewModelProvider);
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(
                    AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((MyOrdersFragment) instance);
        }

        public void injectFragment(MyOrdersFragment fragment) {
            injectMyOrdersFragment(fragment);
        }

        /**
         * appComponent must be assigned before initializeOrdersProviders reads it.
         */
        private MyOrdersFragmentSubcomponentImpl(
                AppComponentImpl appComponent,
                ProfileActivitySubcomponentImpl activityComponent,
                MyOrdersFragment instance) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;

            initializeOrdersProviders(instance);
        }
    }

    /**
     * Injection for ProfileFragment. The only locally bound view model key is LogoutViewModel, and
     * it is served by the provider built in initializeProfileProvider.
     */
    private static final class ProfileFragmentSubcomponentImpl
            implements ProfileFragmentSubcomponent {
        private Provider presenterProvider;
        private final ProfileFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ProfileActivitySubcomponentImpl activityComponent;

        private void initializeProfileProvider(ProfileFragment instance) {
            this.presenterProvider =
                    ProfilePresenterFactory.create(
                            AppComponentImpl.getProfileRepositoryProvider(appComponent),
                            AppComponentImpl.getPhoneProvider(appComponent),
                            AppComponentImpl.getBasketProvider(appComponent));
        }

        /**
         * A new Coordinator is created for every injected ProfileFragment.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            ProfileFragmentInjector.injectCoordinator(instance, new Coordinator());
            ProfileFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        private Map createViewModelMap() {
            return n0_2.o(LogoutViewModel.class, presenterProvider);
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(
                    AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ProfileFragment) instance);
        }

        public void injectFragment(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        /**
         * appComponent must be assigned before initializeProfileProvider reads it.
         */
        private ProfileFragmentSubcomponentImpl(
                AppComponentImpl appComponent,
                ProfileActivitySubcomponentImpl activityComponent,
                ProfileFragment instance) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;

            initializeProfileProvider(instance);
        }
    }

    /**
     */
        /**
         */

        private EventRouter createInjector() {
            return MapFactories.create(createInjectorMap(), n0_2.n());
        }

        /**
         */
            this.splashConfigProvider = SplashScreenConfigFactory.create(module);
                        @Override
                        }
                    };
                        @Override
                        }
                    };
                    SplashContextFactory.create(
                            module, AppComponentImpl.getApplicationContextProvider(component));
            this.activityProvider = Instances.of(instance);
        }

                    instance, AppComponentImpl.getErrorHandler(component));
            // The activity receives the config provider itself, not a value, so it decides when to
            // ask for the config.
            return instance;
        }

        /**
         * The first 18 entries repeat those in ProfileActivitySubcomponentImpl.createInjectorMap,
         * so a new app-level activity must be added to both maps. The last two entries are this
         * activity's own fragment builders, so SplashScreenFragment and StartBannerFragment can
         * only be resolved through this injector.
         */
            // The 20 passed here equals the number of entries chained below: the same 18 app-level
            // classes as the profile activity's map plus the 2 splash fragments. Keep the number
            // and the entries in step.
            return n0_2
                    .b(20)
                    .f(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(component))
                    .f(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(component))
                    .f(
                    .f(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(component))
                    .f(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(component))
                    .f(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(component))
                    .f(MainActivity.class, AppComponentImpl.getMainActivityProvider(component))
                    .f(
                            StaticPageActivity.class,
                            AppComponentImpl.getStaticPageActivityProvider(component))
                    .f(
                            PageActionActivity.class,
                            AppComponentImpl.getPageActionActivityProvider(component))
                    .f(
                            AdditionalInfoActivity.class,
                            AppComponentImpl.getAdditionalInfoActivityProvider(component))
                    .f(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(component))
                    .f(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(component))
                    .f(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(component))
                    .f(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(component))
                    .f(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(component))
                    .f(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(component))
                    .f(
                            AddressMapActivity.class,
                            AppComponentImpl.getAddressMapActivityProvider(component))
                    .f(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(component))
                    .f(SplashScreenFragment.class, splashFragmentBuilderProvider)
                    .f(StartBannerFragment.class, startBannerBuilderProvider)
                    .a();
        }

                    (BannerListener) AppComponentImpl.getBannerListenerProvider(component).get(),
                    AppComponentImpl.getDestinationProvider(component));
        }

        /**
         */
        @Override
        }

        }

        /**
         */

        }
    }

    /**
     */

        }

            return instance;
        }

            return n0_2
                    .o(StartViewModel.class, viewModelProvider);
        }

        /**
         * A new factory is built for each injection, merging the app-wide map with this fragment's
         * single entry.
         */
                    AppComponentImpl.getViewModelFactoryMap(component), createViewModelMap());
        }

        @Override
        }

        }

        /**
         */

        }
    }

}
