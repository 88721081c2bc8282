/*
 * Abstract base holding the action panel's views and its presenter variable. A subclass maps the
 * views and passes them into this constructor, then binds the presenter to them.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import error.ErrorModel;

public abstract class ActionsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    /**
     * Subclasses write this field and report the change under BindingVariables.presenter.
     */
    @Bindable
    protected ErrorModel presenter;

    protected ActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, Button firstButton, Button secondButton, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
