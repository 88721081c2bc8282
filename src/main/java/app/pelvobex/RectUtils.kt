/*
 * Exposes a Rect's left, top and right fields as functions, which PelvoBex.draw uses to read its
 * bounds.
 */
package app.pelvobex

import android.graphics.Rect

fun Rect.getLeft(): Int = left

fun Rect.getTop(): Int = top

fun Rect.getRight(): Int = right
