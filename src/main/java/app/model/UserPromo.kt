/*
 * Immutable promo entry carrying a code; its date may be null.
 */
package app.model

import java.util.Date

data class UserPromo(
    val name: String,
    val description: String,
    val code: String,
    val date: Date?
)
