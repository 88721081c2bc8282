/*
 * Two Data Binding adapters let layout XML set a SwipeRefreshLayout's refresh listener and its
 * spinner state through the "refreshListener" and "isRefreshing" attributes.
 */
@file:JvmName("SwipeRefreshBindings")

package app.binding.order

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Задает слушатель обновления для [SwipeRefreshLayout].
 *
 */
@BindingAdapter("refreshListener")
fun SwipeRefreshLayout.setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
    setOnRefreshListener(listener)
}

@BindingAdapter("isRefreshing")
fun SwipeRefreshLayout.setRefreshing(isRefreshing: Boolean) {
    this.isRefreshing = isRefreshing
}
