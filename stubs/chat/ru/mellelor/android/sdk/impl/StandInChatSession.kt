// Stand-in for the chat SDK's session (ru.mellelor.android.sdk.impl), which is not served: a local
// chat that keeps the messages sent in it, per account and visitor, for the life of the process.
// Nobody answers; what is sent is stored and reported back as the SDK would, on the main thread.
package ru.mellelor.android.sdk.impl

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import app.mellelor.ChatMessage
import app.mellelor.ChatSession
import app.mellelor.HistoryLoader
import app.mellelor.ItemListener
import app.mellelor.MellelorSessionHolder
import java.io.File
import java.util.concurrent.atomic.AtomicLong

internal class StandInChatSession(
    private val context: Context,
    private val key: String
) : MellelorSessionHolder, ChatSession, HistoryLoader {

    private val handler = Handler(Looper.getMainLooper())
    private val messages: MutableList<ChatMessage> = synchronized(stores) { stores.getOrPut(key) { mutableListOf() } }
    private var itemListener: ItemListener? = null
    /** How many of the newest messages the history has handed out so far. */
    private var delivered = 0
    private var destroyed = false

    // MellelorSessionHolder

    override fun pause() = Unit

    override fun resume() = Unit

    override fun destroy() {
        destroyed = true
        itemListener = null
    }

    override fun getSession(): ChatSession = this

    // ChatSession

    override fun reset() {
        delivered = 0
    }

    override fun stop() {
        itemListener = null
    }

    override fun openSession(callback: ItemListener): HistoryLoader {
        itemListener = callback
        return this
    }

    /** Whether a message can be sent: not once the session is destroyed. */
    override fun canSend(text: String, message: ChatMessage?): Boolean = !destroyed

    override fun sendMessage(text: String, quoteId: String?, callback: ChatSession.SendListener?) {
        if (destroyed) return
        val quoted = quoteId?.let { id -> messages.firstOrNull { it.clientSideId.value == id } }
        val message = newMessage(ChatMessage.Type.VISITOR, text, reply = quoted)
        add(message)
        callback?.let { handler.post { it.onSendProgress(message.clientSideId) } }
    }

    override fun sendKeyboardRequest(requestMessageId: String, buttonId: String, callback: ChatSession.SendListener?) {
        if (destroyed) return
        val request = messages.firstOrNull { it.clientSideId.value == requestMessageId }
        val button = request?.keyboard?.rows?.flatMap { it.orEmpty() }?.firstOrNull { it.id == buttonId }
        val message = ChatMessage(
            nextId(), ChatMessage.Type.KEYBOARD_RESPONSE, button?.text.orEmpty(), System.currentTimeMillis(), "",
            keyboardRequestId = request?.clientSideId, keyboardResponse = ChatMessage.KeyboardResponse(button)
        )
        add(message)
        callback?.let { handler.post { it.onSendProgress(message.clientSideId) } }
    }

    override fun uploadFile(file: File, attachmentText: String, mimeType: String, callback: ChatSession.UploadListener?): ChatMessage.Attachment {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        val image = if (mimeType.startsWith("image/")) ChatMessage.Image(file.path, options.outWidth, options.outHeight) else null
        val message = ChatMessage(
            nextId(), ChatMessage.Type.FILE_FROM_VISITOR, attachmentText, System.currentTimeMillis(), "",
            fileInfo = ChatMessage.FileInfo(ChatMessage.File(attachmentText, image), ChatMessage.FileInfo.State.READY)
        )
        add(message)
        callback?.let { handler.post { it.onUploadProgress(message.clientSideId) } }
        return message.clientSideId
    }

    override fun getUploadState(attachment: String): ChatMessage.Attachment = ChatMessage.Attachment(attachment)

    // HistoryLoader

    /** The next page of older messages, oldest first. */
    override fun loadHistory(limit: Int, callback: HistoryLoader.HistoryCallback) {
        val end = messages.size - delivered
        val start = maxOf(0, end - limit)
        val page = messages.subList(start, end).toList()
        delivered += page.size
        handler.post { callback.onLoaded(page) }
    }

    private fun newMessage(type: ChatMessage.Type, text: String, reply: ChatMessage? = null) =
        ChatMessage(nextId(), type, text, System.currentTimeMillis(), "", reply = reply)

    /** A new message is the newest: it counts as delivered and goes to the item listener. */
    private fun add(message: ChatMessage) {
        synchronized(stores) { messages.add(message) }
        delivered++
        handler.post { itemListener?.onChangeItem(null, message) }
    }

    private companion object {
        val stores = HashMap<String, MutableList<ChatMessage>>()
        val ids = AtomicLong()

        fun nextId() = ChatMessage.Attachment("local-" + ids.incrementAndGet())
    }
}
