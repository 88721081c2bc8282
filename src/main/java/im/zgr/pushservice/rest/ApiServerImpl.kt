/*
 * Signed client for the push backend's logout, token, profile and notification-status endpoints.
 * Each public call makes a fresh 40-character salt and has the Transformer sign the JSON body
 * together with the endpoint's relative path and the salt. It then builds a new Retrofit interface
 * whose interceptors add salt, signature and application id headers. The server URL is read from
 * PushPreferences on every access, so a changed URL applies to the next request. Calls run
 * synchronously through execute(), block the calling thread, and pass the response to
 * HttpClientFactory.checkResponse.
 */
package im.zgr.pushservice.rest

import android.net.Uri
import com.google.gson.Gson
import app.notification.ItemModel
import app.notification.Transformer
import app.notification.RandomStringKt.randomString
import http.HttpClientFactory
import okhttp3.Interceptor
import app.push2.PushPreferences
import app.request.InstallRequest
import app.request.LogoutRequest
import app.request.NotificationStatusRequest
import app.request.TokenRequest
import app.request.UserProfileRequest
import responses.UserProfile
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.LinkedList

open class ApiServerImpl(
    requestSignature: Transformer, private val settings: ItemModel,
    private val prefs: PushPreferences
) {
    private val signer: Transformer = requestSignature

    private val saltHeader: String = "X-Salt"
    private val signatureHeader: String = "X-Signature"
    private val appIdHeader: String = "X-Application-Id"

    private val endpointPath: String get() = endpointUri.path!!
    private val endpointUri: Uri get() = Uri.parse(prefs.getServerUrl())
    private val baseUrl: String
        get() {
            return with(endpointUri) {
                scheme!! + "://" + authority!!
            }
        }

    /**
     * A new client is built for each call because the salt and signature headers differ per
     * request; the application id header comes from the stored sender id.
     */
    private fun createInterface(salt: String, signature: String): Interface {
        val interceptors = LinkedList<Interceptor>()
        with(HttpClientFactory) {
            addHeader(interceptors, saltHeader, salt)
            addHeader(interceptors, signatureHeader, signature)
            addHeader(interceptors, appIdHeader, prefs.getSenderId())
            val client = buildClient(createInterceptors(interceptors))
            val api = createRetrofit(baseUrl, client)
            return api.create(Interface::class.java)
        }
    }
    
    enum class Status2 {
        New,
        Seen,
        Deleted
    }

    interface Interface {
        /**
         * Each path arrives already joined and is marked encoded, so its slashes are sent as
         * written rather than escaped.
         */
        @POST("{PATH}")
        fun setInstall(
            @Path("PATH", encoded = true) path: String,
            @Body installRequest: InstallRequest
        ): Call<Void>

        @POST("{PATH}")
        fun logout(
            @Path("PATH", encoded = true) path: String,
            @Body installRequest: LogoutRequest
        ): Call<Void>

        @GET("{PATH}")
        fun getInstall(
            @Path("PATH", encoded = true) path: String
        ): Call<Any>

        @POST("{PATH}")
        fun registerToken(
            @Path("PATH", encoded = true) path: String,
            @Body installRequest: TokenRequest
        ): Call<Void>

        @POST("{PATH}")
        fun setUserProfile(
            @Path("PATH", encoded = true) path: String,
            @Body installRequest: UserProfileRequest
        ): Call<UserProfile>

        @GET("{PATH}")
        fun getUserProfile(
            @Path("PATH", encoded = true) path: String
        ): Call<UserProfile>


        @POST("{PATH}")
        fun notificationStatus(
            @Path("PATH", encoded = true) path: String,
            @Body installRequest: NotificationStatusRequest
        ): Call<Void>
    }

    fun logout2(request: LogoutRequest) {
        val salt = randomString(40)
        // The signature covers only the relative endpoint path, without the server's path prefix,
        // while the request itself goes to the prefixed path.
        val signature = signer.transform(Gson().toJson(request), "/installation/logout", salt)
        val interFace = createInterface(salt, signature)
        val response = interFace.logout(
            endpointPath + "/installation/logout",
            request
        ).execute()
        HttpClientFactory.checkResponse(response)
    }

    fun updateNotificationStatus(request: NotificationStatusRequest) {
        val salt = randomString(40)
        val signature = signer.transform(Gson().toJson(request), "/notification/status", salt)
        val interFace = createInterface(salt, signature)
        val response = interFace.notificationStatus(
            endpointPath + "/notification/status",
            request
        ).execute()
        HttpClientFactory.checkResponse(response)
    }

    fun registerToken2(request: TokenRequest) {
        val salt = randomString(40)
        val signature = signer.transform(Gson().toJson(request), "/token", salt)
        val interFace = createInterface(salt, signature)
        val response = interFace.registerToken(
            endpointPath + "/token",
            request
        ).execute()
        HttpClientFactory.checkResponse(response)
    }

    fun updateUserProfile(request: UserProfileRequest): UserProfile? {
        val salt = randomString(40)
        val signature = signer.transform(Gson().toJson(request), "/profile/update", salt)
        val interFace = createInterface(salt, signature)
        val response = interFace.setUserProfile(
            endpointPath + "/profile/update",
            request
        ).execute()
        // The !! turns a null result from checkResponse into a NullPointerException, so this
        // method never actually returns null.
        val user = HttpClientFactory.checkResponse(response)!!
        return user
    }
}
