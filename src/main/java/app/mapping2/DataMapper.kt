package app.mapping2

import ru.t1l.feature.splashscreen.domen.StartBannerData

interface DataMapper {
    /**
     * Returns Object, so callers must cast the result themselves.
     */
    suspend fun map(): StartBannerData
}
