/*
 * Logs the user out by calling RemoteApi.loadItems inside runWithToken while the tokens are still
 * stored, then releasing the analytics callbacks and clearing TokenStore and OrderData. If the
 * remote call throws, none of the clearing runs.
 */
package account

import app.callback.ActionCallbacks
import app.model.SuspendAction
import app.data.remote.RemoteApi
import ru.t1l.feature.basket.checkout.domen.OrderData
import authstore.TokenStore
import app.auth.token.TokenRetrier

class LogoutInteractor(
    private val authDataSource: RemoteApi,
    private val tokenStore: TokenStore,
    private val authHelper: TokenRetrier,
    private val orderData: OrderData,
    private val authAnalytics: ActionCallbacks
) : SuspendAction {

    override suspend fun execute() {
        authHelper.runWithToken {
            authDataSource.loadItems()
        }
        authAnalytics.release()
        tokenStore.clear()
        orderData.clear()
    }
}
