/*
 * Describes an A/B test by an id, optional minimum and maximum versions, a salt and its variants.
 * Each variant has a kind, lower and upper bounds, and a list of inapps.
 */
package experiments

data class ABTest(
    val id: String,
    val minVersion: Int?,
    val maxVersion: Int?,
    val salt: String,
    val variants: List<Variant>
) {
    data class Variant(
        val id: String,
        val type: String,
        val kind: VariantKind,
        val lower: Int,
        val upper: Int,
        val inapps: List<String>
    ) {
        enum class VariantKind {
            ALL,
            CONCRETE
        }
    }
}
