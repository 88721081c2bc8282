/*
 * Compares comparables in ascending order, and reversed yields ReverseOrder.
 */
package app.ordering

internal object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
