// Stand-in for the Mindbox-like SDK's configuration (not served here): the domain and endpoint the
// app initialises it with.
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration private constructor(
    val domain: String,
    val endpointId: String,
    val subscribeCustomerIfCreated: Boolean,
    val shouldCreateCustomer: Boolean
) {
    class Builder(private val context: Context, private val domain: String, private val endpointId: String) {
        private var subscribeCustomerIfCreated = false
        private var shouldCreateCustomer = true

        fun subscribeCustomerIfCreated(value: Boolean): Builder = apply { subscribeCustomerIfCreated = value }

        fun shouldCreateCustomer(value: Boolean): Builder = apply { shouldCreateCustomer = value }

        fun build() = GalvenorConfiguration(domain, endpointId, subscribeCustomerIfCreated, shouldCreateCustomer)
    }
}
