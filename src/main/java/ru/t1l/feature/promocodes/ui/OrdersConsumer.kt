/*
 * Pushes a resource's list into the adapter; a resource with null data leaves the current items
 * unchanged.
 */
package ru.t1l.feature.promocodes.ui

import app.adapters.ItemListAdapter
import app.state2.Resource
import promocode.PromoCodeModel

internal class OrdersConsumer(private val adapter: ItemListAdapter) {

    fun accept(resource: Resource<List<PromoCodeModel>>) {
        resource.data?.let { adapter.items = it }
    }

}
