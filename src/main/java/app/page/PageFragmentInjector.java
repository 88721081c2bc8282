package app.page;

import androidx.lifecycle.ViewModelProvider;

import app.list.MixedPageAdapter;

import error.ErrorModel;

import navigation.PageNavigator;

import ru.t1l.feature.page.ui.PageFragment;

/**
 * Инжектор зависимостей для {@link PageFragment}.
 *
 */
public abstract class PageFragmentInjector {
    /**
     * Устанавливает адаптер списка.
     *
     * @param fragment фрагмент
     * @param adapter  адаптер списка
     */
    public static void injectCoordinator(PageFragment fragment, MixedPageAdapter adapter) {
        // The field is assigned directly, and null is stored as given. A later call overwrites an
        // earlier value.
        fragment.adapter = adapter;
    }

    /**
     * Устанавливает модель ошибок.
     *
     * @param fragment фрагмент
     * @param model    модель ошибок
     */
    public static void injectTracker(PageFragment fragment, ErrorModel model) {
        // The field is assigned directly. A later call replaces the earlier model.
        fragment.errorModel = model;
    }

    /**
     * Устанавливает фабрику ViewModel.
     *
     * @param fragment фрагмент
     * @param factory  фабрика ViewModel
     */
    public static void injectViewModelFactory(PageFragment fragment, ViewModelProvider.Factory factory) {
        // The factory is only stored here, and nothing is created.
        fragment.factory = factory;
    }

    /**
     * Устанавливает навигатор.
     *
     * @param fragment  фрагмент
     * @param navigator навигатор
     */
    public static void injectRouter(PageFragment fragment, PageNavigator navigator) {
        // The field is assigned directly. Null is stored as given.
        fragment.navigator = navigator;
    }
}
