package app.push.service

/**
 * Registers this installation's push token with the push service.
 */
interface InstallationSink {
    fun sendInstallation(token: String, ps: Boolean)

    fun sendInstallationAsync(
        token: String,
        ps: Boolean,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    )
}
