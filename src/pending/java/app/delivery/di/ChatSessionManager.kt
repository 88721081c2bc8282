package app.delivery.di

import android.content.Context
import android.util.JsonWriter
import logging.Logger
import app.mellelor.i_2
import app.mellelor.j_2
import app.mellelor.m_2
import java.io.BufferedWriter
import java.io.StringWriter

/**
 * Управление сеансом чата
 * @param context контекст
 * @param sessionSettings настройки сеанса
 * @param fbToken пуш-токен
 * @param disablePush отключает пуш-уведомления
 */
internal class ChatSessionManager(
    private val context: Context,
    private val sessionSettings: SessionSettings,
    private val fbToken: String,
    private val disablePush: Boolean
) {
    /**
     * The cached chat is reused while the client settings stay equal.
     */
    private var chat: m_2? = null
    private var settings: ChatClientSettings? = null

    private fun logChatError(error: j_2) {
        Logger.error(error.a())
    }

    private fun logChatFailure(error: j_2) {
        Logger.error(error.a())
    }

    /**
     * Сериализует данные клиента в JSON, при ошибке возвращает null
     */
    private fun serializeSettings(settings: ChatClientSettings): String? {
        // Declared outside try so finally can close it. It stays null if building the JSON throws
        // early.
        var jsonWriter: JsonWriter? = null
        return try {
            val stringWriter = StringWriter()
            // The phone is written with a leading plus. Without the flush, the buffered output may
            // not reach the StringWriter.
            jsonWriter = JsonWriter(BufferedWriter(stringWriter))
                .beginObject()
                .name("hash")
                .value(settings.hash)
                .name("fields")
                .beginObject()
                .name("id")
                .value(settings.id)
                .name("display_name")
                .value(settings.name)
                .name("phone")
                .value("+" + settings.phone)
                .name("trademark")
                .value(settings.trademark)
                .endObject()
                .endObject()
            jsonWriter.flush()
            stringWriter.toString()
        } catch (ignored: Exception) {
            // On any error the chat is built without client data.
            null
        } finally {
            jsonWriter?.close()
        }
    }

    fun obtainChat(settings: ChatClientSettings?): m_2 {
        // Data class equality: a change to any field, or to or from null, drops the cached chat so
        // the next one gets the new client data.
        if (this.settings != settings) {
            chat?.c()
            chat = null
            this.settings = settings
        }
        val result = chat ?: i_2.a()
            .c(context)
            .b(sessionSettings.account)
            .e(sessionSettings.location)
            .i(sessionSettings.title)
            .g(if (disablePush) i_2.b_2.NONE else i_2.b_2.FCM)
            //Данные клиента в JSON
            .apply {
                // Client data is attached only when settings are present and serialization
                // succeeded.
                settings?.let { serializeSettings(it)?.let(::j) }
            }
            //Пуш-токен
            .h(fbToken)
            //Обработчики ошибок
            .f(::logChatError)
            .d(::logChatFailure)
            .build()
            .also { chat = it }
        return result
    }

    fun shutdown() {
        // After this, the next obtainChat builds a new chat even if the settings have not changed.
        chat?.a()
        chat = null
    }
}
