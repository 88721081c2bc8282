package ru.t1l.feature.login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the phone screen (loginFragment in auth_graph).
 */
data class AuthFragmentArgs(
    val authMode: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            bundle.setClassLoader(AuthFragmentArgs::class.java.classLoader)
            // auth_mode is optional and falls back to false, as in the graph.
            val authMode = if (bundle.containsKey("auth_mode")) {
                bundle.getBoolean("auth_mode")
            } else {
                false
            }
            return AuthFragmentArgs(authMode)
        }
    }
}
