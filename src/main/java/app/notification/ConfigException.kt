package app.notification

/**
 * assets/ZGRConfig.json is missing, malformed or lacks a value.
 */
class ConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)
