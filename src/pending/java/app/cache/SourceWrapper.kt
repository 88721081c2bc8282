package app.cache

import app.splash2.ClearableStore

/**
 * Adapts a ClearableSource to ClearableStore by passing both calls straight through.
 */
class SourceWrapper(private val source: ClearableSource) : ClearableStore {
    override fun clear() = source.clear()

    override fun isEmpty() = source.isEmpty()
}
