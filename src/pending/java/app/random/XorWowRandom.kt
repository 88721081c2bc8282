/*
 * Xorwow generator: five xorshift state words plus an addend counter. Each step advances the
 * counter by a constant and adds it to the xorshift output, and init discards early outputs before
 * use.
 */
package app.random

import java.io.Serializable

class XorWowRandom internal constructor(
    x: Int,
    y: Int,
    z: Int,
    w: Int,
    v: Int,
    addend: Int
) : RandomSource(), Serializable {

    /**
     * x is seed1 and v is its bitwise inverse, so one of them is always nonzero, and the
     * zero-state check in init cannot fail from this constructor.
     */
    internal constructor(
        seed1: Int,
        seed2: Int
    ) : this(
        x = seed1,
        y = seed2,
        z = 0,
        w = 0,
        v = seed1.inv(),
        addend = (seed1 shl 10) xor (seed2 ushr 4)
    )

    private var x: Int
    private var y: Int
    private var z: Int
    private var w: Int
    private var v: Int
    private var addend: Int

    init {
        this.x = x
        this.y = y
        this.z = z
        this.w = w
        this.v = v
        this.addend = addend
        if ((x or y or z or w or v) == 0) {
            throw IllegalArgumentException("Initial state must have at least one non-zero element.")
        }
        // Discards 64 outputs so that states from similar seeds drift apart before the first value
        // is returned.
        for (i in 0 until 64) nextRawInt()
    }

    override fun nextBits(bitCount: Int): Int {
        return takeUpperBits(nextRawInt(), bitCount)
    }

    override fun nextRawInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1) xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return t + addend
    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
