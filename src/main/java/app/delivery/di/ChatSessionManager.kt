/*
 * Keeps at most one chat session holder and rebuilds it when the client settings change.
 * obtainChat compares the given settings with the last ones by data-class equality. On a change it
 * destroys the current holder; it then returns the cached holder or builds a new one from the
 * session settings, the push options and the client data serialized to JSON. shutdown destroys the
 * holder, so the next obtainChat builds a fresh one.
 */
package app.delivery.di

import android.content.Context
import android.util.JsonWriter
import logging.Logger
import app.mellelor.ChatTokenProvider
import app.mellelor.Mellelor
import app.mellelor.MellelorSessionHolder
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
    private var chat: MellelorSessionHolder? = null
    /**
     * Settings the current chat was built for; compared with them to decide whether the chat can
     * be reused.
     */
    private var settings: ChatClientSettings? = null

    private fun logChatError(error: ChatTokenProvider) {
        Logger.error(error.token)
    }

    private fun logChatFailure(error: ChatTokenProvider) {
        Logger.error(error.token)
    }

    /**
     * Сериализует данные клиента в JSON, при ошибке возвращает null
     */
    private fun serializeSettings(settings: ChatClientSettings): String? {
        var jsonWriter: JsonWriter? = null
        return try {
            val stringWriter = StringWriter()
            // Produces {"hash":…,"fields":{"id":…,"display_name":…,"phone":…,"trademark":…}},
            // where the phone gets a "+" prefix, so "12345" becomes "+12345".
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
            // The BufferedWriter may still hold the output, so without this flush stringWriter
            // could return an incomplete string.
            jsonWriter.flush()
            stringWriter.toString()
        } catch (ignored: Exception) {
            // On any serialization failure the builder below simply gets no visitor fields.
            null
        } finally {
            jsonWriter?.close()
        }
    }

    fun obtainChat(settings: ChatClientSettings?): MellelorSessionHolder {
        // A switch from non-null settings to null also counts as a change and rebuilds the chat
        // without client fields.
        if (this.settings != settings) {
            chat?.destroy()
            chat = null
            this.settings = settings
        }
        val result = chat ?: Mellelor.newBuilder()
            .setContext2(context)
            .setAccountName2(sessionSettings.account)
            .setLocation2(sessionSettings.location)
            .setTitle(sessionSettings.title)
            .setPushSystem2(if (disablePush) Mellelor.PushSystem.NONE else Mellelor.PushSystem.FCM)
            //Данные клиента в JSON
            .apply {
                // Visitor fields are set only when settings are present and serialize
                // successfully.
                settings?.let { serializeSettings(it)?.let(::setVisitorFieldsUrl) }
            }
            //Пуш-токен
            .setPushToken(fbToken)
            //Обработчики ошибок
            .setListener(::logChatError)
            .setConnectionListener(::logChatFailure)
            .build()
            .also { chat = it }
        return result
    }

    fun shutdown() {
        chat?.destroy()
        chat = null
    }
}
