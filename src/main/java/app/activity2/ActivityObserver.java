package app.activity2;

import android.app.Activity;

/**
 * Интерфейс слушателя событий жизненного цикла Activity.
 *
 */
public interface ActivityObserver {

    /**
     * Вызывается при создании Activity.
     *
     * @param activity activity
     */
    void onActivityCreated(Activity activity);

    /**
     * Вызывается при уничтожении Activity.
     *
     * @param activity activity
     */
    void onActivityDestroyed(Activity activity);

    /**
     * Вызывается при запуске Activity.
     *
     * @param activity activity
     */
    void onActivityStarted(Activity activity);
}
