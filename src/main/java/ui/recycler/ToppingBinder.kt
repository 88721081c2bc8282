/*
 * Binds toppings to a RecyclerView, reusing its MenuAdapter or installing a new one, and shows an
 * empty list when toppings is null.
 */
@file:JvmName("ToppingBinder")

package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.actions.InfoItemModel
import app.menu.ui.MenuAdapter

fun bindToppings(recyclerView: RecyclerView, toppings: List<InfoItemModel>?) {
    val adapter = recyclerView.adapter as? MenuAdapter ?: MenuAdapter().also {
        recyclerView.adapter = it
    }

    adapter.setItems(toppings.orEmpty())
}
