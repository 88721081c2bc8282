/*
 * Holds one dish tag's id, display name, description and image.
 */
package app.dish4

data class Tag(
    val id: String,
    val name: String,
    val description: String,
    val image: String
)
