package app.di3;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import feature.about.binding.AboutFragmentBinder;
import actiondata.ActionDataSource_Factory;
import actionlist.PhoneActionListFragmentSubcomponent;
import actionlistdata.ActionRepository_Factory;
import app.ui.actionlist.PhoneActionListInjector;
import actionlistviewmodel.PhoneActionListViewModel;
import actionlistviewmodel.PhoneActionListViewModel_Factory;
import app.action2.ActionRouter;
import address.AddressPicker;
import addresssearch.AddressSearchInjector;
import basket.Basket;
import basket.BasketInteractor_Factory;
import changeinvitation.ProfileChangeInvitationFragmentSubcomponent;
import changeinvitationnav.NavigatorCallbacks;
import changeinvitationui.ProfileChangeInvitationInjector;
import changeinvitationui.ProfileChangeInvitationViewModel;
import changeinvitationui.ProfileChangeInvitationViewModel_Factory;
import chat.ChatFragmentSubcomponent;
import chat.ChatFragmentInjector;
import chat.ChatViewModel;
import chatui.ChatViewModel_Factory;
import app.deeplink2.DeepLinkNavigator;
import app.info.injection.InfoFragmentInjector;
import info.InfoViewModel;
import info.InfoViewModel_Factory;
import invitation.ProfileInvitationFragmentSubcomponent;
import app.profile.nav.ProfileNavigatorImpl;
import invitationui.ProfileInvitationInjector;
import invitationui.ProfileInvitationViewModel;
import invitationui.ProfileInvitationViewModel_Factory;
import app.links2.LinkOpener;
import mainscreen.MainViewModel;
import mainscreen.MainViewModel_Factory;
import maps.MapProvider;
import menudata.MenuRepository_Factory;
import menudomain.MenuInteractor_Factory;
import menuphone.MenuPhoneFragmentSubcomponent;
import app.decor.MenuPhoneInjector;
import menuphoneui.MenuPhoneViewModel;
import menuphoneui.MenuPhoneViewModel_Factory;
import restaurantdata.RestaurantRepository_Factory;
import restaurantmap.RestaurantMapFragmentSubcomponent;
import app.res.consts.RestaurantMapInjector;
import restaurantmapui.RestaurantMapViewModel;
import restaurantmapui.RestaurantMapViewModel_Factory;
import routing.AppRouter;
import screens.AboutFragmentSubcomponent;
import screens.InfoFragmentModule;
import screens.InfoFragmentModule_ProvideParamsFactory;
import screens.InfoFragmentSubcomponent;
import screens.InfoRouter;
import app.navigation4.VersionHolder;
import app.navigation4.VersionStrings;
import settings.SettingsFragmentSubcomponent;
import settings.SettingsRouter;
import app.settings.SettingsInjector;
import app.settings.SettingsViewModel;
import settingsui.SettingsViewModel_Factory;
import store.Store;
import tokens.TokenStore;
import userdata.UserRepository_Factory;
import viewmodel.ViewModelModule_ProvideViewModelFactoryFactory;
import app.di3.WarningFragmentSubcomponent;
import app.engineering2.WarningFragmentInjector;
import warningui.WarningViewModel;
import warningui.WarningViewModel_Factory;

import ru.t1l.feature.about.ui.AboutFragment;
import ru.t1l.feature.action.ui.PageActionActivity;
import ru.t1l.feature.actionlist.ui.phone.PhoneActionListFragment;
import ru.t1l.feature.addressmap.presentation.AddressMapActivity;
import ru.t1l.feature.basket.ui.BasketActivity;
import ru.t1l.feature.chat.presentation.ChatFragment;
import ru.t1l.feature.dish.ui.DishActivityKt;
import ru.t1l.feature.dishlist.DishListActivity;
import ru.t1l.feature.info.presentation.InfoActivity;
import ru.t1l.feature.info.presentation.InfoFragment;
import ru.t1l.feature.links.presentation.ParseLinkActivity;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.menu.phone.presentation.MenuPhoneFragment;
import ru.t1l.feature.ogon.presentation.OgonFragment;
import ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment;
import ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.pushorder.OrderActivity;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.restaurantmap.RestaurantMapFragment;
import ru.t1l.feature.search.presentation.SearchActivity;
import ru.t1l.feature.searchaddress.presentation.AddressSearchFragment;
import ru.t1l.feature.settings.ui.SettingsFragment;
import ru.t1l.feature.splashscreen.SplashScreenActivity;
import ru.t1l.feature.staticpage.ui.StaticPageActivity;
import ru.t1l.feature.update.presentation.ui.UpdateActivity;
import ru.t1l.feature.warning.presentation.WarningFragment;
import ru.t1l.info.AdditionalInfoActivity;
import ru.talrolor.main.MainActivity;
import ru.talrolor.main.MainActivityMembers;
import ru.talrolor.main.MainAnalytics;

/**
 * This class holds the activity and fragment subcomponents. Each subcomponent is built by its
 * factory, with a reference back to AppComponentImpl and, for fragments, to the enclosing activity
 * subcomponent.
 */
public abstract class DaggerAppComponent {

  /**
   * This injects AddressSearchFragment using bindings from the address map activity component.
   */
  private static final class AddressSearchSubcomponentImpl implements AddressSearchSubcomponent {
    private final AddressSearchSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private AddressSearchFragment injectFields(AddressSearchFragment fragment) {
      // The view model factory and injector come from the address map activity component, not from
      // the main one.
      AddressSearchInjector.injectViewModelFactory(fragment, ActivityComponentImpl.viewModelFactory(activityComponent));
      // A new AddressPicker is created for each injection.
      AddressSearchInjector.injectRouter(fragment, new AddressPicker());
      AddressSearchInjector.injectNavigator(fragment, ActivityComponentImpl.injector(activityComponent));
      return fragment;
    }

    @Override
    public void inject(AddressSearchFragment fragment) {
      injectFields(fragment);
    }

    private AddressSearchSubcomponentImpl(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent, AddressSearchFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * This injects AboutFragment under the additional info activity, with a VersionHolder per
   * instance.
   */
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final AdditionalInfoActivitySubcomponentImpl additionalInfoActivityComponent;

    private final VersionHolder versionHolder;

    private AboutFragment injectFields(AboutFragment fragment) {
      // The description is resolved once, at injection, from the VersionHolder this subcomponent
      // was built with.
      AboutFragmentBinder.setDescription(fragment, VersionStrings.resolveVersion(versionHolder));
      return fragment;
    }

    @Override
    public void inject(AboutFragment fragment) {
      injectFields(fragment);
    }

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponent,
        AdditionalInfoActivitySubcomponentImpl additionalInfoActivityComponent,
        VersionHolder versionHolder, AboutFragment fragment) {
      this.appComponent = appComponent;
      this.additionalInfoActivityComponent = additionalInfoActivityComponent;
      this.versionHolder = versionHolder;
    }
  }

  /**
   * This creates address search subcomponents bound to one address map activity component.
   */
  private static final class AddressSearchSubcomponentBuilder implements AddressSearchSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    @Override
    public AddressSearchSubcomponent create(AddressSearchFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      // The fragment is otherwise only passed along and is not stored.
      Preconditions.checkNotNull(fragment);
      return new AddressSearchSubcomponentImpl(appComponent, activityComponent, fragment);
    }

    private AddressSearchSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Each call builds a new ActivityComponentImpl for the given address map activity.
   */
  private static final class AddressMapActivitySubcomponentBuilder implements ActivityComponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public ActivityComponent create(AddressMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ActivityComponentImpl(appComponent, activity);
    }

    private AddressMapActivitySubcomponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * This creates About subcomponents, each with a new VersionHolder.
   */
  private static final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final AdditionalInfoActivitySubcomponentImpl additionalInfoActivityComponent;

    @Override
    public AboutFragmentSubcomponent create(AboutFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new VersionHolder is created per fragment, so About fragments never share one.
      return new AboutFragmentSubcomponentImpl(appComponent, additionalInfoActivityComponent,
          new VersionHolder(), fragment);
    }

    private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponent,
        AdditionalInfoActivitySubcomponentImpl additionalInfoActivityComponent) {
      this.appComponent = appComponent;
      this.additionalInfoActivityComponent = additionalInfoActivityComponent;
    }
  }

  /**
   * Each call builds a new additional info activity subcomponent.
   */
  private static final class AdditionalInfoActivitySubcomponentBuilder implements AdditionalInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AdditionalInfoActivitySubcomponent create(AdditionalInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdditionalInfoActivitySubcomponentImpl(appComponent, activity);
    }

    private AdditionalInfoActivitySubcomponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * This creates change-invitation fragment subcomponents that share the given main activity
   * subcomponent.
   */
  private static final class ProfileChangeInvitationFragmentSubcomponentFactory implements ProfileChangeInvitationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public ProfileChangeInvitationFragmentSubcomponent create(ProfileChangeInvitationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileChangeInvitationFragmentSubcomponentImpl(appComponent, parentComponent, fragment);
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
    public ProfileInvitationFragmentSubcomponent create(ProfileInvitationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileInvitationSubcomponentImpl(appComponent, parentComponent, fragment);
    }

    private ProfileInvitationFragmentSubcomponentFactory(
        AppComponentImpl appComponent, MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  private static final class ChatFragmentSubcomponentFactory implements ChatFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentComponent;

    @Override
    public ChatFragmentSubcomponent create(ChatFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatComponentImpl(appComponent, parentComponent, fragment);
    }

    private ChatFragmentSubcomponentFactory(AppComponentImpl appComponent,
        MainSubcomponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  /**
   */
    private Provider<RestaurantMapFragmentSubcomponent.Factory> restaurantMapProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsProvider;

    private Provider<PhoneActionListFragmentSubcomponent.Factory> phoneActionListProvider;

    private Provider<InfoFragmentSubcomponent.Factory> infoProvider;


    private Provider<MenuPhoneFragmentSubcomponent.Factory> menuPhoneProvider;

    private Provider<ChatFragmentSubcomponent.Factory> chatProvider;

    private Provider<ProfileInvitationFragmentSubcomponent.Factory> profileInvitationProvider;

    private Provider<ProfileChangeInvitationFragmentSubcomponent.Factory> profileChangeInvitationProvider;

    private Provider restaurantRepositoryProvider;

    private Provider restaurantMapViewModelProvider;

    private Provider settingsViewModelProvider;

    private Provider userRepositoryProvider;

    private Provider basketInteractorProvider;

    private Provider mainViewModelProvider;

    private Provider menuRepositoryProvider;

    private Provider menuInteractorProvider;

    private Provider menuPhoneViewModelProvider;


    private Provider chatViewModelProvider;

    private Provider profileInvitationViewModelProvider;

    private Provider profileChangeInvitationViewModelProvider;

    private Provider actionDataSourceProvider;

    /**
     */


    }

      this.restaurantMapProvider = new Provider<RestaurantMapFragmentSubcomponent.Factory>() {
        @Override
        public RestaurantMapFragmentSubcomponent.Factory get() {
          return new RestaurantMapFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.settingsProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.phoneActionListProvider = new Provider<PhoneActionListFragmentSubcomponent.Factory>() {
        @Override
        public PhoneActionListFragmentSubcomponent.Factory get() {
          return new PhoneActionListFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.infoProvider = new Provider<InfoFragmentSubcomponent.Factory>() {
        @Override
        public InfoFragmentSubcomponent.Factory get() {
          return new InfoFragmentSubcomponentFactory(appComponent, self);
        }
      };
        @Override
        }
      };
      this.menuPhoneProvider = new Provider<MenuPhoneFragmentSubcomponent.Factory>() {
        @Override
        public MenuPhoneFragmentSubcomponent.Factory get() {
          return new MenuPhoneFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.chatProvider = new Provider<ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.profileInvitationProvider = new Provider<ProfileInvitationFragmentSubcomponent.Factory>() {
        @Override
        public ProfileInvitationFragmentSubcomponent.Factory get() {
          return new ProfileInvitationFragmentSubcomponentFactory(appComponent, self);
        }
      };
      this.profileChangeInvitationProvider = new Provider<ProfileChangeInvitationFragmentSubcomponent.Factory>() {
        @Override
        public ProfileChangeInvitationFragmentSubcomponent.Factory get() {
          return new ProfileChangeInvitationFragmentSubcomponentFactory(appComponent, self);
        }
      };
      // The restaurant repository provider is assigned inside the argument list, so it exists
      // before the view model factory that wraps it. The same provider also stays in the field,
      // available to other bindings of this component.
      this.restaurantMapViewModelProvider = RestaurantMapViewModel_Factory.create(
          this.restaurantRepositoryProvider = RestaurantRepository_Factory.create(
              AppComponentImpl.apiProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent),
              AppComponentImpl.preferencesProvider(appComponent)),
          AppComponentImpl.dispatchersProvider(appComponent));
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(
          AppComponentImpl.settingsStorageProvider(appComponent), AppComponentImpl.authManagerProvider(appComponent),
          AppComponentImpl.pushSettingsProvider(appComponent));
      this.userRepositoryProvider = UserRepository_Factory.create(AppComponentImpl.dispatchersProvider(appComponent),
          AppComponentImpl.preferencesProvider(appComponent), AppComponentImpl.apiProvider(appComponent),
          AppComponentImpl.regionProvider(appComponent));
      this.basketInteractorProvider = BasketInteractor_Factory.create(AppComponentImpl.basketProvider(appComponent),
          AppComponentImpl.ordersProvider(appComponent));
      // This relies on userRepositoryProvider and basketInteractorProvider being assigned above.
      // Moving this step before them would pass null providers into the main view model factory.
      this.mainViewModelProvider = MainViewModel_Factory.create(userRepositoryProvider,
          AppComponentImpl.userSessionProvider(appComponent), basketInteractorProvider,
          AppComponentImpl.basketProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent));
      // Three providers are built in one nested expression: repository, then interactor, then view
      // model. Each inner assignment runs before the outer create call consumes it. Splitting this
      // up must keep that order.
      this.menuPhoneViewModelProvider = MenuPhoneViewModel_Factory.create(
          this.menuInteractorProvider = MenuInteractor_Factory.create(
              this.menuRepositoryProvider = MenuRepository_Factory.create(AppComponentImpl.apiProvider(appComponent),
                  AppComponentImpl.dispatchersProvider(appComponent), AppComponentImpl.preferencesProvider(appComponent),
                  AppComponentImpl.menuCacheProvider(appComponent)),
              AppComponentImpl.dispatchersProvider(appComponent), AppComponentImpl.regionProvider(appComponent),
              AppComponentImpl.addressProvider(appComponent), AppComponentImpl.tokenStoreProvider(appComponent),
              AppComponentImpl.profileRepositoryProvider(appComponent)),
          AppComponentImpl.regionProvider(appComponent), AppComponentImpl.favoritesProvider(appComponent),
          AppComponentImpl.dishRepositoryProvider(appComponent), AppComponentImpl.locationProvider(appComponent));
      this.warningViewModelProvider = WarningViewModel_Factory.create(
          AppComponentImpl.warningRepositoryProvider(appComponent));
      this.chatViewModelProvider = ChatViewModel_Factory.create(AppComponentImpl.chatRepositoryProvider(appComponent),
          AppComponentImpl.tokenStoreProvider(appComponent));
      this.profileInvitationViewModelProvider = ProfileInvitationViewModel_Factory.create(
          AppComponentImpl.profileRepositoryProvider(appComponent));
      this.profileChangeInvitationViewModelProvider = ProfileChangeInvitationViewModel_Factory.create(
          AppComponentImpl.profileRepositoryProvider(appComponent));
      // The action data source is not used by any view model in this component. It is exposed to
      // PhoneActionListFragmentSubcomponentImpl, which reads it through parentImpl. It must
      // therefore be set before any fragment subcomponent is created.
      this.actionDataSourceProvider = ActionDataSource_Factory.create(AppComponentImpl.apiProvider(appComponent),
          AppComponentImpl.preferencesProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent));
    }

      MainActivityMembers.injectTokenStore(activity, (TokenStore) AppComponentImpl.tokenStoreProvider(appComponent).get());
      MainActivityMembers.injectBasket(activity, (Basket) AppComponentImpl.basketProvider(appComponent).get());
      MainActivityMembers.injectStore(activity, (Store.Factory) AppComponentImpl.storeFactoryProvider(appComponent).get());
      // A new MainAnalytics is created on each injection.
      MainActivityMembers.injectAnalytics(activity, new MainAnalytics());
      MainActivityMembers.injectNavigator(activity, AppComponentImpl.mainNavigator(appComponent));
      MainActivityMembers.injectRouter(activity, (AppRouter) AppComponentImpl.routerProvider(appComponent).get());
      MainActivityMembers.injectLinks(activity, AppComponentImpl.linkHandlers(appComponent));
      MainActivityMembers.injectDispatcher(activity, injector());
      return activity;
    }

      // This holds 18 app-level injectors and 9 fragment injectors owned by this subcomponent,
      // giving 27 entries. The expected size is only a capacity hint. A key added twice makes
      // build() throw IllegalArgumentException.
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
          .put(RestaurantMapFragment.class, restaurantMapProvider)
          .put(SettingsFragment.class, settingsProvider).put(PhoneActionListFragment.class, phoneActionListProvider)
          .put(InfoFragment.class, infoProvider).put(WarningFragment.class, warningProvider)
          .put(MenuPhoneFragment.class, menuPhoneProvider).put(ChatFragment.class, chatProvider)
          .put(ProfileInvitationFragment.class, profileInvitationProvider)
          .put(ProfileChangeInvitationFragment.class, profileChangeInvitationProvider).build();
    }

      // These are the 8 view models scoped to the main activity. InfoSubcomponentImpl and
      // PhoneActionListFragmentSubcomponentImpl copy the same 8 entries and add one of their own.
      // A view model added here must also be added to those two maps, or their fragments cannot
      // obtain it.
      return ImmutableMap.builderWithExpectedSize(8).put(RestaurantMapViewModel.class, restaurantMapViewModelProvider)
          .put(SettingsViewModel.class, settingsViewModelProvider).put(MainViewModel.class, mainViewModelProvider)
          .put(MenuPhoneViewModel.class, menuPhoneViewModelProvider).put(WarningViewModel.class, warningViewModelProvider)
          .put(ChatViewModel.class, chatViewModelProvider)
          .put(ProfileInvitationViewModel.class, profileInvitationViewModelProvider)
          .put(ProfileChangeInvitationViewModel.class, profileChangeInvitationViewModelProvider).build();
    }

    private DeepLinkNavigator deepLinkNavigator() {
      // A new DeepLinkNavigator is built per call. It wraps the app-level link opener, cast from a
      // raw provider.
      return new DeepLinkNavigator((LinkOpener) AppComponentImpl.linkOpenerProvider(appComponent).get());
    }

      // A new factory is built on every call. It combines the app-level map with this
      // subcomponent's 8 activity-scoped providers.
      return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
          AppComponentImpl.viewModelFactoryMap(appComponent), viewModelProviders());
    }

    @Override
    public void inject(MainActivity activity) {
      injectFields(activity);
    }

    /**
     */
    }
  }

  private static final class ProfileChangeInvitationFragmentSubcomponentImpl implements ProfileChangeInvitationFragmentSubcomponent {
    private final ProfileChangeInvitationFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private ProfileChangeInvitationFragment injectFields(ProfileChangeInvitationFragment fragment) {
      ProfileChangeInvitationInjector.injectViewModelFactory(fragment, parentImpl.viewModelFactory());
      ProfileChangeInvitationInjector.injectNavigator(fragment, new NavigatorCallbacks());
      ProfileChangeInvitationInjector.injectAnalytics(fragment, parentImpl.injector());
      return fragment;
    }

    @Override
    public void inject(ProfileChangeInvitationFragment fragment) {
      injectFields(fragment);
    }

    private ProfileChangeInvitationFragmentSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, ProfileChangeInvitationFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  private static final class ProfileInvitationSubcomponentImpl implements ProfileInvitationFragmentSubcomponent {
    private final ProfileInvitationSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private ProfileInvitationFragment injectFields(ProfileInvitationFragment fragment) {
      // The Android injector is set first, so the fragment can inject its child fragments through
      // the parent's map.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      ProfileInvitationInjector.injectViewModelFactory(fragment, parentImpl.viewModelFactory());
      ProfileInvitationInjector.injectNavigator(fragment, new ProfileNavigatorImpl());
      ProfileInvitationInjector.injectRouter(fragment, AppComponentImpl.appNavigator(appComponent));
      return fragment;
    }

    @Override
    public void inject(ProfileInvitationFragment fragment) {
      injectFields(fragment);
    }

    private ProfileInvitationSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, ProfileInvitationFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  private static final class ChatComponentImpl implements ChatFragmentSubcomponent {
    private final ChatComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl activityComponent;

    private ChatFragment injectFields(ChatFragment fragment) {
      // ChatFragment receives the main activity subcomponent's injector and view model factory. It
      // has no view model map of its own.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, activityComponent.injector());
      ChatFragmentInjector.injectViewModelFactory(fragment, activityComponent.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(ChatFragment fragment) {
      injectFields(fragment);
    }

    private ChatComponentImpl(AppComponentImpl appComponent, MainSubcomponentImpl activityComponent,
        ChatFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }
  }

  private static final class MenuPhoneSubcomponentImpl implements MenuPhoneFragmentSubcomponent {
    private final MenuPhoneSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private MenuPhoneFragment injectFields(MenuPhoneFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      MenuPhoneInjector.injectMenuState(fragment, parentImpl.viewModelFactory());
      MenuPhoneInjector.injectMenuRouter(fragment, parentImpl.deepLinkNavigator());
      MenuPhoneInjector.injectViewModelFactory(fragment, AppComponentImpl.appNavigator(appComponent));
      return fragment;
    }

    @Override
    public void inject(MenuPhoneFragment fragment) {
      injectFields(fragment);
    }

    private MenuPhoneSubcomponentImpl(
        AppComponentImpl appComponent, MainSubcomponentImpl parentImpl, MenuPhoneFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }




      return fragment;
    }

    @Override
    public void inject(WarningFragment fragment) {
      injectFields(fragment);
    }

    }
  }

  private static final class InfoSubcomponentImpl implements InfoFragmentSubcomponent {
    /**
     * These fields are filled in initialize and stay null until the constructor calls it.
     */
    private Provider infoParamsProvider;

    private Provider infoViewModelProvider;

    private final InfoSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private void initialize(InfoFragmentModule infoFragmentModule, InfoFragment fragment) {
      // The params provider is bound to this subcomponent's module instance, so each InfoFragment
      // sees the params of its own module.
      this.infoParamsProvider = InfoFragmentModule_ProvideParamsFactory.create(infoFragmentModule);
      this.infoViewModelProvider = InfoViewModel_Factory.create(AppComponentImpl.dispatchersProvider(appComponent),
          infoParamsProvider);
    }

    private InfoFragment injectFields(InfoFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      InfoFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      InfoFragmentInjector.injectRouter(fragment, new InfoRouter());
      return fragment;
    }

    private Map viewModelProviders() {
      // The 8 parent entries are repeated here, plus InfoViewModel, for 9 in total. InfoViewModel
      // is reachable only through this subcomponent's factory, since its params come from the
      // fragment's module. A duplicate key makes build() throw.
      return ImmutableMap.builderWithExpectedSize(9)
          .put(RestaurantMapViewModel.class, parentImpl.restaurantMapViewModelProvider)
          .put(SettingsViewModel.class, parentImpl.settingsViewModelProvider)
          .put(MainViewModel.class, parentImpl.mainViewModelProvider)
          .put(MenuPhoneViewModel.class, parentImpl.menuPhoneViewModelProvider)
          .put(WarningViewModel.class, parentImpl.warningViewModelProvider)
          .put(ChatViewModel.class, parentImpl.chatViewModelProvider)
          .put(ProfileInvitationViewModel.class, parentImpl.profileInvitationViewModelProvider)
          .put(ProfileChangeInvitationViewModel.class, parentImpl.profileChangeInvitationViewModelProvider)
          .put(InfoViewModel.class, infoViewModelProvider).build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // The factory is built from the app map and this fragment's 9-entry map, not from the
      // parent's. This is what makes InfoViewModel resolvable.
      return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
          AppComponentImpl.viewModelFactoryMap(appComponent), viewModelProviders());
    }

    @Override
    public void inject(InfoFragment fragment) {
      injectFields(fragment);
    }

    private InfoSubcomponentImpl(AppComponentImpl appComponent, MainSubcomponentImpl parentImpl,
        InfoFragmentModule infoFragmentModule, InfoFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
      // initialize reads appComponent for the dispatchers provider, so both fields must be set
      // first.
      initialize(infoFragmentModule, fragment);
    }
  }

  private static final class PhoneActionListFragmentSubcomponentImpl implements PhoneActionListFragmentSubcomponent {
    /**
     * These fields are set in initialize. The repository is built inside the view model factory
     * call, from the parent's data source.
     */
    private Provider actionRepositoryProvider;

    private Provider phoneActionListViewModelProvider;

    private final PhoneActionListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private void initialize(PhoneActionListFragment fragment) {
      this.phoneActionListViewModelProvider = PhoneActionListViewModel_Factory.create(
          this.actionRepositoryProvider = ActionRepository_Factory.create(parentImpl.actionDataSourceProvider),
          AppComponentImpl.dispatchersProvider(appComponent));
    }

    private PhoneActionListFragment injectFields(PhoneActionListFragment fragment) {
      PhoneActionListInjector.injectMenuState(fragment, viewModelFactory());
      PhoneActionListInjector.injectViewModelFactory(fragment, new ActionRouter());
      PhoneActionListInjector.injectActionListState(fragment, AppComponentImpl.appNavigator(appComponent));
      return fragment;
    }

    private Map viewModelProviders() {
      // The 8 parent entries are repeated here, plus PhoneActionListViewModel, for 9 in total. A
      // duplicate key makes build() throw.
      return ImmutableMap.builderWithExpectedSize(9)
          .put(RestaurantMapViewModel.class, parentImpl.restaurantMapViewModelProvider)
          .put(SettingsViewModel.class, parentImpl.settingsViewModelProvider)
          .put(MainViewModel.class, parentImpl.mainViewModelProvider)
          .put(MenuPhoneViewModel.class, parentImpl.menuPhoneViewModelProvider)
          .put(WarningViewModel.class, parentImpl.warningViewModelProvider)
          .put(ChatViewModel.class, parentImpl.chatViewModelProvider)
          .put(ProfileInvitationViewModel.class, parentImpl.profileInvitationViewModelProvider)
          .put(ProfileChangeInvitationViewModel.class, parentImpl.profileChangeInvitationViewModelProvider)
          .put(PhoneActionListViewModel.class, phoneActionListViewModelProvider).build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
          AppComponentImpl.viewModelFactoryMap(appComponent), viewModelProviders());
    }

    @Override
    public void inject(PhoneActionListFragment fragment) {
      injectFields(fragment);
    }

    private PhoneActionListFragmentSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, PhoneActionListFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
      // initialize reads parentImpl.actionDataSourceProvider, so parentImpl must be assigned
      // before this call.
      initialize(fragment);
    }
  }

  private static final class SettingsSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final SettingsSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private SettingsFragment injectFields(SettingsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      SettingsInjector.injectMenuState(fragment, parentImpl.viewModelFactory());
      SettingsInjector.injectViewModelFactory(fragment, new SettingsRouter());
      SettingsInjector.injectSettingsState(fragment, AppComponentImpl.appNavigator(appComponent));
      return fragment;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectFields(fragment);
    }

    private SettingsSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, SettingsFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }

  private static final class RestaurantMapSubcomponentImpl implements RestaurantMapFragmentSubcomponent {
    private final RestaurantMapSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final MainSubcomponentImpl parentImpl;

    private RestaurantMapFragment injectFields(RestaurantMapFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentImpl.injector());
      RestaurantMapInjector.injectPresenter(fragment, AppComponentImpl.appNavigator(appComponent));
      RestaurantMapInjector.injectNavigator(fragment, (MapProvider) AppComponentImpl.mapProvider(appComponent).get());
      RestaurantMapInjector.injectViewModelFactory(fragment, parentImpl.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(RestaurantMapFragment fragment) {
      injectFields(fragment);
    }

    private RestaurantMapSubcomponentImpl(AppComponentImpl appComponent,
        MainSubcomponentImpl parentImpl, RestaurantMapFragment fragment) {
      this.appComponent = appComponent;
      this.parentImpl = parentImpl;
    }
  }
}
