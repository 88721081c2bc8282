/*
 * Bundles a title, a list of ListItem rows and an optional category that may be null.
 */
package app.model3

import app.list.ListItem

data class Model(
    val titleModel: TitleModel,
    val items: List<ListItem>,
    val categoryModel: CategoryModel?,
)
