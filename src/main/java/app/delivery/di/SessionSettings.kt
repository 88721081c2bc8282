package app.delivery.di

/**
 * Настройки сеанса чата
 * @param account учётная запись
 * @param location локация
 * @param title заголовок
 */
internal data class SessionSettings(
    val account: String,
    val location: String,
    val title: String
) {
    companion object {
        /**
         * In this preset, location and title share the same value.
         */
        val DEFAULT = SessionSettings("YOUR_ACCOUNT_NAME", "DemoShop", "DemoShop")
    }
}
