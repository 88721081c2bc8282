/*
 * Exposes a list of kits as a data-binding ObservableList and mirrors it into the cart's extras,
 * one SimpleBasketItem per kit at the same position. addAll replaces both lists and reports a
 * whole-list change. removeAt drops the same index from both lists and reports a one-item removal;
 * remove reaches it through removeKit. No other list method changes the kits, and reads and
 * iterators work on the current list or copies of it. incrementItem and decrementItem change
 * counts in the cart extras and pass a weight back to the caller depending on how the new count
 * compares with extraPrice.
 */
package basket.adapter

import androidx.databinding.ObservableList
import app.basket2.CartModel
import app.basket2.SimpleBasketItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import order.Kit
import kotlin.coroutines.CoroutineContext

class AvailableKitsAdapter(private val basket: CartModel) : ObservableList<Kit>, CoroutineScope {

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * The list is only ever reassigned to a new list, in addAll and removeAt. kits[i] must stay
     * matched with basket.extras[i].
     */
    private var kits: List<Kit> = emptyList()

    /**
     * Callbacks are kept in registration order. The same callback can be added twice and is then
     * notified twice.
     */
    private val listeners = mutableListOf<ObservableList.OnListChangedCallback<out ObservableList<Kit>>>()



    override fun add(element: Kit) = addKit(element)

    override fun add(index: Int, element: Kit) = insertKit(index, element)

    override fun addAll(elements: Collection<Kit>): Boolean {
        kits = elements.toList()

        // Rebuilds the extras from scratch in kit order, which keeps positions aligned for
        // removeAt and for the increment and decrement methods.
        basket.extras = kits.map { item ->
            item.toKitItem()
        }
        // The whole list is reported as changed, so observers pick up the new size. No insert or
        // remove events are sent.
        listeners.forEach { kitObservableListOnListChangedCallback ->
            (kitObservableListOnListChangedCallback as ObservableList.OnListChangedCallback<ObservableList<Kit>>).onChanged(this)
        }
        return true
    }

    override fun addAll(index: Int, elements: Collection<Kit>) = false

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<Kit>>) {
        listeners.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<Kit>>) {
        // Removes only the first matching registration. An unknown callback gives index -1, and
        // nothing happens.
        listeners.indexOf(callback).takeIf { it > -1 }?.let { listeners.removeAt(it) }
    }

    override val size: Int
        get() = getItemCount()

    override fun contains(kit: Kit) = containsKit(kit)

    override fun containsAll(elements: Collection<Kit>) = kits.containsAll(elements)

    override fun clear() {}

    override fun get(index: Int) = kits[index]

    override fun indexOf(kit: Kit) = indexOfKit(kit)

    override fun isEmpty() = kits.isEmpty()

    /**
     * Iterates a copy, so removing through the iterator leaves the adapter and the cart untouched.
     */
    override fun iterator(): MutableIterator<Kit> = kits.toMutableList().listIterator()

    override fun lastIndexOf(kit: Kit) = lastIndexOfKit(kit)

    override fun listIterator(): MutableListIterator<Kit> = kits.toMutableList().listIterator()

    override fun listIterator(index: Int): MutableListIterator<Kit> {
        return kits.toMutableList().listIterator(index)
    }

    override fun remove(kit: Kit) = removeKit(kit)

    override fun removeAll(elements: Collection<Kit>) = false

    override fun removeAt(index: Int): Kit {
        // An out-of-range index throws here, before either list or any listener is touched.
        val removed = kits[index]
        kits = kits.filterIndexed { i, _ -> i != index }
        // Removes by position from the extras too, relying on the alignment set up in addAll. For
        // example, removing index 1 of three kits drops extras[1] and moves the former extras[2]
        // to index 1.
        basket.extras = basket.extras.filterIndexed { i, _ -> i != index }
        listeners.forEach { kitObservableListOnListChangedCallback ->
            (kitObservableListOnListChangedCallback as ObservableList.OnListChangedCallback<ObservableList<Kit>>).onItemRangeRemoved(this, index, 1)
        }
        return removed
    }

    override fun retainAll(elements: Collection<Kit>) = false

    override fun set(index: Int, element: Kit) = setKit(index, element)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Kit> = kits.subList(fromIndex, toIndex).toMutableList()

    fun addKit(kit: Kit): Boolean {
        return false
    }

    fun insertKit(index: Int, kit: Kit) {}

    fun containsKit(kit: Kit) = kit in kits

    fun indexOfKit(kit: Kit) = kits.indexOf(kit)

    fun lastIndexOfKit(kit: Kit) = kits.indexOf(kit)

    fun getItemCount() = kits.size

    fun removeKit(kit: Kit): Boolean {

        val indexOfKit = kits.indexOf(kit)
        if (indexOfKit < 0) return false

        removeAt(indexOfKit)
        return true
    }

    fun setKit(i: Int, kit: Kit): Kit {

        return kit
    }


    /**
     * Adds one more of the extra at idx through the cart, then reads the entry at idx again so the
     * check sees the count after addExtra. If that count is above extraPrice, e.g. 3 against 2,
     * updatePrice gets the weight of the entry read before the add.
     */
    fun incrementItem(idx: Int, updatePrice: (weight: Int) -> Unit) {
        val item = basket.extras[idx]
        basket.addExtra(item)

        val shouldUpdatePrice = basket.extras[idx].count > basket.extras[idx].extraPrice
        if (shouldUpdatePrice) {
            updatePrice(item.weight)
        }
    }

    /**
     * Does nothing when the count is 0 or below. After decrementExtra, the check uses >= where
     * incrementItem uses >, so a resulting count of 2 with extraPrice 2 still calls updatePrice,
     * while 1 does not.
     */
    fun decrementItem(idx: Int, updatePrice: (weight: Int) -> Unit) {
        val item = basket.extras[idx]
        if (item.count > 0) {
            basket.decrementExtra(item)
            if (basket.extras[idx].count >= basket.extras[idx].extraPrice){
                updatePrice(item.weight)
            }
        }
    }

    /**
     * Strings for id, count or totalPrice that do not parse as integers, such as "12a", become 0.
     * maxFreeCount goes in as the price argument, and the kit's own price is passed as the named
     * weight.
     */
    private fun Kit.toKitItem(): SimpleBasketItem {
        val id = this.id.toIntOrNull() ?: 0
        val name = this.name
        val price = this.maxFreeCount
        val count = this.count.toIntOrNull() ?: 0
        val weight = this.totalPrice.toIntOrNull() ?: 0

        return SimpleBasketItem(id, name, price, weight, count, weight = this.price)
    }

    override fun toString(): String {
        return "AvailableKitsListAdapter(basket=$basket)"
    }

    /**
     * Equality and hashCode depend on the cart alone, so two adapters over the same cart are equal
     * whatever kits they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableKitsAdapter) return false

        if (basket != other.basket) return false

        return true
    }

    override fun hashCode(): Int {
        return basket.hashCode()
    }
}
