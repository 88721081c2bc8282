/*
 * Supplies error texts from injected providers; each getter calls get() again, so the text is
 * resolved at call time, not at construction.
 */
package app.di.order

import javax.inject.Provider

class ErrorMessages(
    private val connectionErrorProvider: Provider<String>,
    private val errorProvider: Provider<String>,
    private val noFindItemProvider: Provider<String>
) {
    fun getConnectionError() =
        connectionErrorProvider.get()

    fun getNoFindItem() =
        noFindItemProvider.get()

    fun getError(): String =
        errorProvider.get()
}
