/*
 * Builds per-screen dependency graphs below one app-wide component and injects them into
 * activities and fragments. A builder class receives the screen instance and constructs a
 * component implementation. Most of these implementations wire their Provider fields in initialize
 * and then, in inject, push three kinds of value into the screen: a class-keyed router map, a
 * ViewModel factory and screen-specific objects. Child components hold references to their app,
 * activity and, for warnings, dish fragment parents, and read the parents' private providers
 * through static accessor methods. A parent must be fully constructed before its anonymous builder
 * providers hand itself, via self, to a child factory. The dish, warning, greetings, code and auth
 * fragment components all depend on such a parent.
 */
package app.di3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.address.AddressSearchFragmentInjector;
import address.AddressPicker;
import app.analytics.SettingsFactory;
import app.auth.phone.AuthFragmentInjector;
import app.auth.phone.AuthPresenterFactory;
import app.auth.phone.PhoneAuthViewModel;
import app.auth2.AuthUseCaseFactory;
import app.auth2.LoginModule;
import app.basket2.CartModel;
import app.basket2.CartModelFactory;
import app.di.ViewModelFactories;
import app.dish2.DishViewModelFactory;
import app.dish3.DishActivityInjector;
import app.dish3.DishDetailsViewModel;
import app.dish3.DishDetailsViewModelFactory;
import app.dish3.DishFragmentInjector;
import app.dish5.DishArguments;
import app.dish5.DishIdFactory;
import app.dish5.DishSubcomponent;
import app.dish5.DishTitleFactory;
import app.engineering2.EngineeringModeViewModel;
import app.engineering2.WarningFragmentInjector;
import app.engineering2.WarningViewModelFactory;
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
import app.navigation4.VersionHolder;
import app.navigation4.VersionPlugin;
import app.navigation4.VersionStrings;
import app.navigation6.NavigationHelper;
import com.google.common.collect.ImmutableMap;
import feature.about.binding.AboutFragmentBinder;
import injection.BaseContract;
import injection.EventRouter;
import injection.EventRouterFactory;
import navigation.impl.AppNavigator;
import providers.CachingProvider;
import providers.InstanceProvider;
import providers.Preconditions;
import providers.Provider;
import session.TokenStore2;
import warning.WarningFragmentComponent;

import java.util.Map;
import ru.t1l.feature.about.ui.AboutFragment;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapActivity;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dish.ui.DishFragment;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.info.presentation.InfoActivity;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.login.ui.code.CodeFragment;
import ru.t1l.feature.login.ui.code.CodeViewModel;
import ru.t1l.feature.login.ui.greetings.GreetingsFragment;
import ru.t1l.feature.login.ui.phone.AuthFragment;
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

// Nested subcomponent and factory classes of the generated component for a group of screens
// (address search, about, address map, additional info, dishes, warnings, greetings, login and
// code fragments), with their injection and map-building helpers.
public abstract class DaggerAppComponent {
  /**
   * Fragment-level component for address search. It is parented by an ActivityComponentImpl, the
   * type AddressMapActivitySubcomponentBuilder creates. The fragment passed to the constructor is
   * not stored, so inject works on whatever AddressSearchFragment it is given.
   */
  private static final class AddressSearchSubcomponentImpl implements AddressSearchSubcomponent {
    private final AddressSearchSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private AddressSearchSubcomponentImpl(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent, AddressSearchFragment addressSearchFragment) {


      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

    }

    @Override
    public void inject(AddressSearchFragment instance) {
      // Delegates to the private helper and discards the returned instance, which is the same
      // object that was passed in.
      injectAddressSearchFragment(instance);
    }

    /**
     * Sets three members. The ViewModel factory and the address map members injector are obtained
     * from the parent activity component at every call through its static accessors. The
     * AddressPicker is constructed new on each call, so no two injections receive the same picker.
     */
    private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
      AddressSearchFragmentInjector.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityComponent));
      AddressSearchFragmentInjector.injectAddressPicker(instance, new AddressPicker());
      AddressSearchFragmentInjector.injectAddressMapMembers(instance, ActivityComponentImpl.getAddressMapMembersInjector(activityComponent));
      return instance;
    }
  }

  /**
   * Fragment component for the about screen, created by AboutFragmentSubcomponentBuilder under an
   * AdditionalInfoActivitySubcomponent. Its only injected value is a description string derived
   * from the VersionHolder that the builder supplies.
   */
  private static final class AboutFragmentSubcomponentImpl implements VersionPlugin {
    private final AboutFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final AdditionalInfoActivitySubcomponent activityComponent;

    /**
     * One VersionHolder per component instance, because the builder constructs a new one on every
     * create call.
     */
    private final VersionHolder aboutModule;

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponent,
        AdditionalInfoActivitySubcomponent activityComponent, VersionHolder aboutModule,
        AboutFragment aboutFragment) {


      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.aboutModule = aboutModule;

    }

    @Override
    public void inject(AboutFragment instance) {
      injectAboutFragment(instance);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // The version text is resolved at injection time, not at construction, so injecting the same
      // fragment twice resolves it twice.
      AboutFragmentBinder.setDescription(instance, VersionStrings.resolveVersion(aboutModule));
      return instance;
    }
  }

  /**
   * Produced under an additional info activity component. It captures that parent once and returns
   * a new about component, with its own VersionHolder, for each fragment.
   */
  private static final class AboutFragmentSubcomponentBuilder implements VersionPlugin.VersionPluginOption {
    private final AppComponentImpl appComponent;

    /**
     * Although named module, this field holds the parent activity component. In create, the
     * fragment parameter has the same name and shadows it.
     */
    private final AdditionalInfoActivitySubcomponent module;

    private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponent,
        AdditionalInfoActivitySubcomponent module) {
      this.appComponent = appComponent;
      this.module = module;
    }

    @Override
    public VersionPlugin create(AboutFragment module) {
      // The precondition check on the fragment runs before any component state is constructed.
      Preconditions.requireBuilder(module);
      // this.module is the parent activity component and the bare module is the fragment. Dropping
      // the this qualifier would pass a fragment where an AdditionalInfoActivitySubcomponent is
      // expected, which does not compile.
      return new AboutFragmentSubcomponentImpl(appComponent, this.module, new VersionHolder(), module);
    }
  }

  /**
   * Creates the activity component for an address map screen. The result is an
   * ActivityComponentImpl, the same type whose ViewModel factory and members injector
   * AddressSearchSubcomponentImpl reads.
   */
  private static final class AddressMapActivitySubcomponentBuilder implements AddressMapActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AddressMapActivityComponent create(AddressMapActivity module) {
      Preconditions.requireBuilder(module);
      return new ActivityComponentImpl(appComponent, module);
    }
  }

  /**
   * Captures the app and activity components once. Each create call returns a new
   * AddressSearchSubcomponentImpl tied to those same two parents.
   */
  private static final class AddressSearchSubcomponentBuilder implements AddressSearchSubcomponent.Builder {
    private final AppComponentImpl applicationComponent;

    private final ActivityComponentImpl activityComponent;

    private AddressSearchSubcomponentBuilder(AppComponentImpl applicationComponent,
        ActivityComponentImpl activityComponent) {
      this.applicationComponent = applicationComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AddressSearchSubcomponent create(AddressSearchFragment module) {
      Preconditions.requireBuilder(module);
      return new AddressSearchSubcomponentImpl(applicationComponent, activityComponent, module);
    }
  }

  /**
   * Creates the additional info activity's component. That component type is what
   * AboutFragmentSubcomponentBuilder later takes as its parent.
   */
  private static final class AdditionalInfoActivitySubcomponentBuilder implements AdditionalInfoActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdditionalInfoActivityComponent create(AdditionalInfoActivity module) {
      Preconditions.requireBuilder(module);
      return new AdditionalInfoActivitySubcomponent(appComponent, module);
    }
  }

  /**
   * Injects a warning fragment nested under a dish fragment. It wires no providers of its own and
   * borrows both the router map and the ViewModel factory from the enclosing
   * DishFragmentSubcomponentImpl.
   */
  private static final class WarningFragmentSubcomponentImpl implements WarningFragmentComponent {
    private final WarningFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final DishActivitySubcomponentImpl dishActivitySubcomponent;

    private final DishFragmentSubcomponentImpl dishFragmentSubcomponent;

    private WarningFragmentSubcomponentImpl(AppComponentImpl appComponent,
        DishActivitySubcomponentImpl dishActivitySubcomponent,
        DishFragmentSubcomponentImpl dishFragmentSubcomponent, WarningFragment fragment) {


      this.appComponent = appComponent;
      this.dishActivitySubcomponent = dishActivitySubcomponent;
      this.dishFragmentSubcomponent = dishFragmentSubcomponent;

    }

    @Override
    public void inject(WarningFragment module) {
      injectWarningFragment(module);
    }

    private WarningFragment injectWarningFragment(WarningFragment instance) {
      // The router comes from the dish fragment component and is rebuilt at this call. Its class
      // map therefore includes the DishFragment and WarningFragment entries in addition to the 18
      // app-wide ones.
      dagger.android.support.a_2.a(instance, DishFragmentSubcomponentImpl.getComponentMap(dishFragmentSubcomponent));
      // The same factory the dish fragment gets: the app-wide map plus EngineeringModeViewModel
      // and DishDetailsViewModel bindings from the dish fragment component.
      WarningFragmentInjector.injectViewModelFactory(instance, DishFragmentSubcomponentImpl.getViewModelFactory(dishFragmentSubcomponent));
      return instance;
    }
  }

  /**
   * Returned by the dish fragment's warningFragmentWithDishProvider. It keeps the dish activity
   * and dish fragment components so that every warning component it creates can reach their
   * providers.
   */
  private static final class WarningFragmentWithDishSubcomponentFactory implements WarningFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final DishActivitySubcomponentImpl dishActivitySubcomponent;

    private final DishFragmentSubcomponentImpl dishFragmentSubcomponent;

    private WarningFragmentWithDishSubcomponentFactory(AppComponentImpl appComponent,
        DishActivitySubcomponentImpl dishActivitySubcomponent,
        DishFragmentSubcomponentImpl dishFragmentSubcomponent) {
      this.appComponent = appComponent;
      this.dishActivitySubcomponent = dishActivitySubcomponent;
      this.dishFragmentSubcomponent = dishFragmentSubcomponent;
    }

    @Override
    public WarningFragmentComponent create(WarningFragment module) {
      Preconditions.requireBuilder(module);
      return new WarningFragmentSubcomponentImpl(appComponent, dishActivitySubcomponent, dishFragmentSubcomponent, module);
    }
  }

  /**
   * Returned by the dish activity's dishFragmentBuilderProvider. Each create call supplies a fresh
   * DishArguments, so argument state belongs to one fragment component and is not shared between
   * dish fragments.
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
    public DishSubcomponent create(DishFragment module) {
      Preconditions.requireBuilder(module);
      return new DishFragmentSubcomponentImpl(appComponent, dishActivitySubcomponent, new DishArguments(), module);
    }
  }

  /**
   * Dish fragment component. It owns the providers for the dish details screen and for the warning
   * fragments it can host, and it combines them with the dish activity's and the app's providers.
   */
  private static final class DishFragmentSubcomponentImpl implements DishSubcomponent {
    /**
     * These raw Provider fields are assigned only in initialize, which the constructor calls last.
     * They are null before that, so nothing may read them during construction.
     */
    private Provider warningFragmentWithDishProvider;

    private Provider warningViewModelFactoryProvider;

    private Provider fragmentProvider;

    private Provider dishIdProvider;

    private Provider dishTitleProvider;

    private Provider cartModelProvider;

    private Provider dishDetailsViewModelProvider;

    /**
     * Captured by the anonymous warning provider. Inside that anonymous class a plain this would
     * refer to the Provider, not to this component.
     */
    private final DishFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final DishActivitySubcomponentImpl dishActivitySubcomponent;

    /**
     * These static accessors let sibling nested classes read private state. getComponentMap and
     * getViewModelFactory build new objects on each call rather than returning stored ones.
     */
    static DishActivitySubcomponentImpl getDishActivitySubcomponent(
        DishFragmentSubcomponentImpl dishFragmentSubcomponent) {
      return dishFragmentSubcomponent.dishActivitySubcomponent;
    }

    static DishFragmentSubcomponentImpl getSelf(
        DishFragmentSubcomponentImpl dishFragmentSubcomponent) {
      return dishFragmentSubcomponent.self;
    }

    static AppComponentImpl getAppComponent(DishFragmentSubcomponentImpl dishFragmentSubcomponent) {
      return dishFragmentSubcomponent.appComponent;
    }

    static EventRouter<Object> getComponentMap(
        DishFragmentSubcomponentImpl dishFragmentSubcomponent) {
      return dishFragmentSubcomponent.createComponentMap();
    }

    static ViewModelProvider.Factory getViewModelFactory(
        DishFragmentSubcomponentImpl dishFragmentSubcomponent) {
      return dishFragmentSubcomponent.createViewModelFactory();
    }

    /**
     * Order matters here. fragmentProvider must exist before the id and title providers that take
     * it, and those, together with cartModelProvider, must exist before
     * dishDetailsViewModelProvider, which receives all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(DishArguments dishArgumentsParam, DishFragment dishFragmentParam) {
      // Each get returns a new factory bound to this fragment component through self, so every
      // warning fragment gets its own warning component.
      this.warningFragmentWithDishProvider = new Provider<WarningFragmentComponent.Builder>() {
        @Override
        public WarningFragmentComponent.Builder get() {
          return new WarningFragmentWithDishSubcomponentFactory(appComponent, dishActivitySubcomponent, self);
        }
      };
      // The warning ViewModel provider depends only on the app-wide warning repository provider,
      // not on anything dish-specific.
      this.warningViewModelFactoryProvider = WarningViewModelFactory.create(AppComponentImpl.getWarningRepositoryProvider(appComponent));
      // Wraps the injected fragment itself. The id and title providers read it through this
      // wrapper together with the per-fragment DishArguments.
      this.fragmentProvider = InstanceProvider.of(dishFragmentParam);
      this.dishIdProvider = DishIdFactory.create(dishArgumentsParam, fragmentProvider);
      this.dishTitleProvider = DishTitleFactory.create(dishArgumentsParam, fragmentProvider);
      // Combines two app-level providers into a local cart model provider. The details provider
      // below receives this local provider and the app-level cart model provider as separate
      // arguments.
      this.cartModelProvider = CartModelFactory.create(AppComponentImpl.getCartModelProvider(appComponent), AppComponentImpl.getCartItemsProvider(appComponent));
      // Eight inputs go in: the ViewModel factory and list providers from the dish activity, the
      // id, title and local cart providers built above, and the app-level cart model, menu and
      // dish config providers.
      this.dishDetailsViewModelProvider = DishDetailsViewModelFactory.create(DishActivitySubcomponentImpl.getDishViewModelFactoryProvider(dishActivitySubcomponent), dishIdProvider, dishTitleProvider, AppComponentImpl.getCartModelProvider(appComponent), AppComponentImpl.getMenuProvider(appComponent), DishActivitySubcomponentImpl.getDishListViewModelProvider(dishActivitySubcomponent), cartModelProvider, AppComponentImpl.getDishConfigProvider(appComponent));
    }

    /**
     * Sets three members in sequence: a router built from this component's class map, a ViewModel
     * factory, and an error model taken from the app component's navigation handler.
     */
    private DishFragment injectDishFragment(DishFragment instance) {
      dagger.android.support.a_2.a(instance, createComponentMap());
      DishFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      DishFragmentInjector.injectErrorModel(instance, AppComponentImpl.getNavigationHandler(appComponent));
      return instance;
    }

    /**
     * Builds the class map anew on each call and pairs it with an empty string-keyed map, so only
     * class keys are available to this router.
     */
    private EventRouter<Object> createComponentMap() {
      return EventRouterFactory.create(buildFragmentMap(), ImmutableMap.<String, Provider<BaseContract.Builder>>of());
    }

    /**
     * Twenty entries: 18 app-level screen builders, then the dish activity's DishFragment builder
     * and this component's WarningFragment builder, matching the expected size of 20. A repeated
     * key would make the Guava builder throw at build.
     */
    private Map<Class<?>, Provider<BaseContract.Builder>> buildFragmentMap() {
      return ImmutableMap.<Class<?>, Provider<BaseContract.Builder>>builderWithExpectedSize(20).put(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent)).put(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent)).put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent)).put(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent)).put(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent)).put(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent)).put(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent)).put(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent)).put(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent)).put(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent)).put(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent)).put(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent)).put(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent)).put(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent)).put(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent)).put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent)).put(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent)).put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent)).put(DishFragment.class, DishActivitySubcomponentImpl.getDishFragmentProvider(dishActivitySubcomponent)).put(WarningFragment.class, warningFragmentWithDishProvider).build();
    }

    /**
     * Guava's ImmutableMap.of rejects null values. It must therefore run only after initialize has
     * set both provider fields, which inject guarantees because inject is reachable only after
     * construction.
     */
    private Map<Class<?>, Provider<ViewModel>> buildViewModelMap() {
      return ImmutableMap.of(EngineeringModeViewModel.class, warningViewModelFactoryProvider, DishDetailsViewModel.class, dishDetailsViewModelProvider);
    }

    /**
     * Passes both the app-wide ViewModel map and this screen's two-entry map to
     * ViewModelFactories. That class decides how the two maps are combined.
     */
    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), buildViewModelMap());
    }

    @Override
    public void inject(DishFragment module) {
      injectDishFragment(module);
    }

    /**
     * Both parent references are assigned before initialize because initialize reads appComponent
     * and dishActivitySubcomponent. Calling it first would hand null parents to every provider it
     * builds.
     */
    private DishFragmentSubcomponentImpl(AppComponentImpl appComponent,
        DishActivitySubcomponentImpl dishActivitySubcomponent, DishArguments dishArgumentsParam,
        DishFragment dishFragmentParam) {


      this.appComponent = appComponent;
      this.dishActivitySubcomponent = dishActivitySubcomponent;
      initialize(dishArgumentsParam, dishFragmentParam);

    }
  }

  /**
   * Dish activity component. It supplies the dish fragment builder, the dish ViewModel factory
   * provider and the list provider that child dish fragment components read through the static
   * accessors below.
   */
  private static final class DishActivitySubcomponentImpl implements DishActivitySubcomponent {
    /**
     * Assigned in initialize, which the constructor calls after appComponent is set. These fields
     * are null until then.
     */
    private Provider dishFragmentBuilderProvider;

    private Provider dishViewModelFactoryProvider;

    private Provider dishListViewModelProvider;

    /**
     * Captured by dishFragmentBuilderProvider so that each new fragment factory receives this
     * activity component as its parent.
     */
    private final DishActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    static Provider getDishListViewModelProvider(
        DishActivitySubcomponentImpl dishActivitySubcomponent) {
      return dishActivitySubcomponent.dishListViewModelProvider;
    }

    static DishActivitySubcomponentImpl getSelf(
        DishActivitySubcomponentImpl dishActivitySubcomponent) {
      return dishActivitySubcomponent.self;
    }

    static Provider getDishFragmentProvider(DishActivitySubcomponentImpl dishActivitySubcomponent) {
      return dishActivitySubcomponent.dishFragmentBuilderProvider;
    }

    static Provider getDishViewModelFactoryProvider(
        DishActivitySubcomponentImpl dishActivitySubcomponent) {
      return dishActivitySubcomponent.dishViewModelFactoryProvider;
    }

    static AppComponentImpl getAppComponent(DishActivitySubcomponentImpl dishActivitySubcomponent) {
      return dishActivitySubcomponent.appComponent;
    }

    @SuppressWarnings("unchecked")
    private void initialize(DishActivityKt dishActivityParam) {
      // Each get creates a new DishFragmentSubcomponentFactory. Every dish fragment therefore gets
      // its own fragment component while sharing this activity's providers.
      this.dishFragmentBuilderProvider = new Provider<DishSubcomponent.Builder>() {
        @Override
        public DishSubcomponent.Builder get() {
          return new DishFragmentSubcomponentFactory(appComponent, self);
        }
      };
      // This provider and dishListViewModelProvider are not used by the activity itself here.
      // Child dish fragment components pass both into their details ViewModel provider.
      this.dishViewModelFactoryProvider = DishViewModelFactory.create(AppComponentImpl.getDishProvider(appComponent), AppComponentImpl.getDishConfigProvider(appComponent), AppComponentImpl.getDishStorageProvider(appComponent));
      this.dishListViewModelProvider = SettingsFactory.create(AppComponentImpl.getConfigProvider(appComponent), AppComponentImpl.getAnalyticsProvider(appComponent), AppComponentImpl.getStorageProvider(appComponent));
    }

    /**
     * The cart is resolved once with get at injection time and cast to CartModel, so the activity
     * receives an instance rather than a provider. A new AppNavigator is constructed per
     * injection.
     */
    private DishActivityKt injectDishActivity(DishActivityKt instance) {
      DishActivityInjector.injectDispatcher(instance, createComponentMap());
      DishActivityInjector.injectCart(instance, (CartModel) AppComponentImpl.getCartModelProvider(appComponent).get());
      DishActivityInjector.injectNavigator(instance, new AppNavigator());
      DishActivityInjector.injectMenuItemListener(instance, AppComponentImpl.getMenuItemListener(appComponent));
      DishActivityInjector.injectMenuBadgeBinder(instance, AppComponentImpl.getMenuBadgeBinder(appComponent));return instance;
    }

    /**
     * A fresh class map is built on every call with an empty string-keyed map beside it.
     */
    private EventRouter<Object> createComponentMap() {
      return EventRouterFactory.create(buildActivityMap(), ImmutableMap.<String, Provider<BaseContract.Builder>>of());
    }

    /**
     * Nineteen entries: the same 18 app-level builders as the fragment maps, plus DishFragment
     * mapped to this activity's own fragment builder provider.
     */
    private Map<Class<?>, Provider<BaseContract.Builder>> buildActivityMap() {
      return ImmutableMap.<Class<?>, Provider<BaseContract.Builder>>builderWithExpectedSize(19).put(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent)).put(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent)).put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent)).put(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent)).put(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent)).put(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent)).put(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent)).put(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent)).put(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent)).put(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent)).put(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent)).put(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent)).put(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent)).put(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent)).put(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent)).put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent)).put(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent)).put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent)).put(DishFragment.class, dishFragmentBuilderProvider).build();
    }

    @Override
    public void inject(DishActivityKt instance) {
      injectDishActivity(instance);
    }

    /**
     * appComponent is assigned before initialize, because initialize passes app-level providers
     * into the factories it creates.
     */
    private DishActivitySubcomponentImpl(AppComponentImpl appComponent,
        DishActivityKt dishActivityParam) {


      this.appComponent = appComponent;

      initialize(dishActivityParam);

    }
  }

  /**
   * Greetings screen component under the auth activity. It wires no providers of its own and takes
   * its router and SmsCodeViewModel binding from the auth activity component.
   */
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
    public void inject(GreetingsFragment module) {
      injectGreetingsFragment(module);
    }

    /**
     * Injects four members in sequence: the auth activity's router, a TokenStore2 resolved once
     * from the app provider, a new NavigationHelper and a ViewModel factory built for this
     * fragment.
     */
    private GreetingsFragment injectGreetingsFragment(GreetingsFragment instance) {
      dagger.android.support.a_2.a(instance, AuthActivitySubcomponentImpl.getComponentMap(loginModule));
      GreetingsFragmentInjector.injectRouter(instance, (TokenStore2) AppComponentImpl.getTokenStoreProvider(appComponent).get());
      GreetingsFragmentInjector.injectNavigator(instance, new NavigationHelper());
      GreetingsFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map<Class<?>, Provider<ViewModel>> buildViewModelMap() {
      // Two entries: the auth activity's shared SmsCodeViewModel provider and a LoadingViewModel
      // provider obtained from ViewModelProvider2.getInstance. Nothing in this map is created per
      // fragment component.
      return ImmutableMap.of(SmsCodeViewModel.class, AuthActivitySubcomponentImpl.getSmsCodeViewModelProvider(loginModule), LoadingViewModel.class, ViewModelProvider2.getInstance());
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), buildViewModelMap());
    }
  }

  /**
   * Returned by the auth activity's greetingsFragmentProvider. It keeps the app and auth activity
   * components and creates a new greetings component per fragment.
   */
  private static final class GreetingsFragmentSubcomponentBuilder implements ActivityComponent.Builder {
    private final AppComponentImpl applicationComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    private GreetingsFragmentSubcomponentBuilder(AppComponentImpl applicationComponent,
        AuthActivitySubcomponentImpl loginModule) {
      this.applicationComponent = applicationComponent;
      this.loginModule = loginModule;
    }

    @Override
    public ActivityComponent create(GreetingsFragment module) {
      Preconditions.requireBuilder(module);
      return new GreetingsFragmentSubcomponentImpl(applicationComponent, loginModule, module);
    }
  }

  /**
   * SMS code fragment component under the auth activity. It builds its own auth use case and
   * CodeViewModel provider and reuses the activity's router and SmsCodeViewModel binding.
   */
  private static final class CodeFragmentSubcomponentImpl implements CodeComponent {
    /**
     * All of these Provider fields are set in initialize, which runs only after both parent
     * references are assigned.
     */
    private Provider authProvider;

    private Provider fragmentProvider;

    private Provider codeHintProvider;

    private Provider codeEnabledProvider;

    private Provider codeViewModelProvider;

    private final CodeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final AuthActivitySubcomponentImpl loginModule;

    /**
     * fragmentProvider must be created before the hint and enabled providers that take it, and
     * those, with authProvider, must exist before codeViewModelProvider, which consumes them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(CodeFragmentHelper codeFragmentHelperParam,
        CodeFragment codeFragmentParam) {
      // Built per code fragment component from three app-level providers.
      // AuthFragmentSubcomponentImpl constructs its own in the same way, so the two screens do not
      // share this Provider object.
      this.authProvider = AuthUseCaseFactory.create(AppComponentImpl.getAuthTokenProvider(appComponent), AppComponentImpl.getSessionProvider(appComponent), AppComponentImpl.getProfileProvider(appComponent));
      this.fragmentProvider = InstanceProvider.of(codeFragmentParam);
      // Both the hint and the enabled flag are derived from the same helper and the wrapped
      // fragment instance.
      this.codeHintProvider = CodeHintProvider.create(codeFragmentHelperParam, fragmentProvider);
      this.codeEnabledProvider = CodeEnabledProvider.create(codeFragmentHelperParam, fragmentProvider);
      // The CodeViewModel provider takes the local auth, hint and enabled providers plus the
      // app-level session provider.
      this.codeViewModelProvider = CodeViewModelProviderFactory.create(authProvider, AppComponentImpl.getSessionProvider(appComponent), codeHintProvider, codeEnabledProvider);
    }

    /**
     * The router comes from the auth activity, so its class map has the activity's 21 entries,
     * including the CodeFragment entry itself.
     */
    private CodeFragment injectCodeFragment(CodeFragment instance) {
      dagger.android.support.a_2.a(instance, AuthActivitySubcomponentImpl.getComponentMap(loginModule));
      CodeFragmentInjector.injectNavigator(instance, new NavigationHelper());
      CodeFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map<Class<?>, Provider<ViewModel>> buildViewModelMap() {
      // SmsCodeViewModel maps to the activity's CachingProvider wrapper and CodeViewModel maps to
      // this component's own provider.
      return ImmutableMap.of(SmsCodeViewModel.class, AuthActivitySubcomponentImpl.getSmsCodeViewModelProvider(loginModule), CodeViewModel.class, codeViewModelProvider);
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), buildViewModelMap());
    }

    @Override
    public void inject(CodeFragment module) {
      injectCodeFragment(module);
    }

    /**
     * Parent references are set first because initialize reads appComponent when building the auth
     * and session providers.
     */
    private CodeFragmentSubcomponentImpl(AppComponentImpl appComponent,
        AuthActivitySubcomponentImpl loginModule, CodeFragmentHelper codeFragmentHelperParam,
        CodeFragment codeFragmentParam) {


      this.appComponent = appComponent;
      this.loginModule = loginModule;
      initialize(codeFragmentHelperParam, codeFragmentParam);

    }
  }

  /**
   * Phone entry fragment component under the auth activity. It builds a PhoneAuthViewModel
   * provider from a local auth use case, a phone provider and the activity's login presenter
   * provider.
   */
  private static final class AuthFragmentSubcomponentImpl implements LoginComponent {
    /**
     * Assigned only in initialize; null before the constructor reaches that call.
     */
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
      this.authProvider = AuthUseCaseFactory.create(AppComponentImpl.getAuthTokenProvider(appComponent), AppComponentImpl.getSessionProvider(appComponent), AppComponentImpl.getProfileProvider(appComponent));
      this.fragmentProvider = InstanceProvider.of(authFragmentParam);
      // Reads the phone value through the referrer reader together with the wrapped fragment, so
      // it must follow fragmentProvider.
      this.phoneProvider = PhoneProvider.create(loginReferrerReaderParam, fragmentProvider);
      // Receives the activity's raw loginPresenterProvider, not the CachingProvider wrapper
      // registered under SmsCodeViewModel. It also takes two local providers (auth and phone) and
      // two app-level ones (token store and device).
      this.phoneAuthViewModelProvider = AuthPresenterFactory.create(authProvider, AuthActivitySubcomponentImpl.getLoginPresenterProvider(loginModule), AppComponentImpl.getTokenStoreProvider(appComponent), phoneProvider, AppComponentImpl.getDeviceProvider(appComponent));
    }

    /**
     * Sets the activity's router, a ViewModel factory and the app-level movement method, in that
     * order.
     */
    private AuthFragment injectAuthFragment(AuthFragment instance) {
      dagger.android.support.a_2.a(instance, AuthActivitySubcomponentImpl.getComponentMap(loginModule));
      AuthFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      AuthFragmentInjector.injectMovementMethod(instance, AppComponentImpl.getMovementMethod(appComponent));
      return instance;
    }

    private Map<Class<?>, Provider<ViewModel>> buildViewModelMap() {
      // Two entries: the activity's shared SmsCodeViewModel binding and this component's
      // PhoneAuthViewModel provider.
      return ImmutableMap.of(SmsCodeViewModel.class, AuthActivitySubcomponentImpl.getSmsCodeViewModelProvider(loginModule), PhoneAuthViewModel.class, phoneAuthViewModelProvider);
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), buildViewModelMap());
    }

    @Override
    public void inject(AuthFragment module) {
      injectAuthFragment(module);
    }

    /**
     * loginModule must be assigned before initialize, because initialize reads the activity's
     * login presenter provider through it.
     */
    private AuthFragmentSubcomponentImpl(AppComponentImpl appComponent,
        AuthActivitySubcomponentImpl loginModule,
        LoginReferrerReader loginReferrerReaderParam, AuthFragment authFragmentParam) {


      this.appComponent = appComponent;
      this.loginModule = loginModule;
      initialize(loginReferrerReaderParam, authFragmentParam);

    }
  }

  /**
   * Auth activity component. It exposes builder providers for its three fragments and owns the
   * login presenter and SmsCodeViewModel providers that those fragment components read through the
   * static accessors.
   */
  private static final class AuthActivitySubcomponentImpl implements AuthActivitySubcomponent {
    /**
     * Despite its name, this field holds the builder provider for AuthFragment, as
     * buildActivityMap shows.
     */
    private Provider authActivityStateProvider;

    private Provider codeFragmentProvider;

    private Provider greetingsFragmentProvider;

    private Provider loginPresenterProvider;

    private Provider smsCodeViewModelProvider;

    /**
     * Captured by the three anonymous builder providers so that each fragment factory receives
     * this activity component as its parent.
     */
    private final AuthActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Static accessors for nested fragment components. getComponentMap builds a new router on each
     * call instead of returning a stored one.
     */
    static AuthActivitySubcomponentImpl getSelf(
        AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.self;
    }

    static AppComponentImpl getAppComponent(AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.appComponent;
    }

    static Provider getLoginPresenterProvider(
        AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.loginPresenterProvider;
    }

    static Provider getSmsCodeViewModelProvider(
        AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.smsCodeViewModelProvider;
    }

    static EventRouter<Object> getComponentMap(
        AuthActivitySubcomponentImpl authActivitySubcomponent) {
      return authActivitySubcomponent.createComponentMap();
    }

    @SuppressWarnings("unchecked")
    private void initialize(AuthActivity authActivityParam) {
      // Each of these three providers creates a new builder on every get, bound to this activity
      // through self. Each fragment instance therefore gets its own component.
      this.authActivityStateProvider = new Provider<LoginComponent.Builder>() {
        @Override
        public LoginComponent.Builder get() {
          return new AuthFragmentSubcomponentBuilder(appComponent, self);
        }
      };
      this.codeFragmentProvider = new Provider<CodeComponent.Builder>() {
        @Override
        public CodeComponent.Builder get() {
          // CodeFragmentSubcomponentFactory is expected to create CodeFragmentSubcomponentImpl
          // with this activity as its loginModule parent.
          return new CodeFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.greetingsFragmentProvider = new Provider<ActivityComponent.Builder>() {
        @Override
        public ActivityComponent.Builder get() {
          return new GreetingsFragmentSubcomponentBuilder(appComponent, self);
        }
      };
      // The login presenter provider is built from a LoginModule instance created here, once per
      // auth activity component.
      this.loginPresenterProvider = LoginPresenterFactory.create(LoginModule.create());
      // This wrapper, not the raw provider, is what the activity and all three fragments register
      // under SmsCodeViewModel. AuthFragmentSubcomponentImpl still receives the raw provider for
      // its PhoneAuthViewModel.
      this.smsCodeViewModelProvider = CachingProvider.cache(loginPresenterProvider);
    }

    /**
     * Sets the router first and then the ViewModel factory. Both are built fresh for this
     * injection.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivityInjector.injectRouter(instance, createComponentMap());
      AuthActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private EventRouter<Object> createComponentMap() {
      return EventRouterFactory.create(buildActivityMap(), ImmutableMap.<String, Provider<BaseContract.Builder>>of());
    }

    /**
     * Twenty-one entries: the 18 app-level builders plus AuthFragment, CodeFragment and
     * GreetingsFragment mapped to this activity's builder providers. The expected size of 21
     * matches, and a duplicate key would make build throw.
     */
    private Map<Class<?>, Provider<BaseContract.Builder>> buildActivityMap() {
      return ImmutableMap.<Class<?>, Provider<BaseContract.Builder>>builderWithExpectedSize(21).put(ParseLinkActivity.class, AppComponentImpl.getParseLinkActivityProvider(appComponent)).put(OgonFragment.class, AppComponentImpl.getOgonFragmentProvider(appComponent)).put(SplashScreenActivity.class, AppComponentImpl.getSplashScreenActivityProvider(appComponent)).put(ProfileActivity.class, AppComponentImpl.getProfileActivityProvider(appComponent)).put(AuthActivity.class, AppComponentImpl.getAuthActivityProvider(appComponent)).put(DishActivityKt.class, AppComponentImpl.getDishActivityProvider(appComponent)).put(MainActivity.class, AppComponentImpl.getMainActivityProvider(appComponent)).put(StaticPageActivity.class, AppComponentImpl.getStaticPageActivityProvider(appComponent)).put(PageActionActivity.class, AppComponentImpl.getPageActionActivityProvider(appComponent)).put(AdditionalInfoActivity.class, AppComponentImpl.getAdditionalInfoActivityProvider(appComponent)).put(SearchActivity.class, AppComponentImpl.getSearchActivityProvider(appComponent)).put(InfoActivity.class, AppComponentImpl.getInfoActivityProvider(appComponent)).put(DishListActivity.class, AppComponentImpl.getDishListActivityProvider(appComponent)).put(OrderActivity.class, AppComponentImpl.getOrderActivityProvider(appComponent)).put(BasketActivity.class, AppComponentImpl.getBasketActivityProvider(appComponent)).put(RegionListActivity.class, AppComponentImpl.getRegionListActivityProvider(appComponent)).put(AddressMapActivity.class, AppComponentImpl.getAddressMapActivityProvider(appComponent)).put(UpdateActivity.class, AppComponentImpl.getUpdateActivityProvider(appComponent)).put(AuthFragment.class, authActivityStateProvider).put(CodeFragment.class, codeFragmentProvider).put(GreetingsFragment.class, greetingsFragmentProvider).build();
    }

    /**
     * Only SmsCodeViewModel is bound at activity level. Each fragment's map repeats this entry and
     * adds one screen-specific ViewModel.
     */
    private Map<Class<?>, Provider<ViewModel>> buildViewModelMap() {
      return ImmutableMap.of(SmsCodeViewModel.class, smsCodeViewModelProvider);
    }

    private ViewModelProvider.Factory createViewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.getViewModelFactoryMap(appComponent), buildViewModelMap());
    }

    @Override
    public void inject(AuthActivity instance) {
      injectAuthActivity(instance);
    }

    /**
     * appComponent is assigned before initialize, because the anonymous providers created there
     * capture it for the fragment factories they return.
     */
    private AuthActivitySubcomponentImpl(AppComponentImpl appComponent,
        AuthActivity authActivityParam) {


      this.appComponent = appComponent;

      initialize(authActivityParam);

    }
  }
}
