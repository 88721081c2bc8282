/*
 * Base for list screens bound to a SettingsViewModel, holding the included error layout binding
 * handed in by subclass constructors.
 */
package app.recycler;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;
import databinding.ErrorLayoutBinding;

public abstract class LoadableScreenBinding extends ViewDataBinding {
    public final ErrorLayoutBinding errorLayout;
    protected SettingsViewModel viewModel;

    /**
     * Implemented by the concrete binding, which stores the model and requests a rebind.
     */
    public abstract void setViewModel(SettingsViewModel settingsViewModel);

    protected LoadableScreenBinding(Object obj, View view, int i, ErrorLayoutBinding errorLayoutBinding) {
        super(obj, view, i);
        this.errorLayout = errorLayoutBinding;
    }
}
