package app.navigation2;

import androidx.fragment.app.Fragment;

import app.deeplink.DeepLink;

/**
 * Маршрутизатор фрагментов.
 *
 */
public interface FragmentRouter {

    /**
     * Привязывает маршрутизатор к фрагменту.
     *
     * @param fragment фрагмент
     * @param deepLink диплинк
     */
    void attachTo(Fragment fragment, DeepLink deepLink);

    /**
     * Отвязывает маршрутизатор от фрагмента.
     *
     * @param fragment фрагмент
     */
    void detachFrom(Fragment fragment);
}
