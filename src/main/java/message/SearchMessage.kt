package message

/**
 * What the search screen is told to do by its view model.
 */
sealed class SearchMessage {
    /** Open the dish at this url. */
    data class Url(val url: String) : SearchMessage()
}
