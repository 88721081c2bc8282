package app.callback;

/**
 * Интерфейс обратных вызовов.
 *
 */
public interface ActionCallbacks {

    /**
     * Запускает.
     */
    void start();

    /**
     * Останавливает.
     */
    void stop();

    /**
     * Обновляет данные.
     */
    void refresh();

    /**
     * Освобождает ресурсы.
     */
    void release();
}
