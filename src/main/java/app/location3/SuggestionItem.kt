package app.location3

/**
 * A row of a suggestion list: its title and what a tap on it does.
 */
data class SuggestionItem(val title: String, val action: () -> Unit)
