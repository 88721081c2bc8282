/*
 * Dagger factory for RegionViewModel: the four providers are stored at construction, and each
 * get() asks every provider for one value, casts it to the type at that argument position and
 * passes them to newInstance, so every call builds a new view model.
 */
package app.region2;

import app.data.region.RegionRepository;
import app.data.region.RegionSearchService;

import app.deeplink.DeepLinkParser;

import javax.inject.Provider;

import dagger.internal.Factory;

public final  class ParseLinkPresenterFactory implements Factory {
  private final Provider urlProvider;

  private final Provider parserProvider;

  private final Provider repositoryProvider;

  /**
   * Supplies the RegionSearchService, the fourth constructor argument, whatever the field name
   * says.
   */
  private final Provider routerProvider;

  public ParseLinkPresenterFactory(Provider urlProvider,
      Provider parserProvider, Provider repositoryProvider,
      Provider routerProvider) {
    this.urlProvider = urlProvider;
    this.parserProvider = parserProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
  }

  public static ParseLinkPresenterFactory create(Provider urlProvider,
      Provider parserProvider, Provider repositoryProvider,
      Provider routerProvider) {
    return new ParseLinkPresenterFactory(urlProvider, parserProvider, repositoryProvider, routerProvider);
  }

  public static RegionViewModel newInstance(String url, DeepLinkParser parser,
      RegionRepository repository, RegionSearchService searchService) {
    return new RegionViewModel(url, parser, repository, searchService);
  }

  @Override
  public RegionViewModel get() {
    // The casts are unchecked against raw providers, so a provider bound to the wrong type fails
    // with ClassCastException here, when get() runs, not when the factory is created.
    return newInstance((String) urlProvider.get(), (DeepLinkParser) parserProvider.get(), (RegionRepository) repositoryProvider.get(), (RegionSearchService) routerProvider.get());
  }
}
