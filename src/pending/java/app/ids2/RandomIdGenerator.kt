package app.ids2

import app.random.RandomSource
import app.random.RandomSourceFactory

internal class RandomIdGenerator {
    /**
     * Seeded once, at construction, from the wall clock.
     */
    private val generator: RandomSource = RandomSourceFactory.create(System.currentTimeMillis())

    fun nextId(): Int = generator.nextIntUntil(65534)

    companion object
}
