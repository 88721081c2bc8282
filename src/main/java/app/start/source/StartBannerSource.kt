package app.start.source

import app.start.banner.StartBannerModel

/**
 * The one in-memory store of the start banner: the splash publishes the loaded banner, the banner
 * screen and the navigators read it, and the splash activity clears it when it finishes.
 */
class StartBannerSource {

    @Volatile
    private var model: StartBannerModel? = null

    fun publish(model: StartBannerModel) {
        this.model = model
    }

    fun isEmpty(): Boolean = model == null

    fun get(): StartBannerModel = model ?: throw IllegalStateException("no start banner")

    fun clear() {
        model = null
    }
}
