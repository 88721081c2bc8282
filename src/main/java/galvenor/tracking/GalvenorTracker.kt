/*
 * Sends customer tracking operations through the SDK's asynchronous executor. Each call pairs an
 * operation name with a j_2 body that identifies the customer by phone in e_2's ninth argument.
 * authorizeCustomer takes the phone from its caller, while every track method reads it from the
 * stored session token. Items are keyed by an Ids map holding the single entry "ollis" to the
 * caller's id, and each method puts that item in a different positional argument of j_2.
 */
package galvenor.tracking

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor as OperationExecutor
import auth2.SessionToken
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest as e_2
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest as j_2
import cloud.galvenor.mobile_sdk.models.operation.request.ProductCategoryRequest as m_2
import cloud.galvenor.mobile_sdk.models.operation.request.ProductListItemRequest as o_2
import cloud.galvenor.mobile_sdk.models.operation.request.ProductRequest as p_2
import cloud.galvenor.mobile_sdk.models.operation.request.ViewProductCategoryRequest as u_2
import cloud.galvenor.mobile_sdk.models.operation.request.ViewProductRequest as v_2
import authstore.TokenStore

class GalvenorTracker(
    private val context: Context,
    private val tokenStore: TokenStore,
) {

    companion object

    /**
     * The safe cast yields an empty string when no token is stored, the payload is not a
     * UserToken, or its phone is null.
     */
    private fun getCurrentPhone(): String {
        val token = tokenStore.get()?.payload as? SessionToken.UserToken
        return token?.phone ?: ""
    }

    // Tracking operations are only sent once the customer's phone is known.
    private fun hasPhone(): Boolean = getCurrentPhone().isNotBlank()

    /**
     * Sends without the phone check, so a blank phone is passed on exactly as given.
     */
    fun authorizeCustomer(phone: String) {
        OperationExecutor.executeAsync(
            context,
            "Mobile.AuthorizeCustomer",
            j_2(
                null,
                null,
                null,
                null,
                e_2(null, null, null, null, null, null, null, null, phone),
            ),
        )
    }

    /**
     * The category goes in j_2's twelfth argument, wrapped as u_2(m_2(...)).
     */
    fun trackViewCategory(id: String) {
        // Whitespace-only phones count as blank, so a phone of "  ", for example, sends nothing.
        if (!hasPhone()) return
        OperationExecutor.executeAsync(
            context,
            "Mobile.ViewCategory",
            j_2(
                null,
                null,
                null,
                null,
                e_2(null, null, null, null, null, null, null, null, getCurrentPhone()),
                null,
                null,
                null,
                null,
                null,
                null,
                u_2(m_2(Ids("ollis" to id))),
            ),
        )
    }

    /**
     * The product goes in j_2's thirteenth argument, wrapped as v_2(p_2(...)).
     */
    fun trackViewProduct(id: String) {
        if (!hasPhone()) return
        OperationExecutor.executeAsync(
            context,
            "Mobile.ViewProduct",
            j_2(
                null,
                null,
                null,
                null,
                e_2(null, null, null, null, null, null, null, null, getCurrentPhone()),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                v_2(p_2(Ids("ollis" to id))),
            ),
        )
    }

    /**
     * The item goes in j_2's third argument, wrapped as o_2(p_2(...)), ahead of the customer.
     */
    fun trackAddToCart(id: String) {
        if (!hasPhone()) return
        OperationExecutor.executeAsync(
            context,
            "ollisAddToCart",
            j_2(
                null,
                null,
                o_2(p_2(Ids("ollis" to id))),
                null,
                e_2(null, null, null, null, null, null, null, null, getCurrentPhone()),
            ),
        )
    }

    /**
     * Uses the same o_2 item as trackAddToCart, but places it in j_2's ninth argument.
     */
    fun trackRemoveFromCart(id: String) {
        if (!hasPhone()) return
        OperationExecutor.executeAsync(
            context,
            "ollisRemoveFromCart",
            j_2(
                null,
                null,
                null,
                null,
                e_2(null, null, null, null, null, null, null, null, getCurrentPhone()),
                null,
                null,
                null,
                o_2(p_2(Ids("ollis" to id))),
            ),
        )
    }

    /**
     * Sends only the customer, with no item attached.
     */
    fun trackSessionStart() {
        if (!hasPhone()) return
        OperationExecutor.executeAsync(
            context,
            "sessionStart",
            j_2(
                null,
                null,
                null,
                null,
                e_2(null, null, null, null, null, null, null, null, getCurrentPhone()),
            ),
        )
    }
}
