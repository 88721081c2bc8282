/*
 * Rebuilds CodeFragmentArgs from a navigation Bundle: auth_mode is optional and defaults to false,
 * while no_ads is required.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CodeFragmentArgs(
    val noAds: Boolean,
    val authMode: Boolean = false
): NavArgs{

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): CodeFragmentArgs {
            bundle.setClassLoader(CodeFragmentArgs::class.java.classLoader)
            val authMode = if(bundle.containsKey("auth_mode")) {
                bundle.getBoolean("auth_mode")
            } else {
                false
            }

            // A bundle without no_ads throws IllegalArgumentException even when auth_mode is
            // present, because no_ads has no default.
            if(!bundle.containsKey("no_ads")) {
                throw IllegalArgumentException("Required argument \"no_ads\" is missing and does not have an android:defaultValue")
            } else {
                val noAds = bundle.getBoolean("no_ads")
                return CodeFragmentArgs(noAds, authMode)
            }
        }
    }
}
