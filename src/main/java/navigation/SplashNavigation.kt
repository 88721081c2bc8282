package navigation

/**
 * Leaves the splash for the next screen once the start banner is done.
 */
interface SplashNavigation {
    fun navigateToNextScreen()
}
