/*
 * Static setters that write a MenuPhoneFragment's errorModel, factory and router fields. Each
 * overwrites its field with the given value, none keeps state, and nothing checks for null or
 * fixes a call order.
 */
package app.decor;

import androidx.lifecycle.ViewModelProvider;

import context.ContextActions;

import error.ErrorModel;

import ru.t1l.feature.menu.phone.presentation.MenuPhoneFragment;

public abstract class MenuPhoneInjector {
    public static void injectMenuState(MenuPhoneFragment menuPhoneFragment, ErrorModel errorModel) {
        menuPhoneFragment.errorModel = errorModel;
    }

    public static void injectViewModelFactory(MenuPhoneFragment menuPhoneFragment, ViewModelProvider.Factory factory) {
        menuPhoneFragment.factory = factory;
    }

    public static void injectMenuRouter(MenuPhoneFragment menuPhoneFragment, ContextActions contextActions) {
        menuPhoneFragment.router = contextActions;
    }
}
