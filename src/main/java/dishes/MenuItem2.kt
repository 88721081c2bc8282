/*
 * Models the dish list rows as a sealed hierarchy, where Dish2 carries a dish's data together with
 * its count and its click and count callbacks. isSameItem tells the list diff whether two rows are
 * the same dish. Data-class equality tells it whether that row's content changed.
 */
package dishes


sealed class MenuItem2 {

    abstract fun isSameItem(item: MenuItem2): Boolean

    abstract class Marker

    sealed class Group : MenuItem2()

    data class Dish2(
        val id: Int,
        val name: String,
        val desc: String,
        val image: String,
        val price: Int,
        val weight: Int,
        val volume: Int,
        val catId: Int,
        var isAdded: Boolean,
        val count: Int,
        val tags: List<String>,
        val onCountUp: () -> Unit,
        val onCountDown: () -> Unit,
        val onClick: () -> Unit,
        val isStop: Boolean,
    ) : MenuItem2() {

        override fun isSameItem(item: MenuItem2): Boolean {
            // Only identity and display fields are compared, not count, isAdded, volume, tags or
            // the callbacks. A count change therefore updates the same row, while a price or stop
            // change makes it a different item.
            return item is Dish2 && id == item.id && name == item.name && desc == item.desc && image == item.image && price == item.price && weight == item.weight && catId == item.catId && (isStop == item.isStop)
        }

        override fun toString(): String {
            return "Dish(id=$id, name=$name, desc=$desc, image=$image, price=$price, weight=$weight, volume=$volume, catId=$catId, isAdded=$isAdded, count=$count, tags=$tags, onCountUp=$onCountUp, onCountDown=$onCountDown, onClick=$onClick, isStop=$isStop)"
        }
    }

    sealed class Section : MenuItem2()

    /** Row models of the search layouts other than the dish card; the search list shows none. */
    class Spacer

    class ItemTag

    class Divider
}
