/*
 * Declares a Retrofit suspend GET that fetches the launch banner JSON as StartBannerData.
 */
package ru.t1l.feature.splashscreen.api

import retrofit2.http.GET
import ru.t1l.feature.splashscreen.domen.StartBannerData as StartBannersDto

interface StartBannersApi {
    @GET("/mobile-launch.json")
    suspend fun getStartBanners(): StartBannersDto
}
