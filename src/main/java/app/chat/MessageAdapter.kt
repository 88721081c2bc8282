/*
 * Feeds a RecyclerView of chat rows from a list of sealed MessageModel items, mapping each subtype
 * to a view type, a binding and a holder class. setItems replaces the list and dispatches a
 * computed diff. onBindViewHolder hands each item to its holder and, on the first row, asks that
 * item for more data. The two swipeable holders report open and close through SwipeBindings into
 * onSwipe, which feeds setSelectedItem so that the previous item's flag is cleared when the
 * selection moves.
 */
package app.chat

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.phone.ListDiffCallback
import app.ui.inflateBinding
import app.ui.state.ChatListItem as MessageModel
import binding.CardItemBinding
import binding.EmptyTextBinding
import binding.ItemSwipeBinding
import binding.ListBinding
import binding.SwipeItemBinding
import binding.TextItemBinding
import databinding.BindingViewHolder
import ids.ChatLayoutConstants.HEADER
import ids.ChatLayoutConstants.NOTIFICATION
import ids.ChatLayoutConstants.STATUS
import ids.ChatLayoutConstants.SWIPE_FILE
import ids.ChatLayoutConstants.SWIPE_MESSAGE
import ids.ChatLayoutConstants.TYPING

class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MessageModel> = emptyList()
    private var selectedItem: MessageModel? = null

    fun setItems(value: List<MessageModel>) {
        if (items != value) {
            // The diff is computed against the old list before items is reassigned, and updates
            // are dispatched only afterwards, so RecyclerView reads the new list when it rebinds;
            // equal lists skip the work.
            val result = DiffUtil.calculateDiff(ListDiffCallback(items, value))

            items = value

            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * The old item's observedField is set false before the new one is set true. Passing null only
     * clears the current selection, and passing the already selected item does nothing.
     */
    fun setSelectedItem(item: MessageModel?) {
        if (selectedItem != item) {
            selectedItem?.observedField?.set(false)
            item?.observedField?.set(true)

            selectedItem = item
        }
    }

    override fun getItemCount() = items.size

    /**
     * LoadMoreItem maps to 0 and each other subtype to one constant; onCreateViewHolder passes the
     * same value to inflateBinding, so both mappings must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MessageModel.LoadMoreItem -> 0
            is MessageModel.TextItem -> HEADER
            is MessageModel.TextReplyItem -> SWIPE_MESSAGE
            is MessageModel.MessageItem -> SWIPE_FILE
            is MessageModel.ButtonListItem -> TYPING
            is MessageModel.HeaderItem -> STATUS
            is MessageModel.NamedImageItem -> NOTIFICATION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 gets a bare View with no binding, so LoadMoreItem rows show nothing.
            0 -> EmptyHolder(parent)
            HEADER -> HeaderHolder(parent.inflateBinding(viewType) as TextItemBinding)
            SWIPE_MESSAGE -> SwipeMessageHolder(parent.inflateBinding(viewType) as ItemSwipeBinding, ::onSwipe)
            SWIPE_FILE -> SwipeFileHolder(parent.inflateBinding(viewType) as SwipeItemBinding, ::onSwipe)
            TYPING -> TypingHolder(parent.inflateBinding(viewType) as ListBinding)
            STATUS -> StatusHolder(parent.inflateBinding(viewType) as EmptyTextBinding)
            NOTIFICATION -> NotificationHolder(parent.inflateBinding(viewType) as CardItemBinding)
            else -> error("unknown viewType - $viewType")
        }
    }

    /**
     * Each cast relies on getItemViewType having chosen the matching holder for this subtype;
     * swipe rows also get selectedItem so their open or closed state is restored after recycling.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MessageModel.LoadMoreItem -> {
            }

            is MessageModel.HeaderItem -> (holder as StatusHolder).bind(item)
            is MessageModel.TextItem -> (holder as HeaderHolder).bind(item)
            is MessageModel.MessageItem -> (holder as SwipeFileHolder).bind(item, selectedItem)
            is MessageModel.NamedImageItem -> (holder as NotificationHolder).bind(item)
            is MessageModel.TextReplyItem -> (holder as SwipeMessageHolder).bind(item, selectedItem)
            is MessageModel.ButtonListItem -> (holder as TypingHolder).bind(item)
        }

        // Binding the first position asks that item to request more data
        if (position == 0)
            // This runs on every bind of position 0, so rebinding the top row repeats the request.
            items[position].onRequestNext()
    }

    /**
     * Both swipe holders call this: opening a row selects its bound item, and closing passes null,
     * which clears the selection.
     */
    private fun onSwipe(item: MessageModel?) {
        setSelectedItem(item)
    }

    class EmptyHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context))

    class HeaderHolder(binding: TextItemBinding) : BindingViewHolder(binding)

    class StatusHolder(binding: EmptyTextBinding) : BindingViewHolder(binding)

    class TypingHolder(binding: ListBinding) : BindingViewHolder(binding)

    class SwipeMessageHolder(
        binding: ItemSwipeBinding,
        onSwipe: (MessageModel?) -> Unit,
    ) : BindingViewHolder(binding) {
        /**
         * Set in bind so that the listener installed once in init reads whichever item this
         * recycled holder currently shows; it is null until the first bind.
         */
        private var boundItem: MessageModel.TextReplyItem? = null

        fun bind(item: MessageModel.TextReplyItem, selectedItem: MessageModel?) {
            boundItem = item
            // Closes this row if another item is selected. If this item is selected, its
            // observedField is true and the row is still closed, it opens by the width of
            // rightActions.
            SwipeBindings.applySwipeState(
                layout = (binding as ItemSwipeBinding).swipeLayout,
                item = item,
                selectedItem = selectedItem,
                view = (binding as ItemSwipeBinding).rightActions,
            )
            bind(item)
        }

        init {
            SwipeBindings.setSwipeCallback(binding.swipeLayout, { boundItem }, onSwipe)

            // Runs the bound item's onReplyClick, then clears the selection so the row no longer
            // counts as swiped open.
            binding.deleteButton.setOnClickListener {
                boundItem?.onReplyClick?.invoke()
                onSwipe(null)
            }
        }
    }

    class SwipeFileHolder(
        binding: SwipeItemBinding,
        onSwipe: (MessageModel?) -> Unit,
    ) : BindingViewHolder(binding) {
        private var boundItem: MessageModel.MessageItem? = null

        fun bind(item: MessageModel.MessageItem, selectedItem: MessageModel?) {
            boundItem = item
            // Same flow as SwipeMessageHolder, except that the open offset comes from the width of
            // actionsContainer.
            SwipeBindings.applySwipeState(
                layout = (binding as SwipeItemBinding).swipeLayout,
                item = item,
                selectedItem = selectedItem,
                view = (binding as SwipeItemBinding).actionsContainer,
            )
            bind(item)
        }

        init {
            SwipeBindings.setSwipeCallback(binding.swipeLayout, { boundItem }, onSwipe)

            binding.deleteButton.setOnClickListener {
                boundItem?.onReplyClick?.invoke()
                onSwipe(null)
            }
        }
    }

    class NotificationHolder(binding: CardItemBinding) : BindingViewHolder(binding)
}
