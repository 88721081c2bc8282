package ru.t1l.feature.splashscreen.api

import app.mapping2.DataMapper
import ru.t1l.feature.splashscreen.domen.StartBannerData

/**
 * The start banners as the server lists them at /mobile-launch.json.
 */
class StartBannersRepository(private val api: StartBannersApi) : DataMapper {

    override suspend fun map(): StartBannerData = api.getStartBanners()
}
