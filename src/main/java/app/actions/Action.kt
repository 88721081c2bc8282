package app.actions

/**
 * sealed класс для команд по нажатию на кнопку
 */
sealed class Action {
    /**
     * The only command that carries data; the others are stateless singletons.
     */
    data class CallPhone(val phone: String) : Action()
    object Back : Action()
    object Refresh : Action()
    object Retry : Action()
    object Close : Action()
    object Logout : Action()
}
