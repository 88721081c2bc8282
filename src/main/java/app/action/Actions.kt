/*
 * Groups action entries with the filter strings that come with them.
 */
package app.action

data class Actions(
	val filters: List<String>,
	val list: List<Action>
)
