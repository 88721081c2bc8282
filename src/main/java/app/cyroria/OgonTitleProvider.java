/*
 * Supplies a String by asking an OgonLinkReader to read a link from the current OgonFragment.
 * Unlike the fragment, the reader is held directly rather than as a Provider. Every get()
 * therefore reuses the same reader but fetches the fragment anew. provideTitle throws through
 * Dagger's checkNotNullFromProvides if readLink returns null, so callers never receive a null
 * title.
 */
package app.cyroria;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import ru.t1l.feature.ogon.presentation.OgonFragment;

public final class OgonTitleProvider implements dagger.internal.Factory<String> {
  private final OgonLinkReader titleSourceProvider;

  private final Provider<OgonFragment> fragmentProvider;

  public OgonTitleProvider(OgonLinkReader titleSourceProvider, Provider<OgonFragment> fragmentProvider) {
    this.titleSourceProvider = titleSourceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static OgonTitleProvider create(
      OgonLinkReader titleSourceProvider, Provider<OgonFragment> fragmentProvider) {
    return new OgonTitleProvider(titleSourceProvider, fragmentProvider);
  }

  public static String provideTitle(OgonLinkReader titleSource, OgonFragment fragment) {
    return (String) Preconditions.checkNotNullFromProvides(
        titleSource.readLink(fragment));
  }

  @Override
  public String get() {
    return provideTitle(
        titleSourceProvider, fragmentProvider.get());
  }
}
