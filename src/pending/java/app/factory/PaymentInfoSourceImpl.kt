/*
 * Supplies payment info by asking the PaymentRepository for payment methods and returning their
 * list from a suspend call.
 */
package app.factory

import repository.PaymentRepository
import source.PaymentInfoSource

class PaymentInfoSourceImpl(
    private val repository: PaymentRepository,
) : PaymentInfoSource {

    override suspend fun getPaymentInfo(): List<PaymentEntity> {
        return repository.getPaymentMethods().getList()
    }
}
