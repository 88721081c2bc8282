/*
 * Gives the pixel sizes of the bottom navigation-bar inset and the top status-bar inset, or zero
 * when that bar takes no space.
 */
package app.ui

import androidx.core.view.WindowInsetsCompat

internal val WindowInsetsCompat.navigationBarHeight
    get() = getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

internal val WindowInsetsCompat.statusBarHeight
    get() = getInsets(WindowInsetsCompat.Type.statusBars()).top
