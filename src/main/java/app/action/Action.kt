/*
 * Holds one action entry: an identifier, an image, type tags and a URL.
 */
package app.action

data class Action(
	val id: String,
	val image: String,
	val type: List<String>,
	val url: String
)
