/*
 * Holds a page's title and content as two immutable strings.
 */
package app.page2

data class StaticPage(
    val title: String,
    val content: String
)
