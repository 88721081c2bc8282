package app.notification

import android.content.Context
import android.util.JsonReader
import java.io.IOException
import java.io.StringReader

// Загрузчик конфигурации из JSON ассета

class ConfigLoader(private val context: Context) {

    // Кэш загруженной конфигурации
    private val config: ServerConfig by lazy { loadConfig() }

    // Возвращает applicationId из конфигурации
    fun getApplicationId(): String = config.applicationId

    // Возвращает apiKey из конфигурации
    fun getApiKey(): String = config.apiKey

    // Возвращает serverUrl из конфигурации
    fun getServerUrl(): String = config.serverUrl

    // Загружает конфигурацию из ассета ZGRConfig.json
    private fun loadConfig(): ServerConfig {
        // Открываем и читаем файл ассетов
        val raw = context.assets.open("ZGRConfig.json")
            .bufferedReader()
            .use { it.readText() }

        // loadConfig runs once, through the lazy config; if it throws, the next getter call reads
        // the asset again.
        return parseConfig(raw)
    }

    // Парсит ServerConfig из JSON строки
    private fun parseConfig(json: String): ServerConfig {
        // Missing keys stay null and are rejected below together with blank values.
        var applicationId: String? = null
        var apiKey: String? = null
        var endpointURL: String? = null
        try {
            // Malformed JSON raises MalformedJsonException, an IOException, and is wrapped below.
            val reader = JsonReader(StringReader(json))

            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys are skipped, so extra fields in the asset are allowed; a non-string
                // value under a known key throws IllegalStateException, which is not wrapped.
                when (reader.nextName()) {
                    "applicationId" -> applicationId = reader.nextString()
                    "apiKey"        -> apiKey        = reader.nextString()
                    "endpointURL"   -> endpointURL   = reader.nextString()
                    else            -> reader.skipValue()
                }
            }
            reader.endObject()
        } catch (e: IOException) {
            // The cause is kept so the parser error stays visible.
            throw ConfigException("Can't load config from assets ZGRConfig.json", e)
        }
        // Проверяем, что все поля загружены, иначе кидаем ошибку
        if (applicationId.isNullOrBlank()) throw ConfigException("ApplicationId is empty")
        if (apiKey.isNullOrBlank()) throw ConfigException("ApiKey is empty")
        // The JSON key is endpointURL, but it is exposed as serverUrl.
        if (endpointURL.isNullOrBlank()) throw ConfigException("ServerUrl is empty")

        // isNullOrBlank checks let the three values pass as non-null here.
        return ServerConfig(
            applicationId = applicationId,
            apiKey        = apiKey,
            serverUrl     = endpointURL
        )
    }
}
