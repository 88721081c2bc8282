/*
 * Static setters writing a PhoneActionListFragment's errorModel, factory and router fields. Each
 * overwrites its field with the given value, none keeps state, and nothing checks for null or
 * demands a particular order of calls.
 */
package app.ui.actionlist;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;

import listeners.Launcher;

import ru.t1l.feature.actionlist.ui.phone.PhoneActionListFragment;

public abstract class PhoneActionListInjector {
    public static void injectMenuState(PhoneActionListFragment phoneActionListFragment, ErrorModel errorModel) {
        phoneActionListFragment.errorModel = errorModel;
    }

    public static void injectViewModelFactory(PhoneActionListFragment phoneActionListFragment, ViewModelProvider.Factory factory) {
        phoneActionListFragment.factory = factory;
    }

    public static void injectActionListState(PhoneActionListFragment phoneActionListFragment, Launcher launcher) {
        phoneActionListFragment.router = launcher;
    }
}
