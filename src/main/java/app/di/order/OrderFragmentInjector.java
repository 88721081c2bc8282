/*
 * Static setters that write collaborators straight into OrderFragment's fields: the dialog helper,
 * the error model, the view model factory and the navigator. Each method overwrites one field with
 * no null check. The fragment's fields must therefore be visible to this package, and they stay
 * null until the matching method has run.
 */
package app.di.order;

import androidx.lifecycle.ViewModelProvider;

import dialogs.AlertDialogHelper;

import error.ErrorModel;

import ordernav.OrderNavigator;

import ru.t1l.feature.profile.order.ui.OrderFragment;

public abstract class OrderFragmentInjector {
    public static void injectNavigator(OrderFragment instance, AlertDialogHelper navigator) {
        instance.dialog = navigator;
    }

    public static void injectFormatter(OrderFragment instance, ErrorModel formatter) {
        instance.errorModel = formatter;
    }

    public static void injectViewModelFactory(OrderFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }

    public static void injectTracker(OrderFragment instance, OrderNavigator tracker) {
        instance.navigator = tracker;
    }
}
