/*
 * Static setters assigning a SettingsFragment's errorModel, factory and navigator fields. Each
 * overwrites its field with the given value, none keeps state, and there is no null check or
 * required order between them.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentLifecycleCallback;

import error.ErrorModel;

import ru.t1l.feature.settings.ui.SettingsFragment;

public abstract class SettingsInjector {
    public static void injectMenuState(SettingsFragment settingsFragment, ErrorModel errorModel) {
        settingsFragment.errorModel = errorModel;
    }

    public static void injectViewModelFactory(SettingsFragment settingsFragment, ViewModelProvider.Factory factory) {
        settingsFragment.factory = factory;
    }

    public static void injectSettingsState(SettingsFragment settingsFragment, FragmentLifecycleCallback fragmentLifecycleCallback) {
        settingsFragment.navigator = fragmentLifecycleCallback;
    }
}
