package app.push2

import ru.ollis.R

/**
 * String resources whose text names a default-preferences key that overrides the push service
 * settings of assets/ZGRConfig.json.
 */
object OrdersRepository {
    val appKey = R.string.zgr_app_key_pref
    val senderId = R.string.zgr_sender_id_pref
    val serverUrl = R.string.zgr_server_url_pref
}
