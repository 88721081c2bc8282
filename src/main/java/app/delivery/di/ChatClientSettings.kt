package app.delivery.di

/**
 * Представление клиента
 * @param id идентификатор клиента
 * @param name отображаемое имя
 * @param phone номер телефона
 * @param hash hash клиента
 * @param trademark торговая марка
 */
internal data class ChatClientSettings(
    val id: String,
    val name: String,
    val phone: String,
    val hash: String,
    val trademark: String
)
