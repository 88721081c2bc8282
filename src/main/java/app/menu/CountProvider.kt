package app.menu

/**
 * Gives the text of the basket badge.
 */
interface CountProvider {
    fun getCount(): String
}
