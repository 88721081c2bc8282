package authorization

import android.content.Context
import app.data.region.RegionRepository
import auth.Authorizer
import authstore.TokenStore

/**
 * For brands whose website at [host] shares the app's login.
 */
class SiteAuthorizer(
    private val context: Context,
    private val tokenStore: TokenStore,
    private val regionRepository: RegionRepository,
    private val host: String
) : Authorizer
