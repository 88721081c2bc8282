package app.model

// Результат: Error или Empty
sealed class Result {
    // Пустой результат
    object Empty : Result()

    // Ошибка с сообщением
    data class Error(val message: String) : Result()
}
