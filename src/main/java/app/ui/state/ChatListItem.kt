/*
 * Defines the chat list rows as a closed set of item types that a diff callback compares. Identity
 * comes from the shared id alone, so rows of different types with equal ids count as the same
 * item. Content equality is layered: the base check compares the observable flag, and each subtype
 * first requires that check to pass. It then requires the other item to be the same subtype with
 * equal displayed fields. Every row also carries onRequestNext, which is only stored here.
 */
package app.ui.state

import androidx.databinding.ObservableField
import app.phone.ListDiffCallback.DiffItem
import app.mellelor.ChatMessage.Attachment as MessageId

sealed class ChatListItem(
        val id: MessageId,
        val onRequestNext: () -> Unit
) : DiffItem {
    /**
     * This mutable observable flag exists on every row, and it takes part in the base content
     * check. Toggling it on only one side therefore makes the rows compare as changed.
     */
    val observedField = ObservableField(false)

    override fun isSameItem(item: DiffItem): Boolean {
        return item is ChatListItem && id == item.id
    }

    override fun isContentSame(item: DiffItem): Boolean {
        // An item that is not a ChatListItem passes this base check; each subtype then rejects it
        // through its own type check.
        return (item as? ChatListItem)?.let {
            observedField.get() == it.observedField.get()
        } ?: true
    }

    class HeaderItem(
            id: MessageId,

            val text: String,
            onRequestNext: () -> Unit
    ) : ChatListItem(id, onRequestNext) {

        override fun isContentSame(item: DiffItem): Boolean {
            if (!super.isContentSame(item)) return false

            return (item as? HeaderItem)?.let {
                text == it.text
            } ?: false
        }
    }

    class TextItem(
            id: MessageId,

            val text: String,
            onRequestNext: () -> Unit
    ) : ChatListItem(id, onRequestNext) {

        override fun isContentSame(item: DiffItem): Boolean {
            if (!super.isContentSame(item)) return false

            return (item as? TextItem)?.let {
                text == it.text
            } ?: false
        }
    }

    class TextReplyItem(
            id: MessageId,

            val text: String,
            val date: String,
            val isMe: Boolean,
            val isRepliesVisible: Boolean,
            val replyText: String?,
            private val isSelectedCount: Boolean,
            val enabled: Boolean,
            val onReplyClick: () -> Unit,
            onRequestNext: () -> Unit
    ) : ChatListItem(id, onRequestNext) {

        /**
         * Beyond the base check, this also compares the observable flag again and the private
         * isSelectedCount flag. onReplyClick is left out, so replacing the callback alone does not
         * count as a change.
         */
        override fun isContentSame(item: DiffItem): Boolean {
            if (!super.isContentSame(item)) return false

            return (item as? TextReplyItem)?.let {
                (text == it.text
                        && date == it.date
                        && isMe == it.isMe
                        && isRepliesVisible == it.isRepliesVisible
                        && replyText == it.replyText
                        && isSelectedCount == it.isSelectedCount
                        && enabled == it.enabled
                        && observedField.get() == it.observedField.get())
            } ?: false
        }
    }

    class ButtonListItem(
            id: MessageId,

            val date: String,
            val items: List<Button>,
            onRequestNext: () -> Unit
    ) : ChatListItem(id, onRequestNext) {

        override fun isContentSame(item: DiffItem): Boolean {
            if (!super.isContentSame(item)) return false

            // Only the button lists are compared, so a changed date alone reads as unchanged
            // content. Button is a data class, which means its onClick lambdas are compared too,
            // by reference, and rebuilt lambdas make buttons unequal.
            return (item as? ButtonListItem)?.let {
                items == it.items
            } ?: false
        }

        data class Button(
                val text: String,
                val onClick: () -> Unit,
                val state: ButtonState
        ) {
            /**
             * DISABLED, SELECTED and NORMAL are the button states, and a change between them
             * alters Button equality.
             */
            enum class ButtonState {
                DISABLED, SELECTED, NORMAL
            }
        }
    }

    class NamedImageItem(
            id: MessageId,

            val name: String,
            val enabled: Boolean,
            val image: Image?,
            onRequestNext: () -> Unit
    ) : ChatListItem(id, onRequestNext) {

        override fun isContentSame(item: DiffItem): Boolean {
            if (!super.isContentSame(item)) return false

            // image is compared by value because Image is a data class, and two null images count
            // as equal.
            return (item as? NamedImageItem)?.let {
                (name == it.name
                        && enabled == it.enabled
                        && image == it.image)
            } ?: false
        }

    }

    /**
     * This holds an image string with its height and width. As a data class it provides the value
     * equality that NamedImageItem relies on.
     */
    data class Image(
            val image: String,

            val height: Int,
            val width: Int
    )

    class MessageItem(
            id: MessageId,

            val text: String,
            val date: String,
            val isMe: Boolean,
            val replyText: String?,
            val enabled: Boolean,
            val onReplyClick: () -> Unit,
            onRequestNext: () -> Unit
    ) : ChatListItem(id, onRequestNext) {

        override fun isContentSame(item: DiffItem): Boolean {
            if (!super.isContentSame(item)) return false

            // These are the same fields as TextReplyItem minus the replies-visible and selection
            // flags; onReplyClick is not compared.
            return (item as? MessageItem)?.let {
                (text == it.text
                        && date == it.date
                        && isMe == it.isMe
                        && replyText == it.replyText
                        && enabled == it.enabled)
            } ?: false
        }
    }

    class LoadMoreItem(
            id : MessageId,
            onRequestNext: () -> Unit
    ) : ChatListItem(id, onRequestNext) {
        override fun isContentSame(item: DiffItem): Boolean {
            if (!super.isContentSame(item)) return false

            // A load-more row has no fields of its own, so any two of them whose observable flags
            // match have the same content.
            return item is LoadMoreItem
        }
    }
}
