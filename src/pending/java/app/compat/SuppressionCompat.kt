/*
 * Attaches a suppressed exception with Throwable.addSuppressed when the SDK level read by
 * reflection is 19 or higher; below that, it defers to SdkCore's own implementation.
 */
package app.compat

import platform.SdkCore

internal abstract class SuppressionCompat : SdkCore() {
    private object SdkVersion {
        /**
         * Reading the field by reflection keeps this working where the Android class is absent. A
         * failed read or a non-positive value gives null, which counts as new enough.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= minSdk
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

}
