package app.dispatch;

import eb.d_2;

/**
 * Базовый интерфейс загрузки данных.
 *
 */
public interface Dispatcher {

    /**
     * Асинхронная загрузка данных.
     *
     * @param request запрос
     * @param continuation continuation
     * @return результат
     */
    Object load(DispatchRequest request, d_2 continuation);

    /**
     * Загрузка данных по идентификатору.
     *
     * @param request запрос
     * @param itemId идентификатор
     * @param continuation continuation
     * @return результат
     */
    Object loadById(DispatchRequest request, long itemId, d_2 continuation);
}
