/*
 * Builds icon drawables that draw a solid background color with an icon inset on top of it.
 * createIconDrawable resolves the color resource and asks the IconSize for the icon resource and
 * four insets, which are converted from dp to pixels. It then hands everything to
 * buildLayerDrawable, which stacks the two layers. The icon comes from a fixed category-id map,
 * except that ACTION uses one action icon whatever id is passed.
 */
package app.drawable

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.menu.ImageDefaults
import app.util.dpToPx

object IconDrawableFactory {

    private fun buildLayerDrawable(
        context: Context,
        @ColorInt color: Int,
        @DrawableRes drawableRes: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): Drawable {
        val layers = arrayOf(
            ColorDrawable(color),
            ContextCompat.getDrawable(context, drawableRes)
        )
        val drawable = LayerDrawable(layers)

        // Only layer 1, the icon, is inset; layer 0, the color, keeps no inset and so fills the
        // whole bounds behind the shrunken icon.
        drawable.setLayerInset(1, left, top, right, bottom)
        return drawable
    }

    fun createIconDrawable(
        context: Context,
        @ColorRes colorRes: Int,
        type: IconSize,
        integer: Int?,
    ): Drawable {
        return buildLayerDrawable(
            context = context,
            color = ContextCompat.getColor(context, colorRes),
            drawableRes = type.getResource(integer),
            left = type.getLeft(context),
            top = type.getTop(context),
            right = type.getRight(context),
            bottom = type.getBottom(context)
        )
    }

    @Suppress("MagicNumber")
    enum class IconSize(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float
    ) {

        /**
         * ACTION and DISH have identical insets and differ only in which icon getResource picks.
         * MENU leaves a larger bottom margin (96 vs 72 dp), so its icon sits slightly higher.
         */
        ACTION(left = 204f, top = 114f, right = 204f, bottom = 114f),
        DISH(left = 204f, top = 114f, right = 204f, bottom = 114f),
        MENU(left = 72f, top = 72f, right = 72f, bottom = 96f),
        MENU_TABLET(left = 172f, top = 72f, right = 172f, bottom = 92f),
        DISH_LIST(left = 72f, top = 72f, right = 72f, bottom = 72f);

        companion object {
            /**
             * A null id, or one missing from catMap such as 3, falls back to the default category
             * icon.
             */
            fun getIconResource(catId: Int?): Int {
                return catMap[catId] ?: ImageDefaults.defaultCategoryIcon
            }

            /**
             * The keys are nullable so that a nullable category id can be looked up without a
             * prior null check.
             */
            private val catMap = linkedMapOf<Int?, Int>(
                13 to ImageDefaults.categoryIcon13,
                14 to ImageDefaults.categoryIcon14,
                2 to ImageDefaults.categoryIcon2,
                49 to ImageDefaults.categoryIcon49,
                15 to ImageDefaults.categoryIcon15,
                68 to ImageDefaults.categoryIcon68,
                17 to ImageDefaults.categoryIcon17,
                50 to ImageDefaults.categoryIcon50,
                62 to ImageDefaults.categoryIcon62,
                51 to ImageDefaults.categoryIcon51,
                29 to ImageDefaults.categoryIcon29,
                55 to ImageDefaults.categoryIcon55,
                59 to ImageDefaults.categoryIcon59,
                61 to ImageDefaults.categoryIcon61,
                60 to ImageDefaults.categoryIcon60,
                40 to ImageDefaults.categoryIcon40,
                56 to ImageDefaults.categoryIcon56,
                42 to ImageDefaults.categoryIcon42,
                79 to ImageDefaults.categoryIcon79,
                81 to ImageDefaults.categoryIcon81,
                63 to ImageDefaults.categoryIcon63,
                64 to ImageDefaults.categoryIcon64,
                92 to ImageDefaults.categoryIcon92,
                113 to ImageDefaults.categoryIcon113,
            )
        }

        /**
         * Every size other than ACTION maps the id the same way, so for example id 13 gives the
         * same icon for DISH, MENU, MENU_TABLET and DISH_LIST.
         */
        fun getResource(integer: Int? = null): Int {
            return when (this) {
                ACTION -> ImageDefaults.actionIcon
                else -> getIconResource(integer)
            }
        }

        /**
         * The insets are stored in dp, converted with dpToPx, and truncated to whole pixels by
         * toInt.
         */
        fun getLeft(context: Context): Int = context.dpToPx(left).toInt()
        fun getTop(context: Context): Int = context.dpToPx(top).toInt()
        fun getRight(context: Context): Int = context.dpToPx(right).toInt()
        fun getBottom(context: Context): Int = context.dpToPx(bottom).toInt()
    }
}
