// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet, not served by the
// registry). Payments are not ready here unless a test sets PaymentsClient.ready: until then
// isReadyToPay answers false and loadPaymentData fails with a cancelled status. The payment requests
// are kept for a test to read.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections

object Wallet {
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient(options)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
}

/** A request is kept as the JSON it was made from. */
class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}

class PaymentData internal constructor()

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(ready)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        requests += request
        return if (ready) Tasks.forResult(PaymentData()) else Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
    }

    companion object {
        /** Whether the wallet can pay; false unless a test sets it. */
        @Volatile
        var ready = false

        /** The requests loadPaymentData was given, oldest first. */
        val requests: MutableList<PaymentDataRequest> = Collections.synchronizedList(mutableListOf())
    }
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1

    /** Sends the task's outcome to the activity's onActivityResult under requestCode. */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val resultCode = if (done.isSuccessful) Activity.RESULT_OK
                else if ((done.exception as? ApiException)?.statusCode == CommonStatusCodes.CANCELED) Activity.RESULT_CANCELED
                else RESULT_ERROR
            activity.createPendingResult(requestCode, Intent(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                ?.send(activity, resultCode, null)
        }
    }
}
