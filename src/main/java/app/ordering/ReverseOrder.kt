/*
 * Compares in descending order by swapping operands, and reversed yields NaturalOrder.
 */
package app.ordering

internal object ReverseOrder : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
