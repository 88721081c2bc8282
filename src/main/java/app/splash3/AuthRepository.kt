package app.splash3

/**
 * The start banner's loading step of the splash: fetches the banner and publishes it, if any.
 */
interface AuthRepository {
    suspend fun execute()
}
