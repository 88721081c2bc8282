package app.callback2

import core.pair.IntPair

/**
 * Single-method callback that takes a d_2 and returns an untyped result.
 */
interface Handler2 {
	suspend fun handle(): IntPair
}
