/*
 * Helpers on Context that check what the device offers: whether an intent resolves to any
 * activity, whether a call can be placed, dp-to-pixel conversion and whether a fixed package is
 * installed.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue

fun Context.canPlaceCall(): Boolean {
    val intent = Intent(Intent.ACTION_CALL).apply {
        data = Uri.parse("tel:+71234567890")
    }
    return canResolveIntent(intent)
}

fun Context.canResolveIntent(intent: Intent): Boolean {
    val pm = packageManager
    val list = pm.queryIntentActivities(intent, 0)
    return list.size > 0
}

fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

val Context.isSberbankInstalled: Boolean
    get() = try {
        with(packageManager) {
            getPackageInfo("ru.sberbankmobile", 0)
            true
        }
    } catch (e: Throwable) {
        // Any failure, including the package not being found, is read as not installed.
        false
    }
