/*
 * Presents the cart's items as Order rows for data binding, rebuilding every row from basket.items
 * and the latest price list on each read instead of storing rows. Row i takes its price from
 * prices[i] when that exists and from the item's subtotal otherwise. Count changes go through the
 * add and cancel use cases and then send a change or removal event to every registered callback,
 * and setPrices reports a change for all rows. removeRow, removeAll and setRow remove from
 * basket.items directly.
 */
package basket.adapter

import androidx.databinding.ObservableList
import app.basket2.BasketAddTracker
import app.basket2.CartModel
import app.basket2.OrderTracker
import app.phone.RubleFormatter
import order.Order2 as Order
import ru.t1l.feature.basket.checkout.domen.model.BasketItem

class BasketListAdapter(
    private val basket: CartModel,
    private val addToCartUseCase: BasketAddTracker,
    private val removeFromCartUseCase: OrderTracker
) :
    ObservableList<Order> {

    /**
     * Prices are matched to basket.items by position, not by item. The list may be shorter or
     * longer than the item list.
     */
    private var prices: List<BasketItem> = emptyList()
    private val listeners = mutableListOf<ObservableList.OnListChangedCallback<out ObservableList<Order>>>()

    override fun add(element: Order) = addRow(element)

    override fun add(index: Int, element: Order) = insertRow(index, element)

    override fun addAll(index: Int, elements: Collection<Order>) = false

    override fun addAll(elements: Collection<Order>) = false

    override fun addOnListChangedCallback(
        callback: ObservableList.OnListChangedCallback<out ObservableList<Order>>
    ) {
        listeners.add(callback)
    }

    override fun removeOnListChangedCallback(
        callback: ObservableList.OnListChangedCallback<out ObservableList<Order>>
    ) {
        listeners.indexOf(callback).takeIf { it > -1 }?.let { listeners.removeAt(it) }
    }

    override val size: Int
        get() = getItemCount()

    override fun contains(element: Order) = containsRow(element)

    override fun containsAll(elements: Collection<Order>) =
        buildRows().containsAll(elements)

    /**
     * Empties the cart through CartModel, and no callback is notified.
     */
    override fun clear() {
        basket.clear()
    }

    override fun get(index: Int) = buildRows()[index]

    override fun indexOf(element: Order) = indexOfRow(element)

    override fun isEmpty() = buildRows().isEmpty()

    /**
     * Iterates a fresh snapshot, so removals through the iterator do not reach the cart.
     */
    override fun iterator(): MutableIterator<Order> = buildRows().toMutableList().listIterator()

    override fun lastIndexOf(element: Order) = lastIndexOfRow(element)

    override fun listIterator(): MutableListIterator<Order> =
        buildRows().toMutableList().listIterator()

    override fun listIterator(index: Int): MutableListIterator<Order> =
        buildRows().toMutableList().listIterator(index)

    override fun remove(element: Order) = removeRow(element)

    override fun removeAll(elements: Collection<Order>): Boolean {
        var anyRemoved = false
        // Rows are rebuilt for every element, so indices reflect earlier removals: removing [A, B]
        // from rows [A, B, C] takes index 0 twice. Callbacks are not notified here.
        elements.forEach { element ->
            val idx = buildRows().indexOf(element)
            if (idx >= 0) {
                basket.items.removeAt(idx)
                anyRemoved = true
            }
        }
        return anyRemoved
    }

    override fun removeAt(index: Int): Order {
        // The row is built before cancelOrder runs, so the caller gets it as it looked beforehand.
        // An out-of-range index throws here, before anything else happens.
        val row = buildRows()[index]
        val item = basket.items[index]
        // Removal from the cart is left to the cancel use case, since this method itself never
        // touches basket.items.
        removeFromCartUseCase.cancelOrder(item)
        listeners.forEach { listener ->
            (listener as ObservableList.OnListChangedCallback<ObservableList<Order>>)
                .onItemRangeRemoved(this, index, 1)
        }
        return row
    }

    override fun retainAll(elements: Collection<Order>) = false

    override fun set(index: Int, element: Order) = setRow(index, element)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Order> =
        buildRows().subList(fromIndex, toIndex).toMutableList()


    fun addRow(row: Order): Boolean {
        return false
    }

    fun insertRow(index: Int, row: Order) {}

    fun containsRow(row: Order): Boolean {
        return buildRows().contains(row)
    }

    fun indexOfRow(row: Order): Int {
        return buildRows().indexOf(row)
    }

    fun getItemCount(): Int {
        return buildRows().size
    }

    fun lastIndexOfRow(row: Order): Int {
        return buildRows().indexOf(row)
    }

    fun removeRow(row: Order): Boolean {
        val index = buildRows().indexOf(row)
        val removed = if (index >= 0) {
            basket.items.removeAt(index)
            true
        } else {
            false
        }
        // Notifies only after a real removal, using the index the row had before it was removed.
        if (removed) listeners.forEach { listener ->
            (listener as ObservableList.OnListChangedCallback<ObservableList<Order>>)
                .onItemRangeRemoved(this, index, 1)
        }
        return removed
    }

    // Removes the basket item at the index instead of replacing it
    fun setRow(index: Int, row: Order): Order {
        basket.items.removeAt(index)
        return row
    }

    /**
     * Every row's price may change, so the whole range is reported as changed, sized from the
     * current items.
     */
    fun setPrices(prices: List<BasketItem>) {
        this.prices = prices
        listeners.forEach { listener ->
            (listener as ObservableList.OnListChangedCallback<ObservableList<Order>>)
                .onItemRangeChanged(this, 0, buildRows().size)
        }
    }

    fun incrementItem(idx: Int) {
        if (isValidIndex(idx)) {
            val item = basket.items[idx]
            addToCartUseCase.add(item)
            notifyItemChanged(idx)
        }
    }

    fun decrementItem(idx: Int) {
        if (isValidIndex(idx)) {
            val item = basket.items[idx]
            // A count above 1 is cancelled in place and reported as a change. A count of 1 or less
            // removes the whole row and reports a removal instead.
            if (item.count > 1) {
                removeFromCartUseCase.cancelOrder(item)
                notifyItemChanged(idx)
            } else {
                removeLocalAt(idx)
            }
        }
    }

    fun removeLocalAt(index: Int) {
        if (isValidIndex(index)) {
            removeAt(index)
        }
    }

    private fun isValidIndex(index: Int): Boolean {
        // Bounds are checked against basket.count: with a count of 3, indices 0 to 2 pass, and -1
        // or 3 are ignored.
        return index in 0 until basket.count
    }

    private fun notifyItemChanged(index: Int) {
        listeners.forEach { listener ->
            (listener as ObservableList.OnListChangedCallback<ObservableList<Order>>)
                .onItemRangeChanged(this, index, 1)
        }
    }

    /**
     * Each call maps the whole cart, so calling get inside a loop costs a full rebuild per index.
     */
    private fun buildRows(): List<Order> {
        return basket.items.mapIndexed { index, item ->
            val priceValue = if (index < prices.size) {
                val priceItem = prices[index]
                priceItem.price + priceItem.toppingsPrice
            } else {
                item.subtotal
            }
            Order(
                name = item.name,
                desc = item.category,
                count = item.count.toString(),
                price = RubleFormatter.formatWhole(priceValue),
                image = item.imageUrl
                   )
        }
    }

    override fun toString(): String {
        return "BasketListAdapter(basket=$basket, addToCartUseCase=$addToCartUseCase, removeFromCartUseCase=$removeFromCartUseCase)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketListAdapter) return false

        if (basket != other.basket) return false
        if (addToCartUseCase != other.addToCartUseCase) return false
        if (removeFromCartUseCase != other.removeFromCartUseCase) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal adapters get equal hashes.
     */
    override fun hashCode(): Int {
        return (basket.hashCode() * 31 + addToCartUseCase.hashCode()) * 31 + removeFromCartUseCase.hashCode()
    }

}
