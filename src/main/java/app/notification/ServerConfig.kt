package app.notification

/**
 * The push service settings read from assets/ZGRConfig.json.
 */
class ServerConfig(
    val applicationId: String,
    val apiKey: String,
    val serverUrl: String
)
