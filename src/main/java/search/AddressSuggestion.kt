package search

/**
 * One suggestion: the full address and its short form.
 */
data class AddressSuggestion(val name: String, val shortName: String)
