package navigation

import androidx.fragment.app.FragmentActivity

/**
 * Where the splash screen goes once loading is over: the start banner (or the next screen) or the
 * update prompt.
 */
interface Navigator {

    fun goToStartBanner(activity: FragmentActivity)

    fun goToUpdateScreen(activity: FragmentActivity, isUpdateRequired: Boolean)
}
