/*
 * Reads the dish id and URL from a DishFragment's argument bundle; the id falls back to 0 when
 * arguments or its key are missing.
 */
package app.dish5

import ru.t1l.feature.dish.ui.DishFragment

class DishArguments{

    fun getDishId(fragment: DishFragment): Int{
        return fragment.arguments?.getInt(KEY_DISH_ID, 0) ?: 0
    }

    fun getDishUrl(fragment: DishFragment): String?{
        return fragment.arguments?.getString(KEY_DISH_URL)
    }


    companion object{
        private const val KEY_DISH_ID = "dish_id"
        private const val KEY_DISH_URL = "dish_url"
    }
}
