/*
 * Defines the one-off events that the page's view model sends to PageFragment, which sorts them by
 * subtype in its events observer. Each subclass writes its own value-based equals, hashCode and
 * toString over its constructor fields, so two events with equal fields are equal.
 */
package ru.t1l.feature.page.ui

import app.menu.items.DishItem
import app.list.ListItem

sealed class PageEvent {
    /**
     * The count text goes to the basket host, and the dish's isAdded flag is copied onto the
     * matching row in the adapter.
     */
    class AnimateAdding(val count: String, val item: DishItem) : PageEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnimateAdding) return false
            if (count != other.count) return false
            if (item != other.item) return false
            return true
        }

        override fun hashCode(): Int {
            // Fields are folded in declaration order with multiplier 31, matching the fields
            // compared in equals, so equal events hash equally.
            var result = count.hashCode()
            result = 31 * result + item.hashCode()
            return result
        }

        override fun toString(): String {
            return "AnimateAdding(count=$count, item=$item)"
        }
    }

    /**
     * The three values are handed unchanged to navigator.openDish.
     */
    class NavigateToDish(val id: Int, val categoryIds: List<Int>, val catId: Int) : PageEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToDish) return false
            if (id != other.id) return false
            // Lists compare by content, so two separately built lists with the same ids in the
            // same order count as equal.
            if (categoryIds != other.categoryIds) return false
            if (catId != other.catId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + categoryIds.hashCode()
            result = 31 * result + catId
            return result
        }

        override fun toString(): String {
            return "NavigateToDish(id=$id, categoryIds=$categoryIds, catId=$catId)"
        }
    }

    class UpdateFilterResult(val list: List<ListItem>) : PageEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateFilterResult) return false
            if (list != other.list) return false
            return true
        }

        override fun hashCode(): Int {
            return list.hashCode()
        }

        override fun toString(): String {
            return "UpdateFilterResult(list=$list)"
        }
    }

    /**
     * The list is private, so outside code cannot read it; it still takes part in equals and
     * hashCode.
     */
    class UpdateDishAtBasket(private val list: List<ListItem>) : PageEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateDishAtBasket) return false
            if (list != other.list) return false
            return true
        }

        override fun hashCode(): Int {
            return list.hashCode()
        }

        override fun toString(): String {
            return "UpdateDishAtBasket(list=$list)"
        }
    }
}
