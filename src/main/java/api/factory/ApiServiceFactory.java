/*
 * Dagger factory that builds a RegionPreferences from an injected Context. get reads the Context
 * from its provider at call time and passes it to newInstance, so each call returns a new
 * instance.
 */
package api.factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory<RegionPreferences> {
  private final Provider<Context> contextProvider;

  public ApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApiServiceFactory create(Provider<Context> contextProvider) {
    return new ApiServiceFactory(contextProvider); 
  }

  public static RegionPreferences newInstance(Context context) {
    return new RegionPreferences(context);
  }

  @Override
  public RegionPreferences get() {
    return newInstance(contextProvider.get());
  }
}
