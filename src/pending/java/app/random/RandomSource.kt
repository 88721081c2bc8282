/*
 * Base for integer random generators: subclasses supply raw 32-bit values and bit draws, and
 * nextIntUntil and nextIntBetween turn these into evenly spread ints in a half-open range. The
 * Default companion forwards every call to an implementation chosen by the platform factory.
 */
package app.random

import platform.PlatformRandomFactory
import java.io.Serializable

abstract class RandomSource {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextRawInt(): Int

    open fun nextIntUntil(until: Int): Int {
        return nextIntBetween(0, until)
    }

    open fun nextIntBetween(from: Int, until: Int): Int {
        checkRangeBounds(from, until)
        val size = until - from
        return if (size > 0 || size == Int.MIN_VALUE) {
            var rv: Int
            // A power-of-two size takes fastLog2(size) bits directly: for 8, 8 and -8 equals 8, so
            // no rejection loop is needed.
            if (size and -size == size) { // size is a power of two
                rv = nextBits(fastLog2(size))
            } else {
                // A draw in [0, 2^31) that falls in the last incomplete multiple of size makes
                // bits - rv + size - 1 overflow, so it is redrawn; this keeps bits % size
                // unbiased.
                do { // rejection sampling
                    val bits = nextRawInt().ushr(1)
                    rv = bits % size
                } while (bits - rv + (size - 1) < 0)
            }
            from + rv

        } else {
            // Generate random ints until we get one in range
            var rnd: Int
            // Reached when until - from overflows to a negative value, as with from = -2e9 and
            // until = 2e9. Raw ints are drawn until one lands in range.
            do {
                rnd = nextRawInt()
            } while (rnd !in from until until)
            rnd
        }
    }

    companion object Default : RandomSource(), Serializable {

        private val defaultImpl: RandomSource = PlatformRandomFactory.implementations.defaultPlatformRandom()

        /**
         * writeReplace and this readResolve make a deserialized Default resolve back to the single
         * RandomSource companion.
         */
        private object DefaultSerialized : Serializable {
            private const val serialVersionUID: Long = 0L
            private fun readResolve(): Any = RandomSource
        }

        private fun writeReplace(): Any = DefaultSerialized

        override fun nextBits(bitCount: Int): Int {
            return defaultImpl.nextBits(bitCount)
        }

        override fun nextRawInt(): Int {
            return defaultImpl.nextRawInt()
        }

        override fun nextIntUntil(until: Int): Int {
            return defaultImpl.nextIntUntil(until)
        }

        override fun nextIntBetween(from: Int, until: Int): Int {
            return defaultImpl.nextIntBetween(from, until)
        }
    }

}
