/*
 * Serves random from RandomHolder.get() on each access instead of storing one instance.
 */
package app.random

import java.util.Random

internal class JvmRandom: RandomBase() {

    private val randomHolder = RandomHolder()

    override val random: Random
        get() = randomHolder.get()
}
