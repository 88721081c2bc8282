/*
 * Opens the restaurant map fragment in the main activity, reusing an instance already registered
 * under the restaurant_map tag before creating a new one.
 */
package ru.talrolor.main

import androidx.fragment.app.FragmentActivity
import app.drawer.FragmentOpener
import ru.t1l.feature.restaurantmap.RestaurantMapFragment

class RestaurantMapOpener : FragmentOpener {

  override fun open(activity: FragmentActivity) {
    // Looking up by the same tag that is passed to replaceFragment lets repeated opens reuse one
    // instance; if the activity is not a MainActivity, nothing is opened.
    val fragment = activity.supportFragmentManager.findFragmentByTag("restaurant_map")
                   ?: RestaurantMapFragment.newInstance()

    (activity as? MainActivity)?.replaceFragment(fragment,
                                              "restaurant_map",
                                              true)
  }

}
