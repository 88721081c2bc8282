/*
 * Adapts the imported banner source to ClearableStore by forwarding clear and isEmpty unchanged.
 */
package app.cache

import app.splash2.ClearableStore
import app.start.source.StartBannerSource as ClearableSource

class SourceWrapper(private val source: ClearableSource) : ClearableStore {
    override fun clear() = source.clear()

    override fun isEmpty() = source.isEmpty()
}
