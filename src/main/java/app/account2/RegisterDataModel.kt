/*
 * Holds registration form data, where email and birthday may be absent.
 */
package app.account2

import java.util.Date

data class RegisterDataModel(
    val name: String,
    val email: String?,
    val birthday: Date?,
    val removedAddresses: List<Any>
)
