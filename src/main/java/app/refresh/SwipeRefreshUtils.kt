/*
 * Java-visible static helpers that pass a refresh listener or the spinner state straight to a
 * SwipeRefreshLayout.
 */
package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object SwipeRefreshUtils {

    // Назначает слушатель события pull-to-refresh
    @JvmStatic
    fun setRefreshListener(layout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) {
        layout.setOnRefreshListener(listener)
    }

    // Устанавливает состояние анимации обновления
    @JvmStatic
    fun setRefreshing(layout: SwipeRefreshLayout, refreshing: Boolean) {
        // true shows the refresh spinner, false hides it.
        layout.isRefreshing = refreshing
    }
}
