package app.profile

import java.util.Date

/**
 * The user's profile as the server gives it (UserQuery): registration, contacts, birthday with
 * the region's birthday discount, and the saved delivery addresses.
 */
data class ProfileData(
    val isRegistered: Boolean,
    val email: String?,
    val phone: String,
    val name: String,
    val birthday: Date?,
    val discount: Int,
    val addresses: List<BasketItem2>
) {
    /** A saved address: its id and its text. */
    data class BasketItem2(val id: String, val name: String)
}
