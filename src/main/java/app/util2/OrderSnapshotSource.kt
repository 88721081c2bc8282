/*
 * Captures the selected order address and the current region into a snapshot. Its test returns
 * true only for another Snapshot with an equal address and region, which lets callers detect a
 * change to either value.
 */
package app.util2

import app.data.region.Region
import app.data.region.RegionRepository
import app.phone.PredicateFactory
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

class OrderSnapshotSource(
    private val orderData: OrderData,
    private val regionRepository: RegionRepository
) : PredicateFactory {

    override fun create(): PredicateFactory.Predicate {
        return Snapshot(
            address = orderData.address,
            region = regionRepository.region
        )
    }

    data class Snapshot(
        val address: Address?,
        val region: Region
    ) : PredicateFactory.Predicate {
        override fun test(snapshot: PredicateFactory.Predicate): Boolean {
            return snapshot is Snapshot && snapshot.address == address && snapshot.region == region
        }
    }
}
