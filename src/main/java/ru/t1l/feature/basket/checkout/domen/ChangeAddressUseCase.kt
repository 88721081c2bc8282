/*
 * Declares one synchronous operation that receives the Address to change to.
 */
package ru.t1l.feature.basket.checkout.domen

import ru.t1l.feature.basket.checkout.domen.model.Address

interface ChangeAddressUseCase {

    fun change(address: Address)
}
