/*
 * Pairs a segmentation with a segment; the empty companion object lets extension functions be
 * attached to the type itself.
 */
package experiments

data class CustomerSegmentationInApp(
    val segmentation: String,
    val segment: String
) {
    companion object
}
