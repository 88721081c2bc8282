/*
 * Backs RandomBase with the calling thread's ThreadLocalRandom, looked up on each access.
 * nextIntInRange excludes until and throws if from is not below until.
 */
package app.evtavia

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomBase() {

    override val random: Random
        get() = ThreadLocalRandom.current()

    public override fun nextIntInRange(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
}
