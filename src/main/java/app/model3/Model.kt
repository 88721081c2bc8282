package app.model3

/**
 * Equality compares the items list element by element, as List equality does.
 */
data class Model(
    val titleModel: TitleModel,
    val items: List<Any>,
    val categoryModel: CategoryModel?,
)
