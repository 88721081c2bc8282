/*
 * Shows an optional start banner during the splash screen. execute swallows every exception from
 * showStartBanner. On the IO dispatcher it first maps the banner data under a 2000 ms limit. Image
 * loading then gets only what remains of bannersWait, measured from the start. The active banner's
 * logo, promo and background are loaded and published to source as a StartBannerModel. A timeout,
 * or no active banner, publishes nothing.
 */
package app.splash4

import app.data.api.ApiQueryService
import app.mapping2.DataMapper
import app.splash3.AuthRepository
import app.splash3.findActiveBanner
import app.start.banner.StartBannerModel
import app.start.source.StartBannerSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import ru.t1l.feature.splashscreen.domen.StartBanner

class StartBannerInteractor(
    private val repo: DataMapper,
    private val source: StartBannerSource,
    private val imageRepository: ApiQueryService,
    private val displayProperty: DisplayProperty
) : AuthRepository {

    override suspend fun execute() {
        try {
            showStartBanner()
        } catch (ex: Exception) {
            // the start banner is optional, so any failure is ignored
        }
    }

    private suspend fun showStartBanner() {

        withContext(Dispatchers.IO) {

            val start = System.currentTimeMillis()

            // If mapping takes longer than 2000 ms this yields null and the whole step ends
            // quietly.
            val data = withTimeoutOrNull(2000) {
                repo.map()
            } ?: return@withContext


            val now = System.currentTimeMillis()
            // The budget counts from start, so mapping time is subtracted: bannersWait 3000 with
            // mapping taking 1200 ms leaves 1800.
            val wait = start + data.bannersWait - now

            if (wait > 0) {

                // Exceeding the wait throws a timeout exception, which execute swallows, so no
                // banner is published.
                withTimeout(wait) {
                    loadBannerImages(data.banners)
                }

            }

        }

    }


    private suspend fun loadBannerImages(banners: List<StartBanner>) {


        val banner = banners.findActiveBanner()?: return
        val startBannerMobile = banner.isMobile

        // Logo and promo are optional, and a null URL gives a null drawable, while the background
        // is always requested.
        val logoDrawable = banner.text?.png1420x836
            ?.let { url -> imageRepository.queryRemote(url).await() }

        val promoPng405x293 = banner.promo?.png405x293

        val promoPngDrawable = promoPng405x293
            ?.let { url -> imageRepository.queryRemote(url).await() }

        val backgroundUrl = pickBackgroundUrl(banner)
            .let { url -> imageRepository.queryRemote(url) }
            .await()

        val startBannerModel = StartBannerModel(
            startBannerMobile, logoDrawable, promoPngDrawable, backgroundDrawable = backgroundUrl,
            duration = banner.duration
        )

        source.publish(startBannerModel)

    }

    /**
     * Возвращаем URL фонового изображения для баннера.
     * В зависимости от типа устройства возвращается URL изображения:
     * планшеты -- из jpeg2048x1536
     * смартфоны -- в зависимости от ширины экрана (тонкие -- из jpeg604x960,
     * широкие -- из jpeg1208x1920)
     */
    private fun pickBackgroundUrl(banner: StartBanner): String =
        if (displayProperty.isTablet) {
            banner.background.jpeg2048x1536
        } else if (displayProperty.displayWidth <= 604) {
            banner.background.jpeg604x960
        } else
            banner.background.jpeg1208x1920


    /**
     * Used only by pickBackgroundUrl to pick the background size.
     */
    data class DisplayProperty(val isTablet: Boolean, val displayWidth: Int)

    companion object
}
