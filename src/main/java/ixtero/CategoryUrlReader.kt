/*
 * Reads the "cat_url" string from a CategoryFragment's arguments, or null if absent.
 */
package ixtero

import ru.t1l.feature.dishlist.ui.category.CategoryFragment

class CategoryUrlReader {
    fun readCategoryUrl(fragment: CategoryFragment): String? {
        return fragment.arguments?.getString("cat_url")
    }
}
