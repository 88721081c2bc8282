/*
 * Exposes banner data and a delayed visibility flag from separate liveData blocks, which both emit
 * nothing when the source is empty, and passes the next-screen request to navigation.
 */
package app.start.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.start.source.StartBannerSource as BannerSource
import navigation.SplashNavigation
import kotlinx.coroutines.delay

class StartViewModel(
    startModel: BannerSource,
    private val navigation: SplashNavigation
) : ViewModel() {

    val modelLiveData = liveData {
        if (startModel.isEmpty()) {
            return@liveData
        }

        val model = startModel.get()
        emit(model)
    }

    // Emits true once the banner has been shown for its duration.
    val visibilityLiveData = liveData {
        if (startModel.isEmpty()) {
            return@liveData
        }

        val duration = startModel.get().duration
        // delay counts milliseconds from when this LiveData first becomes active, so a duration of
        // 3000 emits true about three seconds later.
        delay(duration)
        emit(true)
    }

    fun openNext() {
        navigation.navigateToNextScreen()
    }
}
