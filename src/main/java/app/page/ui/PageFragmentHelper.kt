/*
 * Reads page settings from a PageFragment's arguments bundle, falling back to defaults when the
 * bundle or key is missing. It also fetches the current sort value from a ResultViewModel scoped
 * to the activity, so fragments of one activity see the same value. It then builds the view holder
 * factories for title, content, category header, dish list and image rows, each tied to its own
 * layout.
 */
package app.page.ui

import app.list.ViewHolderFactory
import android.text.method.MovementMethod
import androidx.lifecycle.ViewModelProvider
import app.page.factory.ContentViewHolderFactory
import app.page.factory.DishHeaderHolderFactory
import app.page.factory.DishItemViewHolderFactory
import app.page.factory.ImageViewHolderFactory
import app.page.factory.TitleViewHolderFactory
import menu.SortOrder as OrderType
import app.page.ResultViewModel
import ru.ollis.R
import ru.t1l.feature.page.ui.PageFragment

class PageFragmentHelper {

    fun getPageUrl(fragment: PageFragment): String {
        // A missing bundle or key gives an empty string, not null, so callers must treat "" as "no
        // value".
        return fragment.arguments?.getString("tag_page_url")
            ?: ""
    }

    fun getPageTag(fragment: PageFragment): String {
        return fragment.arguments?.getString("tag_page")
            ?: ""
    }

    fun isSmallContent(fragment: PageFragment): Boolean {
        return fragment.arguments?.getBoolean("tag_page_small_content")
            ?: false
    }

    fun getContentState(fragment: PageFragment): OrderType? {
        // The cast is unchecked at compile time, so a non-null value of another type throws
        // ClassCastException here; a null value passes through as null.
        return ViewModelProvider(fragment.requireActivity()).get(ResultViewModel::class.java).data.value as OrderType?
    }

    fun isNotWasabi(): Boolean {
        return !"google".contains("wasabi")
    }

    fun isCheckSnapshotOnResume(fragment: PageFragment): Boolean {
        // Defaults to true both when the key is absent and when the fragment has no arguments at
        // all.
        return fragment.arguments?.getBoolean("tag_page_check_snapshot_on_resume", true) ?: true
    }

    fun createTitleItem(): ViewHolderFactory = TitleViewHolderFactory(R.layout.page_title_item)

    fun createContentItem(movementMethod: MovementMethod): ViewHolderFactory =
        ContentViewHolderFactory(R.layout.page_content_item, movementMethod)

    fun createCategoryHeader(): ViewHolderFactory = DishHeaderHolderFactory(R.layout.page_category_header_layout)

    fun createCategoryDishList(): ViewHolderFactory =
        DishItemViewHolderFactory(R.layout.page_category_dish_list_item_layout)

    fun createImageItem(): ViewHolderFactory = ImageViewHolderFactory(R.layout.page_image_item)
}
