/*
 * Dagger factory that wraps a SharedPreferences provider and builds a new OrderDataPreferences
 * from it on every get(). Nothing is cached, and newInstance accepts ready preferences directly.
 */
package app.util2;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class PreferencesFactory implements dagger.internal.Factory {
  private final Provider preferencesProvider;

  public PreferencesFactory(final Provider paramProvider) {
    preferencesProvider = paramProvider;
  }

  public static PreferencesFactory create(final Provider paramProvider) {
    return new PreferencesFactory(paramProvider);
  }

  public static OrderDataPreferences newInstance(final SharedPreferences paramSharedPreferences) {
    return new OrderDataPreferences(paramSharedPreferences);
  }

  @Override
  public OrderDataPreferences get() {
    return newInstance((SharedPreferences) preferencesProvider.get());
  }
}
