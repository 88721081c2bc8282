/*
 * Captures the region, the edited address, the ids of saved addresses, the selected address and
 * the stored token's client id into an immutable snapshot. Two snapshots taken at different times
 * can then be compared to tell whether checkout inputs changed. create reads every value at call
 * time. test returns true only when the other predicate is also a Snapshot with all five fields
 * equal.
 */
package app.util2

import authstore.TokenStore as TokenStore2
import app.data.region.Region
import app.data.region.RegionRepository
import app.phone.PredicateFactory
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

class CheckoutSnapshotSource(
    private val regionRepository: RegionRepository,
    private val orderData: OrderData,
    private val tokenStore: TokenStore2
) : PredicateFactory {

    override fun create(): PredicateFactory.Predicate {
        val region = regionRepository.region
        val editableAddress = orderData.editedAddress
        // Only the ids are kept, so edits to other fields of saved addresses don't make two
        // snapshots differ.
        val userAddresses = orderData.userAddresses.map { it.id }
        val address = orderData.address
        val profileId = tokenStore.get()?.clientId

        return Snapshot(
            region = region,
            editableAddress = editableAddress,
            userAddresses = userAddresses,
            address = address,
            profileId = profileId
        )
    }

    data class Snapshot(
        private val region: Region,
        private val editableAddress: Address?,
        private val userAddresses: List<String>,
        private val address: Address?,
        private val profileId: String?
    ) : PredicateFactory.Predicate {
        override fun test(snapshot: PredicateFactory.Predicate): Boolean {
            // A predicate from another factory never matches, even if it holds the same data.
            if (snapshot !is Snapshot) return false
            return snapshot.region == region &&
                    snapshot.editableAddress == editableAddress &&
                    snapshot.userAddresses == userAddresses &&
                    snapshot.address == address &&
                    snapshot.profileId == profileId
        }
    }
}
