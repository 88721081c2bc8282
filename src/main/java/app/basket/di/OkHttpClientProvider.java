/*
 * Dagger factory that builds an OkHttpClient on each get() from a URL string and a token string
 * taken from its two providers, using HttpClientFactory.createHttpClient. The static
 * provideOkHttpClient does the building and rejects a null result through
 * checkNotNullFromProvides.
 */
package app.basket.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements Factory {
    private final HttpClientFactory module;

    private final Provider urlProvider;

    private final Provider tokenProvider;

    public OkHttpClientProvider(HttpClientFactory module, Provider urlProvider,
            Provider tokenProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public OkHttpClient get() {
        // Argument order matters here: the URL provider's value is passed first and the token
        // second, matching provideOkHttpClient's parameters.
        return provideOkHttpClient(module, (String) urlProvider.get(), (String) tokenProvider.get());
    }

    public static OkHttpClientProvider create(HttpClientFactory module,
            Provider urlProvider, Provider tokenProvider) {
        return new OkHttpClientProvider(module, urlProvider, tokenProvider);
    }

    public static OkHttpClient provideOkHttpClient(HttpClientFactory instance, String url,
            String token) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.createHttpClient(url, token));
    }
}
