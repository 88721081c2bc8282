package app.request

/**
 * Body of POST {endpoint}/token. Gson writes the property names as the JSON keys.
 */
class TokenRequest(
    val deviceId: String?,
    val projectGroupId: String?,
    val installationInfo: InstallationInfo,
    val token: String?,
    val ps: Boolean
)
