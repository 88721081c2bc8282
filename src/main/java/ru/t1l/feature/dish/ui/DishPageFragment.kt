/*
 * Reads a starting dish id, an optional list of dish ids, an optional category id and a url from
 * the fragment arguments, and shows the dishes as swipeable ViewPager pages opened at the starting
 * dish. The arguments are written by newInstance and parsed in onCreate. onViewCreated then turns
 * them into adapter items, where only the starting dish keeps its url.
 */
package ru.t1l.feature.dish.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.t1l.common.extension.dataBinding as viewBinding
import app.ids.DishLayoutIds
import app.ui.binding.ViewPagerLayoutBinding

class DishPageFragment : Fragment() {

    private var dishId: Int = 0
    private var dishIds: List<Int> = emptyList()
    private var categoryId: Int? = null
    private var dishUrl: String? = null

    private val binding: ViewPagerLayoutBinding by viewBinding(DishLayoutIds.dishPageFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the id falls back to 0.
        dishId = arguments?.getInt(ARG_DISH_ID) ?: 0
        // An absent or empty array gives a one-page list with just the starting dish, e.g. ids=[]
        // and dishId=7 give [7].
        dishIds = arguments?.getIntArray(ARG_DISH_IDS)?.takeIf { it.isNotEmpty() }?.toList() ?: listOf(dishId)
        // getInt returns 0 for a missing key, so containsKey is what keeps "no category" (null)
        // apart from category 0.
        categoryId = arguments?.takeIf { it.containsKey(ARG_CATEGORY_ID) }?.getInt(ARG_CATEGORY_ID)
        dishUrl = arguments?.getString(ARG_DISH_URL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: dishIds [3,7,9], dishId 7 and url "u" give items (3,null), (7,"u") and
        // (9,null); an id listed twice gets the url each time.
        val pagerItems = dishIds.map { DishPagerAdapter.DishPagerItem(it, if (it == dishId) dishUrl else null) }
        // childFragmentManager makes this fragment the owner of the page fragments.
        binding.viewPager.adapter = DishPagerAdapter(childFragmentManager, pagerItems, categoryId)
        // indexOfFirst picks the first page whose id matches the starting dish.
        binding.viewPager.currentItem = pagerItems.indexOfFirst { it.id == dishId }
    }

    companion object {
        private const val ARG_CATEGORY_ID = "cat_id"
        private const val ARG_DISH_ID = "dish_id"
        private const val ARG_DISH_URL = "dish_url"
        private const val ARG_DISH_IDS = "dish_ids"

        fun newInstance(dishId: Int, dishUrl: String?, ids: IntArray, categoryId: Int?): DishPageFragment {
            val args = Bundle().apply {
                putInt(ARG_DISH_ID, dishId)
                putString(ARG_DISH_URL, dishUrl)
                putIntArray(ARG_DISH_IDS, ids)
                // The category key is written only when non-null, which the containsKey check in
                // onCreate relies on.
                categoryId?.let { putInt(ARG_CATEGORY_ID, it) }
            }
            return DishPageFragment().apply {
                arguments = args
            }
        }
    }
}
