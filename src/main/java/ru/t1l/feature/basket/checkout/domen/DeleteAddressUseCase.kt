/*
 * Declares one suspending operation that deletes the given Address, so callers must run it in a
 * coroutine.
 */
package ru.t1l.feature.basket.checkout.domen

import ru.t1l.feature.basket.checkout.domen.model.Address

interface DeleteAddressUseCase {

    suspend fun delete(address: Address)
}
