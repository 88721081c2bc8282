package app.pushorder.di

import ru.t1l.feature.pushorder.OrderActivity

/**
 * Инструмент, который умеет доставать параметры экрана подтверждения заказа из его интента
 */
class OrderIntentReader {

    /** Всегда возвращает true */
    fun isEnabled() = true

    /**
     * Достаёт идентификатор заказа из интента, по умолчанию 0
     */
    fun readOrderId(activity: OrderActivity): Long = activity.intent.getLongExtra("id", 0L)

    /**
     * Достаёт hash заказа из интента, при его отсутствии пустую строку
     */
    fun readHash(activity: OrderActivity): String = activity.intent.getStringExtra("hash") ?: ""
}
