/*
 * Connects a chat session to the screen's LiveData state. Every emission of the token store's
 * state clears the list, gets a chat for that user, restarts its session, opens a history loader
 * with this view model as listener and asks for the first 25 messages. Session callbacks then
 * prepend history pages, replace or append changed messages and remove deleted ones in
 * messageItems, and publish a copy after each change. Each mapped list item calls back into
 * requestNext, updateHeader or the keyboard request, and lastMessage holds the reply target that
 * sendMessage uses.
 */
package chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.delivery.di.ChatClientSettings
import app.delivery.di.ChatSessionManager
import app.phone.ObservableViewModel
import app.state2.LoadState
import app.ui.asViewState
import app.ui.state.ChatListItem
import app.ui.state.OverlayMessage
import app.ui.state.UiAction
import app.mellelor.ChatSession
import app.mellelor.ChatTokenProvider
import app.mellelor.HistoryLoader
import app.mellelor.ItemListener
import app.mellelor.ChatMessage as Message
import app.mellelor.MellelorSessionHolder
import auth2.AuthToken
import auth2.SessionToken
import event.Event
import ids.BR2
import kotlinx.coroutines.launch
import logging.Logger
import authstore.TokenStore as TokenStore2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

/**
 * Implements the item, history and send listener roles itself, so the session reports straight
 * back here; the chat service is shut down in onCleared.
 */
class ChatViewModel internal constructor(
    private val chatService: ChatSessionManager,
    private val tokenStore: TokenStore2,
): ObservableViewModel(), ItemListener, HistoryLoader.HistoryCallback, ChatSession.SendListener {

    /**
     * Starts as SUCCESS, becomes ERROR when session setup throws, and returns to SUCCESS after any
     * history page arrives.
     */
    private val _loadState = MutableLiveData(LoadState.SUCCESS)
    val loadStateLive: LiveData<LoadState> = _loadState

    private val _headState = MutableLiveData<OverlayMessage>(OverlayMessage.EmptyOverlayMessage())
    val headerStateLive: LiveData<OverlayMessage> = _headState

    /**
     * sendMessage clears this and notifies BR2.inputText so the bound input view is emptied too.
     */
    var inputText: String = ""

    private val _messages = MutableLiveData<List<ChatListItem>>()
    /**
     * Mutable backing list: history pages are inserted at index 0 and new messages are appended at
     * the end; observers only ever see copies made by refreshMessages.
     */
    private val messageItems = mutableListOf<ChatListItem>()
    val messageItemsLive: LiveData<List<ChatListItem>> = _messages

    private val _alerts = MutableLiveData<Event<UiAction>>()
    val alertsLive: LiveData<Event<UiAction>> = _alerts

    /**
     * Message chosen for reply; while non-null, the next sent text goes out as a reply to it.
     */
    private var lastMessage: Message? = null
    private var session: MellelorSessionHolder? = null
    private var sessionListener: HistoryLoader? = null
    /**
     * True while a history load is in flight; set before every loadHistory call and cleared only
     * in onLoaded.
     */
    private var requestPending = false

    init {
        viewModelScope.launch {
            // A null state is passed on as a null user to obtainChat instead of being skipped.
            tokenStore.state.collect { state ->
                try {
                    // Empties the list first so items from the previous user's session are not
                    // mixed with the new history.
                    if (messageItems.isNotEmpty()) {
                        clearMessages()
                    }
                    session = chatService.obtainChat(state?.let { toChatUser(it) })
                    session?.resume()
                    session?.session?.stop()
                    session?.session?.reset()
                    sessionListener = session?.session?.openSession(this@ChatViewModel)
                    // Set before the first load, so a requestNext fired while the list renders
                    // cannot start a second, duplicate load.
                    requestPending = true
                    sessionListener?.loadHistory(25, this@ChatViewModel)
                } catch (ex: Exception) {
                    _loadState.value = LoadState.ERROR
                    Logger.error(ex)
                }
            }
        }
    }

    // Scales the preview down so that its longer side is at most 240
    private fun Message.Image.toPreviewImage(): ChatListItem.Image {
        val bigSide = max(width, height)
        // For a 480x360 image, bigSide is 480 and ratio is 2, so the preview is 240 wide and 180
        // high; for 100x50, ratio is max(0.42, 1) = 1, so the size stays the same.
        val ratio = max(bigSide/240f, 1f)
        return ChatListItem.Image(name!!, (height/ratio).toInt(), (width/ratio).toInt())
    }

    /**
     * Chooses the list item by message type, and any type not listed becomes a LoadMoreItem; every
     * item gets requestNext, and reply clicks select this message through updateHeader.
     */
    private fun Message.toItem(): ChatListItem {
        return when (type) {
            Message.Type.INFO -> ChatListItem.TextItem(
                id = clientSideId,
                text = text,
                onRequestNext = ::requestNext,
            )
            // Reply controls are shown only once the message status is SENT.
            Message.Type.VISITOR -> ChatListItem.TextReplyItem(
                id = clientSideId,
                text = text,
                date = timeFormat.format(date),
                isMe = flag,
                onReplyClick = { updateHeader(this) },
                onRequestNext = ::requestNext,
                isRepliesVisible = status == Message.Status.SENT,
                enabled = enabled,
                replyText = reply?.text,
                isSelectedCount = false,
            )
            Message.Type.OPERATOR -> ChatListItem.MessageItem(
                id = clientSideId,
                isMe = flag,
                text = text,
                date = timeFormat.format(date),
                enabled = enabled,
                replyText = reply?.text,
                onReplyClick = { updateHeader(this) },
                onRequestNext = ::requestNext,
            )
            Message.Type.KEYBOARD -> ChatListItem.ButtonListItem(
                id = clientSideId,
                date = timeFormat.format(date),
                onRequestNext = ::requestNext,
                items = keyboard?.rows?.flatMap { row ->
                    row!!.map { button ->
                        ChatListItem.ButtonListItem.Button(
                            text = button.text,
                            onClick = {
                                if (this.keyboard?.state == Message.Keyboard.State.PENDING) {
                                    session?.session?.sendKeyboardRequest(keyboardRequestId.toString(), button.id, this@ChatViewModel)
                                }
                            },
                            state = if (keyboard?.state == Message.Keyboard.State.PENDING) {
                                ChatListItem.ButtonListItem.Button.ButtonState.NORMAL
                            } else {
                                ChatListItem.ButtonListItem.Button.ButtonState.DISABLED
                            }
                        )
                    }
                } ?: emptyList()
            )
            Message.Type.KEYBOARD_RESPONSE -> ChatListItem.HeaderItem(
                id = this.clientSideId,
                text = keyboardResponse?.button?.text ?: "",
                onRequestNext = ::requestNext,
            )
            Message.Type.FILE_FROM_VISITOR -> ChatListItem.NamedImageItem(
                id = clientSideId,
                name = fileInfo?.file?.fileName ?: "",
                enabled = fileInfo?.state != Message.FileInfo.State.READY,
                image = fileInfo?.file?.image?.toPreviewImage(),
                onRequestNext = ::requestNext,
            )

            else -> ChatListItem.LoadMoreItem(
                id = clientSideId,
                onRequestNext = ::requestNext,
            )
        }
    }

    /**
     * Called from list items; starts the next 25-message page only when no load is already
     * pending, so repeated calls while loading are ignored.
     */
    private fun requestNext() {
        if (!requestPending) {
            requestPending = true
            sessionListener?.loadHistory(25, this)
        }
    }

    private fun updateHeader(value: Message?) {
        // Selecting the same message again does nothing; null restores the empty overlay, and the
        // overlay's close button passes null.
        if (lastMessage != value) {
            lastMessage = value
            _headState.value = if (value == null) {
                OverlayMessage.EmptyOverlayMessage()
            } else {
                OverlayMessage.SenderOverlayMessage(
                    text = value.text,
                    sender = value.senderName,
                    onCloseClick = { updateHeader(null) },
                )
            }
        }
    }

    /**
     * Publishes a fresh copy so observers never hold the list that later callbacks change in
     * place.
     */
    private fun refreshMessages() {
        val list = mutableListOf<ChatListItem>()
        list.addAll(messageItems)
        _messages.value = list
    }

    /**
     * Name and brand code come only from a UserToken payload; any other payload yields empty
     * strings.
     */
    private fun toChatUser(source: AuthToken): ChatClientSettings = ChatClientSettings(
        id = source.clientId,
        name = (source.payload as? SessionToken.UserToken)?.name ?: "",
        phone = source.payload.phone,
        hash = source.mellelor,
        trademark = (source.payload as? SessionToken.UserToken)?.brandCode ?: "",
    )

    fun showFileError() {
        _alerts.value = asViewState(UiAction.ShowDialog(text = "Ошибка при выборе файла"))
    }

    fun showDefaultError() {
        _alerts.value = asViewState(UiAction.NoAction)
    }

    fun sendMessage() {
        // Input that is blank after trimming is not sent, and the text field is left as it is.
        val text = inputText.trim()

        Logger.debug("session: $session")
        Logger.debug("session.stream: ${session?.session}")
        if (text.isNotBlank()) {
            inputText = ""
            notifyPropertyChanged(BR2.inputText)
            val reply = lastMessage
            // When a reply target exists, its clientSideId value goes with the text, and the
            // header is cleared right after sending.
            if (reply != null) {
                session?.session?.sendMessage(text, reply.clientSideId.value, this)
                updateHeader(null)
            } else {
                session?.session?.sendMessage(text, null, this)
            }
        }
    }

    fun sendImage(path: String) {
        val file = File(path)
        // Every upload is declared as image/jpeg, whatever the file is; its outcome is only logged
        // by SendFileCallback.
        session?.session?.uploadFile(file, file.name, "image/jpeg", SendFileCallback())
    }

    class SendFileCallback: ChatSession.UploadListener {
        override fun onUploadProgress(id: Message.Attachment) {
            Logger.info("SendFileCallback success")
        }

        override fun onUploadError(id: Message.Attachment, error: ChatTokenProvider) {
            Logger.debug(error.token)
        }
    }

    override fun onSendProgress(messageId: Message.Attachment) {
        Logger.debug("onSuccess message: $messageId")
    }

    override fun onSendError(messageId: Message.Attachment, error: ChatTokenProvider) {
        Logger.debug("onFailure message: $messageId")
    }

    override fun onLoaded(messages: List<Message>) {
        requestPending = false
        // Whether the list was empty is read before inserting, so only the first page scrolls; a
        // first page of 25 scrolls to position 24.
        val isEmpty = messageItems.isEmpty()
        val map = messages.map { it.toItem() }
        messageItems.addAll(0, map)
        refreshMessages()
        _loadState.value = LoadState.SUCCESS
        if (isEmpty) {
            _alerts.value = asViewState(UiAction.ScrollToPosition(messages.size - 1, false))
        }
    }

    override fun onChangeItem(oldMessage: Message?, newMessage: Message) {
        // Finds the item by the old message's clientSideId; when nothing matches, the new message
        // is appended and the list scrolls to its index, e.g. 10 items become 11 and the list
        // scrolls to 10.
        val index = messageItems.indexOfFirst { it.id == oldMessage?.clientSideId }
        if (index > -1) {
            messageItems[index] = newMessage.toItem()
            refreshMessages()
        } else {
            messageItems.add(newMessage.toItem())
            refreshMessages()
            _alerts.value = asViewState(UiAction.ScrollToPosition(messageItems.size-1))
        }
    }

    override fun onRemoveItem(oldMessage: Message) {
        // Only the first item with a matching id is removed; unknown messages are ignored.
        val index = messageItems.indexOfFirst { it.id == oldMessage.clientSideId }
        if (index > -1) {
            messageItems.removeAt(index)
            refreshMessages()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Shuts down the chat service when the view model is destroyed.
        chatService.shutdown()
    }

    fun clearMessages() {
        messageItems.clear()
        refreshMessages()
    }

    companion object Formatters {
        /**
         * One HH:mm formatter shared by all instances, created on first use with the default
         * locale at that moment.
         */
        private val timeFormat by lazy {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        }
    }

}
