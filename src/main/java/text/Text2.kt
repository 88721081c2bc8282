package text

/**
 * Closed set of text values that each hold a string: EmptyText always holds the empty string,
 * while the other two take theirs from the caller.
 */
sealed class Text2(val value: String) {
    class PlainText(text: String) : Text2(text)

    class EmptyText : Text2("")

    class StaticText(text: String) : Text2(text)
}
