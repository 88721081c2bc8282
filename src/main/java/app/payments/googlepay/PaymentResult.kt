/*
 * Wraps any value or null; hasValue reports non-null, and empty() is the same as success(null).
 */
package app.payments.googlepay

class PaymentResult(val value: Any?) {
    val hasValue: Boolean get() = value != null
    
    companion object {
        fun success(value: Any?): PaymentResult {
            return PaymentResult(value)
        }
        
        fun empty(): PaymentResult {
            return PaymentResult(null)
        }
    }
}
