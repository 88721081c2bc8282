/*
 * Dagger factory for CategoryPageViewModel. It holds eleven providers and, on each get call,
 * resolves every one, casts the results to the constructor's parameter types and builds a new view
 * model. create wraps the providers in a factory, and newInstance is the plain constructor call
 * that get delegates to.
 */
package app.page;

import app.basket2.BasketAddTracker;
import app.basket2.CartModel;
import app.phone.PredicateFactory;

import javax.inject.Provider;

import catalogapi.PageLoader;

import menu.IndexListener;
import menu.SortOrder;

import ru.t1l.feature.page.ui.CategoryPageViewModel;

public final class PageViewModelFactory implements dagger.internal.Factory {
  /**
   * Each provider is stored unresolved and queried again on every get call.
   */
  private final Provider pageIdProvider;

  private final Provider pageTitleProvider;

  private final Provider pageSourceProvider;

  private final Provider pageLoaderProvider;

  private final Provider pageMapperProvider;

  private final Provider pageSettingsProvider;

  private final Provider pageThemeProvider;

  private final Provider showHeaderProvider;

  private final Provider showFooterProvider;

  private final Provider pageNavigationProvider;

  private final Provider trackingEnabledProvider;

  public PageViewModelFactory(Provider pageIdProvider,
      Provider pageTitleProvider, Provider pageSourceProvider,
      Provider pageLoaderProvider, Provider pageMapperProvider,
      Provider pageSettingsProvider, Provider pageThemeProvider,
      Provider showHeaderProvider, Provider showFooterProvider,
      Provider pageNavigationProvider,
      Provider trackingEnabledProvider) {
    this.pageIdProvider = pageIdProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.pageSourceProvider = pageSourceProvider;
    this.pageLoaderProvider = pageLoaderProvider;
    this.pageMapperProvider = pageMapperProvider;
    this.pageSettingsProvider = pageSettingsProvider;
    this.pageThemeProvider = pageThemeProvider;
    this.showHeaderProvider = showHeaderProvider;
    this.showFooterProvider = showFooterProvider;
    this.pageNavigationProvider = pageNavigationProvider;
    this.trackingEnabledProvider = trackingEnabledProvider;
  }

  @Override
  public CategoryPageViewModel get() {
    // Casts follow constructor position, not provider names: pageSourceProvider yields a
    // SortOrder, pageMapperProvider a CartModel, pageSettingsProvider a BasketAddTracker,
    // pageThemeProvider an IndexListener and pageNavigationProvider a PredicateFactory. The three
    // Boolean results are unboxed into boolean parameters, so a null from those providers throws
    // NullPointerException, and a value of the wrong type throws ClassCastException.
    return newInstance((String) pageIdProvider.get(), (String) pageTitleProvider.get(), (SortOrder) pageSourceProvider.get(), (PageLoader) pageLoaderProvider.get(), (CartModel) pageMapperProvider.get(), (BasketAddTracker) pageSettingsProvider.get(), (IndexListener) pageThemeProvider.get(), (Boolean) showHeaderProvider.get(), (Boolean) showFooterProvider.get(), (PredicateFactory) pageNavigationProvider.get(), (Boolean) trackingEnabledProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and resolves none of them.
   */
  public static PageViewModelFactory create(Provider pageIdProvider,
      Provider pageTitleProvider, Provider pageSourceProvider,
      Provider pageLoaderProvider, Provider pageMapperProvider,
      Provider pageSettingsProvider, Provider pageThemeProvider,
      Provider showHeaderProvider, Provider showFooterProvider,
      Provider pageNavigationProvider,
      Provider trackingEnabledProvider) {
    return new PageViewModelFactory(pageIdProvider, pageTitleProvider, pageSourceProvider, pageLoaderProvider, pageMapperProvider, pageSettingsProvider, pageThemeProvider, showHeaderProvider, showFooterProvider, pageNavigationProvider, trackingEnabledProvider);
  }

  /**
   * Parameters map one to one, in order, onto the CategoryPageViewModel constructor.
   */
  public static CategoryPageViewModel newInstance(String pageId, String pageTitle,
      SortOrder pageSource, PageLoader pageLoader, CartModel pageMapper,
      BasketAddTracker pageSettings, IndexListener pageTheme, boolean showHeader,
      boolean showFooter, PredicateFactory pageNavigation, boolean trackingEnabled) {
    return new CategoryPageViewModel(pageId, pageTitle, pageSource, pageLoader, pageMapper, pageSettings, pageTheme, showHeader, showFooter, pageNavigation, trackingEnabled);
  }
}
