package app.model

interface SuspendAction {
    /**
     * This is the only abstract method, so a lambda can implement this interface.
     */
    suspend fun execute()
}
