/*
 * Orders Sortable items by price or weight; negative results put the first item first.
 */
package menu

enum class SortOrder {
    BY_POPULARITY, BY_WEIGHT, BY_PRICE_ASC, BY_PRICE_DSC;


    interface Sortable {
        val price: Int
        val weight: Int
    }

    fun sort(s1: Sortable, s2: Sortable): Int = sort(s1.price, s1.weight, s2.price, s2.weight)
    fun sort(price1: Int, weight1: Int, price2: Int, weight2: Int): Int {
        return when (this) {
            // Weights 500 and 300 give -200, so heavier items come first.
            BY_WEIGHT -> weight2 - weight1
            BY_POPULARITY -> 0
            BY_PRICE_ASC -> price1 - price2
            BY_PRICE_DSC -> price2 - price1
        }
    }

}
