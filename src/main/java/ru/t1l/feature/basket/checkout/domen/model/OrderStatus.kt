/*
 * Wraps a status code with its name and date, and derives isPaid from the code once, at
 * construction.
 */
package ru.t1l.feature.basket.checkout.domen.model

class OrderStatus(
    val code: Code,
    val name: String,
    val date: String,
) {

    /**
     * WAIT, FAILED, CANCELED and UNKNOWN give false.
     */
    val isPaid: Boolean = when (code) {
        Code.PROCESSING,
        Code.ACCEPTED,
        Code.KITCHEN,
        Code.DELIVERY,
        Code.COMPLETE,
            -> true
        else -> false
    }

    enum class Code {
        WAIT,
        FAILED,
        PROCESSING,
        ACCEPTED,
        KITCHEN,
        DELIVERY,
        COMPLETE,
        CANCELED,
        UNKNOWN,
    }

}
