/*
 * Navigates through the activity's nav host. One method opens a fixed destination from a fragment.
 * The other maps the intent's post_action extra to a destination and then finishes the activity.
 */
package app.navigation6

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import res.NavDestinations

class NavigationHelper {

    fun navigateToDestination(fragment: Fragment) {
        val activity = fragment.requireActivity()
        val navController = activity.findNavController(NavDestinations.navHost)
        navController.navigate(NavDestinations.fragmentDestination)
    }

    fun handlePostAction(activity: ComponentActivity) {
        val intent = activity.intent
        // A missing extra reads as 0, which matches no branch, so the activity finishes without
        // navigating.
        val postAction = intent.getIntExtra("post_action", 0)

        when (postAction) {
            1 -> activity.findNavController(NavDestinations.navHost).navigate(NavDestinations.postActionOneDestination)
            2 -> activity.findNavController(NavDestinations.navHost).navigate(NavDestinations.postActionTwoDestination)
        }

        activity.finish()
    }
}
