/*
 * Builds an Apollo GraphQL client on top of an OkHttp client that adds fixed User-Agent,
 * Authorization and Referer headers to each request it sends. createHttpClient comes first, since
 * createApi takes its OkHttpClient along with the server URL.
 */
package app.basket.di

import java.util.concurrent.TimeUnit
import com.apollographql.apollo.ApolloClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class HttpClientFactory {

    fun createApi(client: OkHttpClient, host: String): ApolloClient =
        ApolloClient.builder().okHttpClient(client).serverUrl(host).build()

    fun createHttpClient(
        userAgent: String,
        authorization: String
    ): OkHttpClient {
        val userAgentInterceptor = UserAgentInterceptor(userAgent, authorization)

        // No response cache, and read, connect and write timeouts of 20 seconds each.
        return OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptor)
            .cache(null)
            .readTimeout(
                20000L,
                TimeUnit.MILLISECONDS
            )
            .connectTimeout(
                20000L,
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                20000L,
                TimeUnit.MILLISECONDS
            )
            .build()
    }

    /**
     * The header values are fixed when the interceptor is constructed and apply to each request
     * passing through it.
     */
    class UserAgentInterceptor(
        private val userAgent: String,
        private val authorization: String
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // header() replaces any value the request already had under that name; method and body
            // are carried over unchanged.
            return chain.proceed(
                request.newBuilder()
                    .header("User-Agent", userAgent)
                    .header("Authorization", authorization)
                    .header("Referer", "app-example://payment")
                    .method(request.method, request.body)
                    .build()
            )
        }
    }
}
