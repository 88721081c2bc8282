package app.dispatch;

import kotlin.coroutines.Continuation;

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
    Object load(DispatchRequest request, Continuation continuation);

    /**
     * Загрузка данных по идентификатору.
     *
     * @param request запрос
     * @param itemId идентификатор
     * @param continuation continuation
     * @return результат
     */
    Object loadById(DispatchRequest request, long itemId, Continuation continuation);
}
