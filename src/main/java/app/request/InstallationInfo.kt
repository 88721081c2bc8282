package app.request

/**
 * The device and app this installation runs on, sent with the token.
 */
class InstallationInfo(
    val platform: String?,
    val osVersion: String?,
    val sdkVersion: String?,
    val appVersion: String?,
    val manufacturer: String?,
    val model: String?,
    val language: String?,
    val store: String?,
    val timeZone: String?
)
