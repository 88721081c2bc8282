/*
 * Describes how an order reaches the client, as an immutable value whose two shapes are built by
 * companion factories. delivery() fills the address, coordinates and door details and leaves
 * restaurantId null. takeaway() does the reverse: it sets only restaurantId and leaves every
 * address field null. The type string, "delivery" or "takeaway", tells which set of fields
 * applies.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Delivery(
    val type: String,
    val address: String?,
    val clientAddressId: String?,
    val restaurantId: Int?,
    val lat: Double?,
    val lng: Double?,
    val flat: String?,
    val floor: String?,
    val door: String?,
    val comment: String?,
    val orderComment: String?,
    val time: Int
) {
    companion object {
        /**
         * Builds a home delivery, with name as the address. When isContactless is true, the
         * contactless marker is put before the comment. The joined text is then trimmed, so an
         * empty comment gives just the marker with no trailing space. For example,
         * isContactless=false with comment " ring twice " gives "ring twice".
         */
        fun delivery(
            name: String,
            clientAddressId: String?,
            latitude: Double?,
            longitude: Double?,
            flat: String,
            floor: String,
            door: String,
            isContactless: Boolean,
            comment: String,
            orderComment: String,
            time: Int
        ): Delivery {
            return Delivery(
                type = "delivery",
                address = name,
                clientAddressId = clientAddressId,
                restaurantId = null,
                lat = latitude,
                lng = longitude,
                flat = flat,
                floor = floor,
                door = door,
                comment = (if (isContactless) "БЕСКОНТАКТНО! " else "")
                    .plus(comment)
                    .trim(),
                orderComment = orderComment,
                time = time
            )
        }

        /**
         * Builds a takeaway from restaurantId. The comment is kept exactly as given, with no
         * trimming, and every address field stays null.
         */
        fun takeaway(
            restaurantId: Int,
            comment: String,
            orderComment: String,
            time: Int
        ): Delivery {
            return Delivery(
                type = "takeaway",
                address = null,
                clientAddressId = null,
                restaurantId = restaurantId,
                lat = null,
                lng = null,
                flat = null,
                floor = null,
                door = null,
                comment = comment,
                orderComment = orderComment,
                time = time
            )
        }
    }
}
