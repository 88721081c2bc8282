/*
 * Relays session lifecycle callbacks to trackers, keyed by the phone number in the stored session
 * token. currentPhone yields an empty string when there is no UserToken. withValidPhone then gates
 * start and refresh on a non-blank number that parses as a Long. stop and release skip that gate.
 */
package app.analytics

import app.analytics.ValueHelper.isNumeric
import app.analytics2.AnalyticsLogger
import app.callback.ActionCallbacks
import app.push2.PushBuilder
import analytics.AnalyticsTracker
import analytics4.UserXTracker
import galvenor.tracking.GalvenorTracker
import authstore.TokenStore as TokenStore2
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics
import auth2.SessionToken
import app.ui.md5

internal class ProfileAnalytics(
    private val exponeaAnalytics: AnalyticsLogger,
    private val appMetricaAnalytics: AppMetricaAnalytics,
    private val appsFlyerAnalytics: AnalyticsTracker,
    private val tokenStore: TokenStore2,
    private val userXAnalytics: UserXTracker,
    private val notificationSdk: PushBuilder,
    private val galvenorAnalytics: GalvenorTracker
) : ActionCallbacks {

    private fun currentPhone(): String {
        // Falls back to an empty string when there is no token, when the payload is not a
        // UserToken, or when its phone is null.
        return (tokenStore.get()?.payload as? SessionToken.UserToken).let {
            it?.phone ?: ""
        }
    }

    // Runs the action only when the stored phone is present and purely numeric
    private fun withValidPhone(action: (String) -> Unit) {
        // The parse goes through Long, so a digit string longer than Long can hold, such as 20
        // digits, is rejected.
        currentPhone().takeIf { it.isNotBlank() && it.isNumeric() }?.also {
            action(it)
        }
    }

    override fun start(): Unit = withValidPhone(exponeaAnalytics::logSearch)

    override fun stop() {
        (tokenStore.get()?.payload as? SessionToken.UserToken)?.also {
            // No phone validation happens here; a missing name is sent as an empty string.
            exponeaAnalytics.logEvent(it.name ?: "", it.phone)
        }
    }

    override fun refresh(): Unit = withValidPhone { phone ->
        with(exponeaAnalytics) {
            logScreen(phone)
        }

        // If the hash is null, these three trackers are skipped, but push and Galvenor still get
        // the raw phone below.
        phone.md5()?.also {
            with(appMetricaAnalytics) { logLogin(it) }
            with(appsFlyerAnalytics) { trackLogin() }
            with(userXAnalytics) { setUserId(it) }
        }

        with(notificationSdk) {
            saveUser(phone, onError = PhoneSendErrorLogger)
        }

        galvenorAnalytics.authorizeCustomer(phone)
    }

    /**
     * Runs regardless of token state, logging the logout and depersonalizing the push SDK.
     */
    override fun release() {
        with(appMetricaAnalytics) { logLogout() }
        with(notificationSdk) { depersonalize(onError = NotificationErrorLogger) }
    }
}
