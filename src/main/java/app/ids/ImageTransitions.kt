/*
 * Builds Glide bitmap transition options that cross-fade through a DrawableCrossFadeFactory whose
 * enabled flag comes from fitCenter.
 */
package app.ids

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

object ImageTransitions {
    fun createCrossFadeTransition(
        placeholder: Int,
        fitCenter: Boolean,
    ): BitmapTransitionOptions {
        return BitmapTransitionOptions.withCrossFade(buildImageOptions(placeholder, fitCenter))
    }

    private fun buildImageOptions(placeholder: Int, fitCenter: Boolean): DrawableCrossFadeFactory {
        // Glide's Builder takes the cross-fade duration in milliseconds, so placeholder sets the
        // fade length, and fitCenter only toggles setCrossFadeEnabled.
        return DrawableCrossFadeFactory.Builder(placeholder)
            .setCrossFadeEnabled(fitCenter)
            .build()
    }
}
