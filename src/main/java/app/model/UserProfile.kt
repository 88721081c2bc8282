/*
 * Holds a user's profile; only name is public and open to override, other values stay private,
 * with defaults for gender, age, tier and promo.
 */
package app.model

import java.util.Date

open class UserProfile(
    open val name: String,
    private val phone: String,
    private val email: String,
    private val birthday: Date?,
    private val gender: Gender = Gender.UNKNOWN,
    private val age: Int = 0,
    cardNumber: Option? = null,
    private val tier: LoyaltyTier? = null,
    private val promo: List<UserPromo> = emptyList(),
    private val inviteCode: String? = null,
    private val clientCode: String? = null
)
