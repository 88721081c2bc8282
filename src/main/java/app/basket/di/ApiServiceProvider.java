/*
 * Dagger factory that builds an ApolloClient on each get() by passing an OkHttpClient and a URL
 * string from its two providers to HttpClientFactory.createApi. The static provideApiService does
 * the building without needing an instance, and checkNotNullFromProvides rejects a null result.
 */
package app.basket.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.apollographql.apollo.ApolloClient;

public final class ApiServiceProvider implements Factory {
  private final HttpClientFactory module;

  private final Provider clientProvider;

  private final Provider urlProvider;

  public ApiServiceProvider(HttpClientFactory module, Provider clientProvider,
      Provider urlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public ApolloClient get() {
    // The casts are unchecked, so the providers must yield an OkHttpClient and a String or get()
    // throws ClassCastException.
    return provideApiService(module, (OkHttpClient) clientProvider.get(), (String) urlProvider.get());
  }

  public static ApiServiceProvider create(HttpClientFactory module,
      Provider clientProvider, Provider urlProvider) {
    return new ApiServiceProvider(module, clientProvider, urlProvider);
  }

  public static ApolloClient provideApiService(HttpClientFactory instance, OkHttpClient client,
      String apiUrl) {
    return (ApolloClient) Preconditions.checkNotNullFromProvides(instance.createApi(client, apiUrl));
  }
}
