/*
 * Banner data where the text and promo drawables may be null and the duration is read as
 * milliseconds.
 */
package app.start.banner

import android.graphics.drawable.Drawable

data class StartBannerModel(
    val isMobile: Boolean,
    val textDrawable: Drawable?,
    val promoDrawable: Drawable?,
    val backgroundDrawable: Drawable,
    val duration: Long
)
