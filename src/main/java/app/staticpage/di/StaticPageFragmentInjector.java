/*
 * Sets fields on a StaticPageFragment for member injection. injectPresenter stores an ErrorModel
 * in errorModel, injectViewModelFactory stores the ViewModelProvider.Factory and
 * injectMovementMethod stores the MovementMethod. Each is a plain field assignment with no checks.
 */
package app.staticpage.di;

import android.text.method.MovementMethod;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;

import ru.t1l.feature.staticpage.ui.StaticPageFragment;

public abstract class StaticPageFragmentInjector {
    public static void injectPresenter(StaticPageFragment staticPageFragment, ErrorModel errorModel) {
        staticPageFragment.errorModel = errorModel;
    }

    public static void injectViewModelFactory(StaticPageFragment staticPageFragment, ViewModelProvider.Factory factory) {
        staticPageFragment.factory = factory;
    }

    public static void injectMovementMethod(StaticPageFragment staticPageFragment, MovementMethod movementMethod) {
        staticPageFragment.movementMethod = movementMethod;
    }
}
