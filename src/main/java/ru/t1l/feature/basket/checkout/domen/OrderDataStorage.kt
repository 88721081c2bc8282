/*
 * Declares the persisted order id, order hash and saveCard flag; OrderData reads and writes
 * saveCard.
 */
package ru.t1l.feature.basket.checkout.domen

interface OrderDataStorage {

    var orderId: String?

    var orderHash: String?

    var saveCard: Boolean
}
