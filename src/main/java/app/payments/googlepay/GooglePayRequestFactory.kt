/*
 * Assembles Google Pay API request JSON for version 2.0 from small private builders, each of which
 * returns a fresh object. createCardOnlyRequest lists a card method without tokenization.
 * createPaymentRequest adds the tokenization spec, transaction info and merchant info. Both wrap
 * the JSON in a PaymentResult, which is empty when org.json throws a JSONException.
 */
package app.payments.googlepay

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the JSON requests used for Google Pay.
 */
object GooglePayRequestFactory {

    /**
     * Cards are accepted both as plain card numbers and as device tokens with a 3-D Secure
     * cryptogram.
     */
    private fun buildAuthMethods(): JSONArray = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")

    private fun buildCardNetworks(): JSONArray = JSONArray()
        .put("MASTERCARD")
        .put("VISA")

    private fun buildCardPaymentMethod(): JSONObject = JSONObject().apply {
        put("type", "CARD")
        put(
            "parameters",
            JSONObject()
                .put("allowedAuthMethods", buildAuthMethods())
                .put("allowedCardNetworks", buildCardNetworks())
        )
    }

    private fun buildBaseRequest(): JSONObject = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    /**
     * Builds a new card method and adds the tokenization spec to it, so the card-only request's
     * method stays without a spec.
     */
    private fun buildCardPaymentMethodWithToken(): JSONObject = buildCardPaymentMethod().apply {
        put("tokenizationSpecification", buildTokenizationSpec())
    }

    private fun buildMerchantInfo(): JSONObject = JSONObject()
        .put("merchantName", "Example Merchant")

    private fun buildTokenizationSpec(): JSONObject = JSONObject().apply {
        put("type", "PAYMENT_GATEWAY")
        put(
            "parameters",
            JSONObject()
                .put("gateway", "pscbru")
                .put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID")
        )
    }

    /**
     * total is stored as given, without parsing or formatting; the status and currency are fixed.
     */
    private fun buildTransactionInfo(total: String): JSONObject = JSONObject().apply {
        put("totalPrice", total)
        put("totalPriceStatus", "FINAL")
        put("currencyCode", "RUB")
    }

    /**
     * Creates a request that lists the allowed card payment method only.
     */
    fun createCardOnlyRequest(): PaymentResult {
        return try {
            val request = buildBaseRequest().apply {
                put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod()))
            }
            PaymentResult.success(request)
        } catch (e: JSONException) {
            // JSON errors are reported as an empty result instead of being thrown.
            PaymentResult.empty()
        }
    }

    /**
     * Creates the main payment request with transaction details.
     */
    fun createPaymentRequest(total: String): PaymentResult {
        return try {
            val paymentDataRequest = buildBaseRequest().apply {
                put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethodWithToken()))
                put("transactionInfo", buildTransactionInfo(total))
                put("merchantInfo", buildMerchantInfo())
                // Email and shipping address are explicitly not requested from the payer.
                put("emailRequired", false)
                put("shippingAddressRequired", false)
            }
            PaymentResult.success(paymentDataRequest)
        } catch (e: JSONException) {
            PaymentResult.empty()
        }
    }
}
