/*
 * Holds profile data to save, where email may be null.
 */
package app.account2

data class SaveDataModel(
    val name: String,
    val email: String?,
    val removedAddresses: List<Any>
)
