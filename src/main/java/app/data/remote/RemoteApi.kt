package app.data.remote

import auth2.AuthToken

/**
 * Every call takes a d_2 continuation as its last argument and returns a plain Object.
 */
interface RemoteApi {

    suspend fun loadItems()

    suspend fun loadDetails(): DataSources

    suspend fun saveAddress(name: String?, email: String?, birthday: String?, register: Boolean, addresses: List<Any>): DataSources

    suspend fun searchAddress(code: String?, ref: String?, noAds: Boolean): DataSources

    suspend fun fetchSuggestions(phone: String, reCaptcha: String?): AuthToken

}
