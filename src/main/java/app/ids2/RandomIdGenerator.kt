/*
 * Produces pseudo-random integer ids from 0 to 65533 inclusive, seeded with the construction time.
 */
package app.ids2

import kotlin.random.Random

internal class RandomIdGenerator {
    private val generator: Random = Random(System.currentTimeMillis())

    fun nextId(): Int = generator.nextInt(65534)

    companion object
}
