// Stand-in for AppMetrica's com.yandex.metrica.YandexMetricaConfig (mobmetricalib is not served
// here): the API key and session timeout the app activates with.
package com.yandex.metrica

class YandexMetricaConfig private constructor(val apiKey: String, val sessionTimeout: Int?) {

    class Builder internal constructor(private val apiKey: String) {
        private var sessionTimeout: Int? = null

        fun withSessionTimeout(seconds: Int): Builder = apply { sessionTimeout = seconds }

        fun build() = YandexMetricaConfig(apiKey, sessionTimeout)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
