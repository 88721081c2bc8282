/*
 * Pairs an update-needed flag with a version string.
 */
package app.update.model

data class UpdateInfo(
    val needUpdate: Boolean,
    val version: String
)
