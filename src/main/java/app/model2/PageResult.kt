package app.model2

/**
 * A loaded page: its title and its blocks in page order.
 */
data class PageResult(
    val title: String,
    val blocks: List<PageBlock>
)
