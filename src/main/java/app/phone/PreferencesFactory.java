/*
 * Factory that wraps the provider's SharedPreferences in a new PreferencesStore on every get().
 * Callers can use the static newInstance instead to pass SharedPreferences directly, bypassing the
 * provider.
 */
package app.phone;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesFactory implements dagger.internal.Factory<PreferencesStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static PreferencesStore newInstance(SharedPreferences sharedPreferences) {
    return new PreferencesStore(sharedPreferences);
  }

  @Override
  public PreferencesStore get() {
    return newInstance(preferencesProvider.get());
  }
}
