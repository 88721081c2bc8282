/*
 * Carries a phone string and a call-button flag. callPhone runs the constructor handler, and retry
 * runs the later-set action, doing nothing while none is set.
 */
package error

data class ErrorModel(
    val phoneString: String,
    val showCallButton: Boolean,
    private val callHandler: () -> Unit,
) {

    private var retryAction: (() -> Unit)? = null

    fun callPhone() {
        callHandler.invoke()
    }

    fun retry() {
        if (retryAction != null) {
            retryAction?.invoke()
        }
    }

    fun setRetryAction(action: (() -> Unit)?) {
        this.retryAction = action
    }
}
