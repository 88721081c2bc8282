package catalog

import javax.inject.Provider

/**
 * Провайдер сообщений об ошибках
 */
class ErrorMessages(
    private val connectionErrorProvider: Provider<String>,
    private val error: Provider<String>,
    private val noFindItemProvider: Provider<String>
) {
    // Получить сообщение об ошибке подключения
    fun getConnectionErrorMessage(): String {
        // Reads the provider on each call, so text resolves when requested, not at construction.
        return connectionErrorProvider.get()
    }

    // Получить сообщение о том, что элемент не найден
    fun getNoItemFoundMessage(): String {
        return noFindItemProvider.get()
    }

    // Получить сообщение об ошибке
    fun getErrorMessage(): String {
        return error.get()
    }
}
