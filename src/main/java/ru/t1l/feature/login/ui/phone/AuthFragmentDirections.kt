/*
 * Builds the navigation action from the phone screen to the code screen. The companion factory
 * wraps both flags in a private NavDirections with a fixed action id, whose arguments bundle
 * carries them under the keys auth_mode and no_ads. Equality and hashing cover both flags, so two
 * actions with the same values compare equal.
 */
package ru.t1l.feature.login.ui.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.t1l.feature.login.R

/**
 * The private constructor leaves the companion factory as the only way to obtain the action.
 */
class AuthFragmentDirections private constructor() {

    private class ActionLoginFragmentToCodeFragment(
        private val noAds: Boolean,
        private val authMode: Boolean,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_codeFragment

        override fun getArguments(): Bundle {
                // A fresh Bundle is built on every call.
                val result = Bundle()
                result.putBoolean("auth_mode", this.authMode)
                result.putBoolean("no_ads", this.noAds)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoginFragmentToCodeFragment) return false
            if (this.noAds != other.noAds) return false
            if (this.authMode != other.authMode) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: noAds = true, authMode = false gives 1231 * 31 + 1237 = 39398.
            var result = noAds.hashCode()
            result = 31 * result + authMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionLoginFragmentToCodeFragment(" +
                "noAds=" + noAds + ", " +
                "authMode=" + authMode + ")"
        }
    }

    companion object {
        fun actionToCodeFragment(
            noAds: Boolean,
            authMode: Boolean,
        ): NavDirections =
            ActionLoginFragmentToCodeFragment(noAds, authMode)
    }
}
