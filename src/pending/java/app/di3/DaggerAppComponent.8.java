package app.di3;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import feature.about.binding.AboutFragmentBinder;
import activityinjection.DispatchingInjector;
import addressmapdi.AddressMapFragmentComponent;
import addressmap.AddressMapTimeReader;
import basketdi.BasketFragmentComponent;
import app.basket.di.BasketFragmentFactory;
import app.basket.di.OrderComponent;
import basketdi.RestaurantsDialogComponent;
import com.google.common.collect.ImmutableMap;
import app.auth.token.ControllerFactory;
import dishlistdi.CategoryFragmentComponent;
import ixtero.CategoryUrlReader;
import dishlistdi.PageFragmentComponent;
import infodi.InfoFragmentComponent;
import infodi.InfoFragmentReader;
import app.navigation4.VersionHolder;
import app.navigation4.VersionPlugin;
import app.navigation4.VersionStrings;
import injection.Checks;
import injection.InstanceProvider;
import injection.ObjectProvider;
import injectors.BaseContract;
import injectors.InjectorDispatcher;
import injectors.InjectorDispatcherFactory;
import app.link.handler.LinkHandler;
import linkparsing.LinkResolverFactory;
import linksdi.ParseLinkActivitySubcomponent;
import app.links.ParseLinkArguments;
import linksdi.ParseLinkFragmentComponent;
import linksdi.ParseLinkProviders;
import app.region2.ParseLinkFragmentInjector;
import app.region2.ParseLinkPresenterFactory;
import app.region2.RegionViewModel;
import logindi.GreetingsComponent;
import app.login2.LoginComponent;
import app.login2.LoginReferrerReader;
import app.di2.ProviderFactory;
import ogondi.OgonFragmentSubcomponent;
import app.cyroria.OgonLinkReader;
import app.cyroria.OgonTitleProvider;
import link.viewmodel.LinkViewModel;
import ogonui.LinkViewModelFactory;
import ogonui.OgonViewModel;
import orderdi.OrderFragmentComponent;
import orderdi.OrderReaderModule;
import app.page.ui.PageFragmentHelper;
import address.AddressPicker;
import contracts.ScreenContract;
import searchaddressui.AddressSearchInjector;
import app.feature.splash.SplashLoadingAnimator;
import splashconfig.AppConfigFactory;
import splashlogin.LoginUseCaseFactory;
import splashmapping.LoginMapperFactory;
import app.splash2.SplashScreenFragmentInjector;
import splashui.SplashViewModelProviderFactory;
import splashuser.UserRepositoryFactory;
import updatedi.UpdateModule;
import app.di.ViewModelFactories;
import warningdi.WarningFragmentComponent;
import app.engineering2.WarningFragmentInjector;
import ru.t1l.feature.about.ui.AboutFragment;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapActivity;
import ru.t1l.feature.addressmap.presentation.AddressMapFragment;
import ru.t1l.feature.basket.checkout.ui.BasketFragment;
import ru.t1l.feature.basket.orders.ui.BasketOrdersFragment;
import ru.t1l.feature.basket.restaurantlist.ui.RestaurantsDialogFragment;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.checkout.deletecard.presentation.DeleteCardFragment;
import ru.t1l.feature.checkout.paymentselection.presentation.PaymentSelectionFragment;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.dishlist.ui.category.CategoryFragment;
import ru.t1l.feature.info.presentation.InfoActivity;
import ru.t1l.feature.info.presentation.InfoFragment;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.links.presentation.ParseLinkFragment;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.login.ui.greetings.GreetingsFragment;
import ru.t1l.feature.login.ui.phone.AuthFragment;
import ru.t1l.feature.ogon.presentation.OgonFragment;
import ru.t1l.feature.page.ui.PageFragment;
import ru.t1l.feature.profile.order.ui.OrderFragment;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.pushorder.OrderActivity;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.region.presentation.RegionListFragment;
import ru.t1l.feature.search.presentation.SearchActivity;
import ru.t1l.feature.searchaddress.presentation.AddressSearchFragment;
import ru.t1l.feature.splashscreen.SplashScreenActivity;
import ru.t1l.feature.splashscreen.SplashScreenFragment;
import ru.t1l.feature.splashscreen.SplashViewModel;
import ru.t1l.feature.staticpage.ui.StaticPageActivity;
import ru.t1l.feature.update.presentation.ui.UpdateActivity;
import ru.t1l.feature.warning.presentation.WarningFragment;
import ru.t1l.info.AdditionalInfoActivity;
import ru.talrolor.main.MainActivity;

/**
 * Holds the nested subcomponents and the builders that create them. Each builder's create(Object)
 * casts its argument to exactly one screen class, so it must only be used for that class.
 */
public abstract class DaggerAppComponent {
  /**
   * Injects WarningFragment within the AddressMap activity subcomponent (ActivityComponentImpl).
   */
  private static final class WarningFragmentComponentImpl implements WarningFragmentComponent {
    private final WarningFragmentComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * A non-WarningFragment argument fails the cast with ClassCastException.
     */
    @Override
    public void inject(Object instance) {
      inject((WarningFragment) instance);
    }

    public void inject(WarningFragment fragment) {
      injectWarningFragment(fragment);
    }

    private WarningFragment injectWarningFragment(WarningFragment instance) {
      dagger.android.support.a_2.a(instance, ActivityComponentImpl.androidInjector(activityComponent));
      // The view model factory comes from the enclosing activity subcomponent, so fragments under
      // the same activity use its bindings.
      WarningFragmentInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactory(activityComponent));
      return instance;
    }

    private WarningFragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl, WarningFragment warningFragment) {
      this.appComponent = appComponentImpl;
      this.activityComponent = activityComponentImpl;
    }
  }

  /**
   * Injects AddressSearchFragment within the AddressMap activity subcomponent.
   */
  private static final class AddressSearchSubcomponentImpl implements AddressSearchSubcomponent {
    private final AddressSearchSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    @Override
    public void inject(Object instance) {
      inject((AddressSearchFragment) instance);
    }

    public void inject(AddressSearchFragment fragment) {
      injectAddressSearchFragment(fragment);
    }

    private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
      AddressSearchInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactory(activityComponent));
      // Every injected fragment gets its own AddressPicker. The view model factory and the
      // injector passed below come from the enclosing activity subcomponent.
      AddressSearchInjector.injectPicker(instance, new AddressPicker());
      AddressSearchInjector.injectPresenter(instance, ActivityComponentImpl.androidInjector(activityComponent));
      return instance;
    }

    private AddressSearchSubcomponentImpl(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl, AddressSearchFragment addressSearchFragment) {
      this.appComponent = appComponentImpl;
      this.activityComponent = activityComponentImpl;
    }
  }

  /**
   * Injects AboutFragment under AdditionalInfoActivitySubcomponent.
   */
  private static final class AboutFragmentSubcomponentImpl implements VersionPlugin {
    private final AboutFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final AdditionalInfoActivitySubcomponent activityComponent;

    private final VersionHolder versionHolder;

    @Override
    public void inject(Object instance) {
      inject((AboutFragment) instance);
    }

    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // The description is resolved at injection time from this subcomponent's own VersionHolder.
      AboutFragmentBinder.setDescription(instance, VersionStrings.resolveVersion(versionHolder));
      return instance;
    }

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent,
        VersionHolder versionHolder, AboutFragment aboutFragment) {
      this.appComponent = appComponentImpl;
      this.activityComponent = additionalInfoActivitySubcomponent;
      this.versionHolder = versionHolder;
    }
  }

  private static final class AboutFragmentSubcomponentBuilder implements VersionPlugin.VersionPluginOption {
    private final AppComponentImpl appComponent;

    private final AdditionalInfoActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return createSubcomponent((AboutFragment) instance);
    }

    public VersionPlugin createSubcomponent(AboutFragment fragment) {
      Checks.checkNotNull(fragment);
      // Each subcomponent gets its own VersionHolder, so it is not shared between AboutFragment
      // instances.
      return new AboutFragmentSubcomponentImpl(appComponent, activityComponent, new VersionHolder(), fragment);
    }

    private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl,
        AdditionalInfoActivitySubcomponent additionalInfoActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = additionalInfoActivitySubcomponent;
    }
  }

  private static final class AdditionalInfoActivitySubcomponentBuilder implements AdditionalInfoSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((AdditionalInfoActivity) instance);
    }

    public AdditionalInfoSubcomponent build(AdditionalInfoActivity activity) {
      // Checks.checkNotNull runs before the subcomponent is constructed, so nothing is built for a
      // null activity.
      Checks.checkNotNull(activity);
      return new AdditionalInfoActivitySubcomponent(appComponent, activity);
    }

    private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class GreetingsFragmentSubcomponentBuilder implements GreetingsComponent.Builder {
    private final AppComponentImpl appComponent;

    private final LoginModuleHolder loginModule;

    @Override
    public BaseContract create(Object instance) {
      return build((GreetingsFragment) instance);
    }

    /**
     * Both login fragment builders share the same LoginModuleHolder that was passed in when they
     * were created.
     */
    public GreetingsComponent build(GreetingsFragment fragment) {
      Checks.checkNotNull(fragment);
      return new GreetingsFragmentSubcomponentImpl(appComponent, loginModule, fragment);
    }

    private GreetingsFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl,
        LoginModuleHolder loginModuleHolder) {
      this.appComponent = appComponentImpl;
      this.loginModule = loginModuleHolder;
    }
  }

  private static final class AuthFragmentSubcomponentBuilder implements LoginComponent.Builder {
    private final AppComponentImpl appComponent;

    private final LoginModuleHolder loginModule;

    @Override
    public BaseContract create(Object instance) {
      return build((AuthFragment) instance);
    }

    public LoginComponent build(AuthFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new LoginReferrerReader is created per built subcomponent.
      return new AuthFragmentSubcomponentImpl(appComponent, loginModule, new LoginReferrerReader(), fragment);
    }

    private AuthFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl,
        LoginModuleHolder loginModuleHolder) {
      this.appComponent = appComponentImpl;
      this.loginModule = loginModuleHolder;
    }
  }

  private static final class ParseLinkFragmentSubcomponentFactory implements ParseLinkFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final ParseLinkActivitySubcomponentImpl activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((ParseLinkFragment) instance);
    }

    public ParseLinkFragmentComponent build(ParseLinkFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new ParseLinkArguments is created per fragment subcomponent and passed into its
      // initialize.
      return new ParseLinkFragmentSubcomponentImpl(appComponent, activityComponent, new ParseLinkArguments(), fragment);
    }

    private ParseLinkFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ParseLinkActivitySubcomponentImpl parseLinkActivitySubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.activityComponent = parseLinkActivitySubcomponentImpl;
    }
  }




    private ObjectProvider configProvider;

    private ObjectProvider userProvider;

    private ObjectProvider loginUseCaseProvider;

    private ObjectProvider viewModelProvider;

    @Override
    }

    }

    /**
     * Order matters. userProvider takes configProvider, loginUseCaseProvider takes userProvider,
     * and viewModelProvider takes loginUseCaseProvider. Each one must therefore be assigned before
     * the next line reads it.
     */
      this.configProvider = AppConfigFactory.create(AppComponentImpl.appStorageProvider(appComponent));
      this.userProvider = UserRepositoryFactory.create(AppComponentImpl.appStorageProvider(appComponent), configProvider);
      this.loginUseCaseProvider = LoginUseCaseFactory.create(LoginMapperFactory.create(), AppComponentImpl.loginRepositoryProvider(appComponent), userProvider, SplashScreenActivitySubcomponentImpl.activityProvider(activityComponent));
      this.viewModelProvider = SplashViewModelProviderFactory.create(loginUseCaseProvider, AppComponentImpl.regionRepositoryProvider(appComponent), AppComponentImpl.updateCheckerProvider(appComponent), AppComponentImpl.schedulersProvider(appComponent), AppComponentImpl.analyticsTrackerProvider(appComponent), AppComponentImpl.remoteConfigProvider(appComponent));
    }

      dagger.android.support.a_2.a(instance, SplashScreenActivitySubcomponentImpl.androidInjector(activityComponent));
      return instance;
    }

    /**
     * Only SplashViewModel is bound at this level. ViewModelFactories.createFactory combines it
     * with the app-level view model providers.
     */
    }

      return ViewModelFactories.createFactory(AppComponentImpl.viewModelProviders(appComponent), createViewModelMap());
    }

    }
  }

  private static final class OgonFragmentSubcomponentImpl implements OgonFragmentSubcomponent {
    private final OgonFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ObjectProvider controllerFactoryProvider;

    private ObjectProvider providerExtractorFactoryProvider;

    private ObjectProvider linkViewModelProvider;

    private ObjectProvider fragmentProvider2;

    private ObjectProvider titleSourceProvider;

    @Override
    public void inject(Object instance) {
      inject((OgonFragment) instance);
    }

    public void inject(OgonFragment fragment) {
      injectOgonFragmentMembers(fragment);
    }

    /**
     * fragmentProvider2 must exist before titleSourceProvider, and controllerFactoryProvider
     * before providerExtractorFactoryProvider. linkViewModelProvider comes last because it reads
     * both chains.
     */
    private void initialize(final OgonLinkReader linkReader, final OgonFragment fragment) {
      this.fragmentProvider2 = InstanceProvider.create(fragment);
      this.titleSourceProvider = OgonTitleProvider.create(linkReader, fragmentProvider2);
      this.controllerFactoryProvider = ControllerFactory.create(AppComponentImpl.menuRepositoryProvider(appComponent), AppComponentImpl.resourceManagerProvider(appComponent), AppComponentImpl.basketRepositoryProvider(appComponent));
      this.providerExtractorFactoryProvider = ProviderFactory.create(AppComponentImpl.contextProvider(appComponent), controllerFactoryProvider);
      this.linkViewModelProvider = OgonViewModel.create(titleSourceProvider, AppComponentImpl.routerProvider(appComponent), providerExtractorFactoryProvider);
    }

    /**
     * This subcomponent holds no activity component, so injection goes through the app-level
     * injector.
     */
    private OgonFragment injectOgonFragmentMembers(OgonFragment instance) {
      dagger.android.support.a_2.a(instance, AppComponentImpl.androidInjector(appComponent));
      LinkViewModelFactory.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * LinkViewModel is the only view model bound here. Other view models come from the app-level
     * providers passed to createFactory.
     */
    private Map createViewModelFactoryMap(
        ) {
      return ImmutableMap.of(LinkViewModel.class, linkViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.viewModelProviders(appComponent), createViewModelFactoryMap());
    }

    private OgonFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OgonLinkReader ogonLinkReader, OgonFragment ogonFragment) {
      this.appComponent = appComponentImpl;

      // appComponent is set first because initialize reads it through the static accessors.
      initialize(ogonLinkReader, ogonFragment);
    }
  }

  private static final class ParseLinkActivitySubcomponentImpl implements ParseLinkActivitySubcomponent {
    private final ParseLinkActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ObjectProvider builderProvider;

    /**
     * These static accessors let the anonymous provider in initialize reach the enclosing
     * instance's fields.
     */
    static AppComponentImpl appComponent(ParseLinkActivitySubcomponentImpl component) {
      return component.appComponent;
    }

    static ParseLinkActivitySubcomponentImpl self(ParseLinkActivitySubcomponentImpl component) {
      return component.self;
    }

    /**
     * Each call builds a new dispatcher, and with it a new injector map; nothing is cached between
     * calls.
     */
    static InjectorDispatcher androidInjector(ParseLinkActivitySubcomponentImpl component) {
      return component.dispatchingInjector();
    }

    private InjectorDispatcher dispatchingInjector() {
      // The dispatcher gets the class-keyed injector map and an empty map as its second argument.
      return InjectorDispatcherFactory.create(injectorMap(), ImmutableMap.of());
    }

    @Override
    public void inject(Object instance) {
      inject((ParseLinkActivity) instance);
    }

    public void inject(ParseLinkActivity activity) {
      injectParseLinkActivityMembers(activity);
    }

    /**
     * Called from the constructor, so builderProvider is assigned before injectorMap() can read
     * it. ImmutableMap rejects null values, so building the map first would throw.
     */
    private void initialize(final ParseLinkActivity activity) {
      // Builds a new ParseLinkFragment injector factory on each request
      this.builderProvider = new ObjectProvider (){
        @Override
        public ParseLinkFragmentComponent.Builder get() {
          // Each factory holds this activity subcomponent. ParseLinkFragments built from it
          // therefore dispatch through this activity's injector map, not the app-level one.
          return new ParseLinkFragmentSubcomponentFactory(ParseLinkActivitySubcomponentImpl.appComponent(ParseLinkActivitySubcomponentImpl.this), ParseLinkActivitySubcomponentImpl.self(ParseLinkActivitySubcomponentImpl.this));        }};
    }

    private ParseLinkActivity injectParseLinkActivityMembers(ParseLinkActivity instance) {
      // A fresh dispatcher is built per injected activity, from the map in injectorMap().
      DispatchingInjector.injectMembers(instance, dispatchingInjector());
      return instance;
    }

    /**
     * Rebuilt on every call, so each dispatcher gets its own fresh map. The expected size of 19
     * matches the entries: 18 classes whose injectors come from the app component, plus
     * ParseLinkFragment, which is bound to this activity's own builderProvider.
     * ImmutableMap.Builder.build() throws on a duplicate key, so each class may appear only once.
     * Adding a screen means adding its entry here and raising the size hint to match.
     */
    private Map injectorMap() {
      return ImmutableMap
          .builderWithExpectedSize(19)
          .put(ParseLinkActivity.class, AppComponentImpl.parseLinkActivityInjectorProvider(appComponent))
          .put(OgonFragment.class, AppComponentImpl.ogonFragmentInjectorProvider(appComponent))
          .put(SplashScreenActivity.class, AppComponentImpl.splashScreenActivityInjectorProvider(appComponent))
          .put(ProfileActivity.class, AppComponentImpl.profileActivityInjectorProvider(appComponent))
          .put(AuthActivity.class, AppComponentImpl.authActivityInjectorProvider(appComponent))
          .put(DishActivityKt.class, AppComponentImpl.dishActivityInjectorProvider(appComponent))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponent))
          .put(StaticPageActivity.class, AppComponentImpl.staticPageActivityInjectorProvider(appComponent))
          .put(PageActionActivity.class, AppComponentImpl.pageActionActivityInjectorProvider(appComponent))
          .put(AdditionalInfoActivity.class, AppComponentImpl.additionalInfoActivityInjectorProvider(appComponent))
          .put(SearchActivity.class, AppComponentImpl.searchActivityInjectorProvider(appComponent))
          .put(InfoActivity.class, AppComponentImpl.infoActivityInjectorProvider(appComponent))
          .put(DishListActivity.class, AppComponentImpl.dishListActivityInjectorProvider(appComponent))
          .put(OrderActivity.class, AppComponentImpl.orderActivityInjectorProvider(appComponent))
          .put(BasketActivity.class, AppComponentImpl.basketActivityInjectorProvider(appComponent))
          .put(RegionListActivity.class, AppComponentImpl.regionListActivityInjectorProvider(appComponent))
          .put(AddressMapActivity.class, AppComponentImpl.addressMapActivityInjectorProvider(appComponent))
          .put(UpdateActivity.class, AppComponentImpl.updateActivityInjectorProvider(appComponent))
          .put(ParseLinkFragment.class, builderProvider)
          .build();
    }

    private ParseLinkActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ParseLinkActivity parseLinkActivity) {
      this.appComponent = appComponentImpl;
      initialize(parseLinkActivity);
    }
  }

  private static final class ParseLinkFragmentSubcomponentImpl implements ParseLinkFragmentComponent {
    private final ParseLinkFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ParseLinkActivitySubcomponentImpl activityComponent;

    private ObjectProvider parseLinkPresenterProvider;

    private ObjectProvider regionViewModelProvider;

    private ObjectProvider parseLinkFragmentProvider;

    @Override
    public void inject(Object instance) {
      inject((ParseLinkFragment) instance);
    }

    public void inject(ParseLinkFragment fragment) {
      injectParseLinkFragmentMembers(fragment);
    }

    /**
     * The fragment is wrapped first because the presenter provider reads it. The presenter
     * provider is then fed into regionViewModelProvider, so these three lines keep this order.
     */
    private void initialize(final ParseLinkArguments arguments, final ParseLinkFragment fragment) {
      this.parseLinkFragmentProvider = InstanceProvider.create(fragment);
      this.parseLinkPresenterProvider = ParseLinkProviders.provideLinkParser(arguments, parseLinkFragmentProvider);
      this.regionViewModelProvider = ParseLinkPresenterFactory.create(parseLinkPresenterProvider, LinkResolverFactory.create(), AppComponentImpl.schedulersProvider(appComponent), AppComponentImpl.regionRepositoryProvider(appComponent));
    }

    /**
     * The navigator comes from the app component. A new LinkHandler is created for every injected
     * fragment.
     */
    private ParseLinkFragment injectParseLinkFragmentMembers(ParseLinkFragment instance) {
      dagger.android.support.a_2.a(instance, ParseLinkActivitySubcomponentImpl.androidInjector(activityComponent));
      ParseLinkFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      ParseLinkFragmentInjector.injectNavigator(instance, AppComponentImpl.navigator(appComponent));
      ParseLinkFragmentInjector.injectPresenter(instance, new LinkHandler());
      return instance;
    }

    /**
     * Only RegionViewModel is bound at this level. It is combined with the app-level view model
     * providers.
     */
    private Map createInjectorMap() {
      return ImmutableMap.of(RegionViewModel.class, regionViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactories.createFactory(AppComponentImpl.viewModelProviders(appComponent), createInjectorMap());
    }

    private ParseLinkFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ParseLinkActivitySubcomponentImpl parseLinkActivitySubcomponentImpl,
        ParseLinkArguments parseLinkArguments, ParseLinkFragment parseLinkFragment) {
      this.appComponent = appComponentImpl;
      this.activityComponent = parseLinkActivitySubcomponentImpl;

      // Both component fields are set before initialize, which reads appComponent.
      initialize(parseLinkArguments, parseLinkFragment);
    }
  }


  private static final class UpdateActivityComponentBuilder implements UpdateActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public BaseContract create(Object instance) {
      return buildActivity((UpdateActivity) instance);
    }

    public UpdateActivityComponent buildActivity(UpdateActivity activity) {
      Checks.checkNotNull(activity);
      // A new UpdateModule is created per activity subcomponent.
      return new UpdateActivityComponentImpl(appComponent, new UpdateModule(), activity);
    }

    private UpdateActivityComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  /**
   * One of three WarningFragmentComponent.Builder types. This one ties the fragment to the
   * AddressMap activity subcomponent.
   */
  private static final class AddressMapWarningFragmentSubcomponentFactory implements WarningFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    @Override
    public BaseContract create(Object instance) {
      // The cast makes Java choose the create(WarningFragment) overload below, so this call is not
      // recursive. Any argument that is not a WarningFragment fails here with ClassCastException.
      return create((WarningFragment) instance);
    }

    public WarningFragmentComponent create(WarningFragment fragment) {
      Checks.checkNotNull(fragment);
      return new WarningFragmentComponentImpl(appComponent, activityComponent, fragment);
    }

    private AddressMapWarningFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponentImpl;
      this.activityComponent = activityComponentImpl;
    }
  }

  private static final class AddressSearchSubcomponentBuilder implements AddressSearchSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((AddressSearchFragment) instance);
    }

    public AddressSearchSubcomponent build(AddressSearchFragment fragment) {
      Checks.checkNotNull(fragment);
      return new AddressSearchSubcomponentImpl(appComponent, activityComponent, fragment);
    }

    private AddressSearchSubcomponentBuilder(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponentImpl;
      this.activityComponent = activityComponentImpl;
    }
  }

  private static final class AddressMapFragmentSubcomponentFactory implements AddressMapFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((AddressMapFragment) instance);
    }

    public AddressMapFragmentComponent build(AddressMapFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new AddressMapTimeReader is created per fragment subcomponent.
      return new AddressMapFragmentComponentImpl(appComponent, activityComponent, new AddressMapTimeReader(), fragment);
    }

    private AddressMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponentImpl;
      this.activityComponent = activityComponentImpl;
    }
  }

  private static final class AddressMapActivitySubcomponentBuilder implements AddressMapSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public BaseContract create(Object instance) {
      return createSubcomponent((AddressMapActivity) instance);
    }

    /**
     * The AddressMap activity subcomponent is ActivityComponentImpl. The warning, search and map
     * fragment builders take that same instance.
     */
    public AddressMapSubcomponent createSubcomponent(AddressMapActivity activity) {
      Checks.checkNotNull(activity);
      return new ActivityComponentImpl(appComponent, activity);
    }

    private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }


  private static final class RegionListFragmentSubcomponentBuilder implements ScreenContract.Listener {
    private final AppComponentImpl appComponent;

    private final RegionListActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((RegionListFragment) instance);
    }

    public ScreenContract build(RegionListFragment fragment) {
      Checks.checkNotNull(fragment);
      return new RegionListFragmentSubcomponentImpl(appComponent, activityComponent, fragment);
    }

    private RegionListFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl,
        RegionListActivitySubcomponent regionListActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = regionListActivitySubcomponent;
    }
  }


    @Override
    public BaseContract create(Object instance) {
    }

      Checks.checkNotNull(activity);
    }

    }
  }

  private static final class BasketFragmentSubcomponentFactory implements BasketFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final BasketActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((BasketFragment) instance);
    }

    public BasketFragmentComponent build(BasketFragment fragment) {
      Checks.checkNotNull(fragment);
      return new BasketFragmentSubcomponent(appComponent, activityComponent, fragment);
    }

    private BasketFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        BasketActivitySubcomponent basketActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = basketActivitySubcomponent;
    }
  }

  private static final class BasketOrdersFragmentSubcomponentFactory implements OrderComponent.Builder {
    private final AppComponentImpl appComponent;

    private final BasketActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((BasketOrdersFragment) instance);
    }

    public OrderComponent build(BasketOrdersFragment fragment) {
      Checks.checkNotNull(fragment);
      return new BasketOrdersFragmentSubcomponent(appComponent, activityComponent, fragment);
    }

    private BasketOrdersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        BasketActivitySubcomponent basketActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = basketActivitySubcomponent;
    }
  }

  private static final class DeleteCardFragmentSubcomponentFactory implements DeleteCardFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final BasketActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((DeleteCardFragment) instance);
    }

    public DeleteCardFragmentComponent build(DeleteCardFragment fragment) {
      Checks.checkNotNull(fragment);
      return new DeleteCardFragmentSubcomponent(appComponent, activityComponent, fragment);
    }

    private DeleteCardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        BasketActivitySubcomponent basketActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = basketActivitySubcomponent;
    }
  }

  private static final class PaymentSelectionFragmentSubcomponentFactory implements PaymentSelectionFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final BasketActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((PaymentSelectionFragment) instance);
    }

    public PaymentSelectionFragmentComponent build(PaymentSelectionFragment fragment) {
      Checks.checkNotNull(fragment);
      return new PaymentSelectionFragmentSubcomponent(appComponent, activityComponent, fragment);
    }

    private PaymentSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        BasketActivitySubcomponent basketActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = basketActivitySubcomponent;
    }
  }

  /**
   * This variant ties WarningFragment to BasketActivitySubcomponent and builds
   * WarningSubcomponentImpl2. Which variant is used depends on the activity whose injector map
   * dispatches the fragment.
   */
  private static final class BasketWarningFragmentSubcomponentFactory implements WarningFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final BasketActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((WarningFragment) instance);
    }

    public WarningFragmentComponent build(WarningFragment fragment) {
      Checks.checkNotNull(fragment);
      return new WarningSubcomponentImpl2(appComponent, activityComponent, fragment);
    }

    private BasketWarningFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        BasketActivitySubcomponent basketActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = basketActivitySubcomponent;
    }
  }

  private static final class RestaurantsDialogFragmentSubcomponentFactory implements RestaurantsDialogComponent.Builder {
    private final AppComponentImpl appComponent;

    private final BasketActivitySubcomponent activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((RestaurantsDialogFragment) instance);
    }

    public RestaurantsDialogComponent build(RestaurantsDialogFragment fragment) {
      Checks.checkNotNull(fragment);
      return new RestaurantsDialogFragmentSubcomponent(appComponent, activityComponent, fragment);
    }

    private RestaurantsDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        BasketActivitySubcomponent basketActivitySubcomponent) {
      this.appComponent = appComponentImpl;
      this.activityComponent = basketActivitySubcomponent;
    }
  }

  private static final class BasketActivitySubcomponentFactory implements BasketActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((BasketActivity) instance);
    }

    public BasketActivityComponent build(BasketActivity activity) {
      Checks.checkNotNull(activity);
      // A new BasketFragmentFactory is created per basket activity subcomponent. It is shared by
      // the fragments created under that activity.
      return new BasketActivitySubcomponent(appComponent, new BasketFragmentFactory(), activity);
    }

    private BasketActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class OrderFragmentSubcomponentBuilder2 implements OrderFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final OrderActivitySubcomponentImpl activityComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((OrderFragment) instance);
    }

    public OrderFragmentComponent build(OrderFragment fragment) {
      Checks.checkNotNull(fragment);
      return new OrderFragmentSubcomponentImpl2(appComponent, activityComponent, fragment);
    }

    private OrderFragmentSubcomponentBuilder2(AppComponentImpl appComponentImpl,
        OrderActivitySubcomponentImpl orderActivitySubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.activityComponent = orderActivitySubcomponentImpl;
    }
  }

  private static final class OrderActivitySubcomponentFactory implements OrderActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((OrderActivity) instance);
    }

    public OrderActivityComponent build(OrderActivity activity) {
      Checks.checkNotNull(activity);
      // A new OrderReaderModule is created per order activity subcomponent.
      return new OrderActivitySubcomponentImpl(appComponent, new OrderReaderModule(), activity);
    }

    private OrderActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class PageFragmentSubcomponentBuilder implements PageFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final DishListSubcomponentImpl dishListComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((PageFragment) instance);
    }

    public PageFragmentComponent build(PageFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new PageFragmentHelper is created per page fragment subcomponent.
      return new PageSubcomponentImpl(appComponent, dishListComponent, new PageFragmentHelper(), fragment);
    }

    private PageFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl,
        DishListSubcomponentImpl dishListSubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.dishListComponent = dishListSubcomponentImpl;
    }
  }

  private static final class CategoryFragmentSubcomponentFactory implements CategoryFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final DishListSubcomponentImpl dishListComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((CategoryFragment) instance);
    }

    public CategoryFragmentComponent build(CategoryFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new CategoryUrlReader is created per category fragment subcomponent.
      return new CategorySubcomponentImpl(appComponent, dishListComponent, new CategoryUrlReader(), fragment);
    }

    private CategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DishListSubcomponentImpl dishListSubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.dishListComponent = dishListSubcomponentImpl;
    }
  }

  /**
   * This variant ties WarningFragment to the dish list activity subcomponent.
   */
  private static final class DishListWarningFragmentSubcomponentFactory implements WarningFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final DishListSubcomponentImpl dishListComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((WarningFragment) instance);
    }

    public WarningFragmentComponent build(WarningFragment fragment) {
      Checks.checkNotNull(fragment);
      return new DishListWarningSubcomponentImpl(appComponent, dishListComponent, fragment);
    }

    private DishListWarningFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DishListSubcomponentImpl dishListSubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.dishListComponent = dishListSubcomponentImpl;
    }
  }

  private static final class DishListActivitySubcomponentFactory implements DishListActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((DishListActivity) instance);
    }

    public DishListActivityComponent build(DishListActivity activity) {
      Checks.checkNotNull(activity);
      return new DishListSubcomponentImpl(appComponent, activity);
    }

    private DishListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class InfoFragmentSubcomponentFactory implements InfoFragmentComponent.Builder {
    private final AppComponentImpl appComponent;

    private final InfoSubcomponentImpl infoComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((InfoFragment) instance);
    }

    public InfoFragmentComponent build(InfoFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new InfoFragmentReader is created per info fragment subcomponent.
      return new InfoFragmentSubcomponentImpl(appComponent, infoComponent, new InfoFragmentReader(), fragment);
    }

    private InfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        InfoSubcomponentImpl infoSubcomponentImpl) {
      this.appComponent = appComponentImpl;
      this.infoComponent = infoSubcomponentImpl;
    }
  }

  private static final class InfoActivitySubcomponentFactory implements InfoActivityComponent.Builder {
    private final AppComponentImpl appComponent;

    @Override
    public BaseContract create(Object instance) {
      return build((InfoActivity) instance);
    }

    public InfoActivityComponent build(InfoActivity activity) {
      Checks.checkNotNull(activity);
      return new InfoSubcomponentImpl(appComponent, activity);
    }

    private InfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }
}
