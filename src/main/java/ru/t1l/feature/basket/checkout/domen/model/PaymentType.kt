/*
 * Each type carries a distinct order value, from SBERPAY 0 to SBP 5.
 */
package ru.t1l.feature.basket.checkout.domen.model

enum class PaymentType(val order: Int) {

    SBP(5),
    CASH(4),
    CARD(2),
    ONLINE(1),
    READY2PAY(3),
    SBERPAY(0),
    ;
}
