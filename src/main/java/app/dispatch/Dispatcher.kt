package app.dispatch

import app.data.region.Shop

/**
 * Базовый интерфейс загрузки данных.
 *
 */
interface Dispatcher {

    /**
     * Асинхронная загрузка данных.
     *
     * @param request запрос
     * @param continuation continuation
     * @return результат
     */
    suspend fun load(request: Coordinates): String?

    /**
     * Загрузка данных по идентификатору.
     *
     * @param request запрос
     * @param itemId идентификатор
     * @param continuation continuation
     * @return результат
     */
    suspend fun loadById(request: Coordinates, time: Long): Shop?
}
