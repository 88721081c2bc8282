/*
 * Models a checkout delivery address as a sealed hierarchy of two kinds: a saved address
 * identified by its id, and an editable address compared field by field. Both kinds share name,
 * coordinates, mutable flat, floor, door and comment fields, a nullable shop lookup state and a
 * derived detail line. The copy method rebuilds an address from its name, coordinates and id only.
 * So the copy starts with empty detail fields and a null shopState.
 */
package ru.t1l.feature.basket.checkout.domen.model

import app.data.region.Shop

sealed class Address(
        val name: String,
        val latitude: Double,
        val longitude: Double,
        var flat: String = "",
        var floor: String = "",
        var door: String = "",
        var comment: String = ""
) {

    class UserAddress(
            val id: String,
            name: String,
            latitude: Double,
            longitude: Double
    ) : Address(
            name = name, latitude = latitude, longitude = longitude
    ) {
        /**
         * Equality and hash use only id, so two saved addresses with the same id are equal even if
         * their name or coordinates differ.
         */
        override fun equals(other: Any?) = other is UserAddress && other.id == id
        override fun hashCode() = id.hashCode()
    }

    class EditableAddress(name: String, latitude: Double, longitude: Double): Address(name, latitude, longitude) {
        /**
         * Compares every field, including the var ones, so the result of equals and hashCode
         * changes whenever flat, floor, door or comment is reassigned.
         */
        override fun equals(other: Any?): Boolean {
            return (other is EditableAddress) &&
                    other.name == name &&
                    other.comment == comment &&
                    other.door == door &&
                    other.floor == floor &&
                    other.flat == flat &&
                    other.latitude == latitude &&
                    other.longitude == longitude
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + comment.hashCode()
            result = 31 * result + door.hashCode()
            result = 31 * result + floor.hashCode()
            result = 31 * result + flat.hashCode()
            result = 31 * result + latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

    }

    sealed class ShopState {
        data class Data(val shop: Shop): ShopState()
        class Error(): ShopState()
    }

    /**
     * Not part of either equals, so two addresses can be equal while holding different shop
     * states.
     */
    var shopState: ShopState? = null

    /**
     * Joins the non-blank door, floor and flat parts with ", " and uppercases the first character.
     * For example, door "2", a blank floor and flat "15" give "Парадная 2, картира 15". With all
     * three blank the result is an empty string.
     */
    val additional: String
        get() {
            val sb = StringBuilder()
            if (door.isNotBlank()) {
                sb.append("парадная ").append(door)
            }
            if (floor.isNotBlank()) {
                appendDivider(sb).append("этаж ").append(floor)
            }
            if (flat.isNotBlank()) {
                appendDivider(sb).append("картира ").append(flat)
            }
            return sb.toString().replaceFirstChar { it.uppercase() }
        }

    /**
     * Adds the separator only when the builder already has text, so the first part written gets no
     * leading comma.
     */
    private fun appendDivider(stringBuilder: StringBuilder) = stringBuilder.apply {
        if(isNotBlank()) append(", ")
    }

    fun copy(): Address = when(this) {
        is EditableAddress -> EditableAddress(name = this.name, latitude = this.latitude, longitude = this.longitude)
        is UserAddress -> UserAddress(name = this.name, latitude = this.latitude, longitude = this.longitude, id = this.id)
    }
}
