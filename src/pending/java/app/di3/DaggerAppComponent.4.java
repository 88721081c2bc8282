package app.di3;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import feature.about.binding.AboutFragmentBinder;
import action.PageActionActivityInjector;
import app.list.MixedPageAdapter;
import app.list.ViewHolderFactory;
import additionalinfo.AboutFragmentComponent;
import additionalinfo.DeliveryConditionsFragmentComponent;
import app.navigation4.VersionHolder;
import app.navigation4.VersionStrings;
import address.AddressPicker;
import addresssearch.AddressInjector;
import app.basket2.BasketAddTracker;
import app.basket2.CartModel;
import app.basket2.ItemCallback;
import app.basket2.OrderTracker;
import app.basket.BasketHost;
import catalog.CatalogRepositoryFactory_Factory;
import deliverydata.DeliveryConditionsRepository_Factory;
import app.delivery.injection.DeliveryConditionsFragmentInjector;
import deliveryui.DeliveryConditionsViewModel;
import deliveryui.DeliveryConditionsViewModel_Factory;
import info.InfoActivityBinder;
import app.delivery.DeliveryLinkOpener;
import login.AuthFragmentComponent;
import login.GreetingsFragmentComponent;
import app.login2.LoginReferrerReader;
import app.navigation3.AppNavigator;
import app.retry.Retrier;
import page.PageFragmentComponent;
import pagemodule.CategoryDishListItemFactory;
import pagemodule.CategoryHeaderFactory;
import pagemodule.ImageItemFactory;
import pagemodule.PageCategoryFactory_Factory;
import pagemodule.PageContentFactory_Factory;
import app.page.ui.PageFragmentHelper;
import pagemodule.PageItemFactory;
import pagemodule.PageLoaderFactory_Factory;
import pagemodule.PageNavigationFactory_Factory;
import pagemodule.PageStateFactory_Factory;
import pagemodule.PageTagFactory_Factory;
import pagemodule.TitleItemFactory;
import app.page.PageFragmentInjector;
import pageui.PageViewModelFactory_Factory;
import app.data.region.RegionRepository;
import router.PageRouter;
import ru.ollis.R;
import ru.t1l.feature.about.ui.AboutFragment;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapActivity;
import ru.t1l.feature.basket.checkout.domen.OrderData;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.delivery.ui.DeliveryConditionsFragment;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.info.presentation.InfoActivity;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.login.ui.greetings.GreetingsFragment;
import ru.t1l.feature.login.ui.phone.AuthFragment;
import ru.t1l.feature.ogon.presentation.OgonFragment;
import ru.t1l.feature.page.ui.CategoryPageViewModel;
import ru.t1l.feature.page.ui.PageFragment;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.pushorder.OrderActivity;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.search.presentation.SearchActivity;
import ru.t1l.feature.searchaddress.presentation.AddressSearchFragment;
import ru.t1l.feature.splashscreen.SplashScreenActivity;
import ru.t1l.feature.staticpage.ui.StaticPageActivity;
import ru.t1l.feature.staticpage.ui.StaticPageFragment;
import ru.t1l.feature.update.presentation.ui.UpdateActivity;
import ru.t1l.info.AdditionalInfoActivity;
import ru.talrolor.main.MainActivity;
import search.SearchActivityBinder;
import app.search.SearchViewModel;
import basket.checkout.factory.ShopBasketRepository;
import staticpagedata.StaticPageRepositoryFactory_Factory;
import staticpage.StaticPageArgReader;
import staticpagedi.StaticPageFragmentComponent;
import staticpagedi.StaticPageStateFactory_Factory;
import app.staticpage.di.StaticPageActivityInjector;
import app.staticpage.di.StaticPageFragmentInjector;
import staticpageui.StaticPageViewModel;
import staticpageui.StaticPageViewModelFactory_Factory;
import app.di.ViewModelFactories;

/**
 * Container for the nested builders and subcomponents; each nested class is tied to one activity
 * or fragment type and is reached through the builders' a(Object) methods.
 */
public abstract class DaggerAppComponent {

    /**
     * Injects AddressSearchFragment without building its own dependencies: the presenter source
     * and the view model factory both come from the enclosing ActivityComponentImpl, so the
     * fragment works against the same component as the address map activity it was created under.
     */
    private static final class AddressSearchSubcomponentImpl implements AddressSearchSubcomponent {
        private final AddressSearchSubcomponentImpl addressSearchSubcomponentImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Order is presenter, then picker, then view model factory. A new AddressPicker is made on
         * every call, so injecting the same fragment twice replaces its picker with a fresh one
         * rather than reusing the old object.
         */
        private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment fragment) {
            AddressInjector.injectPresenter(fragment, ActivityComponentImpl.getAddressMapMembersInjector(activityComponent));
            AddressInjector.injectAddressPicker(fragment, new AddressPicker());
            AddressInjector.injectViewModelFactory(fragment, ActivityComponentImpl.getViewModelFactory(activityComponent));
            return fragment;
        }

        /**
         * Entry point used through the subcomponent interface; the cast makes any instance that is
         * not an AddressSearchFragment fail with ClassCastException before any field is set.
         */
        @Override
        public void a(Object instance) {
            inject((AddressSearchFragment) instance);
        }

        public void inject(AddressSearchFragment fragment) {
            injectAddressSearchFragment(fragment);
        }

        private AddressSearchSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                AddressSearchFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Builds the ActivityComponentImpl for an AddressMapActivity, which is the same type
     * AddressSearchSubcomponentImpl reads its presenter source and view model factory from.
     */
    private static final class AddressMapActivitySubcomponentBuilder implements AddressMapActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        /**
         * Casts the incoming instance to AddressMapActivity; any other type throws
         * ClassCastException instead of reaching createSubcomponent.
         */
        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((AddressMapActivity) instance);
        }

        /**
         * The activity is passed to p9.e_2.b before construction, and the returned
         * ActivityComponentImpl is handed back typed as AddressMapActivitySubcomponent.
         */
        public AddressMapActivitySubcomponent createSubcomponent(AddressMapActivity activity) {
            p9.e_2.b(activity);
            return new ActivityComponentImpl(appComponent, activity);
        }

        private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Created by AdditionalInfoActivitySubcomponent's provider with that subcomponent and the app
     * component already bound, so each AboutFragment it builds for is tied to the hosting
     * AdditionalInfoActivity.
     */
    private static final class AboutFragmentSubcomponentBuilder implements AboutFragmentComponent.Builder {
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent;

        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((AboutFragment) instance);
        }

        /**
         * A new VersionHolder is made for each fragment, so no version state is shared between two
         * AboutFragment instances.
         */
        public AboutFragmentComponent createSubcomponent(AboutFragment fragment) {
            p9.e_2.b(fragment);
            return new AboutFragmentSubcomponentImpl(appComponent, additionalInfoActivitySubcomponent, new VersionHolder(), fragment);
        }

        private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent) {
            this.appComponent = appComponent;
            this.additionalInfoActivitySubcomponent = additionalInfoActivitySubcomponent;
        }
    }

    /**
     * Builder for DeliveryConditionsFragment, also created by the
     * AdditionalInfoActivitySubcomponent provider; the parent subcomponent it keeps is what later
     * supplies the fragment's injector.
     */
    private static final class DeliveryConditionsFragmentSubcomponentBuilder implements DeliveryConditionsFragmentComponent.Builder {
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent;

        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((DeliveryConditionsFragment) instance);
        }

        /**
         * The new subcomponent runs its initialize step in its constructor, so its view model
         * providers exist as soon as this returns.
         */
        public DeliveryConditionsFragmentComponent createSubcomponent(DeliveryConditionsFragment fragment) {
            p9.e_2.b(fragment);
            return new DeliveryConditionsFragmentSubcomponent(appComponent, additionalInfoActivitySubcomponent, fragment);
        }

        private DeliveryConditionsFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent) {
            this.appComponent = appComponent;
            this.additionalInfoActivitySubcomponent = additionalInfoActivitySubcomponent;
        }
    }

    /**
     * Needs only the app component; every AdditionalInfoActivity gets its own subcomponent, whose
     * constructor builds the fragment builder providers that the activity's injector map depends
     * on.
     */
    private static final class AdditionalInfoActivitySubcomponentBuilder implements AdditionalInfoActivityComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((AdditionalInfoActivity) instance);
        }

        public AdditionalInfoActivityComponent createSubcomponent(AdditionalInfoActivity activity) {
            p9.e_2.b(activity);
            return new AdditionalInfoActivitySubcomponent(appComponent, activity);
        }

        private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for PageFragment under PageActionActivity; the PageActionActivitySubcomponent it
     * keeps is the source of the fragment's injector.
     */
    private static final class PageFragmentSubcomponentBuilder2 implements PageFragmentComponent.Builder {
        private final AppComponentImpl appComponent;
        private final PageActionActivitySubcomponent pageActionActivitySubcomponent;

        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((PageFragment) instance);
        }

        /**
         * A new PageFragmentHelper is made per fragment and handed to the subcomponent, which
         * passes it to every page provider and list delegate it builds, so those parts share one
         * helper per fragment.
         */
        public PageFragmentComponent createSubcomponent(PageFragment fragment) {
            p9.e_2.b(fragment);
            return new PageFragmentSubcomponent(appComponent, pageActionActivitySubcomponent, new PageFragmentHelper(), fragment);
        }

        private PageFragmentSubcomponentBuilder2(AppComponentImpl appComponent,
                PageActionActivitySubcomponent pageActionActivitySubcomponent) {
            this.appComponent = appComponent;
            this.pageActionActivitySubcomponent = pageActionActivitySubcomponent;
        }
    }

    /**
     * Builder for GreetingsFragment, bound to the AuthActivitySubcomponentImpl that created it.
     */
    private static final class GreetingsFragmentSubcomponentBuilder implements GreetingsFragmentComponent.Builder {
        private final AppComponentImpl appComponent;
        private final AuthActivitySubcomponentImpl authActivitySubcomponent;

        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((GreetingsFragment) instance);
        }

        /**
         * Passes the fragment to p9.e_2.b, then builds the greetings subcomponent with both parent
         * references.
         */
        public GreetingsFragmentComponent createSubcomponent(GreetingsFragment fragment) {
            p9.e_2.b(fragment);
            return new GreetingsFragmentSubcomponentImpl(appComponent, authActivitySubcomponent, fragment);
        }

        private GreetingsFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                AuthActivitySubcomponentImpl authActivitySubcomponent) {
            this.appComponent = appComponent;
            this.authActivitySubcomponent = authActivitySubcomponent;
        }
    }

    /**
     * Builder for AuthFragment, bound to the AuthActivitySubcomponentImpl that created it.
     */
    private static final class AuthFragmentSubcomponentBuilder implements AuthFragmentComponent.Builder {
        private final AppComponentImpl appComponent;
        private final AuthActivitySubcomponentImpl authActivitySubcomponent;

        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((AuthFragment) instance);
        }

        /**
         * A new LoginReferrerReader is created for each fragment and given to the subcomponent
         * together with both parents.
         */
        public AuthFragmentComponent createSubcomponent(AuthFragment fragment) {
            p9.e_2.b(fragment);
            return new AuthFragmentSubcomponentImpl(appComponent, authActivitySubcomponent, new LoginReferrerReader(), fragment);
        }

        private AuthFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                AuthActivitySubcomponentImpl authActivitySubcomponent) {
            this.appComponent = appComponent;
            this.authActivitySubcomponent = authActivitySubcomponent;
        }
    }

    /**
     * Builds the AuthActivitySubcomponentImpl for one AuthActivity from the app component alone.
     */
    private static final class AuthActivitySubcomponentBuilder implements AuthActivityComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public n9.b_2 a(Object instance) {
            return createSubcomponent((AuthActivity) instance);
        }

        public AuthActivityComponent createSubcomponent(AuthActivity activity) {
            p9.e_2.b(activity);
            return new AuthActivitySubcomponentImpl(appComponent, activity);
        }

        private AuthActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Fills SearchActivity directly, building its SearchViewModel during injection instead of
     * through a ViewModelProvider.Factory; apart from the navigator and the objects it assembles
     * itself, every dependency is read from app component providers.
     */
    private static final class SearchActivitySubcomponent implements SearchActivityComponent {
        private final SearchActivitySubcomponent searchActivitySubcomponent = this;
        private final AppComponentImpl appComponent;

        /**
         * Order is navigator, basket, view model. Each call builds a new AppNavigator,
         * SearchViewModel, ShopBasketRepository and OrderTracker, so re-injecting the activity
         * replaces its view model.
         */
        private SearchActivity injectSearchActivity(SearchActivity activity) {
            SearchActivityBinder.setNavigator(activity, new AppNavigator());
            SearchActivityBinder.setBasket(activity, (CartModel) AppComponentImpl.getCartModelProvider(appComponent).get());
            SearchActivityBinder.setViewModel(activity, createSearchPresenter());
            return activity;
        }

        /**
         * Returns a ShopBasketRepository assembled from the region repository, retrier, a Retrofit
         * instance obtained through appComponent.createRetrofit() on every call, and order data.
         */
        private ShopBasketRepository createSearchPresenterModule() {
            return new ShopBasketRepository((RegionRepository) AppComponentImpl.getRegionRepositoryProvider(appComponent).get(),
                    (Retrier) AppComponentImpl.getRetrierProvider(appComponent).get(), appComponent.createRetrofit(),
                    (OrderData) AppComponentImpl.getOrderDataProvider(appComponent).get());
        }

        /**
         * Returns an OrderTracker built from the cart model and the item callback providers.
         */
        private OrderTracker createSearchRepository() {
            return new OrderTracker((CartModel) AppComponentImpl.getCartModelProvider(appComponent).get(),
                    (ItemCallback) AppComponentImpl.getItemCallbackProvider(appComponent).get());
        }

        /**
         * Arguments follow the SearchViewModel constructor order: shop basket repository, basket
         * add tracker, order tracker, cart model, region repository. Whether the CartModel read
         * here, in createSearchRepository and in injectSearchActivity is one object depends on how
         * that app provider is set up.
         */
        private SearchViewModel createSearchPresenter() {
            return new SearchViewModel(createSearchPresenterModule(),
                    (BasketAddTracker) AppComponentImpl.getBasketAddTrackerProvider(appComponent).get(), createSearchRepository(),
                    (CartModel) AppComponentImpl.getCartModelProvider(appComponent).get(),
                    (RegionRepository) AppComponentImpl.getRegionRepositoryProvider(appComponent).get());
        }

        /**
         * Casts to SearchActivity; any other type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((SearchActivity) instance);
        }

        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        private SearchActivitySubcomponent(AppComponentImpl appComponent, SearchActivity activity) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Subcomponent for AdditionalInfoActivity; it hosts DeliveryConditionsFragment and
     * AboutFragment and exposes its injector so those fragments can be injected under it.
     */
    private static final class AdditionalInfoActivitySubcomponent implements AdditionalInfoActivityComponent {
        /**
         * Both builder provider fields stay null until initProviders runs from the constructor;
         * createInjectorFactoryMap reads them, so it must not run earlier.
         */
        private p9.f_2 deliveryConditionsFragmentSubcomponentBuilderProvider;
        private p9.f_2 aboutFragmentSubcomponentBuilderProvider;
        private final AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent = this;
        private final AppComponentImpl appComponent;

        /**
         * Static accessor used by the anonymous providers to hand this subcomponent to the
         * fragment builders they create.
         */
        static AdditionalInfoActivitySubcomponent getAdditionalInfoActivitySubcomponent(AdditionalInfoActivitySubcomponent subcomponent) {
            return subcomponent.additionalInfoActivitySubcomponent;
        }

        static AppComponentImpl getAppComponent(AdditionalInfoActivitySubcomponent subcomponent) {
            return subcomponent.appComponent;
        }

        /**
         * Called by DeliveryConditionsFragmentSubcomponent; every call builds a new injector and a
         * new factory map, nothing is cached.
         */
        static n9.e_2 getAndroidInjector(AdditionalInfoActivitySubcomponent subcomponent) {
            return subcomponent.createAndroidInjector();
        }

        /**
         * The injector is rebuilt from createInjectorFactoryMap on each call, so an activity and
         * its fragments receive separate injector objects built from the same entries.
         */
        private n9.e_2 createAndroidInjector() {
            return n9.f_2.a(createInjectorFactoryMap(), com.google.common.collect.n0_2.n());
        }

        /**
         * Each get() on these anonymous providers returns a new builder bound to the app component
         * and this subcomponent, so every fragment built through them is scoped to this activity.
         */
        private void initProviders(AdditionalInfoActivity activity) {
            deliveryConditionsFragmentSubcomponentBuilderProvider = new p9.f_2() {
                @Override
                public DeliveryConditionsFragmentComponent.Builder get() {
                    return new DeliveryConditionsFragmentSubcomponentBuilder(
                            AdditionalInfoActivitySubcomponent.getAppComponent(AdditionalInfoActivitySubcomponent.this),
                            AdditionalInfoActivitySubcomponent.getAdditionalInfoActivitySubcomponent(AdditionalInfoActivitySubcomponent.this));
                }
            };
            aboutFragmentSubcomponentBuilderProvider = new p9.f_2() {
                @Override
                public AboutFragmentComponent.Builder get() {
                    return new AboutFragmentSubcomponentBuilder(
                            AdditionalInfoActivitySubcomponent.getAppComponent(AdditionalInfoActivitySubcomponent.this),
                            AdditionalInfoActivitySubcomponent.getAdditionalInfoActivitySubcomponent(AdditionalInfoActivitySubcomponent.this));
                }
            };
        }

        /**
         * Gives the activity a freshly built injector through InfoActivityBinder; that is its only
         * injected value.
         */
        private AdditionalInfoActivity injectAdditionalInfoActivity(AdditionalInfoActivity activity) {
            InfoActivityBinder.setInfo(activity, createAndroidInjector());
            return activity;
        }

        // Injector factories for every screen reachable from this activity, plus its own fragments.
        private Map createInjectorFactoryMap() {
            // The 20 passed first equals the number of class and provider pairs that follow: 18
            // screen entries taken from the app component, also found in the PageAction and
            // StaticPage maps, plus this activity's two fragment builders, which come from fields
            // set in initProviders.
            return com.google.common.collect.n0_2.b(20).f(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent))
                    .f(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent)).f(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent))
                    .f(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent)).f(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent))
                    .f(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent)).f(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent))
                    .f(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent)).f(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent))
                    .f(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent)).f(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent))
                    .f(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent)).f(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent))
                    .f(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent)).f(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent))
                    .f(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent)).f(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent))
                    .f(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent)).f(DeliveryConditionsFragment.class, deliveryConditionsFragmentSubcomponentBuilderProvider)
                    .f(AboutFragment.class, aboutFragmentSubcomponentBuilderProvider).a();
        }

        /**
         * Casts to AdditionalInfoActivity; any other type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((AdditionalInfoActivity) instance);
        }

        public void inject(AdditionalInfoActivity activity) {
            injectAdditionalInfoActivity(activity);
        }

        /**
         * appComponent is assigned before initProviders so that everything reading it afterwards
         * finds it set; initProviders must finish before any injector is built.
         */
        private AdditionalInfoActivitySubcomponent(AppComponentImpl appComponent, AdditionalInfoActivity activity) {
            this.appComponent = appComponent;
            initProviders(activity);
        }
    }

    /**
     * Holds the VersionHolder from its builder and uses it to set the AboutFragment description.
     */
    private static final class AboutFragmentSubcomponentImpl implements AboutFragmentComponent {
        private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent;
        private final VersionHolder versionHolder;

        /**
         * The description is the result of VersionStrings.resolveVersion on this subcomponent's
         * own VersionHolder, computed once per injection.
         */
        private AboutFragment injectAboutFragment(AboutFragment fragment) {
            AboutFragmentBinder.setDescription(fragment, VersionStrings.resolveVersion(versionHolder));
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((AboutFragment) instance);
        }

        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }

        private AboutFragmentSubcomponentImpl(AppComponentImpl appComponent,
                AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent, VersionHolder versionHolder,
                AboutFragment fragment) {
            this.appComponent = appComponent;
            this.additionalInfoActivitySubcomponent = additionalInfoActivitySubcomponent;
            this.versionHolder = versionHolder;
        }
    }

    /**
     * Subcomponent for DeliveryConditionsFragment under AdditionalInfoActivity; it owns the
     * provider chain for DeliveryConditionsViewModel.
     */
    private static final class DeliveryConditionsFragmentSubcomponent implements DeliveryConditionsFragmentComponent {
        /**
         * The repository provider feeds the view model provider; both are set once in initialize
         * and are null before it runs.
         */
        private p9.f_2 deliveryConditionsRepositoryProvider;
        private p9.f_2 deliveryConditionsViewModelProvider;
        private final DeliveryConditionsFragmentSubcomponent deliveryConditionsFragmentSubcomponent = this;
        private final AppComponentImpl appComponent;
        private final AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent;

        /**
         * The repository provider is assigned inside the argument list, so it is stored in its
         * field and passed on in one step; the view model provider then depends on that repository
         * provider and the region repository provider, while the repository itself draws on the
         * application context and the region repository.
         */
        private void initialize(DeliveryConditionsFragment fragment) {
            deliveryConditionsViewModelProvider = DeliveryConditionsViewModel_Factory.create(
                    deliveryConditionsRepositoryProvider = DeliveryConditionsRepository_Factory.create(
                            AppComponentImpl.getApplicationContextProvider(appComponent), AppComponentImpl.getRegionRepositoryProvider(appComponent)),
                    AppComponentImpl.getRegionRepositoryProvider(appComponent));
        }

        /**
         * The activity's injector is set first, then the view model factory, a new
         * DeliveryLinkOpener as navigator, and the app-wide navigation handler.
         */
        private DeliveryConditionsFragment injectDeliveryConditionsFragment(DeliveryConditionsFragment fragment) {
            dagger.android.support.a_2.a(fragment, AdditionalInfoActivitySubcomponent.getAndroidInjector(additionalInfoActivitySubcomponent));
            DeliveryConditionsFragmentInjector.injectViewModelFactory(fragment, createViewModelFactory());
            DeliveryConditionsFragmentInjector.injectNavigator(fragment, new DeliveryLinkOpener());
            DeliveryConditionsFragmentInjector.injectNavigationHandler(fragment, AppComponentImpl.getNavigationHandler(appComponent));
            return fragment;
        }

        /**
         * Pairs DeliveryConditionsViewModel.class with the provider from initialize, so it relies
         * on initialize having run in the constructor.
         */
        private Map createViewModelMap() {
            return com.google.common.collect.n0_2.o(DeliveryConditionsViewModel.class, deliveryConditionsViewModelProvider);
        }

        /**
         * Builds a new factory per injection from the app-wide view model map and this
         * subcomponent's one-entry map.
         */
        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        /**
         * Casts to DeliveryConditionsFragment; any other type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((DeliveryConditionsFragment) instance);
        }

        public void inject(DeliveryConditionsFragment fragment) {
            injectDeliveryConditionsFragment(fragment);
        }

        /**
         * References are stored before initialize so that it can read appComponent when creating
         * the providers.
         */
        private DeliveryConditionsFragmentSubcomponent(AppComponentImpl appComponent,
                AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent, DeliveryConditionsFragment fragment) {
            this.appComponent = appComponent;
            this.additionalInfoActivitySubcomponent = additionalInfoActivitySubcomponent;
            initialize(fragment);
        }
    }

    /**
     * Subcomponent for PageActionActivity; it hosts PageFragment and shares its injector with
     * fragments created under it.
     */
    private static final class PageActionActivitySubcomponent implements PageActionActivityComponent {
        /**
         * Null until initProviders runs from the constructor; the injector map reads it.
         */
        private p9.f_2 pageFragmentSubcomponentBuilderProvider;
        private final PageActionActivitySubcomponent pageActionActivitySubcomponent = this;
        private final AppComponentImpl appComponent;

        static AppComponentImpl getAppComponent(PageActionActivitySubcomponent subcomponent) {
            return subcomponent.appComponent;
        }

        static PageActionActivitySubcomponent getPageActionActivitySubcomponent(PageActionActivitySubcomponent subcomponent) {
            return subcomponent.pageActionActivitySubcomponent;
        }

        /**
         * Called by PageFragmentSubcomponent; builds a new injector on each call.
         */
        static n9.e_2 getAndroidInjector(PageActionActivitySubcomponent subcomponent) {
            return subcomponent.createAndroidInjector();
        }

        private n9.e_2 createAndroidInjector() {
            return n9.f_2.a(createInjectorFactoryMap(), com.google.common.collect.n0_2.n());
        }

        /**
         * Each get() returns a new PageFragmentSubcomponentBuilder2 bound to the app component and
         * this subcomponent.
         */
        private void initProviders(PageActionActivity activity) {
            pageFragmentSubcomponentBuilderProvider = new p9.f_2() {
                @Override
                public PageFragmentComponent.Builder get() {
                    return new PageFragmentSubcomponentBuilder2(
                            PageActionActivitySubcomponent.getAppComponent(PageActionActivitySubcomponent.this),
                            PageActionActivitySubcomponent.getPageActionActivitySubcomponent(PageActionActivitySubcomponent.this));
                }
            };
        }

        /**
         * Sets the injector, then the cart model, then the basket host. The basket host value is
         * cast to BasketHost.Delegate, so a provider yielding another type fails with
         * ClassCastException during injection.
         */
        private PageActionActivity injectPageActionActivity(PageActionActivity activity) {
            PageActionActivityInjector.setAndroidInjector(activity, createAndroidInjector());
            PageActionActivityInjector.setBasket(activity, (CartModel) AppComponentImpl.getCartModelProvider(appComponent).get());
            PageActionActivityInjector.setBasketHost(activity, (BasketHost.Delegate) AppComponentImpl.getBasketHostProvider(appComponent).get());
            return activity;
        }

        // Injector factories for every screen reachable from this activity, plus its page fragment.
        private Map createInjectorFactoryMap() {
            // The 19 passed first equals the 18 app-wide screen pairs plus the PageFragment
            // builder from this subcomponent.
            return com.google.common.collect.n0_2.b(19).f(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent))
                    .f(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent)).f(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent))
                    .f(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent)).f(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent))
                    .f(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent)).f(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent))
                    .f(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent)).f(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent))
                    .f(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent)).f(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent))
                    .f(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent)).f(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent))
                    .f(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent)).f(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent))
                    .f(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent)).f(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent))
                    .f(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent)).f(PageFragment.class, pageFragmentSubcomponentBuilderProvider).a();
        }

        /**
         * Casts to PageActionActivity; any other type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((PageActionActivity) instance);
        }

        public void inject(PageActionActivity activity) {
            injectPageActionActivity(activity);
        }

        /**
         * appComponent is stored before initProviders, which must finish before the injector map
         * is built.
         */
        private PageActionActivitySubcomponent(AppComponentImpl appComponent, PageActionActivity activity) {
            this.appComponent = appComponent;
            initProviders(activity);
        }
    }

    /**
     * Per-fragment subcomponent for PageFragment: it builds the CategoryPageViewModel provider
     * chain and the list adapter, all sharing one PageFragmentHelper and one provider for the
     * fragment itself.
     */
    private static final class PageFragmentSubcomponent implements PageFragmentComponent {
        /**
         * Wraps the PageFragment passed at construction; the state, loader, navigation, tag and
         * content providers all take it.
         */
        private p9.f_2 fragmentProvider;
        private p9.f_2 stateProvider;
        private p9.f_2 loaderProvider;
        private p9.f_2 navigationProvider;
        private p9.f_2 catalogRepositoryProvider;
        private p9.f_2 categoryProvider;
        private p9.f_2 tagProvider;
        private p9.f_2 contentProvider;
        private p9.f_2 pageViewModelProvider;
        private final PageFragmentSubcomponent pageFragmentSubcomponent = this;
        private final AppComponentImpl appComponent;
        private final PageActionActivitySubcomponent pageActionActivitySubcomponent;
        private final PageFragmentHelper pageFragmentHelper;

        /**
         * The content delegate is the only list delegate that also takes the app-wide movement
         * method besides the helper.
         */
        private ViewHolderFactory createContentDelegate() {
            return PageItemFactory.create(pageFragmentHelper, AppComponentImpl.getMovementMethod(appComponent));
        }

        /**
         * The first line assigns fragmentProvider inline while creating stateProvider; loader,
         * navigation, tag and content read that field, so moving any of them above it would pass
         * null. The category provider needs only the helper, and the catalog repository uses app
         * context, region repository, retrier and order data.
         */
        private void initProviders(PageFragmentHelper helper, PageFragment fragment) {
            stateProvider = PageStateFactory_Factory.create(helper, fragmentProvider = p9.d_2.a(fragment));
            loaderProvider = PageLoaderFactory_Factory.create(helper, fragmentProvider);
            navigationProvider = PageNavigationFactory_Factory.create(helper, fragmentProvider);
            catalogRepositoryProvider = CatalogRepositoryFactory_Factory.create(AppComponentImpl.getApplicationContextProvider(appComponent),
                    AppComponentImpl.getRegionRepositoryProvider(appComponent), AppComponentImpl.getRetrierProvider(appComponent),
                    AppComponentImpl.getOrderDataProvider(appComponent));
            categoryProvider = PageCategoryFactory_Factory.create(helper);
            tagProvider = PageTagFactory_Factory.create(helper, fragmentProvider);
            contentProvider = PageContentFactory_Factory.create(helper, fragmentProvider);
            // The eleven arguments must keep this order: state, loader, navigation, catalog
            // repository, cart model, basket add tracker, token storage, category, tag, settings
            // store, content.
            pageViewModelProvider = PageViewModelFactory_Factory.create(stateProvider, loaderProvider, navigationProvider,
                    catalogRepositoryProvider, AppComponentImpl.getCartModelProvider(appComponent),
                    AppComponentImpl.getBasketAddTrackerProvider(appComponent), AppComponentImpl.getTokenStorageProvider(appComponent),
                    categoryProvider, tagProvider, AppComponentImpl.getSettingsStoreProvider(appComponent), contentProvider);
        }

        /**
         * Order is activity injector, view model factory, adapter, router, navigation handler; the
         * factory, adapter and router are new objects on every injection.
         */
        private PageFragment injectPageFragment(PageFragment fragment) {
            dagger.android.support.a_2.a(fragment, PageActionActivitySubcomponent.getAndroidInjector(pageActionActivitySubcomponent));
            PageFragmentInjector.injectViewModelFactory(fragment, createViewModelFactory());
            PageFragmentInjector.injectAdapter(fragment, createAdapterDelegates());
            PageFragmentInjector.injectRouter(fragment, new PageRouter());
            PageFragmentInjector.injectNavigationHandler(fragment, AppComponentImpl.getNavigationHandler(appComponent));
            return fragment;
        }

        /**
         * Pairs CategoryPageViewModel.class with the provider built in initProviders.
         */
        private Map createViewModelMap() {
            return com.google.common.collect.n0_2.o(CategoryPageViewModel.class, pageViewModelProvider);
        }

        // Item delegates keyed by the layout they inflate.
        private Map createLayoutMap() {
            // Arguments alternate layout id and delegate for five layouts: dish list item,
            // content, title, image and category header. Each call creates new delegates, all
            // built with this fragment's helper; a renamed layout resource has to be updated here
            // as well.
            return com.google.common.collect.n0_2.r(R.layout.page_category_dish_list_item_layout, CategoryDishListItemFactory.create(pageFragmentHelper),
                    R.layout.page_content_item, createContentDelegate(), R.layout.page_title_item, TitleItemFactory.create(pageFragmentHelper), R.layout.page_image_item,
                    ImageItemFactory.create(pageFragmentHelper), R.layout.page_category_header_layout, CategoryHeaderFactory.create(pageFragmentHelper));
        }

        /**
         * Each call wraps a newly built layout map in a new MixedPageAdapter.
         */
        private MixedPageAdapter createAdapterDelegates() {
            return new MixedPageAdapter(createLayoutMap());
        }

        /**
         * Combines the app-wide view model map with this fragment's one-entry map into a new
         * factory per injection.
         */
        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        /**
         * Casts to PageFragment; any other type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((PageFragment) instance);
        }

        public void inject(PageFragment fragment) {
            injectPageFragment(fragment);
        }

        /**
         * The helper field is stored before initProviders, and createLayoutMap reads that same
         * field later, so providers and delegates use one helper.
         */
        private PageFragmentSubcomponent(AppComponentImpl appComponent, PageActionActivitySubcomponent pageActionActivitySubcomponent,
                PageFragmentHelper pageFragmentHelper, PageFragment fragment) {
            this.appComponent = appComponent;
            this.pageActionActivitySubcomponent = pageActionActivitySubcomponent;
            this.pageFragmentHelper = pageFragmentHelper;
            initProviders(pageFragmentHelper, fragment);
        }
    }

    /**
     * Subcomponent for StaticPageActivity; unlike the other activity subcomponents here it also
     * owns a view model provider chain, which its StaticPageFragment reads through
     * getViewModelFactory.
     */
    private static final class StaticPageActivitySubcomponentImpl implements StaticPageActivitySubcomponent {
        /**
         * All five provider fields are set in initProviders from the constructor and are null
         * before that.
         */
        private p9.f_2 staticPageFragmentSubcomponentFactoryProvider;
        private p9.f_2 pageRepositoryProvider;
        private p9.f_2 activityProvider;
        private p9.f_2 stateProvider;
        private p9.f_2 presenterProvider;
        private final StaticPageActivitySubcomponentImpl staticPageActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponent;

        static AppComponentImpl getAppComponent(StaticPageActivitySubcomponentImpl subcomponent) {
            return subcomponent.appComponent;
        }

        static StaticPageActivitySubcomponentImpl getStaticPageActivitySubcomponent(StaticPageActivitySubcomponentImpl subcomponent) {
            return subcomponent.staticPageActivitySubcomponentImpl;
        }

        static n9.e_2 getAndroidInjector(StaticPageActivitySubcomponentImpl subcomponent) {
            return subcomponent.createAndroidInjector();
        }

        /**
         * Used by StaticPageFragmentSubcomponent, so the fragment's StaticPageViewModel is built
         * from providers bound to this activity, including its activity provider and argument
         * reader.
         */
        static ViewModelProvider.Factory getViewModelFactory(StaticPageActivitySubcomponentImpl subcomponent) {
            return subcomponent.createViewModelFactory();
        }

        private n9.e_2 createAndroidInjector() {
            return n9.f_2.a(createInjectorFactoryMap(), com.google.common.collect.n0_2.n());
        }

        /**
         * The state provider is created with activityProvider assigned inline, and the same
         * object, cast to StaticPageStateFactory_Factory, is passed to the view model factory; if
         * create returned another type the cast would throw ClassCastException while the
         * subcomponent is constructed.
         */
        private void initProviders(StaticPageArgReader staticPageArgReader, StaticPageActivity activity) {
            staticPageFragmentSubcomponentFactoryProvider = new p9.f_2() {
                @Override
                public StaticPageFragmentComponent.Builder get() {
                    return new StaticPageFragmentSubcomponentFactory(
                            StaticPageActivitySubcomponentImpl.getAppComponent(StaticPageActivitySubcomponentImpl.this),
                            StaticPageActivitySubcomponentImpl.getStaticPageActivitySubcomponent(StaticPageActivitySubcomponentImpl.this));
                }
            };
            // Repository provider built from the application context, region repository and
            // retrier providers.
            pageRepositoryProvider = StaticPageRepositoryFactory_Factory.create(AppComponentImpl.getApplicationContextProvider(appComponent),
                    AppComponentImpl.getRegionRepositoryProvider(appComponent), AppComponentImpl.getRetrierProvider(appComponent));
            StaticPageStateFactory_Factory stateFactory = (StaticPageStateFactory_Factory) (stateProvider = StaticPageStateFactory_Factory.create(
                    staticPageArgReader, activityProvider = p9.d_2.a(activity)));
            // The view model provider depends on the repository provider, the state factory and
            // the region repository provider, so both earlier steps must run first.
            presenterProvider = StaticPageViewModelFactory_Factory.create(pageRepositoryProvider, stateFactory,
                    AppComponentImpl.getRegionRepositoryProvider(appComponent));
        }

        /**
         * The activity receives only its injector; view models are reached by its fragment through
         * getViewModelFactory.
         */
        private StaticPageActivity injectStaticPageActivity(StaticPageActivity activity) {
            StaticPageActivityInjector.injectAndroidInjector(activity, createAndroidInjector());
            return activity;
        }

        // Injector factories for every screen reachable from this activity, plus its static page fragment.
        private Map createInjectorFactoryMap() {
            // The 19 passed first equals the 18 app-wide screen pairs plus the StaticPageFragment
            // builder provider from this subcomponent.
            return com.google.common.collect.n0_2.b(19).f(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent))
                    .f(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent)).f(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent))
                    .f(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent)).f(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent))
                    .f(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent)).f(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent))
                    .f(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent)).f(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent))
                    .f(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent)).f(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent))
                    .f(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent)).f(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent))
                    .f(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent)).f(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent))
                    .f(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent)).f(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent))
                    .f(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent)).f(StaticPageFragment.class, staticPageFragmentSubcomponentFactoryProvider).a();
        }

        /**
         * Pairs StaticPageViewModel.class with the presenter provider built in initProviders.
         */
        private Map createViewModelMap() {
            return com.google.common.collect.n0_2.o(StaticPageViewModel.class, presenterProvider);
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), createViewModelMap());
        }

        /**
         * Casts to StaticPageActivity; any other type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((StaticPageActivity) instance);
        }

        public void inject(StaticPageActivity activity) {
            injectStaticPageActivity(activity);
        }

        /**
         * The StaticPageArgReader comes from the caller and is used only to build the state
         * provider in initProviders.
         */
        private StaticPageActivitySubcomponentImpl(AppComponentImpl appComponent, StaticPageArgReader staticPageArgReader,
                StaticPageActivity activity) {
            this.appComponent = appComponent;
            initProviders(staticPageArgReader, activity);
        }
    }

    /**
     * Injects StaticPageFragment using objects from its activity subcomponent rather than its own
     * providers.
     */
    private static final class StaticPageFragmentSubcomponent implements StaticPageFragmentComponent {
        private final StaticPageFragmentSubcomponent staticPageFragmentSubcomponent = this;
        private final AppComponentImpl appComponent;
        private final StaticPageActivitySubcomponentImpl staticPageActivitySubcomponent;

        /**
         * Order is activity injector, the activity's view model factory, the app-wide movement
         * method and the navigation handler; the injector and factory are rebuilt for each call.
         */
        private StaticPageFragment injectStaticPageFragment(StaticPageFragment fragment) {
            dagger.android.support.a_2.a(fragment, StaticPageActivitySubcomponentImpl.getAndroidInjector(staticPageActivitySubcomponent));
            StaticPageFragmentInjector.injectViewModelFactory(fragment, StaticPageActivitySubcomponentImpl.getViewModelFactory(staticPageActivitySubcomponent));
            StaticPageFragmentInjector.injectMovementMethod(fragment, AppComponentImpl.getMovementMethod(appComponent));
            StaticPageFragmentInjector.injectNavigationHandler(fragment, AppComponentImpl.getNavigationHandler(appComponent));
            return fragment;
        }

        /**
         * Casts to StaticPageFragment; any other type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((StaticPageFragment) instance);
        }

        public void inject(StaticPageFragment fragment) {
            injectStaticPageFragment(fragment);
        }

        private StaticPageFragmentSubcomponent(AppComponentImpl appComponent,
                StaticPageActivitySubcomponentImpl staticPageActivitySubcomponent, StaticPageFragment fragment) {
            this.appComponent = appComponent;
            this.staticPageActivitySubcomponent = staticPageActivitySubcomponent;
        }
    }
}
