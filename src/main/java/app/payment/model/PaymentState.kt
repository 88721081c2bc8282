/*
 * Holds an immutable payment state as a LoadState plus an isFinal flag. Each with* method returns
 * a new instance and leaves the receiver unchanged. Only withLoadingOverlay sets isFinal to true.
 */
package app.payment.model

import app.state2.LoadState

class PaymentState private constructor(
    val state: LoadState,
    val isFinal: Boolean
) {

    companion object LoadingFactory {
        fun create() = PaymentState(state = LoadState.LOADING, isFinal = false)
    }

    fun withLoading() = PaymentState(state = LoadState.LOADING, isFinal = false)
    fun withLoadingOverlay() = PaymentState(state = LoadState.LOADING, isFinal = true)
    fun withError() = PaymentState(state = LoadState.ERROR, isFinal = false)
    fun withSuccess() = PaymentState(state = LoadState.SUCCESS, isFinal = false)
}
