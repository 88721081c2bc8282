/*
 * Dagger module that builds GraphQL and OkHttp clients. Three ApolloClient providers are told
 * apart by qualifier: the unqualified client and the withDates client register a DATETIME adapter,
 * and the basic client does not. The OkHttp builders share one shape: an interceptor that rewrites
 * each request's headers, 10-second read, connect and write timeouts, and no response cache. They
 * differ only in whether, and how, an Authorization header is added. buildUserAgent and the bearer
 * helpers produce the header strings these builders take.
 */
package app.di3

import android.content.Context
import app.types.ScalarType
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import authstore.TokenStore as TokenStore2
import ru.ollis.R

@Module
class NetworkModule {

    /** The GraphQL host: the string resource graphql_url. */
    @Provides
    fun provideBaseUrl(context: Context): String = context.getString(R.string.graphql_url)

    @Provides
    fun provideApi(httpClient: OkHttpClient, host: String, dateAdapter: CustomTypeAdapter<*>): ApolloClient {
        return ApolloClient.builder().okHttpClient(httpClient).serverUrl(host)
            .addCustomTypeAdapter(ScalarType.DATETIME, dateAdapter).build()
    }

    @Provides
    @Named("withDates")
    fun provideApiWithDates(httpClient: OkHttpClient, host: String, dateAdapter: CustomTypeAdapter<*>): ApolloClient {
        return ApolloClient.builder().okHttpClient(httpClient).serverUrl(host)
            .addCustomTypeAdapter(ScalarType.DATETIME, dateAdapter).build()
    }

    @Provides
    @Named("basic")
    fun provideBasicApi(httpClient: OkHttpClient, host: String): ApolloClient {
        return ApolloClient.builder().okHttpClient(httpClient).serverUrl(host)
            .build()
    }

    fun provideSecondaryApi(httpClient: OkHttpClient, host: String): ApolloClient {
        return ApolloClient.builder().okHttpClient(httpClient).serverUrl(host)
            .build()
    }

    /**
     * Reads the refresh token property; when no token is stored, the header becomes Bearer None
     * rather than failing.
     */
    fun getBearerHeaderFromStore(tokenStore: TokenStore2): String {
        val refreshToken = tokenStore.refreshToken
        val refreshTokenStr = refreshToken?.token ?: "None"
        val bearer =  "Bearer $refreshTokenStr"
        return bearer
    }

    /**
     * Works like getBearerHeaderFromStore, except that the token comes from tokenStore.get().
     */
    fun getBearerHeader(tokenStore: TokenStore2): String {
        val refreshToken = tokenStore.get()
        val refreshTokenStr = refreshToken?.token ?: "None"
        val bearer =  "Bearer $refreshTokenStr"
        return bearer
    }

    fun clientWithUserAgent(userAgent: String): OkHttpClient {
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // header replaces any User-Agent already on the request. The request is rebuilt
                // with its original method and body, so only the headers change.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val builder = original.newBuilder()
                        .header("User-Agent", userAgent)
                    val request = builder.method(original.method, original.body)
                        .build()
                    return chain.proceed(request)
                }
            })
            .cache(null)
        // Together with cache(null), these limits mean every call goes to the network, and a
        // stalled read, connect or write fails after 10 seconds.
        client.readTimeout(10, TimeUnit.SECONDS)
        client.connectTimeout(10, TimeUnit.SECONDS)
        client.writeTimeout(10, TimeUnit.SECONDS)
        val okHttpClient  = client.build()
        return okHttpClient;
    }

    /**
     * The authorization value is fixed when the client is built, so a later token change needs a
     * new client.
     */
    fun authClient(userAgent: String, authorization: String): OkHttpClient {
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val builder = original.newBuilder()
                        .header("User-Agent", userAgent)
                        .header("Authorization", authorization)
                    val request = builder.method(original.method, original.body)
                        .build()
                    return chain.proceed(request)

                }
            })
            .cache(null)
        client.readTimeout(10, TimeUnit.SECONDS)
        client.connectTimeout(10, TimeUnit.SECONDS)
        client.writeTimeout(10, TimeUnit.SECONDS)
        val okHttpClient  = client.build()
        return okHttpClient;
    }

    fun secondaryAuthClient(userAgent: String, authorization: String): OkHttpClient {
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val builder = original.newBuilder()
                        .header("User-Agent", userAgent)
                        .header("Authorization", authorization)
                    val request = builder.method(original.method, original.body)
                        .build()
                    return chain.proceed(request)

                }
            })
            .cache(null)
        client.readTimeout(10, TimeUnit.SECONDS)
        client.connectTimeout(10, TimeUnit.SECONDS)
        client.writeTimeout(10, TimeUnit.SECONDS)
        val okHttpClient  = client.build()
        return okHttpClient;
    }

    /**
     * Unlike authClient, this client reads the token from tokenStore.tempToken on every request,
     * so a refreshed temp token is used without rebuilding; when there is none, Bearer None is
     * sent.
     */
    fun tokenClient(userAgent: String, tokenStore: TokenStore2): OkHttpClient {
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val builder = original.newBuilder()
                        .header("User-Agent", userAgent)
                        .header("Authorization", "Bearer " + (tokenStore.tempToken?.token
                                ?: "None"))
                    val request = builder.method(original.method, original.body)
                        .build()
                    return chain.proceed(request)
                }
            })
            .cache(null)
        client.readTimeout(10, TimeUnit.SECONDS)
        client.connectTimeout(10, TimeUnit.SECONDS)
        client.writeTimeout(10, TimeUnit.SECONDS)
        val okHttpClient  = client.build()
        return okHttpClient;
    }

    /**
     * For example, buildUserAgent("Shop", "3") returns Shop (android) / 5.15.14, build 0, api 3.
     */
    fun buildUserAgent(userAgentApp: String, apiVersion: String): String {
        return userAgentApp + " (android) / 5.15.14, build 0, api " + apiVersion
    }
}
