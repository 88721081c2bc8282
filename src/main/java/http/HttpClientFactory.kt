package http

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the push service's Retrofit clients: fixed request headers, Gson bodies, and a check that
 * turns an unsuccessful answer into an exception.
 */
object HttpClientFactory {
    fun addHeader(interceptors: MutableList<Interceptor>, name: String, value: String) {
        interceptors.add(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header(name, value).build())
        })
    }

    fun createInterceptors(interceptors: List<Interceptor>): List<Interceptor> = interceptors.toList()

    fun buildClient(interceptors: List<Interceptor>): OkHttpClient =
        OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()

    fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun <T> checkResponse(response: Response<T>): T? {
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }
}
