/*
 * Base RecyclerView adapter that holds an untyped item list, updates it through DiffUtil and
 * installs a view cache extension on the RecyclerView it is attached to. Attaching and detaching
 * keep the recyclerView reference in step. submitItems diffs the old list against the new one
 * before notifying.
 */
package app.phone

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var recyclerView: RecyclerView? = null
        private set

    var items: List<*> = emptyList<Any>()
        private set

    /**
     * Keyed by view type; a type with no entry falls back to placeholderRef in the lookup below.
     */
    private val viewCache = SparseArray<WeakReference<View>>()
    private val placeholderRef = WeakReference<View>(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType not handled by a subclass override reaches this and throws.
        throw IllegalArgumentException("Unknown viewType $viewType")
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        bindRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        bindRecyclerView(null)
    }

    fun submitItems(value: List<*>) {
        // Uses list equality, so an equal list, even a different instance, triggers no diff and no
        // notification.
        if (items != value) {
            // Every element of both lists must implement ListDiffCallback.DiffItem, or the
            // callback's casts throw.
            val callback = ListDiffCallback(items, value)
            val diff = DiffUtil.calculateDiff(callback)
            // items is replaced before dispatch so that notifications see the new count from
            // getItemCount.
            items = value
            diff.dispatchUpdatesTo(this)
        }
    }

    private fun bindRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView

        // On detach only the reference is cleared; the extension stays set on the old
        // RecyclerView.
        recyclerView ?: return

        recyclerView.setViewCacheExtension(object : RecyclerView.ViewCacheExtension() {
            override fun getViewForPositionAndType(
                recycler: RecyclerView.Recycler, position: Int, type: Int
            ): View? {
                // Returning null makes RecyclerView go on to its recycled pool or create a new
                // holder.
                return (viewCache[type] ?: placeholderRef).get()
            }
        })
    }
}
