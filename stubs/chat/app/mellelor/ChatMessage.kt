// Stand-in for the chat SDK's message type (the Webim-like SDK behind app.mellelor), which is not
// served: the members the app reads.
package app.mellelor

/**
 * One chat message. date is in milliseconds.
 */
class ChatMessage(
    val clientSideId: Attachment,
    val type: Type,
    val text: String,
    val date: Long,
    val senderName: String,
    val status: Status = Status.SENT,
    val reply: ChatMessage? = null,
    val flag: Boolean = false,
    val enabled: Boolean = true,
    val keyboard: Keyboard? = null,
    val keyboardRequestId: Attachment? = null,
    val keyboardResponse: KeyboardResponse? = null,
    val fileInfo: FileInfo? = null,
) {
    /** The id of a message. */
    data class Attachment(val value: String) {
        override fun toString(): String = value
    }

    enum class Type { INFO, VISITOR, OPERATOR, OPERATOR_BUSY, KEYBOARD, KEYBOARD_RESPONSE, FILE_FROM_VISITOR, FILE_FROM_OPERATOR }

    enum class Status { SENDING, SENT }

    class Button(val id: String, val text: String)

    class Keyboard(val rows: List<List<Button>?>, val state: State) {
        enum class State { PENDING, CANCELLED, COMPLETED }
    }

    class KeyboardResponse(val button: Button?)

    class Image(val name: String?, val width: Int, val height: Int)

    class File(val fileName: String, val image: Image?)

    class FileInfo(val file: File?, val state: State) {
        enum class State { UPLOAD, READY, ERROR }
    }
}
