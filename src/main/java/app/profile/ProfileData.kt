package app.profile

import java.util.Date

/**
 * The profile read by app.auth5.ProfileRepository from UserQuery. discount is the region's
 * birthday discount; each address is its id and its one-line text.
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
    data class BasketItem2(val id: String, val name: String)
}
