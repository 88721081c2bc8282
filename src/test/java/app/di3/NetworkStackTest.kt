package app.di3

import android.content.Context
import api.factory.RegionPreferences
import account.AddressRepository
import app.apollo.fragments.ErrorFields
import app.auth.token.ApiErrorException
import app.auth.token.AuthTokenException
import app.auth.token.TokenRefresher
import app.auth.token.TokenRetrier
import app.auth3.TokenStorage
import app.auth5.ProfileRepository
import app.callback.ActionCallbacks
import app.data.region.Region
import app.network.ResponseChecker
import app.regions.RegionRepository
import app.retry.AuthorizationException
import app.retry.Retrier
import app.types.DateTimeAdapter
import auth.AuthRepository
import auth2.TokenType
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import region.data.RegionRepositoryImpl
import server.StubServer
import java.time.OffsetDateTime
import java.util.Base64
import java.util.Date
import javax.inject.Provider
import app.auth4.AuthToken as AuthTokenImpl

/**
 * The app's Apollo clients built by NetworkModule (host from R.string.graphql_url, the OkHttp
 * interceptors that set Authorization from TokenStorage) against stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkStackTest {
    private lateinit var server: StubServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var store: TokenStorage
    private lateinit var api: Provider<ApolloClient>
    private lateinit var auth: AuthRepository
    private lateinit var retrier: TokenRetrier
    private var released = 0
    private val analytics = object : ActionCallbacks {
        override fun start() {}
        override fun stop() {}
        override fun refresh() {}
        override fun release() { released++ }
    }

    @Before
    fun setUp() {
        server = StubServer.start(18080)
        store = TokenStorage(context)
        val m = NetworkModule()
        val ua = m.buildUserAgent("ollis", "1")
        val host = m.provideBaseUrl(context)
        api = Provider { m.provideApi(m.authClient(ua, m.getBearerHeader(store)), host, DateTimeAdapter()) }
        val temp = Provider { m.provideBasicApi(m.tokenClient(ua, store), host) }
        val refresh = Provider { m.provideSecondaryApi(m.secondaryAuthClient(ua, m.getBearerHeaderFromStore(store)), host) }
        auth = AuthRepository(Region.getDefault(), api, temp, refresh, ResponseChecker(), Retrier())
        retrier = TokenRetrier(store, TokenRefresher(store, auth), analytics)
    }

    @After
    fun tearDown() = server.stop()

    private fun regions() = RegionRepositoryImpl(Retrier(), RegionPreferences(context), RegionRepository(api.get()))

    /** Phone -> SMS code -> AuthMutation; a wrong code first is error 400. */
    private suspend fun login(phone: String): Boolean {
        val login = app.auth2.AuthRepository(auth, store, analytics)
        login.recoverPassword(phone)
        assertEquals(TokenType.TEMPORARY, store.tempToken!!.type)
        val code = server.lastSmsCode(phone)
        val wrong = try {
            login.signIn(if (code == "0000") "1111" else "0000", "", false); 0
        } catch (e: ApiErrorException.WrongCode) { e.code }
        assertEquals(400, wrong)
        return login.signIn(code, "", false)
    }

    /** An access token of our own making, [secondsLeft] before its exp. */
    private fun accessToken(secondsLeft: Long): auth2.AuthToken {
        val exp = System.currentTimeMillis() / 1000 + secondsLeft
        val payload = """{"phone":"79990000000","uid":"1","sync":true,"iat":0,"exp":$exp,"brandCode":"b"}"""
        return AuthTokenImpl.create("e30." + Base64.getUrlEncoder().encodeToString(payload.toByteArray()) + ".x", TokenType.ACCESS, "")
    }

    @Test
    fun regionsAndSmsLoginThenAnAuthorizedQuery() = runBlocking {
        assertEquals(listOf("spb", "msk"), regions().loadRegions().map { it.id })
        assertEquals("74950000002", regions().loadRegionByCode("msk").phone)

        assertFalse(login("79990001122"))
        val saved = context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        assertTrue(saved.getString("access_token", null)!!.contains(store.get()!!.token))
        assertTrue(saved.getString("refresh_token", null)!!.contains(store.refreshToken!!.token))

        val profile = ProfileRepository(api, Region.getDefault(), retrier, store, auth, ResponseChecker()).refreshProfile()
        assertEquals("79990001122", profile.phone)
    }

    @Test
    fun nearExpiryRefreshesAndLostAuthorizationClearsTokens() = runBlocking {
        login("79990003344")
        val account = AddressRepository(regions(), api, retrier, store)

        // 10 s before exp counts as expired (15 s early): RefreshMutation runs before the query.
        store.save(accessToken(10), store.refreshToken!!)
        assertTrue(store.get()!!.isExpired)
        val promo = account.refresh().first { it.code == "SALE10" }
        assertFalse(store.get()!!.isExpired)
        assertEquals(Date.from(OffsetDateTime.parse("2030-12-31T23:59:59+03:00").toInstant()), promo.date)

        // 20 s before exp is sent as is; the server answers "lost authorization": tokens cleared.
        store.save(accessToken(20), store.refreshToken!!)
        val lost = try { account.fetchProfile(); null } catch (e: AuthorizationException) { e }
        assertTrue(lost != null && store.get() == null && store.refreshToken == null)
        assertEquals(1, released)
    }

    /** Field error{code message}: 200 passes; 401, 403 and "incorrect token" are lost authorization. */
    @Test
    fun fieldErrorsByCode() {
        val checker = ResponseChecker()
        checker.handleResponse(ErrorFields("Error", 200, null))
        for ((code, text) in listOf(401 to "", 403 to "", 500 to "incorrect token"))
            assertThrows(AuthorizationException::class.java) { checker.handleResponse(ErrorFields("Error", code, text)) }
        assertThrows(AuthTokenException.ClientError::class.java) { checker.handleResponse(ErrorFields("Error", 404, "")) }
        assertThrows(AuthTokenException.ServerError::class.java) { checker.handleResponse(ErrorFields("Error", 502, "")) }
    }
}
