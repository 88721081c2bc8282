package app.di3;

import androidx.lifecycle.ViewModelProvider;

import app.address.AddressSearchFragmentInjector;
import app.basket.di.BasketComponent;
import app.basket.di.BasketFragmentFactory;
import app.basket.di.BasketFragmentProvider;
import app.basket.di.CheckoutComponent;
import app.basket.di.OrderComponent;
import app.basket.di.SlotPickerController;
import app.basket2.CartModelFactory;
import app.category.CategoryViewModel;
import app.category.RestaurantsDialogFragmentInjector;
import app.category.ViewModelFactoryProvider;
import app.data.region.RegionListFactory;
import app.data.region.RegionStateFactory;
import app.deletecard.BasketCheckoutViewModel;
import app.deletecard.CheckoutFactory;
import app.deletecard.DeleteCardFragmentInjector;
import app.di.ViewModelFactories;
import app.dismiss.BottomSheetDismisser;
import app.engineering2.EngineeringModeViewModel;
import app.engineering2.WarningFragmentInjector;
import app.engineering2.WarningViewModelFactory;
import app.login2.ActivityComponent;
import app.login2.LoginComponent;
import app.login2.LoginReferrerReader;
import app.navigation4.VersionHolder;
import app.navigation4.VersionPlugin;
import app.navigation4.VersionStrings;
import app.payment.di.OrderDataViewModelProvider;
import app.payment.di.PaymentSelectionFragmentInjector;
import app.payment.di.PaymentViewModel;
import app.region3.RegionListActivityInjector;
import app.region3.RegionListFragmentInjector;
import app.region3.RegionListViewModel;
import app.region3.RegionPresenterFactory;
import address.AddressPicker;
import basket.binding.BasketActivityInjector;
import checkout.ui.CheckoutFragmentInjector;
import checkout.ui.CheckoutViewModel;
import checkout.ui.CheckoutViewModelFactory;
import com.google.common.collect.ImmutableMap;
import contracts.ScreenContract;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feature.about.binding.AboutFragmentBinder;
import feature.basket.inject.BasketOrdersFragmentInjector;
import feature.basket.inject.BasketOrdersViewModelFactory;
import java.util.Map;
import navigation.BasketFragmentNavigator;
import navigation.BasketResultHandler;
import navigation.FinishingNavigator;
import paymentflow.PaymentCoordinator;
import regionlist.RegionListNavigator;
import restaurants.RestaurantsRepositoryFactory;
import ru.t1l.feature.about.ui.AboutFragment;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapActivity;
import ru.t1l.feature.basket.checkout.ui.BasketFragment;
import ru.t1l.feature.basket.orders.ui.BasketOrdersFragment;
import ru.t1l.feature.basket.orders.ui.BasketOrdersViewModel;
import ru.t1l.feature.basket.restaurantlist.ui.RestaurantsDialogFragment;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.checkout.deletecard.presentation.DeleteCardFragment;
import ru.t1l.feature.checkout.paymentselection.presentation.PaymentSelectionFragment;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.info.presentation.InfoActivity;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.login.ui.greetings.GreetingsFragment;
import ru.t1l.feature.login.ui.phone.AuthFragment;
import ru.t1l.feature.ogon.presentation.OgonFragment;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.pushorder.OrderActivity;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.region.presentation.RegionListFragment;
import ru.t1l.feature.search.presentation.SearchActivity;
import ru.t1l.feature.searchaddress.presentation.AddressSearchFragment;
import ru.t1l.feature.splashscreen.SplashScreenActivity;
import ru.t1l.feature.staticpage.ui.StaticPageActivity;
import ru.t1l.feature.update.presentation.ui.UpdateActivity;
import ru.t1l.feature.warning.presentation.WarningFragment;
import ru.t1l.info.AdditionalInfoActivity;
import ru.talrolor.main.MainActivity;
import warning.WarningFragmentComponent;

/*
 * Dependency-injection wiring: subcomponents and their factories for the app's activities and fragments.
 */
public abstract class DaggerAppComponent {

    /**
     * Subcomponent for AddressSearchFragment. The view model factory and the router come from the
     * enclosing activity component, while the picker is a new AddressPicker on every injection.
     */
    private static final class AddressSearchSubcomponentImpl implements AddressSearchComponent {
        private final AddressSearchSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
            // The factory and the router are fetched from the activity component on each
            // injection, not stored in this subcomponent.
            AddressSearchFragmentInjector.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityComponent));
            AddressSearchFragmentInjector.injectPicker(instance, new AddressPicker());
            AddressSearchFragmentInjector.injectRouter(instance, ActivityComponentImpl.getAddressMapMembersInjector(activityComponent));
            return instance;
        }

        /**
         * The cast throws ClassCastException for anything but an AddressSearchFragment. A null
         * argument passes the cast and is not rejected here.
         */
        @Override
        public void inject(Object instance) {
            injectMembers((AddressSearchFragment) instance);
        }

        public void injectMembers(AddressSearchFragment fragment) {
            injectAddressSearchFragment(fragment);
        }

        private AddressSearchSubcomponentImpl(AppComponentImpl appComponent,
            ActivityComponentImpl activityComponent, AddressSearchFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

    }

    /**
     * Subcomponent for AboutFragment. Its only injection step sets the description from the
     * VersionHolder it was built with.
     */
    private static final class AboutFragmentSubcomponentImpl implements VersionPlugin {
        private final AboutFragmentSubcomponentImpl self = this;
        private final VersionHolder aboutModule;
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent activityComponent;

        private AboutFragment injectAboutFragment(AboutFragment instance) {
            // The version text is resolved when the fragment is injected, not when the
            // subcomponent is created.
            AboutFragmentBinder.setDescription(instance, VersionStrings.resolveVersion(aboutModule));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((AboutFragment) instance);
        }

        public void injectMembers(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }

        private AboutFragmentSubcomponentImpl(AppComponentImpl appComponent,
            AdditionalInfoActivitySubcomponent activityComponent, VersionHolder aboutModule, AboutFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.aboutModule = aboutModule;
        }

    }

    /**
     * Builder for address search subcomponents. It keeps the app and activity components, so every
     * subcomponent it creates shares those two parents.
     */
    private static final class AddressSearchSubcomponentBuilder implements AddressSearchComponent.Builder {
        private final AppComponentImpl applicationComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * The cast runs before the null check. A wrong type throws ClassCastException, and null
         * passes the cast and is then rejected by checkNotNull with NullPointerException.
         */
        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((AddressSearchFragment) fragment);
        }

        public AddressSearchComponent createSubcomponent(AddressSearchFragment instance) {
            Preconditions.checkNotNull(instance);
            // Each call creates a new subcomponent, and nothing is cached in the builder.
            return new AddressSearchSubcomponentImpl(applicationComponent, activityComponent, instance);
        }

        private AddressSearchSubcomponentBuilder(AppComponentImpl applicationComponent,
            ActivityComponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

    }

    /**
     * Builder for AddressMapActivity. createSubcomponent returns an ActivityComponentImpl, the
     * same type that AddressSearchSubcomponentBuilder takes as its activity component.
     */
    private static final class AddressMapActivitySubcomponentBuilder implements AddressMapComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object activity) {
            return createSubcomponent((AddressMapActivity) activity);
        }

        public AddressMapComponent createSubcomponent(AddressMapActivity addressMapActivity) {
            Preconditions.checkNotNull(addressMapActivity);
            return new ActivityComponentImpl(appComponent, addressMapActivity);
        }

        private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

    }

    /**
     */

        @Override
        }

        }

        }

    }

    /**
     * Builder for AboutFragment subcomponents. Each created subcomponent gets a new VersionHolder
     * instance.
     */
    private static final class AboutFragmentSubcomponentBuilder implements VersionPlugin.VersionPluginOption {
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent module;

        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((AboutFragment) fragment);
        }

        public VersionPlugin createSubcomponent(AboutFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AboutFragmentSubcomponentImpl(appComponent, module, new VersionHolder(), fragment);
        }

        private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponent, AdditionalInfoActivitySubcomponent module) {
            this.appComponent = appComponent;
            this.module = module;
        }

    }

    /**
     * Builder for AdditionalInfoActivity subcomponents. It casts and null-checks in the same order
     * as the other builders.
     */
    private static final class AdditionalInfoActivitySubcomponentBuilder implements AdditionalInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object activity) {
            return createSubcomponent((AdditionalInfoActivity) activity);
        }

        public AdditionalInfoComponent createSubcomponent(AdditionalInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AdditionalInfoActivitySubcomponent(appComponent, activity);
        }

        private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

    }

    /**
     * Builder for GreetingsFragment subcomponents. The auth activity subcomponent passed in
     * becomes the parent of every greetings subcomponent it creates.
     */
    private static final class GreetingsFragmentSubcomponentBuilder implements ActivityComponent.Builder {
        private final AppComponentImpl applicationComponent;
        private final AuthActivitySubcomponentImpl loginModule;

        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((GreetingsFragment) fragment);
        }

        public ActivityComponent createSubcomponent(GreetingsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new GreetingsFragmentSubcomponentImpl(applicationComponent, loginModule, instance);
        }

        private GreetingsFragmentSubcomponentBuilder(AppComponentImpl applicationComponent, AuthActivitySubcomponentImpl loginModule) {
            this.applicationComponent = applicationComponent;
            this.loginModule = loginModule;
        }

    }

    private static final class AuthFragmentSubcomponentBuilder implements LoginComponent.Builder {
        private final AppComponentImpl applicationComponent;
        private final AuthActivitySubcomponentImpl activityComponent;

        @Override
        public AndroidInjector create(Object fragment) {
            return createSubcomponent((AuthFragment) fragment);
        }

        public LoginComponent createSubcomponent(AuthFragment instance) {
            Preconditions.checkNotNull(instance);
            // A new LoginReferrerReader is created for each subcomponent, so two AuthFragment
            // subcomponents never share one.
            return new AuthFragmentSubcomponentImpl(applicationComponent, activityComponent, new LoginReferrerReader(), instance);
        }

        private AuthFragmentSubcomponentBuilder(AppComponentImpl applicationComponent, AuthActivitySubcomponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

    }

    /**
     * Builder for AuthActivity subcomponents. There is one app component parent and no
     * activity-level parent.
     */
    private static final class AuthActivitySubcomponentBuilder implements AuthActivityComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object activity) {
            return createSubcomponent((AuthActivity) activity);
        }

        public AuthActivityComponent createSubcomponent(AuthActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AuthActivitySubcomponentImpl(appComponent, activity);
        }

        private AuthActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

    }

    /**
     * Subcomponent for RegionListActivity. Its dispatching injector covers the 18 bindings read
     */
        /**
         */
        /**
         */

        }

        }

        /**
         */
        }

                @Override
                }
            };
        }

            return instance;
        }

            // Expected size 19 is 18 entries read from the app component plus 1 for
            // RegionListFragment; it only sizes the builder. build() throws
            // IllegalArgumentException on a repeated key, so each class may appear once.
                .put(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent))
                .put(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent))
                .put(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent))
                .put(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent))
                .put(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent))
                .put(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent))
                .put(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent))
                .put(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent))
                .put(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent))
                .put(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent))
                .put(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent))
                .put(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent))
                .put(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent))
                .put(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent))
        }

        @Override
        }

        }

        /**
         */
        }

    }

    /**
     * sources and serves it under RegionListViewModel.
     */

        }

            // A new view model factory is built on each injection, combining the app-level map
            // with this fragment's own map.
            RegionListFragmentInjector.injectNavigator(instance, new RegionListNavigator());
            return instance;
        }

            return ImmutableMap.of(RegionListViewModel.class, regionPresenterProvider);
        }

            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), viewModelFactoryMap());
        }

        @Override
        }

        }

        }

    }

    /**
     * Subcomponent for BasketActivity. It owns the builder providers for its six fragments and the
     * EngineeringModeViewModel provider that those fragment subcomponents share.
     */
    private static final class BasketActivitySubcomponent implements BasketActivityComponent {
        private Provider restaurantsDialogFragmentProvider;
        private Provider warningFragmentProvider;
        private Provider paymentSelectionFragmentProvider;
        private Provider deleteCardFragmentProvider;
        private Provider basketOrdersFragmentProvider;
        private Provider basketFragmentProvider;
        /**
         * Built from the BasketFragmentFactory passed to the constructor, and read by
         * orderCartHelper on each injection.
         */
        private Provider basketProvider;
        /**
         * There is one provider per activity subcomponent. Fragment subcomponents read it through
         * getEngineeringModeProvider, so every fragment of this activity gets the same provider
         * object.
         */
        private Provider engineeringModeProvider;
        private final BasketActivitySubcomponent self = this;
        private final AppComponentImpl appComponent;

        // Accessors used by the anonymous providers and by the fragment subcomponents.
        static BasketActivitySubcomponent getSelf(BasketActivitySubcomponent component) {
            return component.self;
        }

        static AppComponentImpl getAppComponent(BasketActivitySubcomponent component) {
            return component.appComponent;
        }

        static Provider getEngineeringModeProvider(BasketActivitySubcomponent component) {
            return component.engineeringModeProvider;
        }

        /**
         * Each call builds a new dispatching injector, so each fragment that receives it gets its
         * own instance.
         */
        static DispatchingAndroidInjector mapProviderKeyed(BasketActivitySubcomponent component) {
            return component.daggerProvidersMap();
        }

        /**
         * WarningFragment uses this factory, so it resolves only the app-level models plus
         * EngineeringModeViewModel.
         */
        static ViewModelProvider.Factory factoryProvider(BasketActivitySubcomponent component) {
            return component.viewModelFactory();
        }

        /**
         * A new BasketFragmentNavigator is created per call, wrapping the single basketProvider of
         * this subcomponent.
         */
        private BasketFragmentNavigator orderCartHelper() {
            return new BasketFragmentNavigator(basketProvider);
        }

        private DispatchingAndroidInjector daggerProvidersMap() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), ImmutableMap.of());
        }

        private void initializeFactories(BasketFragmentFactory basketFragmentFactory, BasketActivity instance) {
            // The six providers below are lazy. Each get() creates a new fragment builder and
            // reads the app component and this subcomponent only at that moment, so their order
            // among themselves does not matter.
            restaurantsDialogFragmentProvider = new Provider<BasketComponent.Builder>() {
                @Override
                public BasketComponent.Builder get() {
                    return new RestaurantsDialogFragmentSubcomponentFactory(
                        BasketActivitySubcomponent.getAppComponent(BasketActivitySubcomponent.this),
                        BasketActivitySubcomponent.getSelf(BasketActivitySubcomponent.this));
                }
            };
            warningFragmentProvider = new Provider<WarningFragmentComponent.Builder>() {
                @Override
                public WarningFragmentComponent.Builder get() {
                    return new BasketWarningFragmentSubcomponentFactory(
                        BasketActivitySubcomponent.getAppComponent(BasketActivitySubcomponent.this),
                        BasketActivitySubcomponent.getSelf(BasketActivitySubcomponent.this));
                }
            };
            paymentSelectionFragmentProvider = new Provider<PaymentSelectionSubcomponent.Builder>() {
                @Override
                public PaymentSelectionSubcomponent.Builder get() {
                    return new PaymentSelectionFragmentSubcomponentFactory(
                        BasketActivitySubcomponent.getAppComponent(BasketActivitySubcomponent.this),
                        BasketActivitySubcomponent.getSelf(BasketActivitySubcomponent.this));
                }
            };
            deleteCardFragmentProvider = new Provider<DeleteCardComponent.Builder>() {
                @Override
                public DeleteCardComponent.Builder get() {
                    return new DeleteCardFragmentSubcomponentFactory(
                        BasketActivitySubcomponent.getAppComponent(BasketActivitySubcomponent.this),
                        BasketActivitySubcomponent.getSelf(BasketActivitySubcomponent.this));
                }
            };
            basketOrdersFragmentProvider = new Provider<OrderComponent.Builder>() {
                @Override
                public OrderComponent.Builder get() {
                    return new BasketOrdersFragmentSubcomponentFactory(
                        BasketActivitySubcomponent.getAppComponent(BasketActivitySubcomponent.this),
                        BasketActivitySubcomponent.getSelf(BasketActivitySubcomponent.this));
                }
            };
            basketFragmentProvider = new Provider<CheckoutComponent.Builder>() {
                @Override
                public CheckoutComponent.Builder get() {
                    return new BasketFragmentSubcomponentFactory(
                        BasketActivitySubcomponent.getAppComponent(BasketActivitySubcomponent.this),
                        BasketActivitySubcomponent.getSelf(BasketActivitySubcomponent.this));
                }
            };
            // Fragment subcomponents read engineeringModeProvider when they are built. This method
            // must therefore finish before any fragment is injected, which holds because it runs
            // in the constructor.
            basketProvider = BasketFragmentProvider.create(basketFragmentFactory);
            engineeringModeProvider = WarningViewModelFactory.create(AppComponentImpl.getEngineeringModeProvider(appComponent));
        }

        private BasketActivity injectBasketActivity(BasketActivity instance) {
            // Each injection rebuilds the dispatching injector and creates a new navigator and a
            // new BasketResultHandler.
            BasketActivityInjector.injectPresenter(instance, daggerProvidersMap());
            BasketActivityInjector.injectViewModelFactory(instance, orderCartHelper());
            BasketActivityInjector.injectDispatcher(instance, new BasketResultHandler());
            return instance;
        }

        private Map mapOfInjectorFactories() {
            // Expected size 24 is the 18 entries read from the app component plus 6 basket
            // fragment entries. A repeated key throws IllegalArgumentException, and a null
            // provider throws NullPointerException, so initializeFactories must have run.
            return ImmutableMap.builderWithExpectedSize(24)
                .put(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent))
                .put(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent))
                .put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent))
                .put(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent))
                .put(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent))
                .put(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent))
                .put(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent))
                .put(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent))
                .put(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent))
                .put(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent))
                .put(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent))
                .put(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent))
                .put(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent))
                .put(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent))
                .put(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent))
                .put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent))
                .put(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent))
                .put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent))
                .put(RestaurantsDialogFragment.class, restaurantsDialogFragmentProvider)
                .put(WarningFragment.class, warningFragmentProvider)
                .put(PaymentSelectionFragment.class, paymentSelectionFragmentProvider)
                .put(DeleteCardFragment.class, deleteCardFragmentProvider)
                .put(BasketOrdersFragment.class, basketOrdersFragmentProvider)
                .put(BasketFragment.class, basketFragmentProvider)
                .build();
        }

        private Map viewModelFactoryMap() {
            // Only EngineeringModeViewModel is added at activity level. Each basket fragment's own
            // map repeats this entry next to its own view model.
            return ImmutableMap.of(EngineeringModeViewModel.class, engineeringModeProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), viewModelFactoryMap());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((BasketActivity) instance);
        }

        public void injectMembers(BasketActivity instance) {
            injectBasketActivity(instance);
        }

        /**
         * The factories are initialized in the constructor, so every provider field is set before
         * inject or any static accessor can be reached.
         */
        private BasketActivitySubcomponent(AppComponentImpl appComponent,
            BasketFragmentFactory basketFragmentFactory, BasketActivity instance) {
            this.appComponent = appComponent;
            initializeFactories(basketFragmentFactory, instance);
        }

    }

    /**
     * Subcomponent for BasketFragment. It builds a CheckoutViewModel provider per subcomponent and
     * reuses the activity's EngineeringModeViewModel provider.
     */
    private static final class BasketFragmentSubcomponent implements CheckoutComponent {
        private Provider cartModelFactoryProvider;
        private Provider checkoutViewModelProvider;
        private final BasketFragmentSubcomponent self = this;
        private final AppComponentImpl appComponent;
        private final BasketActivitySubcomponent basketActivitySubcomponent;

        private void initializeBindings(BasketFragment instance) {
            // cartModelFactoryProvider must be assigned first, because it is the eighth of the
            // thirteen arguments to CheckoutViewModelFactory.create on the next line.
            cartModelFactoryProvider = CartModelFactory.create(AppComponentImpl.getCartRepositoryProvider(appComponent), AppComponentImpl.getBasketProvider(appComponent));
            checkoutViewModelProvider = CheckoutViewModelFactory.create(AppComponentImpl.getCartRepositoryProvider(appComponent), AppComponentImpl.getStorageProvider(appComponent), AppComponentImpl.getGatewayProvider(appComponent), AppComponentImpl.getTokenProvider(appComponent), AppComponentImpl.getPhoneMaskerProvider(appComponent), AppComponentImpl.getAnalyticsProvider(appComponent), AppComponentImpl.getAuthAnalyticsProvider(appComponent), cartModelFactoryProvider, AppComponentImpl.getAddToCartProvider(appComponent), AppComponentImpl.getCreateOrderProvider(appComponent), AppComponentImpl.getCheckoutAnalyticsProvider(appComponent), AppComponentImpl.getLastLoadProvider(appComponent), AppComponentImpl.getCheckoutJobProvider(appComponent));
        }

        private BasketFragment injectBasketFragment(BasketFragment instance) {
            dagger.android.support.a_2.a(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
            // A new view model factory is built on each injection.
            CheckoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            CheckoutFragmentInjector.injectSlotPicker(instance, new SlotPickerController());
            CheckoutFragmentInjector.injectErrorModel(instance, AppComponentImpl.getNavigationHandler(appComponent));
            CheckoutFragmentInjector.injectMenuListener(instance, AppComponentImpl.getOnMenuItemSelectedListener(appComponent));
            return instance;
        }

        private Map injectorFactoryMap() {
            // The map has two entries: the activity's shared EngineeringModeViewModel provider and
            // this fragment's CheckoutViewModel provider. ImmutableMap.of throws
            // IllegalArgumentException if the two keys are equal.
            return ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent), CheckoutViewModel.class, checkoutViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), injectorFactoryMap());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((BasketFragment) instance);
        }

        public void injectMembers(BasketFragment instance) {
            injectBasketFragment(instance);
        }

        private BasketFragmentSubcomponent(AppComponentImpl appComponent,
            BasketActivitySubcomponent basketActivitySubcomponent, BasketFragment instance) {
            this.appComponent = appComponent;
            this.basketActivitySubcomponent = basketActivitySubcomponent;
            initializeBindings(instance);
        }

    }

    /**
     * Subcomponent for BasketOrdersFragment. It builds its own cart model provider and
     * BasketOrdersViewModel provider and reuses the activity's EngineeringModeViewModel provider.
     */
    private static final class BasketOrdersFragmentSubcomponent implements OrderComponent {
        private Provider cartModelFactoryProvider;
        private Provider basketOrdersViewModelProvider;
        private final BasketOrdersFragmentSubcomponent self = this;
        private final AppComponentImpl appComponent;
        private final BasketActivitySubcomponent basketActivitySubcomponent;

        private void initializeBindings(BasketOrdersFragment instance) {
            // This field is assigned before the next line, which passes it as the last of seven
            // arguments.
            cartModelFactoryProvider = CartModelFactory.create(AppComponentImpl.getCartRepositoryProvider(appComponent), AppComponentImpl.getBasketProvider(appComponent));
            // The engineering-mode argument here is the app component's provider. It is the same
            // one the activity wraps through WarningViewModelFactory, while the map below uses the
            // activity's wrapped provider.
            basketOrdersViewModelProvider = BasketOrdersViewModelFactory.create(AppComponentImpl.getCartRepositoryProvider(appComponent), AppComponentImpl.getGatewayProvider(appComponent), AppComponentImpl.getPriceProvider(appComponent), AppComponentImpl.getEngineeringModeProvider(appComponent), AppComponentImpl.getAuthAnalyticsProvider(appComponent), AppComponentImpl.getAnalyticsProvider(appComponent), cartModelFactoryProvider);
        }

        private BasketOrdersFragment injectBasketOrdersFragment(BasketOrdersFragment instance) {
            dagger.android.support.a_2.a(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
            BasketOrdersFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            // A new FinishingNavigator is created per injection.
            BasketOrdersFragmentInjector.injectPresenter(instance, new FinishingNavigator());
            BasketOrdersFragmentInjector.injectNavigator(instance, AppComponentImpl.getNavigationHandler(appComponent));
            BasketOrdersFragmentInjector.injectRouter(instance, AppComponentImpl.getOnMenuItemSelectedListener(appComponent));
            return instance;
        }

        private Map injectorFactoryMap() {
            // The two keys must differ, or ImmutableMap.of throws IllegalArgumentException.
            return ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent), BasketOrdersViewModel.class, basketOrdersViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), injectorFactoryMap());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((BasketOrdersFragment) instance);
        }

        public void injectMembers(BasketOrdersFragment instance) {
            injectBasketOrdersFragment(instance);
        }

        private BasketOrdersFragmentSubcomponent(AppComponentImpl appComponent,
            BasketActivitySubcomponent basketActivitySubcomponent, BasketOrdersFragment instance) {
            this.appComponent = appComponent;
            this.basketActivitySubcomponent = basketActivitySubcomponent;
            initializeBindings(instance);
        }

    }

    /**
     * Subcomponent for DeleteCardFragment. Its view model provider depends only on the storage and
     * gateway providers of the app component.
     */
    private static final class DeleteCardFragmentSubcomponent implements DeleteCardComponent {
        private Provider basketCheckoutViewModelProvider;
        private final DeleteCardFragmentSubcomponent self = this;
        private final AppComponentImpl appComponent;
        private final BasketActivitySubcomponent basketActivitySubcomponent;

        private void initializeBindings(DeleteCardFragment instance) {
            basketCheckoutViewModelProvider = CheckoutFactory.create(AppComponentImpl.getStorageProvider(appComponent), AppComponentImpl.getGatewayProvider(appComponent));
        }

        private DeleteCardFragment injectDeleteCardFragment(DeleteCardFragment instance) {
            // The navigator slot receives a dispatching injector newly built by the activity
            // subcomponent.
            DeleteCardFragmentInjector.injectNavigator(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
            DeleteCardFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            // A new BottomSheetDismisser is created per injection.
            DeleteCardFragmentInjector.injectPresenter(instance, new BottomSheetDismisser());
            return instance;
        }

        private Map viewModelFactoryMap() {
            return ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent), BasketCheckoutViewModel.class, basketCheckoutViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), viewModelFactoryMap());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((DeleteCardFragment) instance);
        }

        public void injectMembers(DeleteCardFragment instance) {
            injectDeleteCardFragment(instance);
        }

        private DeleteCardFragmentSubcomponent(AppComponentImpl appComponent,
            BasketActivitySubcomponent basketActivitySubcomponent, DeleteCardFragment instance) {
            this.appComponent = appComponent;
            this.basketActivitySubcomponent = basketActivitySubcomponent;
            initializeBindings(instance);
        }

    }

    /**
     * Subcomponent for PaymentSelectionFragment. Its view model provider depends only on the app
     * component's storage provider.
     */
    private static final class PaymentSelectionFragmentSubcomponent implements PaymentSelectionSubcomponent {
        private Provider paymentViewModelProvider;
        private final PaymentSelectionFragmentSubcomponent self = this;
        private final AppComponentImpl appComponent;
        private final BasketActivitySubcomponent basketActivitySubcomponent;

        private void initializeBindings(PaymentSelectionFragment instance) {
            paymentViewModelProvider = OrderDataViewModelProvider.create(AppComponentImpl.getStorageProvider(appComponent));
        }

        private PaymentSelectionFragment injectPaymentSelectionFragment(PaymentSelectionFragment instance) {
            // The router slot receives a dispatching injector newly built by the activity
            // subcomponent.
            PaymentSelectionFragmentInjector.injectRouter(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
            PaymentSelectionFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            // A new PaymentCoordinator is created per injection.
            PaymentSelectionFragmentInjector.injectCoordinator(instance, new PaymentCoordinator());
            return instance;
        }

        private Map viewModelFactoryMap() {
            return ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent), PaymentViewModel.class, paymentViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), viewModelFactoryMap());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((PaymentSelectionFragment) instance);
        }

        public void injectMembers(PaymentSelectionFragment instance) {
            injectPaymentSelectionFragment(instance);
        }

        private PaymentSelectionFragmentSubcomponent(AppComponentImpl appComponent,
            BasketActivitySubcomponent basketActivitySubcomponent, PaymentSelectionFragment instance) {
            this.appComponent = appComponent;
            this.basketActivitySubcomponent = basketActivitySubcomponent;
            initializeBindings(instance);
        }

    }

    /**
     * Subcomponent for WarningFragment. It has no bindings of its own, and everything comes from
     * the basket activity subcomponent.
     */
    private static final class WarningFragmentSubcomponent implements WarningFragmentComponent {
        private final WarningFragmentSubcomponent self = this;
        private final AppComponentImpl appComponent;
        private final BasketActivitySubcomponent basketActivitySubcomponent;

        private WarningFragment injectWarningFragment(WarningFragment instance) {
            dagger.android.support.a_2.a(instance, BasketActivitySubcomponent.mapProviderKeyed(basketActivitySubcomponent));
            // This uses the activity's factory rather than a fragment-level one, so only app-level
            // models and EngineeringModeViewModel resolve for this fragment.
            WarningFragmentInjector.injectViewModelFactory(instance, BasketActivitySubcomponent.factoryProvider(basketActivitySubcomponent));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((WarningFragment) instance);
        }

        public void injectMembers(WarningFragment instance) {
            injectWarningFragment(instance);
        }

        private WarningFragmentSubcomponent(AppComponentImpl appComponent,
            BasketActivitySubcomponent basketActivitySubcomponent, WarningFragment instance) {
            this.appComponent = appComponent;
            this.basketActivitySubcomponent = basketActivitySubcomponent;
        }

    }

    /**
     * Subcomponent for RestaurantsDialogFragment. It builds a restaurants repository provider from
     * three app-level providers and serves CategoryViewModel from it.
     */
    private static final class RestaurantsDialogFragmentSubcomponent implements BasketComponent {
        private Provider restaurantsRepositoryProvider;
        private Provider categoryViewModelFactoryProvider;
        private final RestaurantsDialogFragmentSubcomponent self = this;
        private final AppComponentImpl appComponent;
        private final BasketActivitySubcomponent basketActivitySubcomponent;

        private void initializeBindings(RestaurantsDialogFragment instance) {
            // The repository provider is assigned first, because the view model provider on the
            // next line wraps it.
            restaurantsRepositoryProvider = RestaurantsRepositoryFactory.create(AppComponentImpl.getRestaurantsApiProvider(appComponent), AppComponentImpl.getRegionSourceProvider(appComponent), AppComponentImpl.getRestaurantsSourceProvider(appComponent));
            categoryViewModelFactoryProvider = ViewModelFactoryProvider.create(restaurantsRepositoryProvider);
        }

        private RestaurantsDialogFragment injectRestaurantsDialogFragment(RestaurantsDialogFragment instance) {
            // A new view model factory is built on each injection.
            RestaurantsDialogFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            RestaurantsDialogFragmentInjector.injectNavigator(instance, AppComponentImpl.getNavigationHandler(appComponent));
            return instance;
        }

        private Map viewModelFactoryMap() {
            // EngineeringModeViewModel comes from the activity and CategoryViewModel from this
            // subcomponent. Equal keys would make ImmutableMap.of throw IllegalArgumentException.
            return ImmutableMap.of(EngineeringModeViewModel.class, BasketActivitySubcomponent.getEngineeringModeProvider(basketActivitySubcomponent), CategoryViewModel.class, categoryViewModelFactoryProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), viewModelFactoryMap());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((RestaurantsDialogFragment) instance);
        }

        public void injectMembers(RestaurantsDialogFragment instance) {
            injectRestaurantsDialogFragment(instance);
        }

        private RestaurantsDialogFragmentSubcomponent(AppComponentImpl appComponent,
            BasketActivitySubcomponent basketActivitySubcomponent, RestaurantsDialogFragment instance) {
            this.appComponent = appComponent;
            this.basketActivitySubcomponent = basketActivitySubcomponent;
            initializeBindings(instance);
        }

    }

}
