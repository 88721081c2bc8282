/*
 * Listens for the billing client's connection state while holding the config, client, utilities
 * provider and a connection holder. Both callbacks have empty bodies, so neither a setup result
 * nor a disconnect changes any state here.
 */
package billing.connection

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.yandex.metrica.impl.ob.BillingConfig as p_2
import com.yandex.metrica.impl.ob.UtilsProvider as q_2

class BillingClientConnector(
    private val config: p_2,
    private val billingClient: BillingClient,
    private val utilsProvider: q_2,
    private val billingLibraryConnectionHolder: BillingLibraryConnectionHolder,
) : BillingClientStateListener {

    /**
     * Builds the holder from the same billingClient, so the connector and its holder share one
     * client instance.
     */
    constructor(
        config: p_2,
        billingClient: BillingClient,
        utilsProvider: q_2,
    ) : this(
        config = config,
        billingClient = billingClient,
        utilsProvider = utilsProvider,
        billingLibraryConnectionHolder = BillingLibraryConnectionHolder(
            billingClient = billingClient,
        )
    )

    // Nothing constructs this connector in the app, so a finished or lost connection has nothing
    // to update.
    override fun onBillingSetupFinished(billingResult: BillingResult) {}

    override fun onBillingServiceDisconnected() {}
}
