package app.menu.data

import java.util.Random

sealed class WeightedPicker {
    companion object {
        /**
         * Throws IllegalStateException on an empty list. A total weight of 0 or less keeps the
         * first item.
         */
        fun pick(list: List<WeightedItem>): WeightedItem {
            var result: WeightedItem = list.firstOrNull() ?: throw IllegalStateException("Empty list")
            // Pairs of cumulative weight and item
            val ranges = mutableListOf<Pair<Int, WeightedItem>>()
            // Weights 2, 3 and 5 give cumulative bounds 2, 5 and 10. The first bound above the
            // random value (0 to 9) wins.
            list.map { it.weight }
                .runningReduce { acc, weight -> acc + weight }.zip(list)
                .forEach {
                    ranges.add(it)
                }
            val max = ranges.last().first
            val randomWeight = Random().nextInt(max.coerceAtLeast(1))
            ranges.firstOrNull { it.first > randomWeight }?.let {
                result = it.second
            }
            return result
        }
    }

    interface WeightedItem {
        val weight: Int
    }
}
